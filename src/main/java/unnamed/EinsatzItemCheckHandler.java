/*
 * Handles check-box toggles and child actions in the list of EinsatzItem entries that an
 * EinsatzItemsFragment shows. A toggle fills in a default Anzahl and then either flips the item's
 * Status or opens its editor. It then refreshes the report tab, the adapter, the bottom bar and
 * the Vitalwert amounts of the fragment's Einsatz. A child action starts a user-selection screen
 * with request code 803.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.ChooseBenutzer;
import de.peltevia.vivendimobil.gui.ZweiterMitarbeiterLogin;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

public final class EinsatzItemCheckHandler implements CheckBoxListener, ChildActionListener {

    public final EinsatzItemsFragment fragment;

    public EinsatzItemCheckHandler(EinsatzItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckChanged(MyCheckBox view, boolean isChecked) {
        // The item comes from the view's tag; a null tag makes the whole handler do nothing.
        EinsatzItem item = (EinsatzItem) view.getTag();
        if (item != null) {
            if (isChecked) {
                if (item.isMedikament()) {
                    // On checking, a medication whose prescription has a variable amount always
                    // gets Anzahl -1, even if it already had a value. Other items get 100 for
                    // medications or 1 otherwise, but only while Anzahl is still 0.
                    if (AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId).hasVariableMenge()) {
                        item.Anzahl = -1;
                    } else if (item.Anzahl == 0) {
                        item.Anzahl = 100;
                    }
                } else {
                    if (item.Anzahl == 0) {
                        item.Anzahl = 1;
                    }
                }
            }
            // The default Anzahl above is applied before this test, so it also sticks to
            // time-based items that go to the editor instead of being toggled.
            if (item.isZeitbasiert() && EinsatzRules.isEinzelnStoppen()) {
                // Time-based items are not toggled here; the box is reset and the item is edited instead
                view.updateChecked(false, false);

                fragment.openItemEdit(item);
            } else if (item.isDurchgefuehrt()) {
                item.Status = EinsatzStatus.GEPLANT.Id;
            } else {
                item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
            }
            AppServices.settings.setValue("EINSATZ_CALC_FLAG", true);

            fragment.showDeviationDialog(item);

            // The host activity must be an EinsatzDetails, or this cast throws.
            EinsatzDetails activity = (EinsatzDetails) fragment.getActivity();
            EinsatzBerichtFragment fragmentBericht =
                    activity.fragmentAdapter.getFragmentAs(
                            activity.tabBericht,
                            EinsatzBerichtFragment.class);
            if (fragmentBericht != null) {
                fragmentBericht.loadKategorienFromItems();
            }
            ((BaseActivity) fragment.getActivity()).setModified(true);

            fragment.adapter.notifyDataSetChanged();
            ((EinsatzDetails) fragment.getActivity()).setupBottomBar();
            Einsatz e = fragment.getEinsatz();
            MobileEntityDao.updateVitalwertAmounts(e.ZeitraumPD, e.getItems(), e.getAddOns());
        }
    }

    @Override
    public void onChildAction(int position, View view, int id) {
        Intent intent;
        if (EinsatzRules.isSecondPkWithPasswordActive()) {
            intent = new Intent(fragment.getContext(), ZweiterMitarbeiterLogin.class);
            String commonZweitMA = EinsatzItemsFragment.commonZweitHandzeichen(fragment.getEinsatz());
            if (!TextUtils.isEmpty(commonZweitMA)) {
                intent.putExtra("IN_PARAM_PRESELECTED_BENUTZER_HDZ", commonZweitMA);
            }
        } else {
            intent = new Intent(fragment.getContext(), ChooseBenutzer.class);
            intent.putExtra("IN_PARAM_ALLE_BENUTZER", true);
        }
        // position, view and id are ignored. Both branches launch with request code 803, so the
        // result comes back under the same code whichever screen was started.
        fragment.startActivityForCode(803, intent);
    }
}
