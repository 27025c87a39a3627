/*
 * One planned time: Zeitraeume and Wochentage are bit masks, and Zeitraeume 0 means no slot.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

public interface PlanungZeitInterface {
    public int getId();

    public double getAnzahlJeZeitraum();

    public int getZeitraeume();

    public int getWochentage();

    public MyDateTime getUhrzeit();

    public MyDateTime getEndZeit();
}
