/*
 * Plain mutable holder pairing a KlientBemerkung with its BemerkungType and a text string.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.KlientBemerkung;

public final class BemerkungDraft {
    public KlientBemerkung bemerkung;
    public KlientBemerkung.BemerkungType type;
    public String text;
}
