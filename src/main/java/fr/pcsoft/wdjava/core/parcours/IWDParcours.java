package fr.pcsoft.wdjava.core.parcours;

/**
 * Parcours d'une collection par une boucle POUR TOUT.
 */
public interface IWDParcours {
}
