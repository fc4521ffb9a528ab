/*
 * Holds a contact's web address as a string read from column 0, so the cursor must list that
 * column first.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Adresse web d'un contact : la première colonne de sa ligne de données.
 */
public class WDContactAdresseWeb extends WDChaine {

	public WDContactAdresseWeb() {
	}

	public WDContactAdresseWeb(Cursor cursor) {
		super(cursor.getString(0));
	}
}
