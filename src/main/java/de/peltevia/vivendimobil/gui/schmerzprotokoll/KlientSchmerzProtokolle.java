/*
 * Lists the SchmerzProtokoll entries of the current klient, opens one for editing on tap and
 * starts a new one from the speed-dial action. restoreListState rebuilds the adapter from the
 * klient's protocols, attaching each one's relations from a single query of schmerzBewertung rows,
 * then sorts them. Searching, deleting, long-click setup and the speed-dial action all depend on
 * the same painProtocolModule flag. Deletion marks the protocol with ModFlag 3 and saves it rather
 * than removing the row, then reloads the list.
 */
package de.peltevia.vivendimobil.gui.schmerzprotokoll;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppServices;
import unnamed.EntityDao;
import unnamed.AppContext;
import unnamed.PainProtocolListAdapter;
import unnamed.SearchableListFragment;
import unnamed.SpeechAssistantResultObserver;
import unnamed.SyncType;

public class KlientSchmerzProtokolle extends SearchableListFragment
{
    public static final int defaultMode = 0;

    public PainProtocolListAdapter adapter = null;
    /**
     * Registered in onCreate and removed in onDestroy; these two calls must stay paired so the
     * manager does not keep this fragment once it is destroyed.
     */
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 11);

    @Override
    public final boolean isSearchable()
    {
        return AppContext.painProtocolModule.isFlagSet();
    }

    @Override
    public final void removeObject(ObjectDB entity)
    {
        if (entity instanceof SchmerzProtokoll)
        {
            SchmerzProtokoll protokoll = (SchmerzProtokoll) entity;
            // The protocol is saved with ModFlag 3 rather than deleted outright.
            protokoll.ModFlag = 3;
            AppServices.enumTwentyFirst.saveSchmerzProtokoll(protokoll, false);

            if (protokoll.isProfilBased())
            {
                // Only profile-based protocols also have their SyncType.KlientSchmerzProtokoll
                // entry deleted by key.
                AppServices.leistungFilter.deleteByTypeAndKey(SyncType.KlientSchmerzProtokoll, protokoll.externalId);
            }
            adapter.remove(protokoll);
            // The list is then rebuilt from storage.
            this.restoreListState();
        }
    }

    @Override
    public final void onResumeList()
    {
        updateKlientTitle(getString(R.string.klient_schmerz_protokoll), true);

        getListView().setOnItemClickListener(this);

        super.onResumeList();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
    {
        // The result is always forwarded first. After that, RESULT_OK reloads from storage,
        // RESULT_CANCELED only redraws, and other codes do nothing more.
        onActivityResult(requestCode, resultCode, data);
        switch (resultCode)
        {
            case RESULT_OK:
                restoreListState();
                break;
            case RESULT_CANCELED:
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final int titleId = R.string.klient_schmerz_protokoll;

        this.onAttachedLayout(R.layout.base_list);

        setTitleAndSubtitleText(getString(titleId), "");

        // Long-click handling is set up only when the module flag is on, matching
        // canDeleteSelection.
        if (AppContext.painProtocolModule.isFlagSet())
        {
            setupLongClickListener();
        }

        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override
    public final void onDestroy()
    {
        Global.speechAssistantManager.removeObserver(dataObserver);
        super.onDestroy();
    }

    @Override
    public final boolean canDeleteSelection()
    {
        return AppContext.painProtocolModule.isFlagSet();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        selectPosition(position, false);

        final SchmerzProtokoll item = (SchmerzProtokoll) getListView().getItemAtPosition(position);
        // Request code 3001 opens an existing protocol, while 3002 in onSpeedDialDetached starts a
        // new one.
        SchmerzProtokollEdit.startEdit(item, this, 3001, null);
    }

    // the module check that allows deleting decides the add button too
    @Override
    public final boolean supportsSpeedDial()
    {
        return AppContext.painProtocolModule.isFlagSet();
    }

    @Override
    public final void onSpeedDialDetached()
    {
        // Without a klient there is no id to create a protocol for, so the action does nothing.
        if (klient != null)
        {
            SchmerzProtokollEdit.chooseProfilAndStart(this, klient.externalId, 3002, null, null);
        }
    }

    @Override
    public final ReadStateType getReadStateFilter()
    {
        // A fresh SchmerzProtokoll is built only to ask for its read-state type.
        return new SchmerzProtokoll().getReadStateTyp();
    }

    @Override
    public final void restoreListState()
    {
        // Without a klient the list is left untouched and only the base class runs.
        if (klient != null)
        {
            if (adapter == null)
            {
                adapter = new PainProtocolListAdapter(this, this, R.layout.klient_schmerz_protokoll_list_item);

                setListAdapter(adapter);
            }

            final int klientId = klient.externalId;
            // Clearing before refilling keeps repeated reloads from duplicating rows.
            adapter.items.clear();

            final ArrayList protokolle = new ArrayList<>();
            protokolle.addAll(EntityDao.findProtokolleAfter(null, klientId));

            // Nicht gelöschte Einträge des Klienten
            final ArrayList<String> args = new ArrayList<>();
            // Selection args must be strings, hence the concatenation; "3" matches the ModFlag
            // value removeObject writes.
            args.add("" + klientId);
            args.add("3");
            final ArrayList eintraege = DaoHolderMain.schmerzBewertungDao.findList("KlientId=? AND NOT mod_status=?", null,
                    args.toArray(new String[args.size()]));

            // Every protocol draws its relations from the same eintraege list, so that table is
            // queried once per reload rather than once per protocol.
            for (SchmerzProtokoll protokoll : (ArrayList<SchmerzProtokoll>) protokolle)
            {
                EntityDao.loadProtokollRelations(protokoll, eintraege);
            }
            // The protocols are sorted by their natural ordering after their relations are loaded
            // and before they are copied into the adapter.
            Collections.sort(protokolle);
            for (SchmerzProtokoll protokoll : (ArrayList<SchmerzProtokoll>) protokolle)
            {
                adapter.items.add(protokoll);
            }
            adapter.commitNewItem();
        }

        super.restoreListState();
    }
}
