/*
 * Permission checker for contact ranking. It adds a static test of whether the contact ranking
 * layout field is active.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;

public final class ContactRankingRight extends ObjectPermissionChecker {
    public static boolean isContactRankingActive() {
        LayoutFeld layoutField = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.KontaktRangfolge, null);
        // A missing layout field counts as active, so the check passes unless a field exists and
        // reports itself inactive.
        return layoutField == null || layoutField.isActive();
    }

    public ContactRankingRight(final Integer extId, final BenutzerRecht.ActionEnum accessEnum){
        super(extId, accessEnum);
    }
}
