/*
 * Converts strings to UTF-8 bytes and back, so text survives a fromText call followed by toText.
 */
package fr.pcsoft.wdjava.core;

import java.nio.charset.StandardCharsets;

/**
 * Passage entre texte et octets, en UTF-8.
 */
public final class TextCodec {

	private TextCodec() {
	}

	public static String toText(byte[] octets) {
		return new String(octets, StandardCharsets.UTF_8);
	}

	public static byte[] fromText(String texte) {
		return texte.getBytes(StandardCharsets.UTF_8);
	}
}
