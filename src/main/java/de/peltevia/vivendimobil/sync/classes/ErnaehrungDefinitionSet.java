/*
 * Supplies nutrition defaults with their detail rows and the WaWiArtikel records in one
 * RequestDataBase payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgaben;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgabenDetail;
import de.peltevia.vivendimobil.data.classes.WaWiArtikel;

public class ErnaehrungDefinitionSet extends RequestDataBase {
	public WaWiArtikel[] WaWiArtikel;
	public ErnaehrungVorgaben[] ErnaehrungVorgaben;
	public ErnaehrungVorgabenDetail[] ErnaehrungVorgabenDetail;
}
