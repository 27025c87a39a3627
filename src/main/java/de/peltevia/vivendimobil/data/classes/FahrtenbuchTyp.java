/*
 * Whether a logbook belongs to a vehicle (id 1) or to an employee (id 2), each with a localized
 * label.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;

import de.peltevia.vivendimobil5.R;

public enum FahrtenbuchTyp
{
    FAHRZEUG(1, R.string.fahrzeug),
    MITARBEITER(2, R.string.mitarbeiter);

    public int id = 0;
    int resId = -1;

    FahrtenbuchTyp(int value, int label_id)
    {
        id = value;
        resId = label_id;
    }

    /**
     * Returns null for an id other than 1 or 2, so callers must handle that case.
     */
    static public FahrtenbuchTyp getById(int id)
    {
        for (FahrtenbuchTyp typ : FahrtenbuchTyp.values())
        {
            if (typ.id == id)
            {
                return typ;
            }
        }
        return null;
    }

    /**
     * Without a context it falls back to the constant's name, such as "FAHRZEUG".
     */
    public String getLabel(final Context context)
    {
        if (context != null)
            return context.getString(resId);
        return name();
    }
}
