package fr.pcsoft.wdjava.ws.soap;

/*
 * Type SOAP time, associé à DateMarshal
 */
public class SoapTime {
}
