/*
 * Stationaer variant of the interruption screen, with no time, Zeitraum or copy choice. It lists
 * the Einsatz, or its children, as rows. On confirm it moves every item not durchgefuehrt into a
 * planned continuation per child, or for the Einsatz itself, and then saves the original.
 * getEinsatz loads and caches the Einsatz from the intent extra for all other methods.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AutoLogoutManager;
import unnamed.EinsatzFormatter;
import unnamed.EinsatzStationaerAdapter;
import unnamed.SearchableListFragment;
import unnamed.TextFormatUtils;

public class EinsatzUnterbrechenStationaer extends SearchableListFragment {
    public EinsatzStationaerAdapter listAdapter = null;
    public EinsatzFormatter helper = null;

    public Einsatz einsatz = null;
    /**
     * Looks up IN_PARAM_EINSATZ_ID (default 0) only while the field is null; a failed lookup logs
     * and returns null.
     */
    public final Einsatz getEinsatz() {
        if (einsatz == null)
            einsatz = AppServices.kostentraegerFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));

        if (einsatz == null)
            AppHelpers.logBreadcrumb(String.format("Einsatz NULL - %s - ID:%d", getClass().getSimpleName(), getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0)));
        return einsatz;
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() { return DialogWhenLargeMode.Dialog; }

    @Override
    public final void onModeChanged(boolean replaying) {
        super.onModeChanged(replaying);
        // Relies on restoreListState having created listAdapter.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onResumeList() {
        helper = new EinsatzFormatter(this, getEinsatz());

        getListView().setOnItemClickListener(this);
        restoreListState();
        super.onResumeList();
    }

    @Override
    public final boolean onConfirm() {
        Intent returnData = new Intent();
        returnData.putExtra("OUT_PARAM_CHANGES", modified);

        if (getEinsatz() != null && resultCode == RESULT_OK) {
            // Stays true only when every item is durchgefuehrt or there are none; then a toast is
            // shown and false keeps the screen open.
            boolean emptyItems = true;
            for (EinsatzItem item : getEinsatz().getItems()) {
                if (!item.isDurchgefuehrt())
                    emptyItems = false;
            }
            if (emptyItems) {
                showToast(Toast.LENGTH_SHORT, getString(R.string.warning_einsatz_unterbrechen2));
                return false;
            }
            else {
                // Each child is split separately; without children the Einsatz itself is split.
                if (getEinsatz().ChildEinsaetze.size() > 0) {
                    for (Einsatz einsatz : getEinsatz().ChildEinsaetze) {
                        splitEinsatz(einsatz);
                    }
                }
                else
                    splitEinsatz(getEinsatz());

                // The original is saved after the splits, so it is stored with the moved items
                // already removed.
                if (getEinsatz() != null) {
                    getEinsatz().setModified();
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(getEinsatz(), false);
                }
            }
        }
        finishWithResult(resultCode, returnData);

        AutoLogoutManager.setPermaBlocked(false);
        return true;
    }

    /**
     * Clones the Einsatz into a planned continuation and moves every item that is not
     * durchgefuehrt into it. The continuation starts at the parent's AbDatum, and BisDatum is not
     * extended by any item duration.
     */
    public final void splitEinsatz(Einsatz einsatz) {
        // Prepends the interruption time to the Bemerkung before cloning; the clone's note is then
        // replaced.
        einsatz.Bemerkung = TextFormatUtils.joinNonEmpty("Einsatz unterbrochen: " + TextFormatUtils.formatTimeOnly(MyDateTime.getCurrentDateTime(), false), einsatz.Bemerkung, " \n");
        Einsatz einsatzFortsetzung = einsatz.clone(true);
        einsatzFortsetzung.Status = EinsatzStatus.GEPLANT.Id;
        einsatzFortsetzung.ChildEinsaetze.clear();
        einsatzFortsetzung.Items.clear();
        if (AppServices.hashFilter.getIntValue("CurrentTour") > 0 && !einsatzFortsetzung.isStationaerEinsatz()) {
            einsatzFortsetzung.TourId = AppServices.hashFilter.getIntValue("CurrentTour");
        }
        einsatzFortsetzung.Bemerkung = "Einsatz fortgesetzt: ";
        einsatzFortsetzung.Datum.setDate(getEinsatz().Datum);
        einsatzFortsetzung.AbDatum.setDateTime(getEinsatz().AbDatum);
        einsatzFortsetzung.BisDatum.setDateTime(einsatzFortsetzung.AbDatum);
        einsatzFortsetzung.SortTime.setDateTime(einsatz.SortTime);
        einsatzFortsetzung.SortTime.addMinutes(30);

        // Iterates backwards because items are removed from einsatz.Items inside the loop.
        for (int i = einsatz.Items.size() - 1; i >= 0; i--) {
            EinsatzItem item = einsatz.Items.get(i);
            if (!item.isDurchgefuehrt()) {
                item.Status = EinsatzStatus.GEPLANT.Id;
                item.setModified();
                einsatz.Items.remove(item);
                einsatzFortsetzung.Items.addNew(item);
            }
        }
        // A continuation without items is not saved.
        if (einsatzFortsetzung.Items.size() > 0) {
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatzFortsetzung, true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.einsatz_unterbrechen_stationaer);
        setTitleOnly(getString(R.string.einsatz_leistungen_unterbrechen));
        setBottomButtons(R.string.cancel, R.string.einsatz_leistungen_unterbrechen);

        setContainerState(R.id.container, false);
    }

    @Override
    public final void restoreListState() {
        if (getEinsatz() != null) {
            // Unlike the ambulant screen, the adapter is created once and reused across resumes.
            if (listAdapter == null)
                setListAdapter(listAdapter = new EinsatzStationaerAdapter(this, this, R.layout.einsatz_unterbrechen_item_stationaer));

            // Rows are Einsatz objects: the children when there are any, otherwise a one-element
            // list holding the Einsatz itself.
            if (getEinsatz().ChildEinsaetze.size() > 0) {
                Einsatz current = getEinsatz();
                MyArrayList<Einsatz> children = getEinsatz().ChildEinsaetze;
                listAdapter.items.clear();
                if (current != null) {
                    listAdapter.items.addAll(children);
                }
                listAdapter.commitNewItem();
            }
            else {
                MyArrayList<Einsatz> selectList_einsatz = new MyArrayList<>();
                selectList_einsatz.add(getEinsatz());
                Einsatz current = getEinsatz();
                listAdapter.items.clear();
                if (current != null) {
                    listAdapter.items.addAll(selectList_einsatz);
                }
                listAdapter.commitNewItem();
            }
        }
        super.restoreListState();
    }
}
