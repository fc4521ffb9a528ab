/*
 * Sends SOAP calls through ksoap2 to a fixed address and namespace. invoquerMethode builds the
 * envelope with custom marshals and maps each WL argument to a typed SoapValue. It then posts the
 * request through SoapTransport and turns the response into a WL string value.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ws.soap.DurationValue;
import fr.pcsoft.wdjava.ws.soap.IntegerValue;
import fr.pcsoft.wdjava.ws.soap.LongValue;
import fr.pcsoft.wdjava.ws.soap.SoapRequest;
import fr.pcsoft.wdjava.ws.soap.SoapTransport;
import fr.pcsoft.wdjava.ws.soap.SoapValue;
import fr.pcsoft.wdjava.ws.soap.StringValue;
import fr.pcsoft.wdjava.ws.soap.marshal.ByteArrayMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.DateMarshal;
import fr.pcsoft.wdjava.ws.soap.marshal.StringMarshal;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Client d'un Webservice SOAP 1.1 en style RPC : les paramètres sont nommés par leur position.
 */
public class WDClientWS {

	private final String adresse;
	private final String namespace;

	WDClientWS(String adresse, String namespace) {
		this.adresse = adresse;
		this.namespace = namespace;
	}

	/**
	 * Appelle la méthode et rend la première valeur de la réponse, en chaîne.
	 */
	public WDObjet invoquerMethode(String methode, WDObjet... parametres) {
		SoapSerializationEnvelope enveloppe = new SoapSerializationEnvelope();
		new ByteArrayMarshal().register(enveloppe);
		new DateMarshal().register(enveloppe);
		new StringMarshal().register(enveloppe);
		// The body element is named after the method, in the service namespace.
		enveloppe.bodyOut = new SoapObject(namespace, methode);
		for (int i = 0; i < parametres.length; i++) {
			// WDEntier4, WDEntier8 and WDDuree get their own SOAP types; anything else, including
			// null, is sent as a string.
			SoapValue valeur = parametres[i] instanceof WDEntier4 ? new IntegerValue()
					: parametres[i] instanceof WDEntier8 ? new LongValue()
					: parametres[i] instanceof WDDuree ? new DurationValue() : new StringValue();
			valeur.load(parametres[i]);
			// Arguments are named by position: param1, param2, and so on.
			enveloppe.bodyOut.addProperty(new PropertyInfo("param" + (i + 1), valeur.getType(), valeur.getValue()));
		}
		try {
			// The SOAPAction is the namespace, then '#', then the method name; namespace "ns" and
			// method "Somme" give "ns#Somme".
			new SoapTransport(adresse).execute(new SoapRequest(namespace + "#" + methode, enveloppe));
		} catch (WebServiceException e) {
			// Lève l'erreur WL
			WDErreurManager.raiseError(e.getErrorCode(), new String[]{"Échec de l'appel de la méthode " + methode + " du Webservice.", e.getMessage()});
		}
		// The response is always read as a string, whatever its SOAP type.
		StringValue resultat = new StringValue();
		resultat.parse(enveloppe.getResponse());
		return resultat.toWDObjet();
	}
}
