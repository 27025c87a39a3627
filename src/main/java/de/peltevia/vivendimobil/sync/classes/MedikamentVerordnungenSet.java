/*
 * Delivers medication prescriptions together with stock accounts, intake plans, planning sort
 * orders and extras, general prescriptions, vital-value quantity proposals and approvals. Master
 * data is not given as flat arrays here; it comes as a complete nested MedikamentStammdatenSet.
 * Readers therefore go one level deeper to reach Medicaments, AtcCodes, Pharmacies and the unit
 * conversions.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Medikament.Freigabe;
import de.peltevia.vivendimobil.data.classes.Medikament.MediVerordEinnahmeRessource;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestandKonto;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungEinnahme;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;

public class MedikamentVerordnungenSet extends RequestDataBase
{
	/**
	 * This nested set may be null independently of the arrays below, and its own fields form a
	 * second level of arrays.
	 */
	public MedikamentStammdatenSet Medicaments;

	public MedikamentVerordnung[] Medikationen;
	public MedikamentBestandKonto[] BestandKontos;
	/**
	 * Intake plans arrive in two arrays: one holds resource records and the other holds intake
	 * records.
	 */
	public MediVerordEinnahmeRessource[] EinnahmeplaeneRessource;
	public MedikamentVerordnungEinnahme[] Einnahmeplaene;
	
	
	public PlanungMassnahmeSort[] PlanungSorts;
	public PlanungMassnahmeZusatz[] PlanungZusaetze;
	
	
	public VerordnungPD[] Verordnungen;
	public MedikamentVerordnungVitalwertMenge[] Vorschlaege;
	public Freigabe[] Freigaben;
}
