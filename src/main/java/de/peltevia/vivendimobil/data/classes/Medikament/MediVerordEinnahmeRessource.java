/*
 * Data record tying a MedikamentVerordnungId to a resource given by a PlanungRessourceTyp, a
 * nullable RessourceIndex and a ReferenceId.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MediVerordEinnahmeRessource extends ObjectDB {

    public static final int EXTERN_INDEX = -1;

    private static final long serialVersionUID = -2491921351508781091L;

    public PlanungRessourceTyp RessourceTyp;
    public Integer RessourceIndex;
    public Integer ReferenceId;
    public Integer MedikamentVerordnungId;

}
