/*
 * Runs project queries against one SQLite file, covid_19.db. getBase opens it lazily, and on first
 * creation runs each ';'-separated statement of the analyse raw resource. hExecuteRequete rewrites
 * a query's SQL into positional form. A SELECT goes through rawQuery and its cursor is stored on
 * the query; any other statement goes through execSQL. The reading functions walk the stored
 * result, so a query must be executed before hLitPremier, hLitSuivant, hEnDehors or hNbEnr are
 * called on it.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fonctions HF, sur la base SQLite de l'application ; l'analyse (res/raw/analyse.sql) crée ses
 * tables.
 */
public final class WDAPIHF {

	/**
	 * Captures the digits after '#': in {Paramqrcode_meeted#4}, group 1 is "4". The name part may
	 * not contain '}' or '#'.
	 */
	private static final Pattern PARAMETRE = Pattern.compile("\\{Param[^}#]*#(\\d+)\\}");

	private static SQLiteOpenHelper base = null;
	private static Context contexteBase = null;

	private WDAPIHF() {
	}

	private static SQLiteDatabase getBase() {
		Context context = ApplicationManager.getInstance().getContext();
		// The helper is rebuilt whenever the application context changes, so it never keeps an
		// earlier context.
		if (base == null || contexteBase != context) {
			contexteBase = context;
			// The database is at version 1 and onUpgrade is empty, so raising the version runs no
			// migration.
			base = new SQLiteOpenHelper(context, "covid_19.db", null, 1) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					int id = context.getResources().getIdentifier("analyse", "raw", context.getPackageName());
					try (InputStream analyse = context.getResources().openRawResource(id)) {
						// The file is split on every ';', so no statement may contain a semicolon
						// inside a literal. Blank pieces, such as the text after the last ';', are
						// skipped.
						for (String table : new String(analyse.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
							if (!table.isBlank()) {
								db.execSQL(table);
							}
						}
					} catch (IOException e) {
						throw new IllegalStateException(e);
					}
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int ancienne, int nouvelle) {
				}
			};
		}
		return base.getWritableDatabase();
	}

	/**
	 * La requête du projet qui porte ce nom, sans casse ni accent.
	 */
	public static WDDescRequeteWDR getRequeteSansCasseNiAccent(String nom) {
		WDDescRequeteWDR requete = WDProjet.getProjetCourant().getRequete(nom);
		if (requete == null) {
			WDErreurManager.raiseError(0, new String[]{"Requête " + nom + " inconnue"});
		}
		return requete;
	}

	/**
	 * Les rubriques lues ici sont celles du résultat d'une requête.
	 */
	public static WDDescRequeteWDR getFichierSansCasseNiAccent(String nom) {
		return getRequeteSansCasseNiAccent(nom);
	}

	public static void hExecuteRequete(WDDescRequeteWDR requete, WDObjet mode) {
		hExecuteRequete(requete, mode, new WDObjet[0]);
	}

	/**
	 * Exécute le code SQL de la requête ; chaque {Param...#n} y devient le n-ième paramètre.
	 */
	public static void hExecuteRequete(WDDescRequeteWDR requete, WDObjet mode, WDObjet[] parametres) {
		Matcher parametre = PARAMETRE.matcher(requete.getCodeSQLOriginal());
		List<String> valeurs = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		while (parametre.find()) {
			// Values are bound in the order the placeholders appear, each taken by its own index.
			// Text with "#2 ... #0" binds parametres[2] and then parametres[0], and every index
			// used needs an entry in the array.
			valeurs.add(parametres[Integer.parseInt(parametre.group(1))].getString());
			parametre.appendReplacement(sql, "?");
		}
		parametre.appendTail(sql);
		// Only text that starts with SELECT, after trimming and upper-casing, keeps rows; every
		// other statement runs without storing a result.
		if (sql.toString().trim().toUpperCase(Locale.ROOT).startsWith("SELECT")) {
			requete.setResultat(getBase().rawQuery(sql.toString(), valeurs.toArray(new String[0])));
		} else {
			getBase().execSQL(sql.toString(), valeurs.toArray());
		}
	}

	public static void hLitPremier(WDDescRequeteWDR requete) {
		requete.lirePremier();
	}

	public static void hLitSuivant(WDDescRequeteWDR requete) {
		requete.lireSuivant();
	}

	public static WDObjet hEnDehors(WDDescRequeteWDR requete) {
		return new WDBooleen(requete.isEnDehors());
	}

	public static WDObjet hNbEnr(WDDescRequeteWDR requete) {
		return new WDEntier4(requete.getNbEnr());
	}
}
