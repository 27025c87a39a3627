/*
 * Appointment flags; every value after Neu is a distinct power of two, so several flags can share
 * one int as bits.
 */
package de.peltevia.vivendimobil.data.classes;

public enum TerminKennzeichen {

    Neu(0),
    Mod(1),
    Del(2),
    Warnwert(4),
    Geplant(8),
    Abwesend(16),
    NachBedarf(32);

    public int id;

    TerminKennzeichen(int id) {
        this.id = id;
    }
}
