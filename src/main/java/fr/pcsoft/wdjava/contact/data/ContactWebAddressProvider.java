/*
 * Presents a contact's rows as WDContactAdresseWeb elements: the constructor hands the contact to
 * CursorCollection, openCursor queries WDContact.queryData with the five names in columnNames, and
 * createElement builds one element per cursor row.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactWebAddressProvider extends CursorCollection<WDContact, WDContactAdresseWeb>
{

	/**
	 * Resolved once when the class initializes, so every instance shares the same interned names.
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
	// 0x46 equals 70, the index-4 key byte; combined with 29 at index 0, a one-character entry
	// nets a xor of 91.
	if (ca.length == 1)
		ca[0] ^= 0x46;
	return ca;
	}

	// Xors each character with a five-byte repeating key
	private static String decodeString(char[] ca)
	{
	int i,s=ca.length;
	for (i=0;s>i;i++)
		switch (i % 5) {
			case 0: ca[i] ^= 29; break;
			case 1: ca[i] ^= 97; break;
			case 2: ca[i] ^= 4; break;
			case 3: ca[i] ^= 102; break;
			default: ca[i] ^= 70; break;
		}
	return new String(ca).intern();
	}

	public ContactWebAddressProvider(WDContact contact)
	{
		super(contact);
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		return WDContact.queryData(contact, columnNames[2], columnNames[3], columnNames[4],columnNames[0],columnNames[1]);
	}

	@Override
	public WDObjet createEmptyElement()
	{
		return new WDContactAdresseWeb();
	}

	@Override
	public Class<WDContactAdresseWeb> getElementClass()
	{
		return WDContactAdresseWeb.class;
	}

	@Override
	protected WDContactAdresseWeb createElement(Cursor cursor)
	{
		return new WDContactAdresseWeb(cursor);
	}

	@Override
	public int getTypeId()
	{
		// Fixed type code for this collection; the other providers here each return a different
		// one.
		return 2017;
	}

}
