/*
 * A row linking a planning time slot, given by PlanungZeitId, to one resource identified by type
 * and index.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.Medikament.PlanungRessourceTyp;

public class PlanungMassnahmeZeitResource extends ObjectDB {

    @SerializedName("ReferenceId")
    public Integer PlanungZeitId;

    @SerializedName("RessourceIndex")
    public Integer ResourceIndex;

    /**
     * Starts as UNGUELTIG until it is set or deserialized. The JSON keys spell "Ressource" with a
     * double s.
     */
    @SerializedName("RessourceTyp")
    public PlanungRessourceTyp ResourceTyp = PlanungRessourceTyp.UNGUELTIG;

}
