/*
 * Immutable view of one Spritzschema entry, built from an EinsatzZusatz and a start date given as
 * text.
 */
package de.peltevia.vivendimobil.data.classes;

public class SpritzschemaItemModel {

    public final String spritzschema;
    public final String spritzstelle;

    public final Integer spritzschemaId;
    public final Integer spritzstelleId;

    public final String abDatum;

    /**
     * Copies StringValue1 and IntValue1 into the Spritzschema fields and StringValue2 and
     * IntValue2 into the Spritzstelle fields; einsatzZusatz must not be null.
     */
    public SpritzschemaItemModel(EinsatzZusatz einsatzZusatz, String abDatum) {
        this.spritzschema = einsatzZusatz.StringValue1;
        this.spritzstelle = einsatzZusatz.StringValue2;
        this.spritzschemaId = einsatzZusatz.IntValue1;
        this.spritzstelleId = einsatzZusatz.IntValue2;
        this.abDatum = abDatum;
    }

}
