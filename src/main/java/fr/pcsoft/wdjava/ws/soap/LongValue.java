/*
 * Wraps a SOAP 64-bit integer: load() takes the long from a WDObjet, parse() reads it from a SOAP
 * reply, and toWDObjet() builds a WDEntier8 from it. getType() gives the ksoap2 long class.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/*
 * Gestion d'un type de données entier long
 */
public class LongValue extends SoapValue {

   private long value = 0;

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public void load(WDObjet objet) {
      super.load(objet);
      // Takes the long from the given object through getLong, after the superclass has loaded it.
      this.value = objet.getLong();
   }

   @Override
   public boolean parse(Object data) {
      super.parse(data);
      if (data instanceof Number) {
         this.value = ((Number) data).longValue();
      }

      // Null data and an empty SoapObject give 0; any other value is reread from its toString text
      // by TypeUtils.parseLong, so that result is the one kept.
      if ((!(data instanceof SoapObject) || ((SoapObject) data).getPropertyCount() != 0) && data != null) {
         this.value = TypeUtils.parseLong(data.toString());
      } else {
         this.value = 0;
      }
      return true;
   }

   @Override
   public Class getType() {
      // The ksoap2 type constant for longs.
      return PropertyInfo.LONG_CLASS;
   }

   @Override
   public void nullify() {
   }

   @Override
   public void reset() {
      this.value = 0;
   }

   @Override
   public WDObjet toWDObjet() {
      return new WDEntier8(this.value);
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
