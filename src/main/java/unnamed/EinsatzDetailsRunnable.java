/*
 * Deferred action for the EinsatzDetails screen, where the integer given at construction picks the
 * step that runs when run() is called. Cases 0 and 2 set a skip flag and then call the right
 * bottom button handler again. Case 3 calls finish() and case 4 starts checkMedikamentBeforeSave
 * with both arguments false. Case 1 and every other value move the pager.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

public final class EinsatzDetailsRunnable implements Runnable {
    public final int caseId;
    public final EinsatzDetails details;

    public EinsatzDetailsRunnable(EinsatzDetails einsatzDetails, int caseId) {
        this.caseId = caseId;
        this.details = einsatzDetails;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        EinsatzDetails einsatzDetails = this.details;
        switch (caseId) {
            case 0:
                // The flag is set before the handler runs, so the repeated
                // onClickBottomButtonRight call, made with a null view, already sees it.
                einsatzDetails.skipMedikamentIntervall = true;
                einsatzDetails.onClickBottomButtonRight(null);
                return;
            case 1: {
                ViewPager pager = einsatzDetails.viewPager;
                if (pager != null) {
                    // Scrolls smoothly to the page whose index is held in tabItems; a screen
                    // without a pager does nothing here.
                    pager.setCurrentItem(einsatzDetails.tabItems, true);
                }
                return;
            }
            case 2:
                einsatzDetails.skipMedikamentDosierung = true;
                einsatzDetails.onClickBottomButtonRight(null);
                return;
            case 3:
                einsatzDetails.finish();
                return;
            case 4:
                einsatzDetails.checkMedikamentBeforeSave(false, false);
                return;
            default: {
                ViewPager pager = einsatzDetails.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(einsatzDetails.tabItems, true);
                }
                return;
            }
        }
    }
}
