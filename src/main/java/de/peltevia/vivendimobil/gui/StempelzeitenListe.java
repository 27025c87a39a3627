/*
 * Shows a pull-to-refresh list of the current employee's shifts (Dienst) in the selected period. A
 * bottom bar shows the totals for work time, break and overall time. onCreate adds that bar,
 * initialises the date filter with period type WOCHE and the "IN_PARAM_DATE" string, and wires the
 * picker listeners. restoreListState loads the stored shifts, adds the running shift, sorts them
 * and sums the minutes; when nothing is found it starts a sync. onPullToRefresh syncs the selected
 * period for the employee. The date filter's Zeitraum is the shared state: both the loaded list
 * and the synced period are taken from it.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.Iterator;

import unnamed.AppServices;
import unnamed.AppStateStore;
import unnamed.ClearSelectionListener;
import unnamed.DatePickerFactory;
import unnamed.DatePickerListener;
import unnamed.StempelzeitenListAdapter;
import unnamed.SwipeRefreshListFragment;
import unnamed.TextFormatUtils;
import unnamed.ZeitraumSyncTrigger;

public class StempelzeitenListe extends SwipeRefreshListFragment
{
    public static final int defaultFlag = 0;

    // Zeitraum
    public final ZeitraumType periodType = ZeitraumType.WOCHE;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_pull_to_refresh);

        LinearLayout content_view = (LinearLayout)findViewById(R.id.content_view);
        // The bottom bar is added only when the container exists; restoreListState later writes
        // the totals into its text views.
        if(content_view != null)
            content_view.addView(getLayoutInflater().inflate(R.layout.bottom_bar_stempelzeiten, null, false));

        setTitleOnly(getString(R.string.mainfrm_menu_stempelzeiten));
        setEmptyText(R.string.empty_stempelzeiten);

        //Zeitraum
        this.dateFilter = (LabelDatePicker)findViewById(R.id.filterbar_date_picker);

        String date = getIntent().getStringExtra("IN_PARAM_DATE");

        this.dateFilter.initRange(null, periodType, date);

        LabelDatePicker picker = this.dateFilter;
        // The filter's confirm button uses ClearSelectionListener with code 0, while the toolbar
        // picker in handleMenuItem uses code 1.
        ClearSelectionListener listener = new ClearSelectionListener(this, 0);
        picker.datePickerListener = this;
        picker.positiveButtonListener = listener;
        picker.setOnDateChangedListener(new DatePickerListener(this, 18));

        // Enables the pull gesture that ends in onPullToRefresh with byUser true.
        setRefreshEnabled(true);
    }

    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_date;
    }

    @Override
    public final boolean handleMenuItem(final int menuItemId)
    {
        // The toolbar date item opens a single-date picker; bind below opens a range
        // picker preset to the current Zeitraum.
        if(menuItemId == R.id.dienstplan_liste_datum)
        {
            MaterialDatePicker picker;

            picker = DatePickerFactory.createDatePicker(dateFilter, null, null, this);

            MaterialPickerOnPositiveButtonClickListener local_listener = new ClearSelectionListener(this,1);
            picker.addOnPositiveButtonClickListener(local_listener);

            picker.show(getSupportFragmentManager(), "date picker dialog fragment");

            return true;
        }
        else
            return super.handleMenuItem(menuItemId);
    }

    @Override
    public final void initContent()
    {
        // Row clicks are delivered to this activity.
        getListView().setOnItemClickListener(this);

        super.initContent();
    }

    @Override
    public final void bind(View view, MaterialPickerOnPositiveButtonClickListener listener)
    {
        LabelDatePicker text = (LabelDatePicker)view;

        // The current Zeitraum presets the range picker, so it opens on the period already shown.
        Zeitraum selectedDate = this.dateFilter.getZeitraum();
        MaterialDatePicker picker;

        picker = DatePickerFactory.createDateRangePicker(text, null, selectedDate, this);

        // The extra confirm listener is optional; null just opens the picker without it.
        if(listener != null)
            picker.addOnPositiveButtonClickListener(listener);

        picker.show(getSupportFragmentManager(), "date picker dialog fragment");
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
    {
        // Results are handed on unchanged to the base handling.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void restoreListState()
    {
        // The adapter is created on the first restore and reused afterwards.
        if(timeAdapter == null)
            setListAdapter(timeAdapter = new StempelzeitenListAdapter(this, this, R.layout.stempelzeiten_liste_item));

        StempelzeitenListAdapter adapter = this.timeAdapter;
        Zeitraum zeitraum = dateFilter.getZeitraum();
        AppStateStore appState = AppServices.appState;
        Integer mitarbeiterId = appState.getMitarbeiterId();

        adapter.items.clear();
        // Stored shifts of this employee in the period replace the previous rows; the running
        // shift is appended only if it starts on a day in the period and belongs to the same
        // employee.
        adapter.items.addAll(AppServices.arbeitszeitDao.findDiensteInPeriod(mitarbeiterId, zeitraum));

        // Laufender Dienst des Mitarbeiters im Zeitraum
        if (appState.getCurrentAz() != null && zeitraum.includesDay(appState.getCurrentAz().AbDatum) && appState.getCurrentAz().iMitarbeiter == mitarbeiterId.intValue())
            adapter.items.add(appState.getCurrentAz());

        // Sorting comes after the running shift is appended, so it takes its place by the
        // comparator's order instead of staying last.
        Collections.sort(adapter.items, new Dienst(1));

        // Summen der Arbeitszeiten
        StempelzeitenListe activity = adapter.stempelzeitenListe;
        // Each shift's task is looked up as a Tour; shifts without a tour, or whose tour is not
        // work time, add nothing.
        Iterator iterator = activity.timeAdapter.items.iterator();
        int einsatzzeit = 0;
        int pause = 0;
        int gesamt = 0;
        while (iterator.hasNext())
        {
            Dienst dienst = (Dienst) iterator.next();
            Tour tour = (Tour) AppServices.tourDao.dao.findById(dienst.iAufgabe);

            if (tour != null && tour.isArbeitszeit())
            {
                // Subordinate tours count as break and all others as work time; both count toward
                // the total. For example, 240 work minutes plus 30 break minutes give 240, 30 and
                // 270.
                if (tour.Untergeordnet)
                    pause += dienst.getDauerMinuten();
                else
                    einsatzzeit += dienst.getDauerMinuten();

                gesamt += dienst.getDauerMinuten();
            }
        }
        // Each total is formatted as clock text with "h" appended.
        activity.setTextViewText(R.id.mitarbeiter_az_dauer_einsatzzeit, TextFormatUtils.formatMinutesAsClock(einsatzzeit).concat("h"));
        activity.setTextViewText(R.id.mitarbeiter_az_dauer_pause, TextFormatUtils.formatMinutesAsClock(pause).concat("h"));
        activity.setTextViewText(R.id.mitarbeiter_az_dauer, TextFormatUtils.formatMinutesAsClock(gesamt).concat("h"));

        adapter.commitNewItem();

        // An empty period starts one automatic, non-user sync, unless a refresh is already
        // running, so no second sync is stacked.
        if(timeAdapter.getCount() == 0)
        {
            if (!isAnyRefreshing())
            {
                setRefreshing(true);
                onPullToRefresh(false);
            }
        }

        super.restoreListState();
    }

    // Vererbt  -----------------------------------------------------------------------------------

    @Override
    public final void onPullToRefresh(boolean byUser)
    {
        // The employee record is looked up by the id from app state; when it is missing, the
        // trigger's sessionId stays null.
        ObjectDB mitarbeiter = AppServices.mitarbeiterFilter.findByExtId(AppServices.appState.getMitarbeiterId());

        // Sync
        ZeitraumSyncTrigger syncTrigger = new ZeitraumSyncTrigger(byUser ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET, 2);
        Integer mId = null;

        if (mitarbeiter != null)
        {
            mId = mitarbeiter.externalId;
        }

        Zeitraum range = this.dateFilter.getZeitraum();

        syncTrigger.sessionId = mId;

        // Without a selected range, the trigger keeps whatever period it had on construction.
        if(range != null)
            syncTrigger.period = range;

        // The sync runs with the trigger built above: PULL_TO_REFRESH for user pulls, AD_HOC_GET
        // for automatic ones.
        startSync(syncTrigger);
    }

    // Adapter ------------------------------------------------------------------------------------
    public StempelzeitenListAdapter timeAdapter = null;

}
