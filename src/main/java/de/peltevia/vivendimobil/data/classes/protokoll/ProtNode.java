/*
 * Node of a protocol tree, such as root, page, section or question, with label, type, info, short
 * code and answer id.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.Objects;

public class ProtNode extends ObjectDB {

    public String Bezeichnung = "";
    public ProtNodeTyp Typ = ProtNodeTyp.Unbekannt;
    public String Info = "";
    public String Kuerzel = "";

    public Integer AntwortId = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so an instance of a subclass never equals a ProtNode. The ObjectDB part
        // must be equal as well.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ProtNode protNode = (ProtNode) o;
        return Objects.equals(Bezeichnung, protNode.Bezeichnung) &&
                Typ == protNode.Typ &&
                Objects.equals(Info, protNode.Info) &&
                Objects.equals(Kuerzel, protNode.Kuerzel) &&
                Objects.equals(AntwortId, protNode.AntwortId);
    }

    @Override
    public int hashCode() {
        // Hashes the same own fields that equals compares, so nodes that are equal here get equal
        // hashes.
        return Objects.hash(Bezeichnung, Typ, Info, Kuerzel, AntwortId);
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }
}
