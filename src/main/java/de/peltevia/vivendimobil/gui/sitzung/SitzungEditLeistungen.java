/*
 * Shows and edits the Leistungen of the current Sitzung, which live in SitzungEditController's
 * shared map from klient externalId to a list of SitzungLeistung. onViewReady brings that map in
 * line with the controller's klienten, and restoreListState fills the adapter from what
 * getActiveLeistungen returns. SitzungEditLeistungen opens SitzungLeistungEdit with request 1010
 * to add an entry or 1011 to change one. onChildResult and collectCheckedItems write into the same
 * map objects and mark deletions with ModFlag 3 instead of removing entries. They then rerun the
 * Leistung Planwert step through the host and refresh the list.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.SitzungLeistungQuelle;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.LeistungenHost;
import unnamed.ConfigurationDispatcher;
import unnamed.PlanValueTarget;
import unnamed.SelectableListFragment;
import unnamed.SessionServiceAdapter;
import unnamed.SitzungDao;
import unnamed.RunnableDispatcher3;
import unnamed.SitzungEditController;
import unnamed.PflichtFeld;
import unnamed.TextFormatUtils;

/**
 * Fragment: Sitzung/Leistungen
 */
public class SitzungEditLeistungen extends SelectableListFragment implements AdapterView.OnItemClickListener {

    /**
     * Host activity, set in onActivityCreated when the activity implements LeistungenHost; while
     * it is null, the Planwert step after edits and deletions is skipped.
     */
    public SitzungEdit sitzungEdit;
    /**
     * Created once by restoreListState and reused afterwards; each refresh replaces its items
     * instead of building a new adapter.
     */
    public SessionServiceAdapter adapter = null;


    // liefere alle aktiven (nicht geloeschten) Leistungen der angegebenen Liste

    public static ArrayList getActiveLeistungen(HashMap leistungenRef) {

        // Collects the result: every entry of every klient's list whose ModFlag is not 3, in the
        // order the HashMap yields its keys.
        ArrayList empty = new ArrayList();

        // A null map yields an empty list rather than an error.
        if (leistungenRef == null) return empty;

        for (Integer key : (Set<Integer>) leistungenRef.keySet()) {

            ArrayList values = (ArrayList) leistungenRef.get(key);
            for (Object v : values) {
                SitzungLeistung item = (SitzungLeistung) v;
                // ModFlag 3 marks a deleted entry, which stays in the map but is left out here.
                // Example: lists {A, B with ModFlag 3} and {C} give [A, C], with klienten in
                // HashMap key order.
                if (item.ModFlag == 3)
                    continue;
                empty.add(item);
            }
        }

        return empty;
    }

    // finde die ID des Klienten, welchem die Leistung zugeordnet ist

    public static Integer findKlientId(SitzungLeistung leistung) {

        // Returns the first key whose list contains the entry by List.contains, which uses equals,
        // or null when no list holds it.
        for (Integer k : SitzungEditController.getInstance().leistungen.keySet()) {

            ArrayList<SitzungLeistung> values = SitzungEditController.getInstance().leistungen.get(k);
            if (values.contains(leistung))
                return k;
        }

        return null;
    }

