/*
 * Lists the appointments of one day, filtered by a category spinner and a date picker.
 * restoreListState rebuilds the list from AppServices.terminManager.terminList whenever a filter
 * changes. It keeps entries whose start falls on the picked day and, unless the category is -1
 * (all), whose iKategorie equals the selected one, then sorts them. A category picked in the
 * chooser screen returns through onActivityResultReceived. Tapping a row colours it with its
 * category colour and opens TerminDetails with the entry's id and start.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Termin;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppServices;
import unnamed.DatePickerListener;
import unnamed.EntryComparator;
import unnamed.ItemList;
import unnamed.ListItemHolder;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SearchableListFragment;
import unnamed.TerminListAdapter;

/**
 * Darstellung der Termine eines Tages
 */
public class TerminListe extends SearchableListFragment {

    public static final int INITIAL_VALUE = 0;

    public ItemList termine = new ItemList();
    public LabelSpinner kategorieFilter;
    /**
     * Selected category id; -1 means all categories.
     */
    public int selectedKategorie = -1;
    /**
     * Created on the first restoreListState and then kept; later rebuilds only notify it.
     */
    public TerminListAdapter terminAdapter = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.termin_liste);
        setTitleOnly(getString(R.string.termine));
        setTextById(android.R.id.empty, getString(R.string.einsatz_liste_empty));

        // Gui-Elemente ermitteln
        dateFilter = (LabelDatePicker)findViewById(R.id.termin_liste_date);
        kategorieFilter = (LabelSpinner)findViewById(R.id.termin_kategorie_filter);

        kategorieFilter.setLabelText(getString(R.string.termin_liste_kategorie));
        kategorieFilter.setDataType(GlobalInit.GlobalInitType.KATEGORIE);
        kategorieFilter.setLabelText("");
        kategorieFilter.setOnShowChooseListActivity(this);
        dateFilter.setLabelText("");
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = new PositiveButtonClickDispatcher(this, 22);
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 19));

        // The list starts on the current date.
        MyDateTime jetzt = MyDateTime.getCurrentDateTime();
        dateFilter.setDate(jetzt);

    }

    @Override
    public final void initContent() {
        // A caller may preselect a category; without this extra all categories are shown.
        final int selectId = getIntent().getIntExtra("IN_PARAM_KATEGORIE", -1);
        selectedKategorie = selectId;
        if (selectId == -1)
            kategorieFilter.setSelectedValue(-1, getString(R.string.termin_liste_alle));
        else {
            final String selectText = AppServices.globalInits.describeRecord(selectId);
            kategorieFilter.setSelectedValue(selectedKategorie, selectText);
        }

        getListView().setOnItemClickListener(this);
        getListView().setCacheColorHint(0);
        super.initContent();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The chooser's result is recognised by a request code equal to the spinner's data
            // type.
            if (requestCode == kategorieFilter.dataType.intValue()) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                kategorieFilter.setSelectedValue(id, text);
                // The old row position does not fit the newly filtered list, so it is dropped
                // before the rebuild.
                activatedPosition = ListView.INVALID_POSITION;
                selectedKategorie = id;
                restoreListState();
            }
        }

        // Every result, matched or not, is still passed on to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void restoreListState() {

        MyDateTime tag = new MyDateTime(dateFilter.getDate());
        int katId = selectedKategorie;
        // The same list object is refilled in place because the adapter holds it; a new list would
        // never reach the adapter.
        termine.clear();
        for (Termin einsatz: (ArrayList<Termin>) AppServices.terminManager.terminList.getItems()) {
            MyDateTime beginn = new MyDateTime();
            beginn.parse(einsatz.Beginn);
            // Zeroing hour and minute reduces the start to its day so it can equal the picker
            // date; for example, a start at 14:30 on the picked day becomes 00:00 of that day.
            beginn.Minute = 0;
            beginn.Hour = 0;
            if ((tag.equals(beginn)) && ((katId == -1) || (katId == einsatz.iKategorie)))
                termine.add(einsatz);
        }

        // sortieren
        Collections.sort(termine, new EntryComparator(9));

        if (terminAdapter == null) {
            terminAdapter = new TerminListAdapter(this, this, R.layout.termin_liste_item, termine);
            setListAdapter(terminAdapter);
        }
        else
            terminAdapter.notifyDataSetChanged();

        // After a rebuild the list scrolls back to the activated row, and outside touch mode it
        // also requests focus.
        if ((terminAdapter != null) && (activatedPosition >= 0)) {
            getListView().setSelection(activatedPosition);
            if (!getListView().isInTouchMode())
                getListView().requestFocusFromTouch();
        }

        super.restoreListState();
    }

    @Override
    public final void onDestroy() {
        kategorieFilter = null;
        termine.clear();
        termine = null;
        super.onDestroy();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        // The tapped row takes its category colour as a highlight, with black or white text for
        // contrast.
        int color = ((Termin) terminAdapter.getItem(position)).KategorieFarbe();
        view.setBackgroundColor(color);
        setContrastTextColor(view, color);
        Intent tDetailsIntent = new Intent(this, TerminDetails.class);
        // TerminDetails needs both the id and the start string to find the entry again.
        tDetailsIntent.putExtra("IN_PARAM_TERMIN_ID", ((Termin) terminAdapter.getItem(position)).externalId.intValue());
        tDetailsIntent.putExtra("IN_PARAM_DATUM", ((Termin) terminAdapter.getItem(position)).Beginn);
        startActivity(tDetailsIntent);
    }


    /**
     * Picks black or white text for a row background from the mean of its red, green and blue
     * values. Yellow (255, 255, 0) averages 170 and gets black text, while blue (0, 0, 255)
     * averages 85 and gets white; exactly 128 counts as dark. The view's tag must be a
     * ListItemHolder.
     */
    public static void setContrastTextColor(View view, int baseColour)
    {
        int red = Color.red(baseColour);
        int green = Color.green(baseColour);
        int blue = Color.blue(baseColour);
        int hackColour = (red + blue + green) / 3;

        ListItemHolder holder = (ListItemHolder)(view.getTag());
        if (hackColour > 128)
        {
            // bright colour
            holder.titleText.setTextColor(Color.BLACK);
            holder.detailText.setTextColor(Color.BLACK);
        }
        else
        {
            // dark colour
            holder.titleText.setTextColor(Color.WHITE);
            holder.detailText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onClickNextDate(View v) {
        // Moves the date filter one step forward; onClickPrevDate moves it one step back with -1.
        dateFilter.shiftDate(1);
    }

    @Override
    public void onClickPrevDate(View v) {
        dateFilter.shiftDate(-1);
    }

}
