/*
 * Places a node in a protocol tree through its node, root and parent ids, its order and the path
 * of ids from the root down. The getters read that path by level, using ProtNodeTyp ids as
 * indexes.
 */
package de.peltevia.vivendimobil.data.classes.protokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProtStruktur extends ObjectDB {

    public Integer NodeId = null;
    public Integer RootId = null;
    public Integer ParentId = null;
    public Integer Reihenfolge = null;
    public List<Integer> Pfad = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ProtStruktur that = (ProtStruktur) o;
        // Pfad is compared element by element through List.equals, so the same ids in a different
        // order make two entries unequal.
        return Objects.equals(NodeId, that.NodeId) &&
                Objects.equals(RootId, that.RootId) &&
                Objects.equals(ParentId, that.ParentId) &&
                Objects.equals(Reihenfolge, that.Reihenfolge) &&
                Objects.equals(Pfad, that.Pfad);
    }

    public Integer getPage() {
        // With Pfad [10, 20, 30, 40], index Seite.Id (1) gives 20; a path with only one entry
        // yields null.
        if (Pfad.size() > ProtNodeTyp.Seite.Id)
            return Pfad.get(ProtNodeTyp.Seite.Id);
        return null;
    }

    public Integer getSection() {
        // The same path gives 30 at index Abschnitt.Id (2); a path shorter than three entries
        // yields null.
        if(Pfad.size() > ProtNodeTyp.Abschnitt.Id)
            return Pfad.get(ProtNodeTyp.Abschnitt.Id);
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(NodeId, RootId, ParentId, Reihenfolge, Pfad);
    }

    public boolean isQuestion() {
        // True once the path has more than Frage.Id (3) entries, so [10, 20, 30, 40] counts as a
        // question and [10, 20, 30] does not.
        return Pfad.size() > ProtNodeTyp.Frage.Id;
    }
}
