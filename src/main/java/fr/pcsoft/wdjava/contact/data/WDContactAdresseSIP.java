/*
 * Holds a contact's SIP address as a string taken from column 0 of a data row, so the query must
 * put that value first.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Adresse SIP d'un contact : la première colonne de sa ligne de données.
 */
public class WDContactAdresseSIP extends WDChaine {

	public WDContactAdresseSIP() {
	}

	public WDContactAdresseSIP(Cursor cursor) {
		super(cursor.getString(0));
	}
}
