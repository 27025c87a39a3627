/*
 * Carries incontinence records together with the incontinence templates as one RequestDataBase
 * payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.InkontinenzVorlage;

public class InkontinenzSet extends RequestDataBase  {

	public Inkontinenz[] MobilInkontinenzen;
	public InkontinenzVorlage[] InkontinenzVorlagen;
}
