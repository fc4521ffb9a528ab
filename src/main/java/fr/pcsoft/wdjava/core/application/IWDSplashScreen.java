/*
 * Launch-screen settings read by WDActiviteLanceur. The logo, loading-message and version-info
 * getters return Android resource ids that are passed to setImageResource and setText.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Réglages de l'écran de lancement.
 */
public interface IWDSplashScreen {

	boolean isAvecAnimationChargement();

	int getIdLogo();

	int getIdNomApplication();

	int getIdImageFond();

	int getModeAffichageImageFond();

	int getCouleurFond();

	int getCouleurLibelle();

	IWDDegrade getFondDegrade();

	int getIdMessageChargement();

	int getIdInfoVersion();
}
