/*
 * Stand-in for the SOAP library imported as org.ksoap2: writes and reads the values of the
 * classes it registers on an envelope.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public interface Marshal {

	void writeInstance(XmlSerializer writer, Object obj) throws IOException;

	Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException;

	void register(SoapSerializationEnvelope envelope);
}
