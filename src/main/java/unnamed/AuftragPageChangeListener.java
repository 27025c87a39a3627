/*
 * Keeps the tabs of an order editing screen in step with one shared Verordnung as the user pages
 * through a ViewPager. On each page change it first finds the fragment of the tab being left,
 * using the editor's defaultTabId as the record of the current tab, and writes that fragment's
 * fields back into the Verordnung. It then records the new position and binds the newly shown
 * fragment to the same Verordnung and Klient. Fragments are looked up by the tag the pager adapter
 * gives them, so a tab whose fragment does not exist yet is skipped in both steps.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.gui.angebote.AuftragEdit;
import de.peltevia.vivendimobil.gui.angebote.AuftragEditLeistung;
import de.peltevia.vivendimobil5.R;

public final class AuftragPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AuftragEdit auftragEdit;

    public AuftragPageChangeListener(AuftragEdit auftragEdit) {
        this.auftragEdit = auftragEdit;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    // Saves the tab being left into the Verordnung, then binds the newly selected tab
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        AuftragEdit auftragEdit = this.auftragEdit;
        // Without a Verordnung there is nothing to save or bind, and defaultTabId also keeps its
        // old value.
        if (auftragEdit.verordnung == null) {
            return;
        }
        // At this point defaultTabId still holds the page being left. It is only overwritten after
        // the save below, so the save must come first.
        int tabId = auftragEdit.defaultTabId;
        Fragment findFragmentByTag = auftragEdit.getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, tabId));
        if (findFragmentByTag != null) {
            // Tab ids are fields of the editor, not constants, so they are compared one by one. A
            // tab that matches none of them is not saved.
            if (tabId == auftragEdit.angebotTabId) {
                ((PrescriptionEditFragment) findFragmentByTag).saveFields(auftragEdit.verordnung);
            }
            boolean isZeitraumTab = tabId == auftragEdit.zeitraumTabId;
            Verordnung verordnung = auftragEdit.verordnung;
            if (isZeitraumTab) {
                ((VerordnungEditFragment) findFragmentByTag).applyToVerordnung(verordnung);
            } else {
                if (tabId == auftragEdit.leistungTabId) {
                    AuftragEditLeistung auftragEditLeistung = (AuftragEditLeistung) findFragmentByTag;
                } else if (tabId == auftragEdit.genehmigungTabId) {
                    ((VerordnungApprovalFragment) findFragmentByTag).applyApprovalToVerordnung(verordnung);
                }
            }
        }
        // From here on the new position counts as the current tab, so the next page change saves
        // this one.
        auftragEdit.defaultTabId = i;
        Fragment findFragmentByTag2 = auftragEdit.getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, i));
        if (findFragmentByTag2 != null) {
            if (i == auftragEdit.angebotTabId) {
                ((PrescriptionEditFragment) findFragmentByTag2).bindPrescription(auftragEdit.verordnung, auftragEdit.klient, true);
                return;
            } else if (i == auftragEdit.zeitraumTabId) {
                ((VerordnungEditFragment) findFragmentByTag2).bind(auftragEdit.verordnung, auftragEdit.klient, true);
                return;
            } else if (i == auftragEdit.leistungTabId) {
                ((AuftragEditLeistung) findFragmentByTag2).setData(auftragEdit.verordnung, auftragEdit.klient, true);
                return;
            } else if (i == auftragEdit.genehmigungTabId) {
                // The approval tab is not bound through a single call: only its empty Verordnung
                // and Klient fields are filled, so a fragment that already holds data keeps it.
                VerordnungApprovalFragment approvalFragment = (VerordnungApprovalFragment) findFragmentByTag2;
                Verordnung verordnung2 = auftragEdit.verordnung;
                Klient klient = auftragEdit.klient;
                if (approvalFragment.verordnung == null) {
                    approvalFragment.verordnung = verordnung2;
                }
                if (approvalFragment.klient == null) {
                    approvalFragment.klient = klient;
                }
                // While the fragment has no root view the refresh is skipped; the fields set above
                // stay on the fragment.
                if (approvalFragment.rootView != null) {
                    approvalFragment.onViewReady();
                }
            } else if (i == auftragEdit.angebotModulTabId) {
                ((AngebotCalcFragment) findFragmentByTag2).setData(auftragEdit.verordnung, auftragEdit.klient, true);
                return;
            } else if (i == auftragEdit.dateiablageTabId) {
                // The documents tab follows the same pattern: fill only empty fields, then restore
                // the list only once a view exists.
                VerordnungDocumentsTab documentsTab = (VerordnungDocumentsTab) findFragmentByTag2;
                Verordnung verordnung3 = auftragEdit.verordnung;
                Klient klient2 = auftragEdit.klient;
                if (documentsTab.verordnung == null) {
                    documentsTab.verordnung = verordnung3;
                }
                if (documentsTab.klient == null) {
                    documentsTab.klient = klient2;
                }
                if (documentsTab.rootView != null) {
                    documentsTab.restoreListState();
                }
            }
        }
    }
}
