/*
 * Lists the property keys that getProp and setProp accept on values.
 */
package fr.pcsoft.wdjava.core;

/**
 * Propriétés WL lues et écrites par ..Propriété.
 */
public enum EWDPropriete {
	PROP_LATITUDE,
	PROP_LONGITUDE,
	PROP_ZOOM,
	PROP_POSITION,
	PROP_IMAGE,
	PROP_NOM,
	PROP_DESCRIPTION,
	PROP_VALEURBRUTE
}
