/*
 * Supplies a contact's phone rows as WDContactTelephone elements: openCursor requests five names
 * from columnNames through WDContact.queryData and createElement maps each cursor row to one
 * element; createEmptyElement gives an element built without a cursor.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactPhoneProvider extends CursorCollection<WDContact, WDContactTelephone>
{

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
	// Worked example: a one-character entry is xored with 40 (0x28) here and with 46 at index 0
	// later, a net xor of 6.
	if (ca.length == 1)
		ca[0] ^= 0x28;
	return ca;
	}

	// Xors each character with a five-byte repeating key
	private static String decodeString(char[] ca)
	{
	int i,s=ca.length;
	for (i=0;s>i;i++)
		switch (i % 5) {
			case 0: ca[i] ^= 46; break;
			case 1: ca[i] ^= 81; break;
			case 2: ca[i] ^= 109; break;
			case 3: ca[i] ^= 105; break;
			default: ca[i] ^= 40; break;
		}
	return new String(ca).intern();
	}

	public ContactPhoneProvider(WDContact contact)
	{
		super(contact);
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		// Names go to queryData in the order 1, 0, 3, 4, 2; reordering the array without changing
		// this call changes which name lands in which position.
		return WDContact.queryData(contact, columnNames[1], columnNames[0] , columnNames[3], columnNames[4],columnNames[2]);
	}

	@Override
	public WDObjet createEmptyElement()
	{
		return new WDContactTelephone();
	}

	@Override
	protected WDContactTelephone createElement(Cursor cursor)
	{
		return new WDContactTelephone(cursor);
	}

	@Override
	public Class<WDContactTelephone> getElementClass()
	{
		return WDContactTelephone.class;
	}

	@Override
	public int getTypeId()
	{
		return 2014;
	}

}
