package de.peltevia.vivendimobil.data.classes.viva;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

/**
 * Ergebnisliste für Merkmale
 *
 * @param merkmal Bezeichnung des Merkmals
 * @param abDatum Datum ab wann das Merkmal gilt.
 * @param bisDatum Datum wie lange Merkmal gilt.
 * @param bemerkung Bemerkung
 */
public record VivaResultMerkmal(
        String merkmal,
        MyDateTime abDatum,
        MyDateTime bisDatum,
        String bemerkung) implements VivaResults {
}
