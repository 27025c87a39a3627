/*
 * Categories whose read state is tracked. The id is the ordinal, so Alle is 0 and Notizen is 13;
 * inserting or reordering constants shifts every later id.
 */
package de.peltevia.vivendimobil.data.classes;

public enum ReadStateType {

    Alle,
    Einsatz,
    KlientHygiene,
    KlientInkontinenz,
    MedikamentVerordnungen,
    Bericht,
    KlientSchmerzBewertung,
    KlientSchmerzProtokoll,
    KlientVitalwert,
    Wunddaten,
    KlientErnaehrung,
    KlientMassnahmenPlanung,
    KlientImpfung,
    Notizen;

    public int getReadStateId() {
        return this.ordinal();
    }

}
