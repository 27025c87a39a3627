/*
 * Bundles medication master data with ATC codes, pharmacies and unit conversions in one
 * RequestDataBase payload. The whole set also appears nested inside MedikamentVerordnungenSet.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Apotheke;
import de.peltevia.vivendimobil.data.classes.Medikament.AtcCode;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentEinheit;

public class MedikamentStammdatenSet extends RequestDataBase
{
	public Medikament[] Medicaments;
	public AtcCode[] AtcCodes;
	public Apotheke[] Pharmacies;
	public MedikamentEinheit[] MedicamentUnitConverts;
}
