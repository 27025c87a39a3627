/*
 * Holds one incontinence record that links an article, an appointment, a client and a report by
 * their ids, with a date, a system time, a quantity and a Hdz string. The Artikel field can hold
 * the resolved article next to ArtikelId. Records of this type sort by Datum. Through
 * UserReadStateInterface the record reports its read-state type, date, external id, new flag and
 * Hdz from its own fields and from the ObjectDB base.
 */
package de.peltevia.vivendimobil.data.classes;

public class Inkontinenz extends ObjectDB implements UserReadStateInterface {
    private static final long serialVersionUID = 7851496135860271313L;

    public Integer ArtikelId=null;
    public Integer TerminId=null;
    public Integer Menge=null;
    public Integer KlientId=null;
    public int DetailTabellen =0;
    public int Zeitraum =0;
    public MyDateTime Datum = new MyDateTime();
    public MyDateTimeSeconds Systemzeit = new MyDateTimeSeconds();
    public String Hdz ="";
    public Integer BerichtId =null;

    ////////////////////
    /////Hilfstabellen
    ///////////////////
    public InkontinenzArtikel Artikel = null;

    /**
     * Orders two records by Datum in ascending order: -1 when the other date is later, 1 when it
     * is earlier, and 0 when neither is true, even if other fields differ. Objects of other types
     * fall back to the ObjectDB comparison.
     */
    @Override
    public int compareTo(ObjectDB otherObject) {
        int ergebnis = 0;

        if(otherObject instanceof Inkontinenz){
            Inkontinenz otherWunsch = (Inkontinenz)otherObject;
            if(otherWunsch.Datum.afterTime(this.Datum)){
                ergebnis = -1;
            }else if(otherWunsch.Datum.beforeTime(this.Datum)){
                ergebnis = 1;
            }
        }else{
            ergebnis = super.compareTo(otherObject);
        }

        return ergebnis;
    }

    @Override
    public ReadStateType getReadStateTyp() {
        return ReadStateType.KlientInkontinenz;
    }

    @Override
    public MyDateTime getItemDate() {
        return Datum;
    }

    @Override
    public Integer getItemExternID() {
        return this.getExtId();
    }

    @Override
    public boolean isNewDBItem() {
        return this.isNew();
    }

    @Override
    public String getHDZ() {
        return this.Hdz;
    }

    /**
     * A null Menge stands for a quantity of 1, so callers always get at least 1 here.
     */
    public int getMenge() {
        if(Menge == null){
            return 1;
        }
        return Menge;
    }

    /**
     * Values below 2 are stored as null, so setMenge(1), setMenge(0) and setMenge(-3) all read
     * back as 1 through getMenge.
     */
    public void setMenge(int menge) {
        if(menge < 2){
            Menge = null;
        }else{
            Menge = menge;
        }
    }

    /**
     * Equal only for the exact same class, when the ObjectDB part is equal and every data field
     * matches; null-safe field by field. The Artikel field is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Inkontinenz that = (Inkontinenz) o;

        if (DetailTabellen != that.DetailTabellen) return false;
        if (Zeitraum != that.Zeitraum) return false;
        if (ArtikelId != null ? !ArtikelId.equals(that.ArtikelId) : that.ArtikelId != null)
            return false;
        if (TerminId != null ? !TerminId.equals(that.TerminId) : that.TerminId != null)
            return false;
        if (Menge != null ? !Menge.equals(that.Menge) : that.Menge != null) return false;
        if (KlientId != null ? !KlientId.equals(that.KlientId) : that.KlientId != null)
            return false;
        if (Datum != null ? !Datum.equals(that.Datum) : that.Datum != null) return false;
        if (Systemzeit != null ? !Systemzeit.equals(that.Systemzeit) : that.Systemzeit != null)
            return false;
        if (Hdz != null ? !Hdz.equals(that.Hdz) : that.Hdz != null) return false;
        return !(BerichtId != null ? !BerichtId.equals(that.BerichtId) : that.BerichtId != null);

    }
}
