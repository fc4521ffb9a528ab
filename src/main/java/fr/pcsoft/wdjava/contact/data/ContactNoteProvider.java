/*
 * Exposes a contact's note rows as WDContactNote elements through CursorCollection, querying three
 * names from columnNames via WDContact.queryData. It departs from its sibling providers in two
 * ways: createParcours builds a plain CollectionParcours over this collection, and insertElement
 * accepts any value and wraps it in a new note before the base class inserts it.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactNoteProvider extends CursorCollection<WDContact, WDContactNote>
{

	/**
	 * Three slots, each decoded once at class load and each used once by openCursor.
	 */
	private static final String[]	columnNames	= { 
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars(""))
													};

	// Single-character strings are pre-xored with the last key byte
	private static char[] toKeyedChars(String encoded)
	{
	char[] ca=encoded.toCharArray();
	// A one-character entry is xored with 98 here and with 113 at index 0 in decodeString, a net
	// xor of 19.
	if (ca.length == 1)
		ca[0] ^= 0x62;
	return ca;
	}

	// Xors each character with a five-byte repeating key
	private static String decodeString(char[] ca)
	{
	int i,s=ca.length;
	for (i=0;s>i;i++)
		switch (i % 5) {
			case 0: ca[i] ^= 113; break;
			case 1: ca[i] ^= 53; break;
			case 2: ca[i] ^= 3; break;
			case 3: ca[i] ^= 68; break;
			default: ca[i] ^= 98; break;
		}
	return new String(ca).intern();
	}

	public ContactNoteProvider(WDContact contact)
	{
		super(contact);
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		return WDContact.queryData(contact, columnNames[0],columnNames[2],columnNames[1]);
	}

	@Override
	public WDObjet createEmptyElement()
	{
		return new WDContactNote();
	}

	@Override
	public Class<WDContactNote> getElementClass()
	{
		return WDContactNote.class;
	}

	@Override
	protected WDContactNote createElement(Cursor cursor)
	{
		return new WDContactNote(cursor);
	}

	@Override
	public int getTypeId()
	{
		return  2021;
	}

	@Override
	public IWDParcours createParcours(WDObjet aPlageDebut, WDObjet aPlageFin, WDObjet aFiltre, WDObjet aOrderExpr, boolean aInverse, boolean aInclureValeurLimite)
	{
		 // Forwards the range bounds, filter, reverse flag and limit-inclusion flag to
		 // CollectionParcours, with this collection as the source.
		 return new CollectionParcours(this, aPlageDebut, aPlageFin, aFiltre, aInverse, aInclureValeurLimite);
	}

	@Override
	public void insertElement(WDObjet aElem, WDObjet aRef, int aRelatif)
	{
		// Wrap the raw value in a note before inserting it
		WDContactNote value = new WDContactNote();
		// aElem is not stored itself; only this new note, whose value setValeur sets from aElem,
		// reaches the base insert.
		value.setValeur(aElem);
		super.insertElement(value, aRef, aRelatif);
	}


}
