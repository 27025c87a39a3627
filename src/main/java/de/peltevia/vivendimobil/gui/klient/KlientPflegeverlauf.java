/*
 * Shows the care status history of the current client as a list and opens single entries
 * read-only. restoreListState reloads the entries from AppServices.pflegestatus, sorts them and
 * switches on detail display when a property is enabled. Tapping an entry starts
 * KlientPflegeverlaufEdit with request 2002, and an OK result from it reloads the list.
 */
package de.peltevia.vivendimobil.gui.klient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.PflegeverlaufListAdapter;
import unnamed.SearchableListFragment;

public class KlientPflegeverlauf extends SearchableListFragment
{

    public PflegeverlaufListAdapter listAdapter = null;

    @Override
    public final void initContent()
    {
        updateKlientTitle(getString(R.string.klient_pflegeverlauf), true);
        // Registers this screen as the list's item-click listener.
        getListView().setOnItemClickListener(this);

        super.initContent();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
    {
        // The base handling runs first; the list is then reloaded only after an OK return from the
        // edit screen (2002).
        onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 2002) {
                restoreListState();
            }
        }
    }

    @Override
    public final boolean onConfirm()
    {
        // The result is set and the screen finished only when resultCode is RESULT_OK; true is
        // returned either way.
        if (this.resultCode == RESULT_OK) {
            Intent intent = new Intent();
            setActivityResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.base_list);

        setTitleAndSubtitleText(getString(R.string.klient_pflegeverlauf), "");

        AppHelpers.logUserAction("Pflegeverlauf");
    }

    @Override
    public final void restoreListState()
    {
        // Without a client nothing is loaded, but the base restore still runs.
        if (klient != null) {

            // The adapter is created on the first call and reused afterwards.
            if (listAdapter == null) {
                listAdapter = new PflegeverlaufListAdapter(this, this, R.layout.klient_pflegeverlauf_item);
                setListAdapter(listAdapter);
            }

            int klientId = klient.externalId;
            // Clearing before refilling keeps repeated reloads from duplicating entries.
            listAdapter.items.clear();
            listAdapter.items.addAll(AppServices.pflegestatus.findPflegestatusByKlient(klientId));
            // Details are off unless some ME_PflegeStatusMinutengenau assignment has IntValue 1 in
            // its parameter at position 1; the first such match ends the loop.
            listAdapter.showDetails = false;

            // Detail-Anzeigen nur aktivieren falls die Eigenschaft dazu eingeschaltet ist.
            ArrayList<EigenschaftZuord> eigenschaftListe = AppServices.eigenschaftZuordDao.findByType(EigenschaftZuord.EigenschaftType.ME_PflegeStatusMinutengenau);
            if (!eigenschaftListe.isEmpty()) {
                for (EigenschaftZuord eigenschaft : eigenschaftListe) {
                    EigenschaftZuordParam param = eigenschaft.getParamByPosition(1);
                    if (param != null && param.IntValue != null && param.IntValue == 1) {
                        listAdapter.showDetails = true;
                        break;
                    }
                }
            }

            // Sorted by the entries' natural order before the adapter is told about the new items.
            Collections.sort(listAdapter.items);
            listAdapter.commitNewItem();

        }

        super.restoreListState();
    }

    @Override
    public final void onSingleItemClick(View view, int pos, long id)
    {
        // Click-ID und selektierte Status-ID merken
        selectPosition(pos, false);

        // Pflegestatus ermitteln
        Pflegestatus pf = (Pflegestatus) getListView().getItemAtPosition(pos);
        if (pf != null) {

            Integer pfId = pf.externalId;
            Intent intent = new Intent(this, KlientPflegeverlaufEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", klient.externalId);
            intent.putExtra("IN_PARAM_PFLEGESTATUS_INDEX", pfId);
            // The entry opens read-only; the OK return with request 2002 reloads the list in
            // onActivityResultReceived.
            intent.putExtra("IN_PARAM_READONLY", true);
            startActivityWithRequestCode(2002, intent);
        }
    }
}
