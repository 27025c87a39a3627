/*
 * Lists the current client's Verlegungen for one Verlaufsart and opens them for editing.
 * verlaufsArtId is the shared state: onCreate and onFilterChanged set it from the Bereiche of the
 * selected day, onFilterResult sets it from the filter chip, and onSpeedDialDetached passes it to
 * the editor for new entries. restoreListState rebuilds the list from the local dao, filters it by
 * a verlaufsArtId read through the adapter, keeps the selection and then starts a sync through
 * onPullToRefresh. Deleting removes local-only records outright and marks stored ones as deleted.
 */
package de.peltevia.vivendimobil.gui.verlegung;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.BereichZuordDao;
import unnamed.AssessmentAnswerTask;
import unnamed.FilterTree;
import unnamed.KlientVerlegungAdapter;
import unnamed.ListenerDispatcher;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncType;
import unnamed.TypedDataRequest;

/*
 * Liste mit Verlegungen im KlientenAkte-Menü
 */
public class KlientVerlegung extends SwipeRefreshListFragment
{
    /**
     * Id of the single filter chip and the code onFilterResult reacts to.
     */
    public static final int FILTER_ALL = 0;

    public KlientVerlegungAdapter verlegungAdapter = null;

    /**
     * Verlaufsart shown and filtered; onFilterResult sets 0 when the chip returns nothing.
     */
    public int verlaufsArtId = 0;

    // ##########################################################

    public final void onFilterChanged(int filterId, String outValue)
    {

        // The filter id is passed on as the client file for the Bereich lookup.
        int klientAkteFilter = filterId;
        // Covers the whole selected day, from its start to its end.
        Zeitraum datumFilter = new Zeitraum(
            MyDateTime.getTagesBeginn(selectedDate),
            MyDateTime.getTagesEnde(selectedDate));

        BereichZuordDao zongDao = AppServices.verlaufFilter;
        MyArrayList<GlobalInit> artList = zongDao.getBereichenInZeitraum(klientAkteFilter, datumFilter);

        // Exactly one Bereich that day gives its id; none or several fall back to the id of the
        // dao's globalInit. Example: two Bereiche found, so globalInit's id is used.
        verlaufsArtId =
            artList.size() == 1
                ?  artList.get(0).externalId
                :  zongDao.globalInit.externalId;

        // The filter bar may not exist yet, hence the null check.
        if (filterBarController != null)
            filterBarController.refreshIfInitialized();
    }

    @Override
    public final boolean isSearchable()
    {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_pull_to_refresh);

        getListView().setOnItemClickListener(this);
        setupLongClickListener();
        setRefreshEnabled(true);

        // the filter's listener reads the client
        updateKlientTitle(getString(R.string.verlegung), true);
        initFilters();

