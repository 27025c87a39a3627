/*
 * Lists when a medicament is taken relative to meals, each with an id and a German display label,
 * with None (id 0, empty label) as the default.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.StringValue;

public enum MedikamentVerordnungZeitpunkt {
    None(0, ""),
    VorDerMahlzeit(1, "Vor der Mahlzeit"),
    MitDemErstenBissen(2, "Mit dem ersten Bissen"),
    WaehrendDerMahlzeit(3, "Während der Mahlzeit"),
    NachDerMahlzeit(4, "Nach der Mahlzeit"),
    Nuechtern(5, "Nüchtern"),
    NachdemAufstehen(6, "Nach dem Aufstehen"),
    UnabhaengigVonMahlzeit(7, "Unabhängig von der Mahlzeit"),
    ;

    int id;
    String Bezeichnung;

    MedikamentVerordnungZeitpunkt(int id, String bezeichnung) {
        this.id = id;
        Bezeichnung = bezeichnung;
    }

    /**
     * Ids with no matching constant fall back to None.
     */
    public static MedikamentVerordnungZeitpunkt getById(int id) {
        for (MedikamentVerordnungZeitpunkt zeitpunkt : MedikamentVerordnungZeitpunkt.values()) {
            if (zeitpunkt.id == id) return zeitpunkt;
        }

        return None;
    }

    /**
     * Builds one label-and-id pair per constant in declaration order, None with its empty label
     * included.
     */
    public static MyArrayList<StringValue> getStringValues() {
        MyArrayList<StringValue> result = new MyArrayList<StringValue>();
        for (MedikamentVerordnungZeitpunkt zeitpunkt : MedikamentVerordnungZeitpunkt.values()) {
            result.add(new StringValue(zeitpunkt.Bezeichnung, zeitpunkt.id));
        }
        return result;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }
}
