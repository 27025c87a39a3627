/*
 * Turns a SharedDokumentEdit into a label string; an implementation counts as enabled unless it
 * overrides isEnabled.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;

public interface DokumentLabeler {
    String label(SharedDokumentEdit dokument);

    default boolean isEnabled() {
        return true;
    }
}
