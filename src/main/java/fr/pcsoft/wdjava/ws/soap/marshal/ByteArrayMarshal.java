/*
 * Converts byte arrays to and from SOAP element text. writeInstance turns the bytes into text with
 * BinaryCodec and then TextCodec, and readInstance undoes those two steps in reverse order.
 * register maps two xsd type names to byte[], so the envelope routes both through this marshal.
 */
package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.utils.BinaryCodec;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ByteArrayMarshal implements Marshal {
    // noms des types gérés par ce marshal
    private final static String[] TYPE_NAMES={
        decode(stringToChars("")),
        decode(stringToChars(""))
    };

    public static Class BYTE_ARRAY_CLASS = byte[].class;
    
    // démasque la chaîne par un XOR sur une clé de 5 caractères
    private static String decode(char[] v) {
    	int n=v.length;
    	// Each char is XORed in place with a key char picked by its index mod 5, so the key
    	// repeats every five chars.
    	for(int i=0;n>i;i++) {
    		char k;
    		switch((i%5)){
    		case 0:
    			k='d';
    			break;
    		case 1:
    			k='X';
    			break;
    		case 2:
    			k=0x0002;
    			break;
    		case 3:
    			k='_';
    			break;
    		default:
    			k='^';
    			break;
    		}
    		v[i]^=k;
    	}
    	return new String(v).intern();
	}

	private static char[] stringToChars(String v) {
		char[] r=v.toCharArray();
		// A one-char input is XORed with the key's fifth char before decode also XORs it.
		if(r.length == 1) {
			r[0]^=0x005e;
		}
		return r;
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj)throws IOException {
        byte[] tabValue=(byte[])obj;

        // BinaryCodec runs before TextCodec, the exact reverse of readInstance.
        writer.text(TextCodec.toText(BinaryCodec.encode(tabValue)));
    }
    
    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        return BinaryCodec.decode(TextCodec.fromText(parser.nextText()));
    }

    @Override
    public void register(SoapSerializationEnvelope cm) {
       cm.addMapping(cm.xsd, TYPE_NAMES[0], BYTE_ARRAY_CLASS, this);
    	cm.addMapping(cm.xsd, TYPE_NAMES[1], BYTE_ARRAY_CLASS, this);
    }
}
