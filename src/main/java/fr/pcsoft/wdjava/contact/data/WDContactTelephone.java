/*
 * Holds a contact's phone number as a string taken from column 0, so the cursor must list that
 * column first.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Numéro de téléphone d'un contact : la première colonne de sa ligne de données.
 */
public class WDContactTelephone extends WDChaine {

	public WDContactTelephone() {
	}

	public WDContactTelephone(Cursor cursor) {
		super(cursor.getString(0));
	}
}
