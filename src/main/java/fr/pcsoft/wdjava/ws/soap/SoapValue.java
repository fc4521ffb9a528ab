/*
 * Base for typed values exchanged through SOAP; subclasses override load and parse.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.WDObjet;

/*
 * Valeur échangée par SOAP : chargée depuis une valeur WL, lue depuis les données reçues
 */
public abstract class SoapValue {

   public abstract Object getValue();

   // Chaque type garde sa propre valeur : rien à garder ici
   public void load(WDObjet objet) {
   }

   public boolean parse(Object data) {
      // By default any data is accepted without being stored.
      return true;
   }

   public abstract Class getType();

   public abstract void nullify();

   public abstract void reset();

   public abstract WDObjet toWDObjet();
}
