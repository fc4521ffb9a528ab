package fr.pcsoft.wdjava.ws.soap;

/*
 * Type SOAP date, associé à DateMarshal
 */
public class SoapDate {
}
