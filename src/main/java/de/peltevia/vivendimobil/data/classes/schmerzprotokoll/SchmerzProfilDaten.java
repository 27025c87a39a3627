/*
 * A descriptive data list of a pain profile, with a name, a multiple-choice flag and a sort
 * position. Its entries and required flag are kept alongside, and lists of it sort by Reihenfolge.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import com.google.gson.annotations.Expose;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzProfilDaten extends ObjectDB  {

    public SchmerzProfilDaten()
    {
    }

    public String Name = "";
    public boolean Mehrfachauswahl = false;
    public int Reihenfolge = 0;

    @Expose(deserialize=false,serialize = false)
    public MyArrayList<SchmerzProfilDatenEintrag> Values = new MyArrayList<>();

    @Expose(deserialize=false,serialize = false)
    public boolean Pflichtfeld = false;

    /**
     * Sortierung nach Reihenfolge.
     */
    @Override
    public int compareTo(ObjectDB obj)
    {
        // Throws ClassCastException for any other ObjectDB subclass. Equal Reihenfolge values
        // compare as 0.
        SchmerzProfilDaten org = (SchmerzProfilDaten)obj;
        if (Reihenfolge>org.Reihenfolge) return 1;
        if (Reihenfolge<org.Reihenfolge) return -1;
        return 0;
    }

    @Override
    public String toString() {
        return Name;
    }

    private static final long serialVersionUID = -3696126551399136655L;

}
