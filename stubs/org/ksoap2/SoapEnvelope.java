/*
 * Stand-in for the SOAP library the runtime imports as org.ksoap2 (served by no registry):
 * a SOAP 1.1 envelope, written with an XmlSerializer and read with an XmlPullParser; the body is
 * left to the subclass.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {

	public String env = "http://schemas.xmlsoap.org/soap/envelope/";
	public String enc = "http://schemas.xmlsoap.org/soap/encoding/";
	public String xsi = "http://www.w3.org/2001/XMLSchema-instance";
	public String xsd = "http://www.w3.org/2001/XMLSchema";

	/**
	 * No Header is written here, unlike ksoap2, which writes one before the Body.
	 */
	public void write(XmlSerializer writer) throws IOException {
		writer.setPrefix("v", env);
		writer.setPrefix("c", enc);
		writer.setPrefix("i", xsi);
		writer.setPrefix("d", xsd);
		writer.startTag(env, "Envelope");
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	/**
	 * Reads up to the first element of the body, then the body itself.
	 */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		// A Header before the Body makes the require fail here, unlike ksoap2, which reads the
		// header first.
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, env, "Envelope");
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, env, "Body");
		parser.nextTag();
		parseBody(parser);
	}

	protected abstract void writeBody(XmlSerializer writer) throws IOException;

	protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;
}
