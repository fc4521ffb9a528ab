package fr.pcsoft.wdjava.ws.soap;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import covid19.serveur.ServeurCovid19;
import fr.pcsoft.wdjava.ws.WebServiceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2clone.serialization.SoapObject;
import org.ksoap2clone.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoapTransportTest {

	/**
	 * Une réponse HTTP en erreur (500 pour une opération inconnue) devient une WebServiceException.
	 */
	@Test
	public void erreurHttp() throws Exception {
		SoapSerializationEnvelope enveloppe = new SoapSerializationEnvelope();
		enveloppe.bodyOut = new SoapObject("urn:covid19", "inconnue");
		ServeurCovid19.demarrer();
		try {
			new SoapTransport("http://127.0.0.1:8089/covid19").execute(new SoapRequest("", enveloppe));
			fail();
		} catch (WebServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("500"));
		} finally {
			ServeurCovid19.arreter();
		}
	}
}
