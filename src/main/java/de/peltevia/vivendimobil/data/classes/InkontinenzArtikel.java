/*
 * Describes one incontinence article with its product name, supplier id, price, dry weight,
 * currency code, inactive flag and a Bereiche string; the resolved supplier can be kept in Firma.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class InkontinenzArtikel extends ObjectDB {
    private static final long serialVersionUID = -8335694910830849190L;

    public String Produktname ="";
    /**
     * for Inkontinenz
     * SupplierId
     */
    @SerializedName("SupplierId")
    public Integer FirmaId=null;
    public BigDecimal Preis = new BigDecimal(0.0);
    public Integer Trockengewicht=null;
    public int Waehrung=0;
    /**
     * The JSON key differs from the field name, as given in the annotation.
     */
    @SerializedName("IsInactice")
    public boolean IsInaktiv =false;
    public String Bereiche ="";

    ////////////////////
    /////Hilfstabellen
    ///////////////////
    public InkontinenzFirma Firma = null;



    /**
     * The text form of an article is its product name.
     */
    @Override
    public String toString() {
        return Produktname;
    }

}
