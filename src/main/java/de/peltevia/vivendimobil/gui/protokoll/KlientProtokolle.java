/*
 * Lists a client's protocol assignments within a date range, optionally narrowed by protocol type,
 * and opens the edit screen for a tapped entry. onCreate sets up the range picker and loads the
 * filter settings. restoreListState reloads the adapter from the repository using that range and
 * the type selection, which onFilterResult keeps in selectedItems. Sync requests use the same
 * range and the client id, and an OK return from the editor (request code 1000) reloads the list.
 */
package de.peltevia.vivendimobil.gui.protokoll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordnung;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.DatePickerListener;
import unnamed.FilterTree;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.ProtZuordnungListAdapter;
import unnamed.ResourceFilterOptions;
import unnamed.SerializedFilterState;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncItemState;
import unnamed.SyncTask2;
import unnamed.SyncResult;

public class KlientProtokolle extends SwipeRefreshListFragment
{
	/**
	 * The type filter node built in createFilterConfig holds this same instance as its owner, so
	 * the list is final and only ever changed in place; restoreListState reads it as the type
	 * filter.
	 */
	public final MyArrayList selectedItems = new MyArrayList();
	public ProtZuordnungListAdapter listAdapter;
	/**
	 * Id of the filter's root entry; when it is among the selected items, the list is not filtered
	 * by type.
	 */
	public static final int ROOT_ID;

	static
	{
		ROOT_ID = 0;
	}
	
	@Override
	public final boolean needsRefresh(SyncResult itemResult)
	{
		// A result code above 0 forces a refresh; otherwise, including a null result, the base
		// class decides.
		return (itemResult != null && itemResult.getResultCode() > 0) || super.needsRefresh(itemResult);
	}

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 1000 is the request code that onSingleItemClick uses, so an OK result from the editor
		// reloads the list before the base handling runs.
		if (resultCode == Activity.RESULT_OK && requestCode == 1000)
			restoreListState();

		onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public final void onResumeList()
	{
		updateKlientTitle(getString(R.string.sync_prot_zuord), true);

		getListView().setOnItemClickListener(this);

		super.onResumeList();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.base_pull_to_refresh);
		setTitleAndSubtitleText(getString(R.string.sync_prot_zuord), "");
		initFilters();

