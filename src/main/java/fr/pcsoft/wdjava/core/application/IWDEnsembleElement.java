package fr.pcsoft.wdjava.core.application;

/**
 * Ensemble (projet) auquel appartiennent fenêtres, requêtes et collections de procédures.
 */
public interface IWDEnsembleElement {
}
