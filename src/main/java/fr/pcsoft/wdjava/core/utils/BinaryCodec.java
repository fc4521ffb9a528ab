/*
 * Base64 encoding of binary data with the standard Java codec.
 */
package fr.pcsoft.wdjava.core.utils;

import java.util.Base64;

/**
 * Codage base64 des données binaires.
 */
public final class BinaryCodec {

	private BinaryCodec() {
	}

	public static byte[] encode(byte[] octets) {
		return Base64.getEncoder().encode(octets);
	}

	/**
	 * Les retours à la ligne du texte codé sont ignorés.
	 */
	public static byte[] decode(byte[] octets) {
		// The MIME decoder skips characters outside the base64 alphabet, such as line breaks.
		return Base64.getMimeDecoder().decode(octets);
	}
}
