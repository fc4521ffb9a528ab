/*
 * Stand-in for the SOAP library imported as org.ksoap2: the body of a SOAP 1.1 RPC-encoded
 * envelope. Each value is typed (xsi:type) through the mapping of its class and written by the
 * mapping's marshal, or as text; an answer's values are read back the same way by their xsi:type.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

	// The call to write, the answer read
	public SoapObject bodyOut;
	public Object bodyIn;

	// {namespace, type name, class, marshal or null}
	private final List<Object[]> mappings = new ArrayList<>();

	public SoapSerializationEnvelope() {
		addMapping(xsd, "string", PropertyInfo.STRING_CLASS, null);
		addMapping(xsd, "int", PropertyInfo.INTEGER_CLASS, null);
		addMapping(xsd, "long", PropertyInfo.LONG_CLASS, null);
	}

	public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
		mappings.add(new Object[]{namespace, name, clazz, marshal});
	}

	/**
	 * The first value of the answer.
	 */
	public Object getResponse() {
		// ksoap2 throws a Fault body as a SoapFault, gives null for an answer with no values, and
		// returns several values as a Vector. This stub differs: it returns a fault's faultcode
		// text, fails on an empty answer, and only ever returns the first value.
		return ((SoapObject) bodyIn).getPropertyInfo(0).value;
	}

	@Override
	protected void writeBody(XmlSerializer writer) throws IOException {
		writer.startTag(bodyOut.getNamespace(), bodyOut.getName());
		writer.attribute(env, "encodingStyle", enc);
		for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
			PropertyInfo property = bodyOut.getPropertyInfo(i);
			Object[] mapping = findMapping(2, property.type);
			writer.startTag("", property.name);
			writer.attribute(xsi, "type", writer.getPrefix((String) mapping[0], true) + ":" + mapping[1]);
			if (mapping[3] != null) {
				((Marshal) mapping[3]).writeInstance(writer, property.value);
			} else {
				writer.text(property.value.toString());
			}
			writer.endTag("", property.name);
		}
		writer.endTag(bodyOut.getNamespace(), bodyOut.getName());
	}

	@Override
	protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		bodyIn = read(parser);
	}

	/**
	 * Reads the element the parser is on, up to its end tag: by the marshal of its type, else as its
	 * text when it has no child elements, else as a SoapObject of its children.
	 */
	private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		String type = parser.getAttributeValue(xsi, "type");
		if (type != null) {
			int colon = type.indexOf(':');
			String namespace = parser.getNamespace(type.substring(0, Math.max(colon, 0)));
			Object[] mapping = findMapping(0, namespace, type.substring(colon + 1));
			if (mapping != null && mapping[3] != null) {
				return ((Marshal) mapping[3]).readInstance(parser, namespace, (String) mapping[1], new PropertyInfo(parser.getName(), mapping[2], null));
			}
		}
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				object.addProperty(new PropertyInfo(parser.getName(), null, read(parser)));
			} else {
				text.append(parser.getText());
			}
		}
		return object.getPropertyCount() == 0 && text.length() > 0 ? text.toString() : object;
	}

	/**
	 * The first mapping whose fields from the given index equal the given values.
	 */
	private Object[] findMapping(int from, Object... values) {
		for (Object[] mapping : mappings) {
			boolean same = true;
			for (int i = 0; i < values.length; i++) {
				same &= Objects.equals(values[i], mapping[from + i]);
			}
			if (same) {
				return mapping;
			}
		}
		return null;
	}
}