        // Same computation as onFilterChanged, but the client file comes from hashFilter under
        // CURRENT_KLIENTEN_AKTE.
        Integer klientAkteFilter =
            AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);

        Zeitraum datumFilter = new Zeitraum(
            MyDateTime.getTagesBeginn(selectedDate),
            MyDateTime.getTagesEnde(selectedDate));

        BereichZuordDao zongDao = AppServices.verlaufFilter;
        MyArrayList<GlobalInit> artList = zongDao.getBereichenInZeitraum(klientAkteFilter, datumFilter);

        verlaufsArtId =
            artList.size() == 1
                ? artList.get(0).externalId
                : zongDao.globalInit.externalId;
    }

    @Override
    public final void onResumeList()
    {
        updateKlientTitle(getString(R.string.verlegung), true);
        super.onResumeList();
    }

    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final FilterTree createFilterConfig()
    {
        FilterTree filter = new FilterTree();
        // The chip carries the current verlaufsArtId as context and reports through
        // ListenerDispatcher(this, 20).
        AssessmentAnswerTask chip = new AssessmentAnswerTask(0, FILTER_ALL, getString(R.string.filter_view_verlauf), true);
        chip.context = verlaufsArtId;
        filter.addFilter(chip, new ListenerDispatcher(this, 20), this);
        return filter;
    }

    @Override
    public final void onFilterResult(int code, MyArrayList result)
    {
        if (code == FILTER_ALL)
        {
            // An empty result resets to 0; otherwise the first element, an Integer, becomes the
            // new Verlaufsart.
            verlaufsArtId = 0;
            if (result.size()  > 0)
                verlaufsArtId = (Integer) result.get(0);
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // 1000 is the request code of both editor launches, so the list is reloaded after an
            // accepted edit.
            if (requestCode == 1000)
                restoreListState();
        }

        // Every result is passed on, whatever its request code.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void notifyIdsRemoved(List removedIds)
    {
        super.notifyIdsRemoved(removedIds);
        // After removals the list is rebuilt so removed rows vanish.
        restoreListState();
    }

    //###################################################################################

    @Override
    public final void onSpeedDialDetached()
    {
        // A new entry: the editor gets the client and the current Verlaufsart, but no Verlegung
        // id.
        Intent editor = new Intent(this, VerlegungEdit.class);
        editor.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        editor.putExtra("IN_PARAM_VERLAUFSART_ID", verlaufsArtId);
        startActivityWithRequestCode(1000, editor);
    }

    //###################################################################################

    @Override
    public final void removeObject(ObjectDB descr)
    {
        Verlegung edit = (Verlegung) descr;
        if (edit == null)
            return;

        // A record not yet synced is deleted locally along with its queued sync entry for this
        // key; a stored one gets ModFlag 3 and is saved so the deletion can be synced.
        if (AppContext.dischargeModule.isNewObject(edit))
        {
            AppServices.verlegungDao.deleteLocal(edit);
            AppServices.leistungFilter.deleteByTypeAndKey(SyncType.KlientVerlegung,
                edit.externalId);
        }
        else
        {
            // als gelöscht markieren und speichern
            edit.ModFlag = 3;
            AppServices.verlegungDao.saveRecord(edit, true);
        }
    }

    // ##################################################

    @Override
    public final void restoreListState()
    {
        if (klient != null)
        {
            // The adapter is created once and attached; later calls reuse it.
            if (verlegungAdapter == null)
            {
                verlegungAdapter = new KlientVerlegungAdapter(this, this);
                getListView().setAdapter(verlegungAdapter);
            }

            KlientVerlegungAdapter adapter = verlegungAdapter;
            Integer klientId = klient.externalId;
            adapter.items.clear();
            MyArrayList filtered = new MyArrayList<>();
            List verlegungen;
            // A null or 0 client id gives an empty list rather than a query.
            if (klientId != null && klientId.intValue() != 0)
            {
                ArrayList klientIds = new ArrayList<>();
                klientIds.add(klientId);
                verlegungen = AppServices.verlegungDao.getByKlientIds(klientIds);
            }
            else
                verlegungen = new ArrayList<>();

            // nur Verlegungen der gewählten Verlaufsart
            for (Verlegung verlegung : (List<Verlegung>) verlegungen)
            {
                if (adapter.klientVerlegung.verlaufsArtId != verlegung.VerlaufsArtId)
                    continue;
                filtered.add(verlegung);
            }
            // Sorted by Verlegung's natural order before filling the adapter.
            Collections.sort(filtered);
            adapter.items.addAll(filtered);
            // the transfers selected meanwhile (the selection mode) stay selected: commitNewItem clears the selection
            List<Object> held = new ArrayList<>();
            // Selected positions are read before commitNewItem clears the selection; remembered
            // rows still present are selected again at their position, others are dropped.
            for (Integer position : getSelectedIds())
                held.add(adapter.getItem(position));
            adapter.commitNewItem();
            for (Object row : held)
                if (adapter.getPosition(row) >= 0)
                    adapter.selection.put(adapter.getPosition(row), true);
            updateTitle();
        }

        // A sync starts only when none is running; the spinner is shown first and onPullToRefresh
        // stops it if it cannot send.
        if (! isAnyRefreshing())
        {
            setRefreshing(true);

            onPullToRefresh(false);
        }

        super.restoreListState();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        // The row is marked before the editor opens, without multi-selection.
        selectPosition(position, false);

        Verlegung title = (Verlegung) getListView().getItemAtPosition(position);
        if (title != null)
        {
            Intent details = new Intent(this, VerlegungEdit.class);
            details.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            details.putExtra("IN_PARAM_VERLEGUNG_ID", title.externalId);
            // Whether the editor is read-only is decided per Verlegung.
            details.putExtra("IN_PARAM_READONLY", AppContext.dischargeModule.isReadOnly(title));
            startActivityWithRequestCode(1000, details);
        }
    }

    //###################################################################################

    @Override
    public final boolean supportsSpeedDial()
    {
        // The add button exists only when editing is allowed.
        return AppContext.dischargeModule.canEdit();
    }

    @Override
    public final void onPullToRefresh(boolean userStart)
    {
        // Without a client external id no request is sent and the spinner is stopped, so a refresh
        // started by restoreListState does not hang.
        if (klient != null && klient.getExtId() != null)
        {
            SyncLogTrigger triggerType = SyncLogTrigger.AD_HOC_GET;
            // Distinguishes a user's pull from an automatic fetch in the sync log.
            if (userStart)
                triggerType = SyncLogTrigger.PULL_TO_REFRESH;

            // query all Verlegungen belonging to the Klient
            Integer klientId = klient.getExtId();
            Integer[] klientIdArray = new Integer[]{klientId};

            // The request covers only the current client's id.
            TypedDataRequest request = new TypedDataRequest(triggerType, 10);
            request.finished = true;
            request.ids = klientIdArray;

            queueSyncRequest(request, false);
        }
        else
            setRefreshing(false);
    }
}
