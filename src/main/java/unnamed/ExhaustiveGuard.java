package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil5.R;

/**
 * Fills the entries of a filter list; kind picks the list. Kind 7: the address book groups, with
 * the ids Adressbook.restoreListState switches on.
 */
public final class ExhaustiveGuard implements AssessmentEntryChangedCallback {
    public final int kind;

    public ExhaustiveGuard(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(AssessmentEntryBuilder builder) {
        if (this.kind == 7) {
            Context context = builder.context;
            builder.addNamedEntry(0, context.getString(R.string.adressbook_filter_klienten));
            builder.addNamedEntry(1, context.getString(R.string.adressbook_filter_mitarbeiter));
            builder.addNamedEntry(2, context.getString(R.string.adressbook_filter_aerzte));
            builder.addNamedEntry(3, context.getString(R.string.adressbook_filter_kontakte));
            builder.addNamedEntry(4, context.getString(R.string.adressbook_filter_geraete));
            builder.addNamedEntry(5, context.getString(R.string.adressbook_filter_externe_kontakte));
            builder.addNamedEntry(6, context.getString(R.string.adressbook_filter_favoriten));
        }
    }

    /** Marks a branch of an exhaustive match that no value reaches; the caller goes on after it. */
    public static void unreachable() {
    }
}
