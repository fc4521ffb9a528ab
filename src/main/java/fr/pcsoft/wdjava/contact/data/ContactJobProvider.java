/*
 * Builds the list of WDContactEmploi elements for one contact: openCursor passes all nine entries
 * of columnNames to WDContact.queryData, and createElement turns each row of the returned cursor
 * into an element.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactJobProvider extends CursorCollection<WDContact, WDContactEmploi>
{

	/**
	 * Decoded once during static initialization; each slot is referenced exactly once by
	 * openCursor, so adding a slot also needs a matching argument there.
	 */
	private static final String[]	columnNames	= { 
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars("")) ,
			decodeString(toKeyedChars("")) ,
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
	if (ca.length == 1)
		ca[0] ^= 0x26;
	return ca;
	}

	// Xors each character with a five-byte repeating key
	private static String decodeString(char[] ca)
	{
	int i,s=ca.length;
	for (i=0;s>i;i++)
		switch (i % 5) {
			case 0: ca[i] ^= 125; break;
			case 1: ca[i] ^= 106; break;
			case 2: ca[i] ^= 27; break;
			case 3: ca[i] ^= 16; break;
			default: ca[i] ^= 38; break;
		}
	// intern() returns the canonical String instance, so equal names share one object.
	return new String(ca).intern();
	}

	public ContactJobProvider(WDContact contact)
	{
		super(contact);
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		return WDContact.queryData(contact, columnNames[5],columnNames[0], columnNames[3], columnNames[6] , columnNames[7],columnNames[2],columnNames[8],columnNames[1],columnNames[4]);
	}

	@Override
	public WDObjet createEmptyElement()
	{
		return new WDContactEmploi();
	}

	@Override
	protected WDContactEmploi createElement(Cursor cursor)
	{
		return new WDContactEmploi(cursor);
	}

	@Override
	public Class<WDContactEmploi> getElementClass()
	{
		return WDContactEmploi.class;
	}

	@Override
	public int getTypeId()
	{
		// Fixed identifier for this collection type; the other providers here each return a
		// different value.
		return 2020;
	}


}
