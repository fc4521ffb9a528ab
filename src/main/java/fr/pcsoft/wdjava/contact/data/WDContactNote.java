/*
 * Holds a contact's note as a string read from column 0, so the query must put that column first.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Note d'un contact : la première colonne de sa ligne de données.
 */
public class WDContactNote extends WDChaine {

	public WDContactNote() {
	}

	public WDContactNote(Cursor cursor) {
		super(cursor.getString(0));
	}
}
