/*
 * Turns a contact's rows into WDContactMessagerieInstantanee elements: openCursor queries
 * WDContact.queryData with all six names from columnNames, createElement builds one element per
 * cursor row, and createEmptyElement supplies a blank element with no cursor behind it.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

public class ContactInstantMessagingProvider extends CursorCollection<WDContact, WDContactMessagerieInstantanee>
{

	private static final String[]	columnNames	= { 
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
	// toCharArray returns a new array, so the in-place xors here and in decodeString never alter
	// the source literal.
	char[] ca=encoded.toCharArray();
	if (ca.length == 1)
		ca[0] ^= 0x76;
	return ca;
	}

	// Xors each character with a five-byte repeating key
	private static String decodeString(char[] ca)
	{
	int i,s=ca.length;
	// With a five-byte key, index 5 wraps back to 36, index 6 to 124, and so on.
	for (i=0;s>i;i++)
		switch (i % 5) {
			case 0: ca[i] ^= 36; break;
			case 1: ca[i] ^= 124; break;
			case 2: ca[i] ^= 88; break;
			case 3: ca[i] ^= 121; break;
			default: ca[i] ^= 118; break;
		}
	return new String(ca).intern();
	}

	public ContactInstantMessagingProvider(WDContact contact)
	{
		super(contact);
	}

	@Override
	protected Cursor openCursor(WDContact contact)
	{
		// queryData receives the names in this argument order, 5, 1, 2, 4, 0, 3, not in array
		// order, so editing either side means keeping the other in step.
		return WDContact.queryData(contact, columnNames[5],columnNames[1], columnNames[2], columnNames[4] , columnNames[0],columnNames[3]);
	}

	@Override
	public WDObjet createEmptyElement()
	{
		return new WDContactMessagerieInstantanee();
	}

	@Override
	protected WDContactMessagerieInstantanee createElement(Cursor cursor)
	{
		return new WDContactMessagerieInstantanee(cursor);
	}

	@Override
	public Class<WDContactMessagerieInstantanee> getElementClass()
	{
		return WDContactMessagerieInstantanee.class;
	}

	@Override
	public int getTypeId()
	{
		return 2018;
	}

}
