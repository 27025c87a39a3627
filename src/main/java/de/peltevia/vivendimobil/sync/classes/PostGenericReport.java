/*
 * Serializable request naming a report by number, with its parameter list and a Persistent flag
 * that defaults to false.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ReportParameter;

import java.io.Serializable;
import java.util.List;

public class PostGenericReport implements Serializable
{
    private static final long serialVersionUID = -2318423770117384272L;
    public int Report;
    /**
     * Starts empty, so parameters can be added without a null check.
     */
    public List<ReportParameter> Parameters = new MyArrayList<>();
    public boolean Persistent = false;

    public PostGenericReport()
    {
        // Hier keine Superklasse
    }
}
