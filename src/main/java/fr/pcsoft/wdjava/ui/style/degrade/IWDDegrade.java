/*
 * A color gradient that supplies an Android Drawable on demand.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.Drawable;

/**
 * Dégradé de couleurs.
 */
public interface IWDDegrade {

	Drawable getDrawable();
}
