/*
 * WL duration kept as a signed millisecond count. The getters split its absolute value into days,
 * hours, minutes, seconds and milliseconds.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Durée WL, gardée en millisecondes.
 */
public class WDDuree extends WDObjet {

	private long millisecondes = 0;

	public WDDuree(long millisecondes) {
		this.millisecondes = millisecondes;
	}

	public WDDuree(int jours, int heures, int minutes, int secondes, int millisecondes, int signe) {
		// Computed in long from the first factor, so large day counts do not overflow int. For
		// example, 1 day 2 h 0 min 3 s 4 ms with signe -1 gives -93603004.
		this.millisecondes = signe * ((((jours * 24L + heures) * 60 + minutes) * 60 + secondes) * 1000 + millisecondes);
	}

	@Override
	public String getString() {
		return String.valueOf(millisecondes);
	}

	@Override
	public void setValeur(String valeur) {
		millisecondes = TypeUtils.parseLong(valeur);
	}

	private long absolue() {
		// The components ignore the sign, which only isNegative reports. -93603004 gives 1 day, 2
		// h, 0 min, 3 s and 4 ms.
		return Math.abs(millisecondes);
	}

	public int getTotalDays() {
		return (int) (absolue() / 86400000L);
	}

	public int getHours() {
		return (int) (absolue() / 3600000L % 24);
	}

	public int getMinutes() {
		return (int) (absolue() / 60000L % 60);
	}

	public int getSeconds() {
		return (int) (absolue() / 1000L % 60);
	}

	public int getMilliseconds() {
		return (int) (absolue() % 1000);
	}

	public boolean isNegative() {
		return millisecondes < 0;
	}
}
