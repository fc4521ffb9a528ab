/*
 * Declares the My QRCode window, which has no controls. Initialisation sets its name and title,
 * then calls terminerInitialisation. The nested activity reaches the window through the project
 * singleton's mWD_FEN_My_QRCode field, so both use the same window object.
 */
package com.fendenex.covid_19.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fenêtre FEN_My_QRCode. Ses champs ne sont pas connus : elle n'a que son nom et son titre.
 */
public class GWDFFEN_My_QRCode extends WDFenetre
{
	@Override protected void creerChamps()
	{
	}

	@Override public WDProjet getProjet() { return com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance() ;	}
	@Override public IWDEnsembleElement getEnsemble() { return com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance() ;	}

	// Initialisation de l'objet fenetre
	@Override
	public void initialiserObjet()
	{
		setNom("FEN_My_QRCode");
		setTitre("My QRCode");
		// Called after the name and title are set, which completes initialisation.
		terminerInitialisation();
	}

	/**
	 * Android activity bound to this window.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			// Looked up through getInstance each time, so it follows whichever project instance is
			// current.
			return com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_My_QRCode ;
		}
	}
}
