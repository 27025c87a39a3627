package de.peltevia.vivendimobil.data.classes.viva;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

/**
 * Lagerung Ergebnis Liste
 *
 * @param lagerungsart Lagerungsart
 * @param hilfsmittel Hilfsmittel
 * @param datum Datum
 * @param bemerkung Optionale Bemerkung
 */
public record VivaResultLagerung(
        String lagerungsart,
        String hilfsmittel,
        MyDateTime datum,
        String bemerkung) implements VivaResults {
}
