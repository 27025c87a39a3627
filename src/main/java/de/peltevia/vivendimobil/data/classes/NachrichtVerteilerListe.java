/*
 * A named distribution list with its member assignments. As comparator it orders lists by Name
 * with case-sensitive String.compareTo, so both names must be non-null.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.Comparator;
import java.util.List;

public class NachrichtVerteilerListe extends ObjectDB implements Comparator<NachrichtVerteilerListe>{
    private static final long serialVersionUID = 2211718255740992294L;

    public String Name;
    public List<NachrichtVerteilerListeZuordnung> Zuordnung;

    @Override
    public int compare(NachrichtVerteilerListe o1, NachrichtVerteilerListe o2) {
        return o1.Name.compareTo(o2.Name);
    }
}
