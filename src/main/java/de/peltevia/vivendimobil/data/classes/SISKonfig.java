/*
 * Configuration of one SIS question or area, valid over the inherited Zeitraum range. It holds its
 * set, order, areas, question text, risk flag, colour, info text and a topic-field code that
 * getThemenfeld resolves through SISThemenfeld.getById.
 */
package de.peltevia.vivendimobil.data.classes;

public class SISKonfig extends Zeitraum {

    private static final long serialVersionUID = -6966153643801986712L;

    public Integer KonfigSetId;
    public Integer Reihenfolge = null;
    public String sBereiche = "";
    public String sFrage = "";
    public boolean IsRisiko;
    public String sFarbe = "";
    public String sInfoText = "";
    public int ThemenFeld = -1;

    public SISKonfig() {
    }

    public String getInfoText() {
       return sInfoText;
    }

    public SISThemenfeld getThemenfeld() {
        return SISThemenfeld.getById(ThemenFeld);
    }

    /**
     * Equality requires the exact same class and super.equals. It compares IsRisiko, ThemenFeld
     * and Reihenfolge, and compares the text fields in a null-safe way. KonfigSetId is not
     * compared, so two entries from different sets can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SISKonfig that = (SISKonfig) o;

        if (IsRisiko != that.IsRisiko) return false;
        if (ThemenFeld != that.ThemenFeld) return false;
        if (Reihenfolge != null ? !Reihenfolge.equals(that.Reihenfolge) : that.Reihenfolge != null)
            return false;
        if (sBereiche != null ? !sBereiche.equals(that.sBereiche) : that.sBereiche != null)
            return false;
        if (sFrage != null ? !sFrage.equals(that.sFrage) : that.sFrage != null) return false;
        if (sFarbe != null ? !sFarbe.equals(that.sFarbe) : that.sFarbe != null) return false;
        return sInfoText != null ? sInfoText.equals(that.sInfoText) : that.sInfoText == null;

    }
}
