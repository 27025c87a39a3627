/*
 * Lets the user pick a Leistung for a client on a given date from the Leistungen covered by that
 * client's Bewilligungen. onCreate reads the client id and date from the intent, and
 * restoreListState fills the list with collectBewilligteLeistungen, sorted. If nothing is approved
 * and no state was saved, the ChooseLeistung screen opens at once under request code 2300. Its
 * result merges the picked Leistungen into the list, and this screen closes with RESULT_OK when
 * exactly one entry remains. selectedItems is the shared state: row taps set it, instance state
 * saves it, and onConfirm and finishWithResult return it.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.collection.ArraySet;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BewilligungBudget;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.ChooseLeistung;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import unnamed.AppServices;
import unnamed.LeistungListAdapter;
import unnamed.LeistungRepository;
import unnamed.SearchableListFragment;

public class ChooseSitzungItem extends SearchableListFragment {

    /**
     * Created lazily in restoreListState and reused on later calls, so only its item list is
     * replaced.
     */
    public LeistungListAdapter adapter = null;


    public Klient klient = null;
    /**
     * A row tap leaves at most one entry here, but a result from ChooseLeistung can leave several.
     * The list is saved under STATE_SELECTED_ITEMS.
     */
    public MyArrayList selectedItems = new MyArrayList();
    /**
     * Defaults to the current date and time; a MyDateTime passed in IN_PARAM_DATE replaces it.
     * Budgets and Leistungen are filtered by this day.
     */
    public MyDateTime date = null;

    // === PUBLIC INTERFACE ===
    @Override
    public final boolean isEditable() {
        return !readOnly;
    }

    // === EVENT HANDLERS ===
    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {
            // 2300 is the request code used by onSpeedDialDetached.
            if(requestCode == 2300) {
                // Each entry is cast to Integer and used as a Leistung externalId.
                ArrayList result =
                        data.getParcelableArrayListExtra("OUT_PARAM_SELECTED_INDIZES");
                selectedItems.clear();
                Leistung item = null;
                for (int i = 0; i < result.size(); i++) {
                    item = AppServices.LeistungRepository.findByExtId((Integer)result.get(i));
                    // addIfNotContains keeps repeated ids from adding the same Leistung twice.
                    // After the loop, item holds the last Leistung looked up, and the list scrolls
                    // to that Leistung.
                    selectedItems.addIfNotContains(item);
                }

                // ArraySet merges the approved Leistungen with the chosen ones and drops overlaps,
                // so a chosen Leistung is listed even if no budget covers it.
                ArraySet allowed = collectBewilligteLeistungen();
                allowed.addAll(selectedItems);
                adapter.items.clear();
                adapter.items.addAll(allowed);
                Collections.sort(adapter.items);
                adapter.context.updateBottomButtonLabel();
                adapter.commitNewItem();
                getListView().setSelection(adapter.getPosition(item));

                setModified(true);

                // Example: a day with nothing approved and one Leistung picked in the chooser
                // gives a single entry, so the screen returns that Leistung without a further tap.
                if(adapter.items.size() == 1) {
                    finishWithResult(RESULT_OK);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling the chooser closes this screen only when there is nothing to choose from,
            // as on an empty day where the chooser opened automatically.
            if (adapter == null || adapter.items == null || adapter.items.size()==0) {
                finishWithResult(RESULT_CANCELED);
            }
        }
        // Every result, including request codes other than 2300, is also passed on to
        // onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    public final void updateBottomButtonLabel() {
        MaterialButton button = findViewById(R.id.bottombar_button_right);
        String buttonKey = getString(R.string.add);
        // Example: with two items selected, the label is the add text followed by " (2)", and the
        // accessibility description changes to match.
        if (this.selectedItems.size() > 0) {
            button.setText(buttonKey + " (" + this.selectedItems.size() + ")");
            button.setContentDescription(getString(R.string.access_add_selected_leistungen));
        } else {
            button.setText(buttonKey);
            button.setContentDescription(getString(R.string.access_add_selected_leistungen_no_leistung));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_list);

        this.showBackButton();
        this.setTitleOnly(this.getString(R.string.sitzung_edit_bewilligte_leistungen));
        setBottomButtons(R.string.cancel, R.string.add);
        getListView().setOnItemClickListener(this);
        getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);

        int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        this.klient = AppServices.contactFilter.findByExtId(klientId);
        date = MyDateTime.getCurrentDateTime();
        Serializable extra = getIntent().getSerializableExtra("IN_PARAM_DATE");
        if (extra instanceof MyDateTime) {
            date = (MyDateTime)extra;
        }
        if(savedInstanceState != null) {
            // After a recreation the saved selection is restored and the chooser is not opened
            // again.
            this.selectedItems = (MyArrayList) savedInstanceState.getSerializable("STATE_SELECTED_ITEMS");
        } else {
            // nothing approved for this day: open the Leistung chooser right away
            if (klient != null && klient.externalId != null &&
                    collectBewilligteLeistungen().size() == 0) {
                onSpeedDialDetached();
            }
        }
    }

    @Override
    public final void restoreListState() {
        if(adapter == null) {
            adapter = new LeistungListAdapter(this, this, R.layout.einsatz_details_items_item);
            setListAdapter(adapter);
        }
        // The list is rebuilt from the repositories on each call, not from the adapter's previous
        // contents.
        ArraySet allowed = collectBewilligteLeistungen();
        adapter.items.clear();
        adapter.items.addAll(allowed);
        Collections.sort(adapter.items);
        adapter.context.updateBottomButtonLabel();
        adapter.commitNewItem();
        super.restoreListState();
    }

    // Leistungen approved for the client on the selected date; groups are expanded to their members
    public final ArraySet collectBewilligteLeistungen() {
        // Collecting into an ArraySet removes duplicates when several budgets or groups yield the
        // same Leistung.
        ArraySet result = new ArraySet();
        Iterator bewilligungen =
                ((ArrayList) AppServices.choiceSixth.findBewilligungenForKlient(this.klient.externalId)).iterator();
        while (bewilligungen.hasNext()) {
            Bewilligung b = (Bewilligung) bewilligungen.next();
            for (BewilligungBudget budget : b.Budgets) {
                // Budgets whose period does not include the selected day add nothing.
                if (!budget.includesDay(this.date)) {
                    continue;
                }
                LeistungRepository leistungRepo = AppServices.LeistungRepository;
                Leistung leistung = leistungRepo.findByExtId(budget.LeistungId);
                // A Leistung with Kuerzel "UBK" is never offered. A Leistung that is not valid on
                // the selected day is skipped even when its budget covers that day.
                if ("UBK".equals(leistung.Kuerzel) || !leistung.includesDay(this.date)) {
                    continue;
                }

                // A group Leistung is not listed itself; it is replaced by its assignable members
                // that are valid on the selected day.
                if (leistung.isLeistungsgruppe()) {
                    ArrayList<Zeitraum> filtered = new MyArrayList<>();
                    Iterator subLeistungen =
                            leistungRepo.getAssignableLeistungen(leistung.externalId).iterator();
                    while (subLeistungen.hasNext()) {
                        Zeitraum dbo = (Leistung) subLeistungen.next();
                        if (dbo.includesDay(this.date)) {
                            filtered.add(dbo);
                        }
                    }
                    result.addAll(filtered);
                } else {
                    result.add(leistung);
                }
            }
        }
        return result;
    }

    @Override
    public final boolean onConfirm() {
        Intent returnIntent = new Intent();
        // With nothing selected, RESULT_CANCELED is returned with an empty intent.
        if(selectedItems.size() == 0) {
            setActivityResult(RESULT_CANCELED, returnIntent);
            selectedItems.clear();
        } else {
            returnIntent.putExtra("OUT_PARAM_SELECTED_INDIZES", this.selectedItems);
            // OUT_PARAM_SELECTED_INDEX carries the first selected Leistung's externalId cast to
            // int, next to the full list.
            returnIntent.putExtra("OUT_PARAM_SELECTED_INDEX", (int) ((Leistung) this.selectedItems.get(0)).externalId);
            setActivityResult(RESULT_OK, returnIntent);
        }
        return true;
    }

    @Override
    public void onClickBottomButtonLeft(View v) {
        // Cancel drops the selection before the base class handles the button.
        selectedItems.clear();
        super.onClickBottomButtonLeft(v);
    }

    @Override
    public void onClickBottomButtonRight(View v) {
        // Add with nothing selected only shows a warning toast and keeps the screen open.
        if (this.selectedItems.size() == 0) {
            showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_leistung));
            return;
        }
        super.onClickBottomButtonRight(v);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("STATE_SELECTED_ITEMS", this.selectedItems);
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        Leistung selected = (Leistung) getListView().getItemAtPosition(position);
        if (selected == null || readOnly) {
            return;
        }
        // The list is cleared first, so the contains check below is always false. A tap therefore
        // always leaves exactly the tapped Leistung selected, and tapping it again keeps it
        // selected.
        this.selectedItems.clear();// only one item can be selected at a time
        if (!this.selectedItems.contains(selected)) {
            this.selectedItems.add(selected);
        } else {
            this.selectedItems.remove(selected);
        }
        adapter.notifyDataSetChanged();
        updateBottomButtonLabel();
        // The screen reader announces the Kuerzel, name and selected state only for a selection.
        if (this.selectedItems.contains(selected)) {
            view.announceForAccessibility(selected.Kuerzel + " " + selected.Bezeichnung + " " + getString(R.string.access_selected));
        }
    }

    /**
     * A RESULT_OK call needs at least one selected item, because the first item's externalId is
     * read.
     */
    public final void finishWithResult(int resultCode) {
        Intent results = new Intent();
        if (resultCode == RESULT_OK) {
            results.putExtra("OUT_PARAM_SELECTED_INDIZES", this.selectedItems);
            results.putExtra("OUT_PARAM_SELECTED_INDEX", (int) ((Leistung) this.selectedItems.get(0)).externalId);
        }
        setActivityResult(resultCode, results);
        finish();
    }

    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial() {
        return isEditable();
    }

    @Override
    public final void onSpeedDialDetached() {
        Intent intent = new Intent(ChooseSitzungItem.this, ChooseLeistung.class);
        intent.putExtra("IN_PARAM_LEISTUNG_INDEX", 0);
        intent.putExtra("IN_PARAM_MODE", 4);
        intent.putExtra("IN_PARAM_DATE", date);
        // 2300 is the request code that onActivityResultReceived checks for.
        startActivityWithRequestCode(2300, intent);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onResumeList() {
        // The client is looked up again here when onCreate found none, and title and empty text
        // are set only once a client exists.
        if (klient == null) {
            klient = AppServices.contactFilter.findByExtId(
                    getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        }
        if (klient != null) {
            String heading = this.getString(R.string.sitzung_edit_bewilligte_leistungen);
            setTitleAndSubtitleText(klient.toNameVorname(), heading);
            setEmptyText(getString(R.string.sitzung_edit_empty_bewilligte_leistungen));
        }

        super.onResumeList();
    }
}
