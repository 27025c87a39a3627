/*
 * Enumerates the two medication search modes, each with a numeric id and a display label, and
 * converts ids to values.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.StringValue;

public enum MedikamentSearchTyp {
    PZN(2, "PZN"),
    Name(1, "Medikamentenname");

    int id;
    String Bezeichnung;

    private MedikamentSearchTyp(int id, String bez) {
        this.id = id;
        Bezeichnung = bez;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }

    public static MedikamentSearchTyp getById(int searchTyp) {
        for (MedikamentSearchTyp m : MedikamentSearchTyp.values()) {
            if (m.getId() == searchTyp) {
                return m;
            }
        }
        // Unknown ids fall back to PZN.
        return PZN;
    }

    /**
     * Returns label and id pairs in declaration order, PZN first.
     */
    public static MyArrayList<StringValue> getStringValues() {
        MyArrayList<StringValue> result = new MyArrayList<>();
        for (MedikamentSearchTyp m : MedikamentSearchTyp.values()) {
            result.add(new StringValue(m.Bezeichnung, m.id));
        }
        return result;
    }
}
