/*
 * Shows the current client's incontinence records as a list and opens InkontinenzEdit to add or
 * view them. restoreListState creates the adapter once and refills it with the client's entries in
 * sorted order; it runs again when InkontinenzEdit returns OK for request 3002. Adding, search and
 * long clicks depend on incontinenceModule reporting its flag set, and the same module decides the
 * read-only state of each opened record. removeObject saves a removed record with ModFlag 3 and
 * drops its linked Bericht and sync entries.
 */
package de.peltevia.vivendimobil.gui.inkontinenz;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.FilterDefaults;
import unnamed.InkontinenzListAdapter;
import unnamed.SearchableListFragment;
import unnamed.SyncType;

public class KlientInkontinenz extends SearchableListFragment
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created on the first restoreListState call with a non-null klient; null before that, which
     * handleActivityResult checks for.
     */
    public InkontinenzListAdapter adapter = null;

    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial()
    {
        return isEditable();
    }

    // Neu Stellen
    @Override
    public final void onSpeedDialDetached()
    {
        // New entries pass only the client id; without IN_PARAM_INKONTINENZ_ID the editor builds a
        // new record.
        Intent intent = new Intent(this, InkontinenzEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", this.klient.externalId);
        this.startActivityWithRequestCode(3002, intent);
    }

    // Ansehen Stellen
    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        this.selectPosition(position, false);

        // Existing entries also pass their id and a read-only flag that incontinenceModule
        // computes per item.
        ObjectDB item = (ObjectDB) this.getListView().getItemAtPosition(position);
        if (item != null)
        {
            Intent intent = new Intent(this, InkontinenzEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", this.klient.externalId);
            intent.putExtra("IN_PARAM_INKONTINENZ_ID", item.externalId);
            intent.putExtra("IN_PARAM_READONLY", AppContext.incontinenceModule.isReadOnly(item));

            // Same request code 3002 as for new entries, so either edit reloads the list on OK.
            this.startActivityWithRequestCode(3002, intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.onAttachedLayout(R.layout.base_list);
        this.setTitleAndSubtitleText(this.getString(R.string.klient_inkontinenz), "");

        // Long clicks are only set up when the module flag is set, matching isEditable and
        // isSearchable.
        if (AppContext.incontinenceModule.isFlagSet())
        {
            this.setupLongClickListener();
        }
    }

    // Liste anfuellen
    @Override
    public final void restoreListState()
    {
        if (this.klient != null)
        {
            // Adapter anlegen
            if (this.adapter == null)
            {
                // The module acts as the adapter's row filter; the adapter is built once and
                // reused on later refills.
                this.adapter = new InkontinenzListAdapter(this, this, R.layout.klient_inkontinenz_item);
                this.adapter.rowFilter = AppContext.incontinenceModule;
                this.setListAdapter(this.adapter);
            }

            // Liste anfuellen
            DaoListAdapter listAdapter = this.adapter;
            int klientId = this.klient.externalId;
            // Each call clears and refills the items, so the list mirrors the stored entries in
            // their natural sort order.
            listAdapter.items.clear();
            List entries = AppServices.booleanFourteenth.getEntriesForKlient(klientId);
            Collections.sort(entries);
            listAdapter.items.addAll(entries);
            listAdapter.commitNewItem();
        }

        super.restoreListState();
    }

    @Override
    public final ReadStateType getReadStateFilter()
    {
        // A throwaway record supplies the read-state type, so the filter follows whatever
        // Inkontinenz reports.
        Inkontinenz tmp = new Inkontinenz();
        return tmp.getReadStateTyp();
    }

    // Abschluss
    @Override
    public final boolean onConfirm()
    {
        // Only an OK result logs, sets the result and finishes; true is returned in any case.
        if (this.resultCode == Activity.RESULT_OK)
        {
            // Loggen
            AppHelpers.logUserAction("KlientInkontinenz");
            // Result abgeschlossen
            this.setActivityResult(Activity.RESULT_OK, new Intent());
            this.finish();
        }

        return true;
    }

    @Override
    public final boolean isEditable()
    {
        return AppContext.incontinenceModule.isFlagSet();
    }

    // Aktionen nach Bearbeitung
    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base handler runs first, then an OK from request 3002 reloads the list.
        this.onActivityResult(requestCode, resultCode, data);

        // Allgemein
        if (resultCode == Activity.RESULT_OK)
        {
            // Bearbeitung OK
            if (requestCode == 3002)
            {
                this.restoreListState();
            }
        }
        // Abgebrochen (zB. kein neuer Eintrag)
        else if (resultCode == Activity.RESULT_CANCELED)
        {
            // A cancel does not reload entries, it only redraws the rows.
            if (this.adapter != null)
            {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /* OVERRIDES */

    @Override
    public final boolean isSearchable()
    {
        return AppContext.incontinenceModule.isFlagSet();
    }

    @Override
    public final void initContent()
    {
        this.updateKlientTitle(this.getString(R.string.klient_inkontinenz), true);
        this.getListView().setOnItemClickListener(this);
        super.initContent();
    }

    @Override
    public final void removeObject(ObjectDB item)
    {
        if (item instanceof Inkontinenz)
        {
            // The entry is saved with ModFlag 3 instead of being deleted from the store, and its
            // KlientInkontinenz sync entry is removed.
            Inkontinenz timeslot = (Inkontinenz) item;
            timeslot.ModFlag = 3;
            AppServices.booleanFourteenth.saveRecord(timeslot, true);
            AppServices.leistungFilter.deleteByTypeAndKey(SyncType.KlientInkontinenz, timeslot.externalId);

            // Remove Bericht
            if (timeslot.BerichtId != null)
            {
                // A linked Pflegebericht is deleted together with its SyncType.Bericht entry, as
                // InkontinenzEdit does for cancelled new records.
                DaoHolderMain.pflegeberichtDao.deleteById(timeslot.BerichtId);
                AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Bericht, timeslot.BerichtId);
            }

            // The adapter is updated directly instead of reloading from the store.
            this.adapter.remove(timeslot);
            this.adapter.notifyDataSetChanged();
        }
    }
}
