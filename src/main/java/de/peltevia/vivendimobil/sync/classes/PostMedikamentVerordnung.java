/*
 * Packages a prescribed medication with everything posted alongside it: the prescription, intake
 * schedules, vital-value quantities, releases, planning additions and the medication master
 * record. The constructor copies each list of the MedikamentVerordnung into an array and fetches
 * the medication by MedikamentId through the medication sync repository's dao.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Medikament.Freigabe;
import unnamed.AppServices;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungEinnahme;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZusatz;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;

import unnamed.FilterDefaults;
import unnamed.BaseDao;

public class PostMedikamentVerordnung extends ObjectDB
{
    public VerordnungPD Prescription = null;
    public de.peltevia.vivendimobil.data.classes.Medikament.Medikament Medicament = null;
    public MedikamentVerordnung PrescribedMedication;
    public MedikamentVerordnungEinnahme[] Schedules;
    public MedikamentVerordnungVitalwertMenge[] Suggestions;
    public Freigabe[] Freigaben;
    public PlanungMassnahmeZusatz[] PlanningAdditions;

    public PostMedikamentVerordnung (MedikamentVerordnung m)
    {
        PrescribedMedication = m;
        Prescription = m.Verordnung;
        // Each array is sized from its list, so every list must be non-null; an empty list yields
        // an empty array.
        Schedules = m.Einnahme.toArray(new MedikamentVerordnungEinnahme[m.Einnahme.size()]);
        Suggestions = m.VitalwertMenge.toArray(new MedikamentVerordnungVitalwertMenge[m.VitalwertMenge.size()]);
        Freigaben = m.Freigaben.toArray(new Freigabe[m.Freigaben.size()]);
        BaseDao syncRepository = AppServices.medikamentSync;
        // The medication comes from the repository lookup, not from the prescription object, so it
        // reflects what the dao holds for MedikamentId.
        Medicament = (Medikament) syncRepository.dao.findById(PrescribedMedication.MedikamentId);
        PlanningAdditions = m.Zusaetze.toArray(new PlanungMassnahmeZusatz[m.Zusaetze.size()]);
    }
}
