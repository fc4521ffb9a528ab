/*
 * Stand-in for the SOAP library imported as org.ksoap2: one HTTP exchange with the service,
 * over HttpURLConnection.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class ServiceConnection {

	private final HttpURLConnection connection;

	public ServiceConnection(String url, int timeout) throws IOException {
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
	}

	public void setHostnameVerifier(HostnameVerifier verifier) {
		((HttpsURLConnection) connection).setHostnameVerifier(verifier);
	}

	public void setSSLSocketFactory(SSLSocketFactory factory) {
		((HttpsURLConnection) connection).setSSLSocketFactory(factory);
	}

	public void setRequestProperty(String name, String value) {
		connection.setRequestProperty(name, value);
	}

	/**
	 * Posts the request and gives the answer; an HTTP error status throws an IOException.
	 */
	public InputStream post(byte[] request) throws IOException {
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}
		return connection.getInputStream();
	}

	/**
	 * The answer's headers, as {name, value} pairs.
	 */
	public List getResponseProperties() {
		List headers = new ArrayList();
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			if (header.getKey() != null) {
				// Repeated values are joined with commas into one String array pair, unlike
				// ksoap2, which gives HeaderProperty objects.
				headers.add(new String[]{header.getKey(), String.join(", ", header.getValue())});
			}
		}
		return headers;
	}
}
