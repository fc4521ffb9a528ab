/*
 * Supplies fixed settings through IWDSplashScreen: resource ids for the logo, the loading message
 * and the version text, a two-color gradient background, a label color, and a flag that enables
 * the loading animation.
 */
package com.fendenex.covid_19.wdgen;

import com.fendenex.covid_19.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class WDSplashScreenGen implements IWDSplashScreen {
	
	public WDSplashScreenGen() {
	}
	
	public boolean isAvecAnimationChargement() {
		return true;
	}
	
	public int getIdLogo() {
		return R.drawable.img_index_3;
	}
	
	public int getIdNomApplication() {
		return 0;
	}
	
	public int getIdImageFond() {
		return 0;
	}
	
	public int getModeAffichageImageFond() {
		return 0;
	}
	
	public int getCouleurFond() {
		return 0;
	}
	
	public int getCouleurLibelle() {
		return 16777215;
	}
	
	/**
	 * Creates a new gradient object on each call from the two colors, in array order, with 90 as
	 * the second argument.
	 */
	public IWDDegrade getFondDegrade() {
		int [] tbColors = { 5908545, 4458800 };
		return WDDegradeFactory.creerDegrade_GEN(tbColors, 90, null);
	}
	
	public int getIdMessageChargement() {
		return R.string.splashscreen_message;
	}
	
	public int getIdInfoVersion() {
		return R.string.splashscreen_version;
	}
	
}