    @Override
    public final void onViewReady() {

        // Stops when the fragment is detached, because the activity and the list view are used
        // below.
        if (!isAdded()) return;

        BaseActivity activity = (BaseActivity) getActivity();
        // The Sitzung is read-only if the activity says so; otherwise the controller may still
        // lock this Sitzung.
        readOnly = activity.isReadOnly();
        if (!readOnly)
            readOnly = SitzungEditController.getInstance().isReadOnlyFor(SitzungEditController.getInstance().sitzung);
        updateVisibility(!readOnly, null, null);

        // The context menu and long-click handling are wired only for editable Sitzungen and are
        // unwired when read-only, since onViewReady runs again on each view state restore.
        if (readOnly) {
            unregisterForContextMenu(getListView());
            getListView().setOnItemLongClickListener(null);
        } else {
            registerForContextMenu(getListView());
            setupLongClickListener();
        }

        // set leistungen
        if (SitzungEditController.getInstance().sitzung != null && SitzungEditController.getInstance().klienten != null) {

            SitzungEditController controller = SitzungEditController.getInstance();
            // For each klient, its map entry is reconciled by ModFlag: 3 means removed, 2 means
            // newly added, and any other value means an existing klient.
            if (controller.klienten.size() >= 1) {
                for (int i = 0; i < controller.klienten.size(); i++) {

                    StringValue klient = controller.klienten.valueAt(i);
                    boolean hasLeistungen = controller.leistungen.containsKey(klient.externalId);
                    int modFlag = klient.ModFlag;

                    if (hasLeistungen) {
                        if (modFlag == 3) {
                            // removed klient: mark its stored leistungen as deleted
                            for (SitzungLeistung leistung : controller.leistungen.get(klient.externalId)) {
                                Integer leistungId = leistung.externalId;
                                // Only entries with a non-null, non-negative externalId are
                                // written back as deleted through the DAO; the others are simply
                                // dropped along with the map entry.
                                if (leistungId != null && leistungId.intValue() >= 0) {
                                    leistung.ModFlag = 3;
                                    DaoHolderMain.sitzungLeistungDao.update(leistung);
                                }
                            }
                            // Removing the key and continuing skips the mKlientId stamping below,
                            // which needs a list for this klient.
                            controller.leistungen.remove(klient.externalId);
                            continue;
                        }
                    } else {
                        // A removed klient that has no list needs no work.
                        if (modFlag == 3)
                            continue;

                        // A newly added klient gets fresh entries from
                        // SitzungDao.autoCreateGroupSessions for the Sitzung date.
                        if (modFlag == 2) {
                            controller.leistungen.put(klient.externalId, SitzungDao.autoCreateGroupSessions(klient.externalId, controller.sitzung.Datum));
                            continue;
                        }

                        List sitzungen = controller.getGruppenSitzungen();
                        Integer klientId = klient.externalId;
                        if (klientId != null) {
                            // take the leistungen of the klient's sitzung, else load them
                            ArrayList klientLeistungen = null;
                            // If group Sitzungen exist, the first one whose KlientId matches
                            // supplies a copy of its Leistungen, and if none matches the list
                            // stays null. If there are no group Sitzungen, a Sitzung that has an
                            // externalId copies its own Leistungen.
                            if (sitzungen != null && !sitzungen.isEmpty()) {
                                for (Object o : sitzungen) {
                                    Sitzung sitzung = (Sitzung) o;
                                    if (klientId.equals(sitzung.KlientId)) {
                                        klientLeistungen = new ArrayList();
                                        klientLeistungen.addAll(sitzung.Leistungen);
                                        break;
                                    }
                                }
                            } else if (controller.sitzung.externalId != null && controller.sitzung.Leistungen != null) {
                                klientLeistungen = new ArrayList();
                                klientLeistungen.addAll(controller.sitzung.Leistungen);
                            }

                            // Anything not found above is auto-created, so every klient with a
                            // non-null id ends up with a list.
                            if (klientLeistungen == null)
                                klientLeistungen = SitzungDao.autoCreateGroupSessions(klientId, controller.sitzung.Datum);
                            controller.leistungen.put(klientId, klientLeistungen);
                        }
                    }

                    // Stamps every entry of the klient's list with that klient's id.
                    for (Object item : (ArrayList) controller.leistungen.get(klient.externalId))
                        ((SitzungLeistung) item).mKlientId = klient.externalId;
                }
            }

            // Item clicks on the list are delivered to this fragment.
            getListView().setOnItemClickListener(this);

            if (!readOnly)
                registerForContextMenu(getListView());
            // Rebuilds the adapter from the reconciled map.
            restoreListState();
            if (!readOnly)
                setupLongClickListener();
        }
    }

    @Override
    public final String getFabDescription() {
        return getString(R.string.access_add_leistung);
    }

    //
    // ListView
    //

    @Override
    public final void onItemSelected(View view, int position, long id) {

        // The activated position is read back in onChildResult for request 1011 to find the entry
        // to overwrite.
        setActivatedPosition(position, false);
        SitzungLeistung item = (SitzungLeistung) getListView().getItemAtPosition(position);
        if (item == null || SitzungEditController.getInstance().sitzung == null)
            return;
        final Intent intent = new Intent(((BaseActivity) getActivity()), SitzungLeistungEdit.class);
        intent.putExtra("IN_PARAM_SITZUNG_LEISTUNG", item);
        // The klient is looked up from the map rather than read from the entry's mKlientId.
        intent.putExtra("IN_PARAM_KLIENT_ID", findKlientId(item));
        intent.putExtra("IN_PARAM_DATE", TextFormatUtils.formatDateTime(SitzungEditController.getInstance().sitzung.Datum, true, true, false, false));
        intent.putExtra("IN_PARAM_DAUER", SitzungEditController.getInstance().sitzung.Dauer);
        intent.putExtra("IN_PARAM_EINHEIT", SitzungEditController.getInstance().sitzung.getEinheiten());
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        // The whole klient map is passed along with the entry.
        intent.putExtra("IN_PARAM_KLIENT_LEISTUNGEN", SitzungEditController.getInstance().leistungen);
        // Request 1011 edits an existing entry; onChildResult copies the returned fields onto it.
        startActivityForCode(1011, intent);
    }

    @Override
    public final boolean isPlainList() {
        return false;
    }

