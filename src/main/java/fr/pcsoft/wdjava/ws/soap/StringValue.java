/*
 * Wraps a SOAP string: load() takes it from a WDObjet, parse() takes it from a reply, and
 * toWDObjet() wraps it in a WDChaine. nullify() sets it to null, while reset() sets it to empty.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/*
 * Gestion d'un types de donénes chaine de caractères
 */
public class StringValue extends SoapValue {

   private String value = "";

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public void load(WDObjet objet) {
      super.load(objet);
      this.value = objet.getString();
   }

   @Override
   public boolean parse(Object data) {
      super.parse(data);
      // && binds tighter than ||: null data, or a SoapObject with no properties (an empty
      // element), yields the empty string.
      if (data instanceof SoapObject
            && ((SoapObject) data).getPropertyCount() == 0 || data == null) {
         this.value = "";
      } else {
         this.value = data.toString();
      }
      return true;
   }

   @Override
   public Class getType() {
      return PropertyInfo.STRING_CLASS;
   }

   @Override
   public void nullify() {
      // After this, toString returns null and toWDObjet wraps null, unlike reset, which gives the
      // empty string.
      this.value = null;
   }

   @Override
   public void reset() {
      this.value = "";
   }

   @Override
   public WDObjet toWDObjet() {
      // Wraps the current value, null included after nullify.
      return new WDChaine(this.value);
   }

   @Override
   public String toString() {
      return this.value;
   }
}
