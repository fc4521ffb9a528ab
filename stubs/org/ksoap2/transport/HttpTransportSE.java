/*
 * Stand-in for the SOAP library imported as org.ksoap2: posts an envelope to its endpoint over
 * HTTP (user agent, SOAPAction and extra {name, value} headers) and reads the answer's envelope.
 * An HTTP error or an unreachable server throws an IOException.
 */
package org.ksoap2.transport;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {

	protected boolean debug = false;
	protected String requestDump = null;

	private final String url;
	private final int timeout;
	private String userAgent = null;
	private String xmlVersionTag = "";

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	/**
	 * The text written before the envelope.
	 */
	public void setXmlVersionTag(String xmlVersionTag) {
		this.xmlVersionTag = xmlVersionTag;
	}

	public String getPath() {
		return URI.create(url).getPath();
	}

	protected ServiceConnection getServiceConnection() throws IOException {
		return new ServiceConnection(url, timeout);
	}

	/**
	 * Sends the envelope and reads the answer into it; gives the answer's headers.
	 */
	public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		request.write(xmlVersionTag.getBytes(StandardCharsets.UTF_8));
		XmlSerializer writer = Xml.newSerializer();
		writer.setOutput(request, "UTF-8");
		envelope.write(writer);
		writer.flush();
		if (debug) {
			requestDump = request.toString("UTF-8");
		}

		ServiceConnection connection = getServiceConnection();
		connection.setRequestProperty("User-Agent", userAgent);
		connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		for (Object header : headers) {
			// Each header must be a {name, value} String array, unlike ksoap2, which takes
			// HeaderProperty objects. A null list throws here, while ksoap2 skips it.
			connection.setRequestProperty(((String[]) header)[0], ((String[]) header)[1]);
		}
		// Any HTTP error status throws here, unlike ksoap2, which parses a SOAP fault sent with
		// status 500.
		try (InputStream response = connection.post(request.toByteArray())) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(response, null);
			envelope.parse(parser);
		}
		return connection.getResponseProperties();
	}
}
