package unnamed;

import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;

/**
 * Fills the duty roster's child filters: kind 28 lists the duties (DienstPep), kind 29 the
 * employees, each under its external id.
 */
public final class FilterItemLoader implements AssessmentEntryChangedCallback {
    public final int kind;

    public FilterItemLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(AssessmentEntryBuilder builder) {
        if (kind == 28) {
            for (Object dienst : AppServices.dienstPepFilter.dao.findAll()) {
                builder.addNamedEntry(((DienstPep) dienst).externalId, dienst.toString());
            }
        } else {
            for (Object mitarbeiter : AppServices.mitarbeiterFilter.dao.findAll()) {
                builder.addNamedEntry(((Mitarbeiter) mitarbeiter).externalId, ((Mitarbeiter) mitarbeiter).toNameVorname());
            }
        }
    }
}
