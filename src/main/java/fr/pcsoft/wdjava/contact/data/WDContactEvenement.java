/*
 * Holds one contact event as a string read from column 0, so the query must place that column
 * first.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Événement (anniversaire...) d'un contact : la première colonne de sa ligne de données.
 */
public class WDContactEvenement extends WDChaine {

	public WDContactEvenement() {
	}

	public WDContactEvenement(Cursor cursor) {
		super(cursor.getString(0));
	}
}
