/*
 * Maps each KlientDokumentArt constant, by its ordinal, to a small case number from 1 to 5 that
 * switch statements can branch on. The table is filled once when the class initializes. Any
 * constant not listed keeps 0.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;

public abstract class KlientDokumentArtOrdinalMap {
    /**
     * Sized to the number of enum constants at runtime, so every ordinal is a valid index.
     * Unlisted constants read 0, which a switch on this value sends to its default branch.
     */
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$KlientDokumentArt = new int[KlientDokumentArt.values().length];

    static {
        // Each entry sits in its own try block. If a constant is missing from the enum at runtime,
        // the NoSuchFieldError skips only that entry, leaving it 0, while the other entries still
        // get filled.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientDokumentArt[KlientDokumentArt.VERORDNUNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientDokumentArt[KlientDokumentArt.AUFTRAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientDokumentArt[KlientDokumentArt.ANGEBOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientDokumentArt[KlientDokumentArt.PER_LEIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$KlientDokumentArt[KlientDokumentArt.SITZUNG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