    @Override
    public final MyArrayList createItemList() {

        MyArrayList itemList = new MyArrayList();

        LayoutFeld field = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.SitzungLeistung, null);
        // The hint is wanted only when the SitzungLeistung layout field exists, is active and has
        // a Pflichtfeld value of 2.
        boolean checkMissing = field != null && field.isActive() && field.Pflichtfeld == 2;

        // gibt es mögliche/wählbare Leistungen?
        String missingNames = "";
        BaseActivity activity = (BaseActivity) getActivity();
        // Missing names are asked from the controller only when the host is SitzungEdit; otherwise
        // the empty string suppresses the hint.
        if (activity instanceof SitzungEdit)
            missingNames = SitzungEditController.getInstance().getMissingLeistungNames();
        boolean bewilligungMissing = SitzungEditController.getInstance().bewilligungMissing;

        // At most one PflichtFeld is added, and none while the Leistung Planwert is locked;
        // bewilligungMissing selects the text that refers to approved Leistungen.
        if (checkMissing && !TextUtils.isEmpty(missingNames) && !SitzungEditController.getInstance().isPlanwertGesperrt(SitzungPlanwertModus.Leistung)) {
            if (bewilligungMissing)
                itemList.add(new PflichtFeld(getString(R.string.sitzungen_edit_info_bewilligte_leistung, missingNames), 2));
            else
                itemList.add(new PflichtFeld(getString(R.string.sitzung_edit_info_leistung, missingNames), 2));
        }

