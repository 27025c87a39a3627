package de.peltevia.vivendimobil.data.classes.viva;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;

import java.util.List;

/**
 * Ergebnis für Vitalwerte
 *
 * @param kategorie Kategorie des Vitalwerts. Z.B. Temperatur
 * @param werte Eine Liste mit den Werten.
 * @param messart Meßart, z.B. Fieberthermometer, kontrolliert, nicht kontrolliert etc.
 * @param datum Datum des Vitalwertes
 * @param bemerkung Optionale Bemerkung.
 */
public record VivaResultVitalwert(
        VitalwertArtTyp kategorie,
        List<Integer> werte,
        String messart,
        MyDateTime datum,
        String bemerkung) implements VivaResults {
}
