/*
 * Presents a contact's event rows as a collection of WDContactEvenement: the constructor hands the
 * contact to CursorCollection, openCursor fetches rows through WDContact.queryData using names
 * from columnNames, and createElement wraps each cursor row in one element.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactEventProvider extends CursorCollection<WDContact, WDContactEvenement> 
{

	/**
	 * Built once at class load by toKeyedChars then decodeString; openCursor reads these entries
	 * by index in its own order, not the order they appear here.
	 */
	private static final String[]	columnNames	= { 
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars(""))
													};

	// Single-character strings are pre-xored with the last key byte
	private static char[] toKeyedChars(String encoded)
	{
	char[] ca=encoded.toCharArray();
	// For a one-character entry the char is xored with 5 here and again with 15 at index 0 in
	// decodeString, a net xor of 10.
	if (ca.length == 1)
		ca[0] ^= 5;
	return ca;
	}

	// Xors each character with a five-byte repeating key
	private static String decodeString(char[] ca)
	{
	int i,s=ca.length;
	for (i=0;s>i;i++)
		switch (i % 5) {
			case 0: ca[i] ^= 15; break;
			case 1: ca[i] ^= 88; break;
			case 2: ca[i] ^= 12; break;
			case 3: ca[i] ^= 77; break;
			default: ca[i] ^= 5; break;
		}
	return new String(ca).intern();
	}

	public ContactEventProvider(WDContact contact)
	{
		super(contact);
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		return WDContact.queryData(contact, columnNames[3], columnNames[0], columnNames[4],columnNames[2],columnNames[1]);
	}

	@Override
	public WDObjet createEmptyElement()
	{
		return new WDContactEvenement();
	}

	@Override
	protected WDContactEvenement createElement(Cursor cursor)
	{
		return new WDContactEvenement(cursor);
	}

	@Override
	public Class<WDContactEvenement> getElementClass()
	{
		return WDContactEvenement.class;
	}

	@Override
	public int getTypeId()
	{
		return  2019;
	}

}
