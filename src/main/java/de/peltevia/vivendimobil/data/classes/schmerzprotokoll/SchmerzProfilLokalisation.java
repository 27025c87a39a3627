/*
 * A region definition of a pain profile with a name, an active flag and a width and height.
 * SchmerzLokalisation copies its id and size.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class SchmerzProfilLokalisation extends ObjectDB {

    public SchmerzProfilLokalisation()
    {}

    public String Name = "";

    public boolean IsAktiv = true;

    public int Width = 0;

    public int Height = 0;

    @Override
    public String toString() {
        return Name;
    }

    private static final long serialVersionUID = 1492089044368231073L;

}
