/*
 * Holds an ISO 8601 style duration (optional sign, P, year/month/day parts, T, hour/minute/second
 * parts with an optional fraction) as separate integer fields. load() splits a WDDuree day total
 * using 360-day years and 30-day months, and toWDObjet() joins the fields back into one day count.
 * parse() reads the text form in one pass, rejecting duplicate or out-of-order parts; on any error
 * it logs and zeroes every field. toString() writes the text form back. The error texts and one
 * separator come from the static messages array, which is built when the class loads.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDuree;

/*
 * Gestion d'un type de données duree
 */
public class DurationValue extends SoapValue {
   // Durée d'une année = 360 jours
   private final static int DAYS_PER_YEAR = 360;
   // Durée d'un mois = 30 jours
   private final static int DAYS_PER_MONTH = 30;

   // Chaînes chiffrées
   private static final String[] messages = {
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars(""))
   };

   /**
    * Components of the duration; unset parts stay 0, fraction is in milliseconds (0 to 999 after
    * parse), and the sign is kept apart in negative so that every component is non-negative.
    */
   private int years = 0;
   private int months = 0;
   private int days = 0;
   private int hours = 0;
   private int minutes = 0;
   private int seconds = 0;
   private int fraction = 0;
   private boolean negative = false;

   /*
    * Décryptage d'une séquence de caractère
    */
   private static String decrypt(char[] chars) {
      // Each character is XORed with one of five keys chosen by its index modulo 5, in place in
      // the given array; the result is interned.
      int len = chars.length;
      for (int i = 0; len > i; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 0x2D;
               break;
            case 1:
               key = 0x7E;
               break;
            case 2:
               key = 0x35;
               break;
            case 3:
               key = 0x14;
               break;
            default:
               key = 0x0C;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   /*
    * Conversion d'une chaîne en tableau de caractères
    */
   private static char[] toChars(String text) {
      // A one-character input gets its character XORed with 0x0C here, before decrypt applies its
      // own key for index 0.
      char[] result = text.toCharArray();
      if (result.length == 1) {
         // Les chaînes de moins de 2 caractères ont un premier caractère masqué
         result[0] = (char) (result[0] ^ 0x0c);
      }
      return result;
   }

   @Override
   public Object getValue() {
      // Returns this instance itself rather than a boxed field, unlike the integer, long and
      // string values.
      return this;
   }

   @Override
   public void load(WDObjet objet) {
      super.load(objet);
      WDDuree duree = TypeUtils.toDuree(objet);
      // Example: 400 total days gives years 400/360 = 1, months (400-360)/30 = 1, days 400-360-30
      // = 10.
      this.years = duree.getTotalDays() / DAYS_PER_YEAR;
      this.months = (duree.getTotalDays() - (this.years * DAYS_PER_YEAR)) / DAYS_PER_MONTH;
      this.days = duree.getTotalDays() - ((this.years * DAYS_PER_YEAR) + (this.months * DAYS_PER_MONTH));
      this.hours = duree.getHours();
      this.minutes = duree.getMinutes();
      this.seconds = duree.getSeconds();
      this.fraction = duree.getMilliseconds();
      this.negative = duree.isNegative();
   }

   @Override
   public boolean parse(Object data) {
      super.parse(data);
      // Null data becomes the empty string, which is rejected by the else branch at the end, so
      // parse returns false.
      String str = data != null ? data.toString() : "";
      try {
         // Si la durée n'est pas noulle, on la décompose
         if (!str.equals("")) {
            // Contrôle de cohérence et premier traitement pour isoler
            // les parties utile de la chaîne
            int indexCurr = 0, len = str.length();
            // Vérification du signe suivant l'indexe 0, on dessale le signe et le P
            char sign = str.charAt(indexCurr++);
            // With no leading '-' or '+', the index goes back to 0 so that 'P' is expected as the
            // first character; '+' is accepted but yields a positive duration.
            if (sign != '-' && sign != '+') {
               // Pas de signe
               indexCurr = 0;
            }
            // Every duration must have 'P' right after the optional sign.
            if (str.charAt(indexCurr) != 'P') {
               throw new IllegalArgumentException(messages[8]);
            }

            // Boucle de traitement pour isoler les différents éléments
            // de la chaîne de durrée ISO 8601
            int year = -1, month = -1, day = -1, hour = -1, minute = -1, second = -1,
                  millisecond = -1;
            // Set by the first 'T'; from then on 'M' means minutes instead of months, and a second
            // 'T' is rejected.
            boolean timeMode = false;
            // Whole seconds read before a '.', or -1 when no fraction is pending; it is consumed
            // by the next designator, which must be 'S'.
            int wholeSeconds = -1;
            // Collects the digits of the pending number until a designator letter or '.' consumes
            // them.
            StringBuilder strBuff = new StringBuilder();
            for (int i = indexCurr + 1; i < len; i++) {
               char curr = str.charAt(i);
               if (Character.isDigit(curr)) {
                  strBuff.append(curr);
               } else {
                  if (curr == 'T') {
                     if (timeMode) {
                        throw new IllegalArgumentException(messages[20]);
                     }
                     timeMode = true;
                  } else {
                     // A designator with no digits in front of it counts as 0, so "PYT" sets year
                     // 0; more digits than an int holds make parseInt fail and are reported as an
                     // error.
                     int number = 0;
                     int digits = strBuff.length();
                     if (digits > 0) {
                        try {
                           number = Integer.parseInt(strBuff.toString());
                        } catch (NumberFormatException e) {
                           throw new IllegalArgumentException(messages[2]);
                        }
                        strBuff.setLength(0);
                     }

                     // A pending '.' means the current digits are the fraction: only an 'S' in
                     // time mode, with seconds not set yet, may close it.
                     if (wholeSeconds >= 0) {
                        // Traitement des millisecondes
                        if (curr != 'S') {
                           throw new IllegalArgumentException(messages[13]);
                        }
                        if (!timeMode) {
                           throw new IllegalArgumentException(messages[10]);
                        }
                        if (second != -1) {
                           throw new IllegalArgumentException(messages[3]);
                        }
                        // Les chiffres après le point sont des fractions de seconde
                        millisecond = (int) (number * Math.pow(10, 3 - digits));
                        second = wholeSeconds;
                        wholeSeconds = -1;
                     } else if (curr == '.') {
                        // Example: in "PT6.5S" the '.' stores 6 here and the fraction 5 is handled
                        // when 'S' arrives.
                        wholeSeconds = number;
                     }
                     // Traitement du mode temps
                     else if (timeMode) {
                        // In time mode the date letters Y and D are errors, and each part may
                        // appear once, in the order H, M, S.
                        if (curr == 'Y' || curr == 'D') {
                           throw new IllegalArgumentException(messages[18]);
                        }
                        if (curr == 'S') {
                           if (second != -1) {
                              throw new IllegalArgumentException(messages[3]);
                           }
                           second = number;
                           millisecond = 0;
                        } else if (curr == 'M') {
                           if (minute != -1) {
                              throw new IllegalArgumentException(messages[9]);
                           }
                           if (second != -1) {
                              throw new IllegalArgumentException(messages[15]);
                           }
                           minute = number;
                        } else if (curr == 'H') {
                           if (hour != -1) {
                              throw new IllegalArgumentException(messages[21]);
                           }
                           if (minute != -1) {
                              throw new IllegalArgumentException(messages[17]);
                           }
                           if (second != -1) {
                              throw new IllegalArgumentException(messages[4]);
                           }
                           hour = number;
                        }
                     }
                     // Mode date
                     else {
                        // In date mode H and S are errors, and Y, M, D may each appear once, in
                        // that order.
                        if (curr == 'H' || curr == 'S') {
                           throw new IllegalArgumentException(messages[14]);
                        }
                        if (curr == 'Y') {
                           if (year != -1) {
                              throw new IllegalArgumentException(messages[1]);
                           }
                           if (month != -1) {
                              throw new IllegalArgumentException(messages[12]);
                           }
                           if (day != -1) {
                              throw new IllegalArgumentException(messages[16]);
                           }
                           year = number;
                        } else if (curr == 'M') {
                           if (month != -1) {
                              throw new IllegalArgumentException(messages[5]);
                           }
                           if (day != -1) {
                              throw new IllegalArgumentException(messages[6]);
                           }
                           month = number;
                        } else if (curr == 'D') {
                           if (day != -1) {
                              throw new IllegalArgumentException(messages[7]);
                           }
                           day = number;
                        }

                     }
                  }
               }
            }
            // Mémorisation des valeurs
            this.years = year == -1 ? 0 : year;
            // Parts left at -1 were absent and are stored as 0; values are not normalised, so
            // "P13M" keeps 13 months.
            this.months = month == -1 ? 0 : month;
            this.days = day == -1 ? 0 : day;
            this.hours = hour == -1 ? 0 : hour;
            this.minutes = minute == -1 ? 0 : minute;
            this.seconds = second == -1 ? 0 : second;
            this.fraction = millisecond == -1 ? 0 : millisecond;
            // Only an explicit '-' makes the duration negative.
            this.negative = sign == '-';
         } else {
            throw new IllegalArgumentException(messages[11]);
         }
      } catch (IllegalArgumentException e) {
         // Any validation failure ends here: the reason is logged, the value is reset to a zero
         // positive duration, and false tells the caller that parsing failed.
         DebugLog.log(messages[19] + e.getMessage());

         // Réinitialisation
         this.years = 0;
         this.months = 0;
         this.days = 0;
         this.hours = 0;
         this.minutes = 0;
         this.seconds = 0;
         this.fraction = 0;
         this.negative = false;
         return false;
      }

      return true;
   }

   @Override
   public Class getType() {
      // Reports this class itself, where the scalar values report a ksoap2 PropertyInfo class.
      return getClass();
   }

   /**
    * Does nothing, so the current components are kept.
    */
   @Override
   public void nullify() {
   }

   @Override
   public void reset() {
      // Same zero positive state that a failed parse leaves.
      this.years = 0;
      this.months = 0;
      this.days = 0;
      this.hours = 0;
      this.minutes = 0;
      this.seconds = 0;
      this.fraction = 0;
      this.negative = false;
   }

   @Override
   public WDObjet toWDObjet() {
      // Rebuilds a day total with the same 360/30 rule as load: 1Y 13M 10D from parse gives 360 +
      // 390 + 10 = 760 days; the sign travels as -1 or 1.
      return new WDDuree((this.years * DAYS_PER_YEAR)
            + (this.months * DAYS_PER_MONTH)
            + this.days, this.hours, this.minutes, this.seconds, this.fraction,
            this.negative ? -1 : 1);
   }

   @Override
   public String toString() {
      // Every component is written even when zero, with messages[0] between the day and hour
      // parts, so a reset value still yields a full P...S string.
      StringBuilder result = new StringBuilder();
      if (this.negative) {
         result.append('-');
      }
      result.append('P');
      result.append(this.years);
      result.append('Y');
      result.append(this.months);
      result.append('M');
      result.append(this.days);
      result.append(messages[0]);
      result.append(this.hours);
      result.append('H');
      result.append(this.minutes);
      result.append('M');
      result.append(this.seconds);
      // The fraction is written only when non-zero, padded to a width of 3 by
      // TypeUtils.padWithZeros, the width parse reads back as milliseconds.
      if (this.fraction != 0) {
         result.append('.');
         result.append(TypeUtils.padWithZeros(this.fraction, 3));
      }
      result.append('S');
      return result.toString();
   }
}
