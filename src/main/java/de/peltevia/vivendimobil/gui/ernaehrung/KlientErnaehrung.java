/*
 * Lists the current client's nutrition Einsätze for one date and opens ErnaehrungEdit to view or
 * add them. The date comes from the filter bar, either its previous/next buttons or a date-picker
 * dialog, and is restored from hashFilter under SAVED_ERNAEHRUNG_DATE when the screen is
 * recreated, while a fresh start removes it. restoreListState refills the adapter from
 * EinsatzManager, sorted; a tap on an item or the speed dial launches ErnaehrungEdit with request
 * code 1001, and an OK result for that code reloads the screen through initContent. Long-click,
 * search and speed dial are offered only when nutritionModule.canEdit() is true.
 */
package de.peltevia.vivendimobil.gui.ernaehrung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppServices;
import unnamed.DatePickerFactory;
import unnamed.DatePickerListener;
import unnamed.EinsatzManager;
import unnamed.EntryComparator;
import unnamed.ErnaehrungPositiveClickListener;
import unnamed.AppContext;
import unnamed.NutritionListItemAdapter;
import unnamed.SearchableListFragment;
import unnamed.SpeechAssistantResultObserver;
import unnamed.SyncType;

public class KlientErnaehrung extends SearchableListFragment
{

    public static final int DEFAULT_MODE = 0;