		LabelDatePicker picker = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);
		dateFilter = picker;
		picker.rangeMode = true;
		picker.setZeitraum(ZeitraumType.WOCHE);
		dateFilter.setShowWeekDay(false);
		dateFilter.setDate(MyDateTime.getCurrentDateTime());

		// initial range ends today and spans the picker's period backwards
		Zeitraum zeitraum = dateFilter.getZeitraum();
		// If the period reports 7 days, the range runs from today minus 7 days through today, and
		// it is then written back to the picker.
		int diffDays = dateFilter.getZeitraum().getDiffDays();
		zeitraum.BisDatum.setDate(MyDateTime.getCurrentDateTime());
		zeitraum.AbDatum.setDate(MyDateTime.getCurrentDateTime().addDays(-diffDays));
		dateFilter.setRange(zeitraum.AbDatum, zeitraum.BisDatum);

		LabelDatePicker rangePicker = dateFilter;
		PositiveButtonClickDispatcher positiveListener = new PositiveButtonClickDispatcher(this, 17);
		rangePicker.datePickerListener = this;
		rangePicker.positiveButtonListener = positiveListener;
		rangePicker.setOnDateChangedListener(new DatePickerListener(this, 14));

		loadFilterSettings(false);
	}

	@Override
	public final void restoreListState()
	{
		// Without a client nothing is loaded, but the base restore still runs.
		if (klient != null)
		{
			// The adapter is created on first use and reused by later reloads.
			if (listAdapter == null)
				setListAdapter(listAdapter = new ProtZuordnungListAdapter(this, this, R.layout.klient_fixierung_item));

			DaoListAdapter adapter = listAdapter;
			Integer klientId = klient.externalId;
			Zeitraum zeitraum = dateFilter.getZeitraum();
			// The items are cleared before refilling, so entries from an earlier reload don't
			// remain.
			adapter.items.clear();
			// no type filter when the root entry or nothing is selected
			MyArrayList filter = (selectedItems.contains(ROOT_ID) || selectedItems.size() == 0) ?
					null : selectedItems;
			// Example: a selection of {5} queries only id 5, while {0, 5} or an empty selection
			// queries every type, because the root id 0 is present or nothing is chosen.
			ArrayList protokolle = AppServices.enumTwentySeventh.findProtZuordnungen(klientId, zeitraum, filter);
			adapter.items.addAll(protokolle);
			// Sorting uses ProtZuordnung's natural ordering and happens before the adapter commits
			// the items.
			Collections.sort(adapter.items);
			adapter.commitNewItem();
		}
		super.restoreListState();
	}
	
	@Override
	public final void requestSync(boolean incremental)
	{
		// The sync is limited to the picker's current date range and to this client's external id,
		// passed as a one-element array.
		final Zeitraum datumBereich = dateFilter.getZeitraum();
		
		SyncTask2 requestTask = new SyncTask2(false);
		requestTask.param = datumBereich;
		requestTask.extra = new Integer[] {klient.getExtId()};

		startSync(requestTask);
	}
	
	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_und_date;
	}

	@Override
	public final void bind(View view, MaterialPickerOnPositiveButtonClickListener listener) {
		super.bind(view, listener);
		refreshControls();
	}

	@Override
	public final void onFilterResult(int position, MyArrayList selectedValues)
	{
		// The selection is copied in rather than replacing the list, because the filter node and
		// restoreListState hold this same instance.
		selectedItems.clear();
		selectedItems.addAll(selectedValues);
	}

	@Override
	public final FilterTree createFilterConfig()
	{
		FilterTree mFilterSources = new FilterTree();
		MyArrayList headerSelection = new MyArrayList<>();
		String headerText = getString(R.string.filter_view_filtern);
		// The header is enabled only when the list holds more than two items.
		boolean disabled = getAllItems().size() > 2;
		int subitemLayout = R.layout.filter_list_tv2_subitem;

		SerializedFilterState header = new SerializedFilterState();
		header.text = "";
		HashSet selection = header.selectedIds = new HashSet<>();
		header.enabled = false;
		header.firstIndex = R.layout.filter_list_tv2;
		selection.addAll(headerSelection);
		header.enabled = disabled;
		header.text = headerText;
		header.firstIndex = 0;
		header.firstIndex = subitemLayout;
		mFilterSources.listener = header;

		// The single type filter node writes its choices into selectedItems through owner.
		AssessmentAnswerTask typeNode = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_nach_art), false);
		((SyncItemState) typeNode.payload).enabled = true;
		String questionInfo = getString(R.string.sync_prot_zuord);
		((SyncItemState) typeNode.payload).description = questionInfo;
		typeNode.owner = selectedItems;
		mFilterSources.addFilter(typeNode, new ResourceFilterOptions(10), this);
		return mFilterSources;
	}

	@Override
	public final void onSingleItemClick(View view, int position, long id)
	{
		selectPosition(position, false);
		// The position may map to no item, in which case only the selection changes.
		ProtZuordnung zuordnung = (ProtZuordnung) getListView().getItemAtPosition(position);
		if (zuordnung != null)
		{
			Intent intent = new Intent(this, ProtokollEdit.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			intent.putExtra("IN_PARAM_ZUORD_ID", zuordnung.externalId);
			intent.putExtra("IN_PARAM_DEFINITION_ID", zuordnung.ProtDefinitionId);
			intent.putExtra("IN_PARAM_TERMIN_ID", zuordnung.TerminPbId);
			// Entries that are not new open read-only, which matches the rule in
			// ProtokollEdit.isReadOnly.
			intent.putExtra("IN_PARAM_READONLY", !zuordnung.isNew());
			// Request code 1000 makes handleActivityResult reload the list when the editor returns
			// OK.
			startActivityWithRequestCode(1000, intent);
		}
	}
}
