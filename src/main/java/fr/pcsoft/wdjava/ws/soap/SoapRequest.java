/*
 * Bundles the SOAPAction value and the ksoap2 envelope that SoapTransport sends.
 */
package fr.pcsoft.wdjava.ws.soap;

import java.util.Collections;
import java.util.List;

import org.ksoap2.SoapEnvelope;

/*
 * Requête SOAP : action, enveloppe et entêtes HTTP ajoutés (paires nom/valeur)
 */
public class SoapRequest {

   private final String soapAction;
   private final SoapEnvelope envelope;

   public SoapRequest(String soapAction, SoapEnvelope envelope) {
      this.soapAction = soapAction;
      this.envelope = envelope;
   }

   public String getSoapAction() {
      return this.soapAction;
   }

   public SoapEnvelope getEnvelope() {
      return this.envelope;
   }

   public List getHeaders() {
      // Always an empty, immutable list, so callers cannot add headers to it.
      return Collections.emptyList();
   }
}