    public NutritionListItemAdapter listAdapter = null;
    /**
     * Registered with the speech assistant in onCreate and removed in onDestroy; the two calls
     * must stay paired.
     */
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 5);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // A null state means a fresh start, so an older saved date is removed and cannot be
        // restored in initContent.
        if (savedInstanceState == null)
        {
            // on first call, clear the last saved date
            AppServices.hashFilter.removeValue("SAVED_ERNAEHRUNG_DATE");
        }

        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.base_list);
        setTitleAndSubtitleText(getString(R.string.klient_ernaehrung), "");


        // Datepicker
        dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);

        // Mode 0 serves the date filter's own positive button; onClickView uses mode 1 for the
        // picker dialog it opens.
        ErnaehrungPositiveClickListener onDateSelected = new ErnaehrungPositiveClickListener(this, 0);

        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = onDateSelected;

        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 9));

        updateDateFilter();

        getListView().setOnItemClickListener(this);

        // Long-click actions on list rows are set up only when nutrition entries may be edited.
        if (AppContext.nutritionModule.canEdit())
        {
            this.setupLongClickListener();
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
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_date;
    }

    @Override
    public final void initContent()
    {
        updateKlientTitle(getString(R.string.klient_ernaehrung), true);

        // only if this is not the first call
        if (savedState != null)
        {
            selectedDate = AppServices.hashFilter.getTypedValue("SAVED_ERNAEHRUNG_DATE", MyDateTime.class);
        }

        // A null date leaves the filter's date as it is.
        if (selectedDate != null)
        {
            dateFilter.setDate(selectedDate);
        }

        super.initContent();
    }

    @Override
    public final boolean isSearchable()
    {
        return AppContext.nutritionModule.canEdit();
    }

    @Override
    public final void updateDateFilter()
    {
        super.updateDateFilter();
        // Switching dates resets the modified flag, so a date change alone does not count as a
        // change.
        setModified(false);
    }

    /**
     * For an Einsatz deleted from the list: marks it with ModFlag 3, saves it and drops its pending export. A
     * linked Bericht is deleted together with its export. Any other object is ignored.
     */
    @Override
    public final void removeObject(ObjectDB o)
    {
        Einsatz einsatz;

        if (o instanceof Einsatz)
        {
            einsatz = (Einsatz) o;

            einsatz.ModFlag = 3;
            AppServices.einsatzManager.saveEinsatzWithSplit(einsatz, true);

            AppServices.exportDataDao.deleteByTypeAndKey(SyncType.Einsatz, einsatz.externalId);

            if (einsatz.BerichtId > 0)
            {
                DaoHolderMain.pflegeberichtDao.deleteById(einsatz.BerichtId);
                AppServices.exportDataDao.deleteByTypeAndKey(SyncType.Bericht, einsatz.BerichtId);
            }
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The result is forwarded first, then a 1001 OK result reloads the list.
        onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code both onSpeedDialDetached and onSingleItemClick use to open
        // ErnaehrungEdit.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1001))
        {
            initContent();
        }
    }

    @Override
    public final void notifyIdsRemoved(List pIds)
    {
        super.notifyIdsRemoved(pIds);
        // Rebuilds the list after items were removed.
        this.restoreListState();
    }


    @Override
    public final boolean onConfirm()
    {
        if (listAdapter != null)
        {
            // Marks every item currently in the adapter as read; the method always returns true.
            AppServices.readStateManager.markListAsRead(listAdapter.items, ReadStateType.KlientErnaehrung);
        }
        return true;
    }

    @Override
    public void onClickPrevDate(View view)
    {
        // Both date buttons go through onClickView, which dispatches on the view id.
        onClickView(view);
    }

    @Override
    public void onClickNextDate(View view)
    {
        onClickView(view);
    }

    public void onClickView(View view)
    {
        int id = view.getId();
        if (id == R.id.filter_prev_date)
        {
            // Moves the filter date one step back; the next-date branch moves it one step forward.
            this.dateFilter.shiftDate(-1);
        }
        else if (id == R.id.filter_next_date)
        {
            this.dateFilter.shiftDate(1);
        } else if (id == R.id.filter_datepicker)
        {
            // Syncs the filter to selectedDate so the dialog is built from the date shown in the
            // list.
            dateFilter.setDate(selectedDate);
            MaterialDatePicker picker = DatePickerFactory.createDatePicker(dateFilter, null, null, this);

            ErnaehrungPositiveClickListener listener = new ErnaehrungPositiveClickListener(this, 1);

            picker.addOnPositiveButtonClickListener(listener);

            picker.show(getSupportFragmentManager(), "date picker dialog fragment");
        }
    }

    @Override
    public final void onSpeedDialDetached()
    {
        Intent detailIntent = new Intent(this, ErnaehrungEdit.class);
        detailIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        // A new entry is created for the date currently shown, passed as its string form.
        detailIntent.putExtra("IN_PARAM_DATE", selectedDate.toString());
        startActivityWithRequestCode(1001, detailIntent);
    }





    @Override
    public final void restoreListState()
    {
        if (klient != null)
        {
            // The adapter is created once and reused; its items are cleared on every refresh.
            if (listAdapter == null)
            {
                listAdapter = new NutritionListItemAdapter(this, R.layout.klient_ernaehrung_item);
                listAdapter.rowFilter = AppContext.nutritionModule;
                getListView().setAdapter(listAdapter);
            }

            listAdapter.clearItems();
            // Loads the client's Einsätze of type Ernaehrung for the selected date and sorts them
            // with EntryComparator(4).
            ArrayList list = EinsatzManager.findEinsaetzeByZusatzTyp(selectedDate, klient.externalId, EinsatzZusatzTyp.Ernaehrung, true);
            Collections.sort(list, new EntryComparator(4));
            for (Einsatz einsatz : (ArrayList<Einsatz>) list)
            {
                einsatz.getReadStateTyp();
                listAdapter.addItem(1, einsatz, false, false);
            }
        }

        // The base class runs only after the adapter has been refilled.
        super.restoreListState();
    }

    @Override
    public final boolean supportsSpeedDial()
    {
        return AppContext.nutritionModule.canEdit();
    }

    @Override
    public final void onSingleItemClick(View view, int a_position, long id)
    {
        // Selects the row before opening it.
        selectPosition(a_position, false);
        ObjectDB listItem = (ObjectDB) getListView().getItemAtPosition(a_position);

        if (listItem != null)
        {
            Intent detailIntent = new Intent(this, ErnaehrungEdit.class);
            detailIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            detailIntent.putExtra("IN_PARAM_EINSATZ_ID", listItem.externalId);
            // Whether the editor opens read-only is decided per item by the nutrition module.
            detailIntent.putExtra("IN_PARAM_READONLY", AppContext.nutritionModule.isReadOnly(listItem));

            startActivityWithRequestCode(1001, detailIntent);
        }
    }

}
