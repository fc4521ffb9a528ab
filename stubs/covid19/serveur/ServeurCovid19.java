/*
 * Stand-in du service covid19 : petit serveur SOAP 1.1 sur cette machine (port 8089, chemin
 * /covid19, comme le réglage ws_covid19_adresse de l'application). Il lit l'enveloppe reçue et
 * répond par une enveloppe SOAP ; les appareils et les lieux viennent de appareils.txt et
 * lieux.txt, à côté de cette classe ; les rencontres reçues sont gardées en mémoire.
 */
package covid19.serveur;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ServeurCovid19 {

	public static final int PORT = 8089;

	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	// Rencontres reçues par nouveau_meeting, chacune ses six paramètres dans l'ordre
	private static final List<String[]> meetings = Collections.synchronizedList(new ArrayList<>());
	private static HttpServer serveur = null;

	private ServeurCovid19() {
	}

	public static void main(String[] args) throws IOException {
		demarrer();
		System.out.println("Service covid19 : http://127.0.0.1:" + PORT + "/covid19");
	}

	/**
	 * Démarre le serveur s'il ne tourne pas, sans rencontre reçue.
	 */
	public static synchronized void demarrer() throws IOException {
		meetings.clear();
		if (serveur != null) {
			return;
		}
		serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		serveur.createContext("/covid19", ServeurCovid19::traiter);
		serveur.start();
	}

	public static synchronized void arreter() {
		serveur.stop(0);
		serveur = null;
	}

	public static List<String[]> getMeetings() {
		return meetings;
	}

	private static void traiter(HttpExchange echange) throws IOException {
		ByteArrayOutputStream reponse = new ByteArrayOutputStream();
		int statut = 200;
		try {
			DocumentBuilderFactory fabrique = DocumentBuilderFactory.newInstance();
			fabrique.setNamespaceAware(true);
			Element corps = (Element) fabrique.newDocumentBuilder().parse(echange.getRequestBody()).getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
			Element appel = enfants(corps).get(0);
			List<String> parametres = new ArrayList<>();
			for (Element parametre : enfants(appel)) {
				parametres.add(parametre.getTextContent());
			}
			ecrire(reponse, appel.getNamespaceURI(), appel.getLocalName() + "Response", executer(appel.getLocalName(), parametres));
		} catch (Exception e) {
			statut = 500;
			reponse.reset();
			ecrire(reponse, null, null, e.toString());
		}
		echange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		echange.sendResponseHeaders(statut, reponse.size());
		try (OutputStream sortie = echange.getResponseBody()) {
			reponse.writeTo(sortie);
		}
	}

	private static String executer(String operation, List<String> p) throws IOException {
		switch (operation) {
			case "login_device":
				for (String[] appareil : lire("appareils.txt")) {
					if (appareil[0].equals(p.get(0))) {
						return appareil[1] + "?" + appareil[2];
					}
				}
				return "111";
			case "nouveau_meeting":
				meetings.add(p.subList(0, 6).toArray(new String[0]));
				return String.valueOf(meetings.size());
			case "Recuperation_adresse":
				double latitude = Double.parseDouble(p.get(0)), longitude = Double.parseDouble(p.get(1));
				String[] proche = null;
				double distanceProche = Double.MAX_VALUE;
				for (String[] lieu : lire("lieux.txt")) {
					// Distance équirectangulaire, suffisante pour comparer
					double dLat = Double.parseDouble(lieu[0]) - latitude;
					double dLon = (Double.parseDouble(lieu[1]) - longitude) * Math.cos(Math.toRadians(latitude));
					if (dLat * dLat + dLon * dLon < distanceProche) {
						distanceProche = dLat * dLat + dLon * dLon;
						proche = lieu;
					}
				}
				return proche[2];
			default:
				throw new IllegalArgumentException("Opération inconnue : " + operation);
		}
	}

	/**
	 * Lignes du fichier de données, en champs séparés par ';' ; les lignes '#' sont des commentaires.
	 */
	private static List<String[]> lire(String fichier) throws IOException {
		List<String[]> lignes = new ArrayList<>();
		try (BufferedReader lecteur = new BufferedReader(new InputStreamReader(ServeurCovid19.class.getResourceAsStream(fichier), StandardCharsets.UTF_8))) {
			for (String ligne = lecteur.readLine(); ligne != null; ligne = lecteur.readLine()) {
				if (!ligne.startsWith("#")) {
					lignes.add(ligne.split(";"));
				}
			}
		}
		return lignes;
	}

	private static List<Element> enfants(Element element) {
		List<Element> enfants = new ArrayList<>();
		for (Node noeud = element.getFirstChild(); noeud != null; noeud = noeud.getNextSibling()) {
			if (noeud instanceof Element) {
				enfants.add((Element) noeud);
			}
		}
		return enfants;
	}

	/**
	 * Enveloppe de réponse : l'élément réponse avec sa valeur "return", ou sans élément un Fault.
	 */
	private static void ecrire(OutputStream sortie, String namespace, String element, String valeur) throws IOException {
		try {
			XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(sortie, "UTF-8");
			w.writeStartDocument("UTF-8", "1.0");
			w.writeStartElement("soap", "Envelope", SOAP_ENV);
			w.writeNamespace("soap", SOAP_ENV);
			w.writeNamespace("xsi", XSI);
			w.writeNamespace("xsd", XSD);
			w.writeStartElement("soap", "Body", SOAP_ENV);
			if (element != null) {
				w.writeStartElement("ns", element, namespace);
				w.writeNamespace("ns", namespace);
				w.writeStartElement("return");
				w.writeAttribute("xsi", XSI, "type", "xsd:string");
			} else {
				w.writeStartElement("soap", "Fault", SOAP_ENV);
				w.writeStartElement("faultcode");
				w.writeCharacters("soap:Client");
				w.writeEndElement();
				w.writeStartElement("faultstring");
			}
			w.writeCharacters(valeur);
			w.writeEndDocument();
			w.close();
		} catch (javax.xml.stream.XMLStreamException e) {
			throw new IOException(e);
		}
	}
}
