/*
 * Formats the system date-time and turns a compact date string into day/month/year.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fonctions Date.
 */
public final class WDAPIDate {

	private WDAPIDate() {
	}

	/**
	 * Date et heure du système.
	 */
	public static WDObjet dateHeureSys() {
		// The pattern packs date, time and milliseconds into 17 digits, the form that
		// dateVersChaine slices.
		return new WDDateHeure(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
	}

	/**
	 * "JJ/MM/AAAA" de la date donnée ("AAAAMMJJ...").
	 */
	public static WDObjet dateVersChaine(WDObjet date) {
		String valeur = date.getString();
		// Needs at least 8 characters, so "20210315" gives "15/03/2021"; anything after position 8
		// is ignored.
		return new WDChaine(valeur.substring(6, 8) + "/" + valeur.substring(4, 6) + "/" + valeur.substring(0, 4));
	}
}
