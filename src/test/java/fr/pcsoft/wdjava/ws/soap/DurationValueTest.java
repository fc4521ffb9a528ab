/*
 * Checks how DurationValue reads and writes ISO 8601 durations, comparing values in milliseconds
 * through toWDObjet().getLong().
 */
package fr.pcsoft.wdjava.ws.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDDuree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationValueTest {

	/**
	 * Une année vaut 360 jours, un mois 30 ; les chiffres après le point sont des fractions de seconde.
	 */
	@Test
	public void parseIso8601() {
		DurationValue duree = new DurationValue();
		duree.parse("-P1Y2M3DT4H5M6.250S");
		// 1Y gives 360 days and 2M gives 60, so with 3D the day count is 423. The .250S part is
		// 250 ms, and the leading minus gives sign -1.
		assertEquals(new WDDuree(423, 4, 5, 6, 250, -1).getLong(), duree.toWDObjet().getLong());
		duree.parse("PT1.5S");
		assertEquals(1500, duree.toWDObjet().getLong());
	}

	/**
	 * Une durée négative s'écrit avec son signe.
	 */
	@Test
	public void texteNegatif() {
		DurationValue duree = new DurationValue();
		duree.load(new WDDuree(-1500));
		assertTrue(duree.toString(), duree.toString().startsWith("-P"));
	}

	/**
	 * Chaque chaîne mal formée remet la durée à zéro.
	 */
	@Test
	public void parseInvalideRemetAZero() {
		// The strings cover a missing P, an overflowing count, a second T, units on the wrong side
		// of T, repeated or out-of-order units, and fractions anywhere but a final seconds value.
		String[] invalides = {"", "1D", "P99999999999D", "PT1HT2M", "PT1D", "P1H", "P1Y2Y", "P1M2Y", "P1D2Y", "P1M2M",
				"P1D2M", "P1D2D", "PT1H2H", "PT1M2H", "PT1S2H", "PT1M2M", "PT1S2M", "PT1S2S", "PT1.5M", "P1.5S", "PT1S2.5S"};
		for (String invalide : invalides) {
			DurationValue duree = new DurationValue();
			// Starting from a nonzero duration makes a reset show as 0 rather than as an untouched
			// value.
			duree.parse("P1DT1H");
			duree.parse(invalide);
			assertEquals(invalide, 0, duree.toWDObjet().getLong());
		}
	}
}
