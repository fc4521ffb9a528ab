/*
 * Stand-in for the SOAP library imported as org.ksoap2: a named, typed value of a SoapObject.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

	public static final Class STRING_CLASS = String.class;
	public static final Class INTEGER_CLASS = Integer.class;
	public static final Class LONG_CLASS = Long.class;

	public final String name;
	public final Object type;
	public final Object value;

	public PropertyInfo(String name, Object type, Object value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}
}
