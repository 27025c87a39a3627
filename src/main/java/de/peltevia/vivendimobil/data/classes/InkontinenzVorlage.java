/*
 * Adds ArtikelId, KlientId, a string BereichId and ZeitraumPd to the fields it inherits from
 * Zeitraum.
 */
package de.peltevia.vivendimobil.data.classes;

public class InkontinenzVorlage extends Zeitraum {

    public Integer ArtikelId;
    public Integer KlientId;
    public String BereichId;
    public Integer ZeitraumPd;
}
