/*
 * Collection whose elements come from a cursor that subclasses open for the parent object. The
 * first call to getElements reads every row into a list through createElement, and later reads and
 * insertions work on that list only. Subclasses also supply the element class used to cast
 * inserted values.
 */
package fr.pcsoft.wdjava.core.poo.collection;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionParcours;

/**
 * Collection dont les éléments sont les lignes d'un curseur ouvert pour un objet parent.
 */
public abstract class CursorCollection<P, E extends WDObjet> {

	private final P parent;

	/**
	 * Null until the first read, and kept afterwards, so the cursor is never read a second time.
	 */
	private List<E> elements = null;

	protected CursorCollection(P parent) {
		this.parent = parent;
	}

	protected abstract Cursor openCursor(P parent);

	protected abstract E createElement(Cursor cursor);

	public abstract WDObjet createEmptyElement();

	public abstract Class<E> getElementClass();

	public abstract int getTypeId();

	/**
	 * Les éléments, lus au premier accès : un par ligne du curseur.
	 */
	private List<E> getElements() {
		if (elements == null) {
			elements = new ArrayList<>();
			Cursor cursor = openCursor(parent);
			// A null cursor leaves an empty list. The finally block closes the cursor even if
			// createElement throws.
			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						elements.add(createElement(cursor));
					}
				} finally {
					cursor.close();
				}
			}
		}
		return elements;
	}

	public IWDParcours createParcours(WDObjet debut, WDObjet fin, WDObjet filtre, WDObjet ordre, boolean inverse, boolean inclureValeurLimite) {
		return new CollectionParcours(this, debut, fin, filtre, inverse, inclureValeurLimite);
	}

	/**
	 * Insère un élément avant (relatif <= 0) ou après (relatif > 0) l'élément d'indice ref (à
	 * partir de 1) ; sans référence, à la fin.
	 */
	public void insertElement(WDObjet elem, WDObjet ref, int relatif) {
		List<E> liste = getElements();
		// ref is 1-based. With ref 3, relatif 0 gives index 2 (before the third element) and
		// relatif 1 gives index 3 (after it). The cast throws ClassCastException for a value of
		// another class.
		int indice = ref == null ? liste.size() : ref.getInt() - 1 + (relatif > 0 ? 1 : 0);
		liste.add(indice, getElementClass().cast(elem));
	}
}
