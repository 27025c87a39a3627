package de.peltevia.vivendimobil.data.classes.viva;

/**
 * Interface für versch. Viva Objektbezogene Daten
 */
public interface VivaResults {

}
