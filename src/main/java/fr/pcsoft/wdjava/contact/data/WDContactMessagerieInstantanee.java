/*
 * Holds a contact's instant messaging account as a string from column 0 of a data row, so that
 * value must come first.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Compte de messagerie instantanée d'un contact : la première colonne de sa ligne de données.
 */
public class WDContactMessagerieInstantanee extends WDChaine {

	public WDContactMessagerieInstantanee() {
	}

	public WDContactMessagerieInstantanee(Cursor cursor) {
		super(cursor.getString(0));
	}
}
