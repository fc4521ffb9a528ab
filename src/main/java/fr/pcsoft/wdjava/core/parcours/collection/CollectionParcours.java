/*
 * Holds the settings of a FOR EACH over a CursorCollection: the collection, the start and end
 * bounds, the filter, the reverse flag and whether the limit value is included.
 * CursorCollection.createParcours builds it, and the fields are set only in the constructor.
 */
package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorCollection;

/**
 * Parcours des éléments d'une collection, entre deux bornes, filtré, éventuellement à rebours.
 */
public class CollectionParcours implements IWDParcours {

	private final CursorCollection<?, ?> collection;
	private final WDObjet debut;
	private final WDObjet fin;
	private final WDObjet filtre;
	private final boolean inverse;
	private final boolean inclureValeurLimite;

	public CollectionParcours(CursorCollection<?, ?> collection, WDObjet debut, WDObjet fin, WDObjet filtre, boolean inverse, boolean inclureValeurLimite) {
		this.collection = collection;
		this.debut = debut;
		this.fin = fin;
		this.filtre = filtre;
		this.inverse = inverse;
		this.inclureValeurLimite = inclureValeurLimite;
	}
}
