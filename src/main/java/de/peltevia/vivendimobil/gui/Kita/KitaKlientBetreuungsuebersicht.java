/*
 * Lists the weekly care records and extra bookings of the current client in one adapter and opens
 * the matching read-only detail screen on tap. restoreListState creates and attaches the adapter
 * once, then refills it from two queries keyed on the client's external id. onSingleItemClick
 * picks the target activity by item type and passes the item's external id under
 * "IN_PARAM_BETREUUNG_ID", the extra that both detail screens read.
 */
package de.peltevia.vivendimobil.gui.Kita;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.datasource.main.DaoWochenbetreuung;
import de.peltevia.vivendimobil.datasource.main.DaoWochenbetreuungZusatztag;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.KitaCareListAdapter;
import unnamed.SearchableListFragment;

/**
 * Diese Activity zeigt die Liste der dem Klienten zugeordneten Wochenbetreuungen und Zusatzbuchungen.
 */
public class KitaKlientBetreuungsuebersicht extends SearchableListFragment
{

    public KitaCareListAdapter overviewAdapter = null;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_list);
        setTitleOnly(getString(R.string.kita_betreuungsuebersicht));
        setupLongClickListener();
    }

    @Override
    public final void onResumeList()
    {
        // The activity itself is registered as the item click listener on each resume.
        getListView().setOnItemClickListener(this);

        updateKlientTitle(getString(R.string.kita_betreuungsuebersicht), true);
        super.onResumeList();
    }

    @Override
    public final void restoreListState()
    {
        // The adapter is built and attached to the list only on the first call; later calls reuse
        // it.
        if (overviewAdapter == null)
        {
            overviewAdapter = new KitaCareListAdapter(this, this);
            getListView().setAdapter(overviewAdapter);
        }

        // Without a client the previous items stay and are only redrawn.
        if (klient != null)
        {
            Integer klientId = klient.externalId;
            overviewAdapter.items.clear();

            // Wochenbetreuungen des Klienten
            ArrayList<String> betreuungArgs = new ArrayList<>();
            // The id is turned into a string to bind to the "?" placeholder of the raw query.
            betreuungArgs.add("" + klientId);
            overviewAdapter.items.addAll(AppServices.wochenbetreuungHandler.queryRaw(DaoWochenbetreuung.COL_KLIENT_ID + "=?",
                    betreuungArgs.toArray(new String[betreuungArgs.size()])));

            // Zusatzbuchungen des Klienten
            ArrayList<String> zusatztagArgs = new ArrayList<>();
            zusatztagArgs.add("" + klientId);
            // These are appended after the weekly records, so the list shows all Wochenbetreuungen
            // first, then the Zusatzbuchungen.
            overviewAdapter.items.addAll(AppServices.wochenbetreuungZusatztagHandler.queryRaw(DaoWochenbetreuungZusatztag.COL_KLIENT_ID + "=?",
                    zusatztagArgs.toArray(new String[zusatztagArgs.size()])));

            overviewAdapter.commitNewItem();
        }

        overviewAdapter.notifyDataSetChanged();
        super.restoreListState();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        // Item markieren
        selectPosition(position, false);
        ObjectDB betreuung = (ObjectDB) getListView().getItemAtPosition(position);

        if (betreuung != null)
        {
            // Detailseite aufrufen
            Intent intent;
            // Every item that is not a Wochenbetreuung is treated as an extra booking;
            // restoreListState fills the adapter with only these two kinds.
            if (betreuung instanceof Wochenbetreuung)
                intent = new Intent(KitaKlientBetreuungsuebersicht.this, KitaBetreuungszeit.class);
            else
                intent = new Intent(KitaKlientBetreuungsuebersicht.this, KitaBetreuungszeitZusatzbuchung.class);

            intent.putExtra("IN_PARAM_BETREUUNG_ID", betreuung.externalId);
            intent.putExtra("IN_PARAM_READONLY", true);
            startActivity(intent);
        }
    }
}
