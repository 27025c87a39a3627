/*
 * One detail row of a building-block group. GruppeId links it to its group, and the other fields
 * are optional integer values.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class ConsilBausteinGruppeDetail extends ObjectDB implements Serializable {
    private static final long serialVersionUID = -3096179697642102500L;

    public Integer GruppeId = null;
    public Integer DetailTyp = null;
    public Integer BereichId = null;
    public Integer Value1 = null;
    public Integer Value2 = null;
}
