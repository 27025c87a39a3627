/*
 * Serializable wrapper around one list of SISAssistSummary objects, held in SisKonfigResponses.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.SISAssistSummary;

import java.io.Serializable;
import java.util.List;

public class SISAssistSummarySet implements Serializable {
    public List<SISAssistSummary> SisKonfigResponses;
}
