/*
 * Represents a selectable consultation building block with a type, a label, a short code, a
 * deactivated flag and an optional group. Lists of blocks sort by short code, ignoring case, and
 * toString shows the label.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class ConsilBaustein extends ObjectDB implements Serializable {
    private static final long serialVersionUID = 2251028976219314653L;

    public int Typ = 0;
    public String Bezeichnung = "";
    public String Kuerzel = "";
    public boolean IsDeaktiviert = false;
    public Integer GruppeId = null;

    /**
     * Sorts mainly by Kuerzel, ignoring case. When the codes match exactly and both external ids
     * exist, the external id decides. The cast throws ClassCastException if the argument is
     * another ObjectDB type.
     */
    @Override
    public int compareTo(ObjectDB object) {
        ConsilBaustein castedObject = (ConsilBaustein) object;
        // The tie-breaker needs an exact, case-sensitive match, so "ab" and "AB" skip it and
        // compare as 0 below.
        if (this.Kuerzel.equals(castedObject.Kuerzel)
                && getExtId() != null
                && object.getExtId() != null)
            return this.getExtId().compareTo(object.getExtId());

        return this.Kuerzel.compareToIgnoreCase((castedObject.Kuerzel));
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }
}
