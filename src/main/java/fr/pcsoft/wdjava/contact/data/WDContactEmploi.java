/*
 * Holds a contact's job as a string from column 0 of a data row, so that value must come first.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Emploi d'un contact : la première colonne de sa ligne de données.
 */
public class WDContactEmploi extends WDChaine {

	public WDContactEmploi() {
	}

	public WDContactEmploi(Cursor cursor) {
		super(cursor.getString(0));
	}
}
