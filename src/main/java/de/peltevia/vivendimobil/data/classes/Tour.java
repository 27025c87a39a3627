/*
 * Describes a tour with its planning flags, its linked service, task and qualification ids, and
 * the ids of its assignments. canAddEinsatz and isArbeitszeit derive rules from Planbar and
 * Untergeordnet. equals compares the superclass state and most tour fields, and toString shows
 * Bezeichnung.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;

public class Tour extends ObjectDB {
    private static final long serialVersionUID = -1069210338910576888L;

    /**
     * Only a tour with a positive Planbar that is not subordinate accepts new assignments. For
     * example, Planbar 1 with Untergeordnet false gives true, and Planbar 0 gives false.
     */
    public boolean canAddEinsatz() {
        return Planbar > 0 && !Untergeordnet;
    }

    public String Kuerzel = "";

    public String Bezeichnung = "";

    public String Bemerkung = "";

    public int MobilErfassen = 1;

    public int Planbar = 0;

    public boolean Rufbereitschaft = false;

    public boolean Untergeordnet = false;

    public boolean KeineArbeitszeit = false;

    public Integer DienstId = null;

    public Integer AufgabeId = null;

    public Integer QualifikationId = null;

    public int QualifikationRang = 0;

    public boolean FahrzeitZurTour = false;

    /**
     * Assignment ids; the list starts empty rather than null.
     */
    public ArrayList<Integer> Einsaetze = new ArrayList<Integer>();

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tour)) {
            return false;
        }

        Tour tour = (Tour) o;

        return super.equals(o)
                && isFieldEqual(this.Kuerzel, tour.Kuerzel)
                && isFieldEqual(this.Bezeichnung, tour.Bezeichnung)
                && isFieldEqual(this.Bemerkung, tour.Bemerkung)
                && this.MobilErfassen == tour.MobilErfassen
                && this.Planbar == tour.Planbar
                && this.Rufbereitschaft == tour.Rufbereitschaft
                && this.Untergeordnet == tour.Untergeordnet
                && this.KeineArbeitszeit == tour.KeineArbeitszeit
                && isFieldEqual(this.DienstId, tour.DienstId)
                && isFieldEqual(this.AufgabeId, tour.AufgabeId)
                && isFieldEqual(this.Einsaetze, tour.Einsaetze);
    }

    /**
     * A tour counts as working time unless it is subordinate and has Planbar -2. For example, a
     * subordinate tour with Planbar 1 still returns true.
     */
    public boolean isArbeitszeit() {
        return !Untergeordnet || Planbar != -2;
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }
}
