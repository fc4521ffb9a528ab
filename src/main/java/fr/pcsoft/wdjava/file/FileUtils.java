/*
 * Splits file paths and URLs into their parts.
 */
package fr.pcsoft.wdjava.file;

/**
 * Manipulation de chemins de fichiers et d'URL.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Renvoie les parties demandées d'un chemin, mises bout à bout : racine et répertoire (1 et 2,
	 * jusqu'au dernier séparateur compris), nom (4), extension (8).
	 */
	public static String getPathPart(String chemin, int parties) {
		// Either separator counts, so for "a/b\\c.txt" debutNom is 4. A dot before the name, as in
		// "d.x/f", gives no extension.
		int debutNom = Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\')) + 1;
		int point = chemin.lastIndexOf('.');
		if (point < debutNom) {
			point = chemin.length();
		}
		StringBuilder resultat = new StringBuilder();
		// Bits 1 and 2 select the same prefix, so either gives the directory once. For example,
		// parties 12 on "a/b.txt" gives "b.txt", the extension keeping its dot.
		if ((parties & 3) != 0) {
			resultat.append(chemin, 0, debutNom);
		}
		if ((parties & 4) != 0) {
			resultat.append(chemin, debutNom, point);
		}
		if ((parties & 8) != 0) {
			resultat.append(chemin, point, chemin.length());
		}
		return resultat.toString();
	}
}
