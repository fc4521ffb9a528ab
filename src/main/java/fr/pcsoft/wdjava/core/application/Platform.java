/*
 * Runtime platforms of the framework. PlatformUtils.getPlatform always returns ANDROID.
 */
package fr.pcsoft.wdjava.core.application;

/**
 * Plates-formes d'exécution du framework.
 */
public enum Platform {
	ANDROID
}