        return itemList;
    }

    @Override
    public final void onSpeedDialDetached() {

        if (SitzungEditController.getInstance().sitzung == null)
            return;

        final Intent intent = new Intent((BaseActivity) getActivity(), SitzungLeistungEdit.class);
        SparseArray klienten = SitzungEditController.getInstance().klienten;
        // A single, non-group Sitzung preselects its first klient; group Sitzungen send no klient
        // id.
        if (!SitzungEditController.getInstance().sitzung.isGruppenSitzung() && klienten != null && klienten.size() > 0) {
            intent.putExtra("IN_PARAM_KLIENT_ID", ((StringValue) klienten.valueAt(0)).externalId);
        }
        // Einheit is passed only when it is above 1, so a one-unit Sitzung sends none.
        if (SitzungEditController.getInstance().sitzung.getEinheiten() > 1) {
            intent.putExtra("IN_PARAM_EINHEIT", SitzungEditController.getInstance().sitzung.getEinheiten());
        }
        intent.putExtra("IN_PARAM_DATE", TextFormatUtils.formatDateTime(SitzungEditController.getInstance().sitzung.Datum, true, true, false, false));
        intent.putExtra("IN_PARAM_DAUER", SitzungEditController.getInstance().sitzung.Dauer);
        intent.putExtra("IN_PARAM_KLIENT_LEISTUNGEN", SitzungEditController.getInstance().leistungen);
        // Request 1010 creates a new entry; onChildResult appends it to the chosen klient's list.
        startActivityForCode(1010, intent);
    }

    @Override
    public final boolean supportsSpeedDial() {
        // Adding is not offered in read-only mode.
        return !readOnly;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        BaseActivity activity = (BaseActivity) getActivity();
        // The activity is cast to SitzungEdit whenever it implements LeistungenHost.
        if (activity instanceof LeistungenHost)
            sitzungEdit = (SitzungEdit) activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflateRootView(inflater, container, savedInstanceState, R.layout.sitzung_edit_leistungen);

        String emptyInfo = getString(R.string.empty_sitzung_leistung);
        View label = rootView.findViewById(R.id.empty_text);
        // The empty-list text is set only if the view found is a TextView.
        if (label instanceof TextView)
            ((TextView) label).setText(emptyInfo);

        return rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Running onViewReady here reconciles the map and refreshes the list each time view state
        // is restored.
        onViewReady();
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK)
            return;

        // A new entry needs both the entry and a klient id above 0, so a result with klient id 0
        // is ignored. A list is created first for a klient not yet in the map.
        if (requestCode == 1010) {

            SitzungLeistung item = (SitzungLeistung) data.getSerializableExtra("IN_PARAM_SITZUNG_LEISTUNG");
            Integer klientId = (Integer) data.getSerializableExtra("IN_PARAM_KLIENT_ID");
            if (item != null && klientId != null && klientId.intValue() > 0) {
                if (SitzungEditController.getInstance().leistungen.get(klientId) == null)
                    SitzungEditController.getInstance().leistungen.put(klientId, new ArrayList());
                item.mKlientId = klientId;
                ArrayList values = (ArrayList) SitzungEditController.getInstance().leistungen.get(klientId);
                values.add(item);
                SitzungEditController.getInstance().sitzung.setModified();
                restoreListState();
            }
        } else if (requestCode == 1011) {

            SitzungLeistung tmpItem = (SitzungLeistung) data.getSerializableExtra("IN_PARAM_SITZUNG_LEISTUNG");
            Integer klientId = (Integer) data.getSerializableExtra("IN_PARAM_KLIENT_ID");
            if (tmpItem != null) {

                ArrayList listItems = getActiveLeistungen(SitzungEditController.getInstance().leistungen);
                // The index is valid because the adapter was filled by this same
                // getActiveLeistungen call over the same map, so activatedPosition names the same
                // entry.
                SitzungLeistung originalItem = (SitzungLeistung) listItems.get(activatedPosition);

                // Fields are copied onto the stored object instead of replacing it, because the
                // returned entry is a deserialized copy while the map and adapter hold the
                // original. ModFlag, Quelle and externalId are not copied.
                originalItem.SitzungId = tmpItem.SitzungId;
                originalItem.LeistungId = tmpItem.LeistungId;
                originalItem.LeistZuordId = tmpItem.LeistZuordId;
                originalItem.BewilligungId = tmpItem.BewilligungId;
                originalItem.Anzahl = tmpItem.Anzahl;
                originalItem.LzAnzahl = tmpItem.LzAnzahl;
                originalItem.mKlientId = klientId;
                originalItem.Beginn = tmpItem.Beginn;
                originalItem.Ende = tmpItem.Ende;
                originalItem.LzIstDauerMinuten = tmpItem.LzIstDauerMinuten;
                originalItem.VerordnungId = tmpItem.VerordnungId;

                SitzungEditController.getInstance().sitzung.setModified();
                restoreListState();
            }
        }

        // Runs after every OK result, even when neither branch changed an entry, and recomputes
        // the Leistung Planwerte before refreshing the host.
        if (sitzungEdit != null) {
            // apply PlanwertMerkmal
            SparseArray klienten = SitzungEditController.getInstance().klienten;
            PlanValueTarget planwertContext = SitzungEditController.getInstance().createViewModel(SitzungEditController.getInstance().sitzung, false, klienten, new RunnableDispatcher3(sitzungEdit, 13));
            SitzungEditController.getInstance().helper.processChanges(planwertContext, SitzungPlanwertMerkmal.Leistung, new ConfigurationDispatcher(11));
            sitzungEdit.refreshAll();
        }

        BaseActivity activity = (BaseActivity) getActivity();
        // Marks the activity modified whichever request returned.
        activity.setModified(true);
    }

    @Override
    public final void restoreListState() {

        if (SitzungEditController.getInstance().sitzung != null) {
            // The adapter is created and attached on the first call; later calls reuse it.
            if (adapter == null) {
                adapter = new SessionServiceAdapter(this, (BaseActivity) getActivity(), R.layout.sitzung_edit_leistungen_item);
                getListView().setAdapter(adapter);
            }
            DaoListAdapter listAdapter = adapter;
            // Items are replaced as a whole, so entries with ModFlag 3 disappear from the list.
            listAdapter.items.clear();
            listAdapter.items.addAll(getActiveLeistungen(SitzungEditController.getInstance().leistungen));
            listAdapter.commitNewItem();
        }
    }

    @Override
    public final void collectCheckedItems(SparseBooleanArray checkedItems) {

        // Walks the checked positions from last to first and skips unchecked ones; each position
        // is resolved to an entry through the list view.
        for (int i = checkedItems.size() - 1; i >= 0; --i) {

            if (!checkedItems.valueAt(i)) {
                continue;
            }

            Object o = getListView().getItemAtPosition(checkedItems.keyAt(i));
            SitzungLeistung listItem = (SitzungLeistung) o;
            if (listItem != null) {
                // Deletion only sets ModFlag 3 and marks the source as manual; the entry stays in
                // the map, and restoreListState at the end hides it.
                listItem.ModFlag = 3;
                listItem.Quelle = SitzungLeistungQuelle.Manuell.Id;
            }
        }

        BaseActivity activity = (BaseActivity) getActivity();
        activity.setModified(true);

        // The same Planwert step and host refresh as after a child result.
        if (sitzungEdit != null) {
            // apply PlanwertMerkmal
            SparseArray klienten = SitzungEditController.getInstance().klienten;
            PlanValueTarget planwertContext = SitzungEditController.getInstance().createViewModel(SitzungEditController.getInstance().sitzung, false, klienten, new RunnableDispatcher3(sitzungEdit, 13));
            SitzungEditController.getInstance().helper.processChanges(planwertContext, SitzungPlanwertMerkmal.Leistung, new ConfigurationDispatcher(11));
            sitzungEdit.refreshAll();
        }

        restoreListState();
    }
}
