/*
 * Calls the covid19 operations through the SOAP client that WDWSManager gives for covid19. Each
 * text answer is checked against the local server, which is started before and stopped after each
 * test.
 */
package fr.pcsoft.wdjava.ws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import covid19.serveur.ServeurCovid19;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Appels du service covid19 par le client SOAP, contre le stand-in du serveur.
 */
@RunWith(RobolectricTestRunner.class)
public class WDClientWSTest {

	@Before
	public void demarrer() throws Exception {
		ServeurCovid19.demarrer();
	}

	@After
	public void arreter() {
		ServeurCovid19.arreter();
	}

	private static String appeler(String methode, WDObjet... parametres) {
		return WDWSManager.getClientWS("covid19", "covid19").invoquerMethode(methode, parametres).getString();
	}

	@Test
	public void loginDevice() {
		// A known code answers as the device id, then '?', then the name; an unknown code gives
		// 111.
		assertEquals("27?Sarah Meziane", appeler("login_device", new WDChaine("QR-9C4D58")));
		assertEquals("111", appeler("login_device", new WDChaine("QR-INCONNU")));
	}

	@Test
	public void nouveauMeeting() {
		appeler("nouveau_meeting", new WDReel(35.7524212), new WDReel(-0.5493431), new WDChaine("QR-7F3A21"), new WDEntier4(12),
				new WDChaine("5"), new WDChaine("0550123456"));
		assertEquals(1, ServeurCovid19.getMeetings().size());
		// All six values arrive as text, in the order sent, and the reals keep their seven
		// decimals.
		assertArrayEquals(new String[]{"35.7524212", "-0.5493431", "QR-7F3A21", "12", "5", "0550123456"}, ServeurCovid19.getMeetings().get(0));
	}

	@Test
	public void recuperationAdresse() {
		// Each point gets the nearest place listed in lieux.txt.
		assertEquals("Place du 1er Novembre, Oran", appeler("Recuperation_adresse", new WDReel(35.70), new WDReel(-0.60)));
		assertEquals("Boulevard de l'ALN, Bir El Djir", appeler("Recuperation_adresse", new WDReel(35.74), new WDReel(-0.57)));
	}

	@Test
	public void serveurArrete() throws Exception {
		ServeurCovid19.arreter();
		try {
			appeler("login_device", new WDChaine("QR-9C4D58"));
			fail();
		} catch (WDException e) {
			// Erreur WL attendue
		} finally {
			// The restart matters because the @After arreter calls stop on the server field, which
			// is null once the server is stopped.
			ServeurCovid19.demarrer();
		}
	}
}
