package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.DurationValue;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Classe de marshalling des éléments de type DurationValue, transmis sous forme de texte brut.
 *
 */
public class StringMarshal implements Marshal {

    // nom du type géré par ce marshal
    private final static String TYPE_NAME=decode(stringToChars(""));
    
    // démasque la chaîne par un XOR sur une clé de 5 caractères
    private static String decode(char[] v) {
    	int n=v.length;
    	for(int i=0;n>i;i++) {
    		char k;
    		switch((i%5)){
    		case 0:
    			k='|';
    			break;
    		case 1:
    			k='\'';
    			break;
    		case 2:
    			k='2';
    			break;
    		case 3:
    			k=' ';
    			break;
    		default:
    			k='x';
    			break;
    		}
    		v[i]^=k;
    	}
    	return new String(v).intern();
	}

	private static char[] stringToChars(String v) {
		char[] r=v.toCharArray();
		if(r.length == 1) {
			r[0]^=0x0078;
		}
		return r;
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj)throws IOException {
        writer.text(obj.toString());
    }
    
    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        return parser.nextText();
    }

    @Override
    public void register(SoapSerializationEnvelope cm) {
       cm.addMapping(cm.xsd, TYPE_NAME, DurationValue.class, this);
    }

}
