/*
 * Runs SOAP calls over ksoap2's HttpTransportSE with the configured timeout and the application's
 * user agent. execute() takes action, envelope and headers from a SoapRequest and passes them to
 * call(), which sets the XML version tag and maps an empty action to null. XML parse errors are
 * reported, I/O errors become WebServiceException, and the request dump is printed when debug
 * logging is on. getServiceConnection() makes the connection once and applies SSL options from
 * sslMode.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.net.http.HttpSettings;
import fr.pcsoft.wdjava.ws.WebServiceException;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

/*
 * Gestion de la couxhe de communication SOAP
 */
public class SoapTransport extends HttpTransportSE {
   private static final String[] messages = {
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars("")),
         decrypt(toChars(""))
   };

   // Gestion du mode SSL
   private ServiceConnection connection = null;
   /**
    * Bit flags read only when the connection is first made, so setSslMode must be called before
    * the first call to have any effect.
    */
   private int sslMode = 0;

   /**
    * XORs each character in place with the key nextKey gives for its index, then interns the
    * string.
    */
   private static String decrypt(char[] chars) {
      int len = chars.length;
      for (int i = 0; len > i; i++) {
         chars[i] = (char) (chars[i] ^ nextKey(i));
      }
      return new String(chars).intern();
   }

   /*
    * Conversion d'une chaîne en tableau de caractères
    */
   private static char[] toChars(String text) {
      // A one-character input gets its character XORed with 0x7a before decrypt runs.
      char[] result = text.toCharArray();
      if (result.length == 1) {
         // Les chaînes de moins de 2 caractères ont un premier caractère masqué
         result[0] = (char) (result[0] ^ 0x7a);
      }
      return result;
   }

   /**
    * Cycles through five keys by index modulo 5.
    */
   private static int nextKey(int i) {
      switch (i % 5) {
         case 0:
            return 0x63;
         case 1:
            return 0x1f;
         case 2:
            return 8;
         case 3:
            return 0x13;
         default:
            return 0x7a;
      }
   }

   /*
    * Requête HTTP à base de SOAP
    */
   public SoapTransport(String url) {
      // The timeout and user agent are read once, when the transport is created.
      super(url, HttpSettings.getTimeout());
      setUserAgent(ApplicationManager.getInstance().getUserAgent());
   }

   public final ServiceConnection getConnection() {
      return this.connection;
   }

   public final void setSslMode(int sslMode) {
      this.sslMode = sslMode;
   }

   /*
    * Execution de la requête SOAP et conversion des éventuelles erreurss/debugs
    */
   public void execute(SoapRequest request) throws WebServiceException {
      try {
         // ksoap2 fills requestDump only while debug is set, so the flag follows DebugLog before
         // each call.
         this.debug = DebugLog.isEnabled();
         call(request.getSoapAction(), request.getEnvelope(), request.getHeaders());
      } catch (XmlPullParserException e) {
         // A malformed reply is reported through WDErreurManager and not rethrown, so execute
         // returns normally in that case.
         WDErreurManager.reportError(e.getMessage(), new String[]{Messages.getMessage(messages[0], new String[0])});
      } catch (IOException e) {
         // Network failures are rethrown with the I/O message wrapped in a localized text.
         throw new WebServiceException(Messages.getMessage(messages[1], e.getMessage()));
      } finally {
         // The request dump is printed on success and on failure alike.
         if (this.debug) {
            System.out.println(this.requestDump);
         }
      }

   }

   @Override
   public List call(String soapAction, SoapEnvelope envelope, List headers)
         throws IOException, XmlPullParserException {
      try {
         this.setXmlVersionTag(StringUtils.format(messages[3], new String[]{messages[2]}));
         // An empty action is sent as null, which leaves how the action is handled to ksoap2.
         return super.call(StringUtils.isEmpty(soapAction) ? null : soapAction, envelope, headers);
      } catch (NullPointerException e) {
         // A NullPointerException raised inside the ksoap2 call becomes an IOException naming the
         // service path, which execute then wraps in a WebServiceException.
         throw new IOException(Messages.getMessage(messages[4], this.getPath()));
      }
   }

   @Override
   protected ServiceConnection getServiceConnection() throws IOException {
      // The connection is cached and reused for later calls.
      if (this.connection == null) {
         this.connection = super.getServiceConnection();
         if (this.sslMode > 0) {
            // Bit 2 installs the hostname verifier from HttpSettings: mode 2 sets the verifier
            // only, 1 the socket factory only, 3 both.
            if ((this.sslMode & 2) > 0) {
               this.connection.setHostnameVerifier(HttpSettings.getHostnameVerifier());
            }

            // Any positive mode other than exactly 2 also installs the SSL socket factory from
            // HttpSettings.getSSLSocketFactory(sslMode).
            if (this.sslMode != 2) {
               this.connection.setSSLSocketFactory(HttpSettings.getSSLSocketFactory(this.sslMode));
            }
         }
      }

      return this.connection;
   }
}
