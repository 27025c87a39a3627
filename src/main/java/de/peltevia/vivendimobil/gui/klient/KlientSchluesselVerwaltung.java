/*
 * Lists the keys of the current client and opens KlientSchluesselEdit to add or edit them, both
 * under request code 3001. restoreListState creates the adapter once and refills it from the
 * database on each call, and a successful edit result triggers that reload in
 * handleActivityResult. Deleting marks a key with ModFlag 3 and saves it, and the reload skips
 * such keys. Edit, add and search rights all follow keyManagementModule.canEdit().
 */
package de.peltevia.vivendimobil.gui.klient;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppHelpers;
import unnamed.FilterDefaults;
import unnamed.KlientSchluesselListAdapter;
import unnamed.AppContext;
import unnamed.SearchableListFragment;

public class KlientSchluesselVerwaltung extends SearchableListFragment
{
    public static final int        DEFAULT_VALUE       = 0;

    public KlientSchluesselListAdapter  schluesselAdapter   = null;

    @Override
    public final ContextHelp getContextHelp()
    {
        return super.getContextHelp().setTags(ContextHelpTag.Schluesseldepots);
    }


    @Override
    public final boolean isSearchable()
    {
        return AppContext.keyManagementModule.canEdit();
    }

    @Override
    public final void restoreListState()
    {
        // Without a client the list is left as it is and only the base class runs.
        if (klient != null)
        {
            // The adapter is created once; later calls only replace its items.
            if (schluesselAdapter == null)
            {
                schluesselAdapter = new KlientSchluesselListAdapter(this, this, R.layout.klient_schluessel_item);
                schluesselAdapter.rowFilter = AppContext.keyManagementModule;
                setListAdapter(schluesselAdapter);
            }

            // Schlüssel des Klienten laden, Legacy- und gelöschte Einträge auslassen
            schluesselAdapter.items.clear();
            MyArrayList<Integer> klientIds = new MyArrayList<>();
            klientIds.add(klient.externalId);
            // The query takes a list of client IDs, here only the current one.
            for (KlientSchluessel schluessel : (ArrayList<KlientSchluessel>) DaoHolderMain.klientSchluesselDao.findVisibleByKlients(klientIds))
            {
                // ModFlag 3 is the mark that removeObject sets, so deleted keys drop out on the
                // next reload.
                if (!schluessel.isLegacy() && schluessel.ModFlag != 3)
                    schluesselAdapter.items.add(schluessel);
            }
            schluesselAdapter.commitNewItem();
            schluesselAdapter.notifyDataSetChanged();
        }

        super.restoreListState();
    }

    @Override
    public final boolean isEditable()
    {
        return AppContext.keyManagementModule.canEdit();
    }

    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial()
    {
        return isEditable();
    }

    @Override
    public final void onSpeedDialDetached()
    {
        // Adding passes only the client ID, so the edit screen starts a new key and saves it
        // itself.
        Intent intent = new Intent(this, KlientSchluesselEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        startActivityWithRequestCode(3001, intent);
    }

    @Override
    public final void onResumeList()
    {
        updateKlientTitle(getString(R.string.klient_schluesselverwaltung), true);
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final boolean onConfirm()
    {
        // Only confirmation logs the action and closes with OK; cancel just returns true.
        if (resultCode == Activity.RESULT_OK)
        {
            AppHelpers.logUserAction("Schluesselverwaltung");
            setActivityResult(Activity.RESULT_OK, new Intent());
            finish();
        }

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_list);
        setTitleAndSubtitleText(getString(R.string.klient_schluesselverwaltung), "");

        if (isSearchable())
            invalidateOptionsMenu();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long augmentedId)
    {
        // Click on row
        selectPosition(position, false);

        KlientSchluessel selSchluessel = (KlientSchluessel) getListView().getItemAtPosition(position);
        if (selSchluessel != null)
        {
            Integer schluesselID = selSchluessel.externalId;

            Intent intent = new Intent(this, KlientSchluesselEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            // The key is sent by ID, so the edit screen loads it from the database.
            intent.putExtra("IN_PARAM_SCHLUESSEL_ID", schluesselID);

            // Users without edit rights get the key in read-only mode.
            intent.putExtra("IN_PARAM_READONLY", !AppContext.keyManagementModule.canEdit());
            startActivityWithRequestCode(3001, intent);
        }
    }

    @Override
    public final void removeObject(ObjectDB item)
    {
        if (item instanceof KlientSchluessel)
        {
            // The key stays stored, marked with ModFlag 3, and is taken out of the adapter at
            // once.
            item.ModFlag = 3;
            AppServices.dateRangeSixth.saveRecord(item, true);
            schluesselAdapter.remove(item);
            schluesselAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base handling runs first; only an OK result from the edit screen reloads the list.
        this.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
        {
            if (requestCode == 3001)
                restoreListState();
        }
    }
}
