/*
 * Checks two parts of the SOAP layer. SoapTransport must turn an HTTP error status into a
 * WebServiceException, and DateMarshal must read xsd date, time and date-time text into a Date.
 */
package fr.pcsoft.wdjava.ws.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Xml;

import covid19.serveur.ServeurCovid19;
import fr.pcsoft.wdjava.ws.WebServiceException;
import fr.pcsoft.wdjava.ws.soap.marshal.DateMarshal;

import java.io.StringReader;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class SoapTransportTest {

	/**
	 * Une réponse HTTP en erreur (500 pour une opération inconnue) devient une WebServiceException.
	 */
	@Test
	public void erreurHttp() throws Exception {
		SoapSerializationEnvelope enveloppe = new SoapSerializationEnvelope();
		// The server has no operation named inconnue, so it answers with status 500 and a Fault
		// body.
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

	/**
	 * Une date, une heure et une date-heure se lisent chacune à leur format ISO.
	 */
	@Test
	public void dateMarshalLitChaqueType() throws Exception {
		assertEquals(1588291200000L, lire("2020-05-01", SoapDate.class));
		// 36930000 is (10×3600 + 15×60 + 30) × 1000 ms. The date-time value is exactly the date
		// value plus that amount, since both are read as UTC.
		assertEquals(36930000L, lire("10:15:30", SoapTime.class));
		assertEquals(1588328130000L, lire("2020-05-01T10:15:30Z", SoapDateTime.class));
	}

	private static long lire(String texte, Class type) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader("<v>" + texte + "</v>"));
		// nextTag puts the parser on the start tag of v, where readInstance begins. The class in
		// the PropertyInfo is the only thing that tells the three calls apart.
		parser.nextTag();
		return ((Date) new DateMarshal().readInstance(parser, null, "v", new PropertyInfo("v", type, null))).getTime();
	}
}
