/*
 * Decides what a back press on EinsatzDetails does before leaving the screen. A started Einsatz
 * opened with either of two boolean intent extras is saved according to its type, while a
 * completed one is checked for report errors and for group members without a linked report. Only
 * two paths stop the press: jumping to the report tab when a completed Einsatz has report errors,
 * and a warning dialog about missing group reports; every other path ends in
 * einsatzDetails.handleBack().
 */
package unnamed;

import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class EinsatzBackPressedCallback extends OnBackPressedCallback {
    public final EinsatzDetails details;

    public EinsatzBackPressedCallback(EinsatzDetails einsatzDetails) {
        // Passing true registers the callback as enabled, so it intercepts back presses from the
        // start.
        super(true);
        this.details = einsatzDetails;
    }

    @Override
    public final void handleOnBackPressed() {
        EinsatzDetails einsatzDetails = this.details;
        int i = EinsatzDetails.NO_VALUE;
        // Both extras default to false when absent, so an intent without them, or a status other
        // than BEGONNEN's Id, falls through to the isDurchgefuehrt check.
        if ((einsatzDetails.getIntent().getBooleanExtra("IN_PARAM_EINSATZ_EINFACH_ABZEICHNEN", false) || einsatzDetails.getIntent().getBooleanExtra("IN_PARAM_EINSATZ_NICHT_DURCHGEFEUHRT", false)) && einsatzDetails.getEinsatz().Status == EinsatzStatus.BEGONNEN.Id) {
            if (einsatzDetails.getEinsatz().isPflegebericht()) {
                // The Einsatz is saved with ModFlag 3 before its report is validated, so this save
                // happens even when validation then finds errors.
                einsatzDetails.getEinsatz().ModFlag = 3;
                AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatzDetails.getEinsatz(), false);
                AbstractCollection errors = new MyArrayList<>();
                EinsatzBerichtFragment einsatzBerichtFragment = einsatzDetails.fragmentAdapter.getFragmentAs(einsatzDetails.tabBericht, EinsatzBerichtFragment.class);
                if (einsatzBerichtFragment != null) {
                    errors.addAll(einsatzBerichtFragment.validateBericht());
                }
                // skipSave records whether validation failed; unlike the completed case below, the
                // method does not return here, so handleBack() still runs with the flag set. With
                // no report fragment the error list stays empty and skipSave is false.
                einsatzDetails.skipSave = errors.size() > 0;
                if (einsatzDetails.skipSave && einsatzDetails.viewPager != null) {
                    einsatzDetails.viewPager.setCurrentItem(einsatzDetails.tabBericht, true);
                }
            } else {
                // When isVereinfachteReg() is false, nothing is saved on this path and the method
                // goes straight to handleBack().
                if (EinsatzRules.isVereinfachteReg()) {
                    if (einsatzDetails.getEinsatz().isAdhokStationaerEinsatz()) {
                        einsatzDetails.getEinsatz().ModFlag = 3;
                        AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatzDetails.getEinsatz(), false);
                    } else if ((einsatzDetails.getEinsatz().isBedarfsGruppenangebot && einsatzDetails.getEinsatz().isGruppenEinsatz()) || einsatzDetails.getEinsatz().isAdhocGruppenAngebotEinsatz()) {
                        // Children are flagged and saved before the parent Einsatz, each through
                        // the same split save.
                        for (Einsatz childEinsatz : einsatzDetails.getEinsatz().ChildEinsaetze) {
                            childEinsatz.ModFlag = 3;
                            AppServices.kostentraegerFilter.saveEinsatzWithSplit(childEinsatz, false);
                        }
                        einsatzDetails.getEinsatz().ModFlag = 3;
                        AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatzDetails.getEinsatz(), false);
                    } else {
                        // Any other Einsatz has its Vorbelegung reset and is saved through
                        // EinsatzDetails.saveEinsatz(false) instead of the split save.
                        einsatzDetails.getEinsatz().resetVorbelegung();
                        einsatzDetails.saveEinsatz(false);
                    }
                }
            }
        } else if (einsatzDetails.getEinsatz().isDurchgefuehrt()) {
            EinsatzBerichtFragment einsatzBerichtFragment2 = einsatzDetails.fragmentAdapter.getFragmentAs(einsatzDetails.tabBericht, EinsatzBerichtFragment.class);
            // hasErrors is true only when the report fragment exists and validateBericht() returns
            // a non-empty list; a missing fragment counts as no errors.
            boolean hasErrors = (einsatzBerichtFragment2 == null || ((ArrayList) einsatzBerichtFragment2.validateBericht()).size() <= 0) ? false : true;
            // With errors but no viewPager the method cannot switch tabs, so it carries on as if
            // there were none.
            if (!hasErrors || einsatzDetails.viewPager == null) {
                // This check applies only to a group Einsatz whose parent holds at least one
                // Bericht add-on.
                if (einsatzDetails.getEinsatz().isGruppenEinsatz() && einsatzDetails.getEinsatz().getAddOnsByTyp(EinsatzZusatzTyp.Bericht).size() > 0) {
                    AbstractCollection<String> names = new ArrayList<>();
                    for (Einsatz child : einsatzDetails.getEinsatz().ChildEinsaetze) {
                        Iterator<EinsatzZusatz> iterator = child.getAddOnsByTyp(EinsatzZusatzTyp.Bericht).iterator();
                        while (iterator.hasNext()) {
                            Integer num = iterator.next().RefId;
                            // A Bericht add-on counts as unlinked when its RefId is null or not
                            // positive. Each such add-on adds its child's client once, so a child
                            // with two unlinked add-ons is listed twice, and a client with no
                            // matching Person is left out. Example: children whose add-ons have
                            // RefIds 7 and null yield one line, "- " plus the second child's
                            // toNameVorname().
                            if (num == null || num.intValue() <= 0) {
                                Person person = AppServices.contactFilter.findByExtId(child.KlientId);
                                if (person != null) {
                                    names.add("- " + person.toNameVorname());
                                }
                            }
                        }
                    }
                    // If every client lookup failed, the list is empty, no dialog appears and the
                    // back press proceeds.
                    if (!names.isEmpty()) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(einsatzDetails);
                        dialog.setTitle(R.string.data_send_warnung);
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = TextUtils.join("\n", names);
                        dialog.setMessage(einsatzDetails.getString(R.string.einsatz_details_gruppe_fehlender_bericht, formatArgs));
                        // With a null listener the OK button only dismisses the dialog, and the
                        // return below keeps handleBack() from running.
                        dialog.setPositiveButton(R.string.ok, null);
                        dialog.show();
                        return;
                    }
                }
            } else {
                einsatzDetails.viewPager.setCurrentItem(einsatzDetails.tabBericht, true);
                return;
            }
        }
        einsatzDetails.handleBack();
    }
}
