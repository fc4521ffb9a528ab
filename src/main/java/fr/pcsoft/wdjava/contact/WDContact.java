/*
 * Holds a contact's id and queries the phone's contact data rows for it.
 */
package fr.pcsoft.wdjava.contact;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/**
 * Contact du carnet d'adresses du téléphone.
 */
public class WDContact {

	/**
	 * Identifiant du contact dans le carnet.
	 */
	private final long id;

	public WDContact(long id) {
		this.id = id;
	}

	/**
	 * Lignes de données du contact, avec les colonnes demandées.
	 */
	public static Cursor queryData(WDContact contact, String... colonnes) {
		// Selects Data rows by CONTACT_ID with the id bound as an argument, in no set order. The
		// caller owns the returned Cursor and closes it.
		return ApplicationManager.getInstance().getContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
				colonnes, ContactsContract.Data.CONTACT_ID + "=?", new String[]{String.valueOf(contact.id)}, null);
	}
}
