package fr.pcsoft.wdjava.ws.soap.marshal;

import fr.pcsoft.wdjava.ws.soap.SoapDate;
import fr.pcsoft.wdjava.ws.soap.SoapDateTime;
import fr.pcsoft.wdjava.ws.soap.SoapTime;

import java.io.IOException;

import org.kobjects.isodate.IsoDate;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Classe de marshalling des éléments de type SoapDate, SoapDateTime et SoapTime.
 *
 */
public class DateMarshal implements Marshal {

    // noms des types gérés par ce marshal
	private final static String[] TYPE_NAMES= {
			decode(stringToChars("")),
			decode(stringToChars("")),
			decode(stringToChars(""))};
	
	// démasque la chaîne par un XOR sur une clé de 5 caractères
	private static String decode(char[] v) {
    	int n=v.length;
    	for(int i=0;n>i;i++) {
    		char k;
    		switch((i%5)){
    		case 0:
    			k=0x0012;
    			break;
    		case 1:
    			k='4';
    			break;
    		case 2:
    			k=0x0009;
    			break;
    		case 3:
    			k='-';
    			break;
    		default:
    			k='|';
    			break;
    		}
    		v[i]^=k;
    	}
    	return new String(v).intern();
	}

	private static char[] stringToChars(String v) {
		char[] r=v.toCharArray();
		if(r.length == 1) {
			r[0]^=0x007c;
		}
		return r;
	}
	
    @Override
    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        writer.text(obj.toString());
    }

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        // le format lu est celui du type attendu : date, heure ou date et heure
        int format = expected.type == SoapDate.class ? IsoDate.DATE : expected.type == SoapTime.class ? IsoDate.TIME : IsoDate.DATE_TIME;
        return IsoDate.stringToDate(parser.nextText(),format);
    }
    
    @Override
    public void register(SoapSerializationEnvelope cm) {
       cm.addMapping(cm.xsd, TYPE_NAMES[1], SoapDateTime.class, this);
       cm.addMapping(cm.xsd, TYPE_NAMES[0], SoapDate.class, this);
       cm.addMapping(cm.xsd, TYPE_NAMES[2], SoapTime.class, this);
    }

}
