/*
 * Defines the attribute flags of a medication order as powers of two, so several can be combined
 * in MedikamentVerordnung.Attribute and tested bit by bit. getById matches single flags only, so a
 * combined value such as 5 falls back to None.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AnsichtUmbenennungType;

/**
 * Kennzeichen einer Medikamentverordnung
 */
public enum MedikamentVerordnungKnz {
    None(0),
    NichtVerabreicht(1),
    DynamischeMenge(2),
    NichtGestellt(4),
    Blistern(8),
    SeparatGestellt(16), // Separat gestellte Medikamente
    Ende(32);

    int id;

    MedikamentVerordnungKnz(int id) {
        this.id = id;
    }

    public static MedikamentVerordnungKnz getById(int id) {
        for (MedikamentVerordnungKnz knz : MedikamentVerordnungKnz.values()) {
            if (knz.id == id) {
                return knz;
            }
        }

        return None;
    }

    /**
     * Alle spezifischen Kennzeichen zur Stellweise
     *
     * @return Liste der Kennzeichen zur Stellweise (None, NichtGestellt, SeparatGestellt)
     */
    public static MyArrayList<MedikamentVerordnungKnz> getStellweisen() {
        MyArrayList<MedikamentVerordnungKnz> result = new MyArrayList<MedikamentVerordnungKnz>();
        result.add(None);
        result.add(NichtGestellt);
        result.add(SeparatGestellt);
        return result;
    }

    public int getId() {
        return id;
    }

    /**
     * Only the three Stellweise values get a display name, taken from the renamable view labels;
     * every other flag prints as an empty string.
     */
    @Override
    public String toString() {
        switch (this) {
            case None:
                return AnsichtUmbenennungType.GestellteMedikamente.getName();
            case NichtGestellt:
                return AnsichtUmbenennungType.NichtgestellteMedikamente.getName();
            case SeparatGestellt:
                return AnsichtUmbenennungType.SeparatGestellteMedikamente.getName();
        }

        return "";
    }
}
