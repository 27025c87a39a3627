/*
 * Shows one client's bedding (Lagerung) entries for a single selected day and lets the user move
 * between days, pick a date, open entries and, when the movement plan module flag is set, add or
 * delete entries. onCreate attaches the layout, wires the date filter bar and its listeners, and
 * registers the speech observer that onDestroy removes again. The selected date is stored under
 * one shared key in onPause, read back in onResumeList, and cleared when the screen starts without
 * saved state. restoreListState reloads the list after resume, returns from child screens and
 * removals.
 */
package de.peltevia.vivendimobil.gui.bewegungsplan;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppHelpers;
import unnamed.DatePickerFactory;
import unnamed.DatePickerListener;
import unnamed.EinsatzZusatzListAdapter;
import unnamed.EinsatzManager;
import unnamed.EinsatzRules;
import unnamed.ExportDataDao;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.PositiveButtonClickListener;
import unnamed.SpeechAssistantResultObserver;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncType;

/** Einsätze und Aufträge für mobile Lagerungen
 * */
public class KlientBewegungsplan extends SwipeRefreshListFragment
{
    public static final int DEFAULT_INDEX = 0;

    //Adapters
    public EinsatzZusatzListAdapter adapter = null;

    //Listeners
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 3);

    @Override public final boolean isSearchable()
    {
        // The same module flag also decides the long-click handler in onCreate, the speed-dial
        // button and the adapter's row filter.
        return AppContext.movementPlanModule.isFlagSet();
    }

    @Override public final void onResumeList()
    {
        updateKlientTitle(getString(R.string.klient_bewegung), true);

        //Tagesauswahl initial treffen
        if(this.dateFilter != null)
        {
            // Reads back the date that onPause stored; because onCreate removes this key on a
            // fresh start, a newly opened screen does not reuse an earlier session's date.
            selectedDate = AppServices.hashFilter.getTypedValue("SAVED_BEWEGUNGSPLAN_DATE", MyDateTime.class); //lade letzte Auswahl
        }

        //Wurde schon vorher ein Datum selektiert?
        if(selectedDate != null)
        {
            //Das letzte Auswahldatum wieder auswählen
            dateFilter.setDate(selectedDate);
        }

        super.onResumeList();
    }

    @Override public final void removeObject(ObjectDB objectDB)
    {
        if(objectDB instanceof Einsatz)
        {
            Einsatz einsatz = (Einsatz) objectDB;

            // The entry is saved with ModFlag set to 3 rather than deleted outright, and then its
            // pending export record is dropped.
            einsatz.ModFlag = 3;

            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz,true);

            final ExportDataDao exportData = AppServices.leistungFilter;

            exportData.deleteByTypeAndKey(SyncType.Einsatz, einsatz.externalId);

            // A linked report is deleted along with its export record only when BerichtId is
            // positive; a value of 0 or below leaves all reports untouched.
            if(einsatz.BerichtId > 0)
            {
                DaoHolderMain.pflegeberichtDao.deleteById(einsatz.BerichtId);
                exportData.deleteByTypeAndKey(SyncType.Bericht, einsatz.BerichtId);
            }
        }
    }

    @Override public final void handleActivityResult(int requestCode, int resultCode, Intent intent)
    {
        onActivityResult(requestCode, resultCode, intent);

        // Reloads the list after a child screen returns, such as BewegungsplanEdit with code 2001
        // or EinsatzDetails with code 5001, so that edits show up.
        restoreListState();
    }

    @Override public final void notifyIdsRemoved(List idsToRemove)
    {
        super.notifyIdsRemoved(idsToRemove);

        // Reloads after the base class has handled the removal so that the adapter matches the
        // stored data.
        restoreListState();
    }

    public final boolean finishIfNoKlient()
    {
        // A position of -1 means no row is activated; the screen then closes with RESULT_OK. The
        // method returns true in every case.
        if(activatedPosition == -1)
        {
            AppHelpers.logUserAction("KlientBewegungsplan");
            setActivityResult(RESULT_OK, new Intent()); //Immer Ok
            finish();
        }

        return true;
    }

    @Override
    public void onClickPrevDate(View view)
    {
        // Both arrow buttons share onClickView, which chooses the action by view id.
        onClickView(view);
    }

    @Override
    public void onClickNextDate(View view)
    {
        onClickView(view);
    }

    public void onClickView(View clickedView)
    {
        int clickedViewId = clickedView.getId();
        if(clickedViewId == R.id.filter_prev_date)
        {
            dateFilter.shiftDate(-1);
        }
        else if(clickedViewId == R.id.filter_next_date)
        {
            dateFilter.shiftDate(1);
        }
        else if(clickedViewId == R.id.filter_datepicker)
        {
            // Copies selectedDate into the filter first, so the picker opens on the day that is
            // currently shown.
            dateFilter.setDate(selectedDate);

            MaterialDatePicker<Long> mdp = DatePickerFactory.createDatePicker(dateFilter, null, null, this);
            mdp.addOnPositiveButtonClickListener(new PositiveButtonClickListener(this, 0));
            mdp.show(getSupportFragmentManager(), "date picker dialog fragment");
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState)
    {
        if(savedInstanceState == null)
        {
            // Only a fresh start clears the stored date; a screen recreated with saved state keeps
            // it.
            AppServices.hashFilter.removeValue("SAVED_BEWEGUNGSPLAN_DATE");
        }
        
        super.onCreate(savedInstanceState);
        // The layout must be attached before findViewById below, or the date filter view cannot be
        // found.
        onAttachedLayout(R.layout.base_pull_to_refresh_pinned_section_list);

        dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = new PositiveButtonClickListener(this, 1);
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 6));

        getListView().setOnItemClickListener(this);
        // Pull-to-refresh is turned off; the list reloads through restoreListState instead.
        setRefreshEnabled(false);

        if(AppContext.movementPlanModule.isFlagSet()) {
            setupLongClickListener();
        }

        // Registered here and removed in onDestroy, so the two calls must stay paired.
        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override public final void onDestroy()
    {
        Global.speechAssistantManager.removeObserver(dataObserver);
        super.onDestroy();
    }

    @Override public final void onPause()
    {
        //Speichere Einstellungen
        AppServices.hashFilter.setValue("SAVED_BEWEGUNGSPLAN_DATE", selectedDate); //Das Ausgewählte Datum

        super.onPause();
    }

    // the module check that allows deleting decides the add button too
    @Override
    public final boolean supportsSpeedDial()
    {
        return AppContext.movementPlanModule.isFlagSet();
    }

    @Override
    public final void onSpeedDialDetached()
    {
        // Opens the editor for a new entry with only the client id; the result comes back through
        // handleActivityResult with code 2001.
        Intent intent = new Intent(this, BewegungsplanEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);

        startActivityWithRequestCode(2001, intent);
    }

    @Override public final void restoreListState()
    {
        // Without a client nothing is loaded, but the base class is still called.
        if(klient != null)
        {
            //Den Adapter erzeugen
            if(adapter == null)
            {
                // The adapter is created once and then reused; later calls only reload its data.
                adapter = new EinsatzZusatzListAdapter(this, R.layout.klient_bewegungsplan_item);
                adapter.rowFilter = AppContext.movementPlanModule;

                setListAdapter(adapter);
            }

            // Loads only Lagerung entries for this client on selectedDate.
            adapter.loadEinsaetze(klient.externalId, selectedDate, EinsatzZusatzTyp.Lagerung);
        }

        super.restoreListState();
    }

    @Override public final int getFilterBarLayout()
    {
        return R.layout.filterbar_date;
    }

    @Override public final void updateDateFilter()
    {
        super.updateDateFilter();

        // Hides the progress indicator once the base class has applied the new date.
        hideProgress();
    }

    public final boolean hasAdhocBeddingOption()
    {
        GlobalInit option = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_ADHOC_FOR_BEDDING_GENERATION);
        // True only when the option row exists and its InitCont2 is not empty.
        return option != null && !TextUtils.isEmpty(option.InitCont2);
    }

    @Override public final void onSingleItemClick(View view, int position, long id)
    {
        final ObjectDB item = (ObjectDB) getListView().getItemAtPosition(position);

        if(item instanceof Einsatz)
        {
            Einsatz einsatz = (Einsatz) item;
            // A click on an entry that needs an Abweichung does nothing.
            boolean needsAbweichung = EinsatzRules.needsAbweichung(einsatz);

            if(!needsAbweichung)
            {
                boolean canEdit = EinsatzManager.checkEinsatzEditable(einsatz);

                if(canEdit)
                {
                    // Entries that can be edited open in EinsatzDetails with code 5001; all others
                    // open in BewegungsplanEdit.
                    EinsatzDetails.openEinsatz(einsatz, this, 5001, false, false);
                }
                else {
                    Intent intent = new Intent(this, BewegungsplanEdit.class);
                    intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                    intent.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
                    // The editor is read-only when the entry is already done (isDurchgefuehrt) or
                    // needs an Abweichung.
                    intent.putExtra("IN_PARAM_READONLY", einsatz.isDurchgefuehrt() || EinsatzRules.needsAbweichung(einsatz));

                    startActivityWithRequestCode(2001, intent);
                }
            }
        }
    }
}
