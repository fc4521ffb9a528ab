package fr.pcsoft.wdjava.ws.soap;

/*
 * Type SOAP dateTime, associé à DateMarshal
 */
public class SoapDateTime {
}
