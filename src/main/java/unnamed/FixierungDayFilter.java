/*
 * A predicate over FixierungVerwaltung entries. It is true for those whose period does not include
 * the day currently selected in the FixierungEdit date picker.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.fixierung.FixierungEdit;

import java.util.function.Predicate;

public final class FixierungDayFilter implements Predicate {
    public final int kind;
    public final FixierungEdit edit;

    public FixierungDayFilter(FixierungEdit edit, int kind) {
        this.kind = kind;
        this.edit = edit;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object arg0) {
        // Reads the picker date on every call, so a changed date affects later tests. Each element
        // must also be a Zeitraum, or the cast throws.
        return !((Zeitraum) ((FixierungVerwaltung) arg0)).includesDay(this.edit.datePicker.getDate());
    }
}
