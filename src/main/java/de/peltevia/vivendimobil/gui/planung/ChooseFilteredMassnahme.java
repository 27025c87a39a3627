/*
 * Lets the user pick one Standard from those tagged for the Themenfeld passed in
 * IN_PARAM_THEMENFELD_ID. getFilteredStandards turns the Themenfeld's tag into source ids, filters
 * the loaded Standard tree by them and appends earlier picks; restoreListState and the chooser
 * result both refill the sorted adapter from it. When the filter yields nothing on first creation,
 * the general ChooseStandard chooser opens at once, and a Standard picked there is added to
 * selectedItems and returned right away.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDetail;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDetailType;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.TagTyp;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.AppServices;
import unnamed.ChooseFilteredMassnahmeAdapter;
import unnamed.PathAndStringHelpers;
import unnamed.SearchableListFragment;

public class ChooseFilteredMassnahme extends SearchableListFragment
{
	public static final int NO_ID = 0;
	public ChooseFilteredMassnahmeAdapter filteredAdapter = null;
	/**
	 * Standards picked through the chooser; they are appended to every filtered list so they stay
	 * visible, and they come back from STATE_SELECTED_ITEMS on recreation.
	 */
	public MyArrayList<Standard> selectedItems = new MyArrayList<>();
	/**
	 * Holds the full Standard tree, loaded on the first call that finds tags and reused after
	 * that.
	 */
	public ArrayList<Standard> standardList = new ArrayList<>();
	/**
	 * True once a Standard came back from the chooser; onClickBottomButtonRight then adds the
	 * requestCode extra.
	 */
	public boolean hasNewSelection = false;

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode()
	{
		return DialogWhenLargeMode.Activity;
	}

	public final MyArrayList<Standard> getFilteredStandards()
	{
		MyArrayList<Standard> result = new MyArrayList<>();

		// get filter
		Integer themenfeldId = getIntent().getIntExtra("IN_PARAM_THEMENFELD_ID", NO_ID);
		List<Integer> tagList = new ArrayList<>();

		EasyplanThemenfeld themenfeld = AppServices.myListFilter.findThemenfeld(themenfeldId);
		// No Themenfeld, no KonfigElementId, no Tag config detail or a null Num1 each leave
		// tagList empty, and the result then holds only selectedItems.
		if (themenfeld != null && themenfeld.KonfigElementId != null)
		{
			EasyplanKonfigDetail konfigDetail = AppServices.textSearchAccess.getKonfigDetail(themenfeld.KonfigElementId, EasyplanKonfigDetailType.Tag.Id);
			if (konfigDetail != null)
			{
				// collect the ids of all Standards tagged with the configured tag
				Integer tagId = konfigDetail.Num1;
				AbstractGenericDao dao = DaoHolderKatalog.tagZuordnung;
				ArrayList<Integer> quelleIds = new ArrayList<>();
				if (tagId != null)
				{
					String[] args = {"" + TagTyp.PdMassnahmen.Id,
							tagId.toString()};
					Cursor cursor = null;
					try
					{
						// Rows of the tag assignment table with the PdMassnahmen type and this tag
						// give QuelleId values, which are matched against Standard externalIds
						// below.
						cursor = dao.getDatabase().query(dao.tableName, new String[]{"QuelleId"}, "Type=? AND TagId=?", args, null, null, null);
						if (cursor != null && cursor.getCount() != 0)
						{
							cursor.moveToFirst();
							while (!cursor.isAfterLast())
							{
								try
								{
									// A row that fails to convert is logged and skipped while the
									// loop still advances; the finally block closes the cursor
									// even when the query throws.
									Integer quelleId = DaoHelper.getInteger(cursor, 0);
									if (quelleId != null)
									{
										quelleIds.add(quelleId);
									}
								}
								catch (Exception e)
								{
									Log.e(dao.getClass().getSimpleName(),
											"Exception beim Konvertieren des Cursors zur Entity f\u00fcr " + dao.entityClass.getSimpleName(), e);
								}
								cursor.moveToNext();
							}
						}
					}
					finally
					{
						if (cursor != null)
						{
							cursor.close();
						}
					}
				}
				tagList = quelleIds;
			}
		}

		// got tags ??
		if (!tagList.isEmpty())
		{
			// if not loaded yet, load all Standards
			if (standardList == null || standardList.isEmpty())
			{
				standardList = AppServices.dateiGroupFilter.loadGroupTree(true, true);
			}

			// groups contribute their valid children
			// as we use a HashSet, we only need the unique values
			HashSet<Standard> uniqueList = new HashSet<>();
			for (Standard standard : standardList)
			{
				// A Standard is dropped when NurBereichsmassnahme is set, it is not tagged, or it
				// is not valid. A tagged group is replaced by all its valid children without
				// NurBereichsmassnahme, and the children's own tags are not checked; a tagged
				// group with three such children contributes those three.
				if (standard.NurBereichsmassnahme || !tagList.contains(standard.externalId) || !standard.IstGueltig())
				{
					continue;
				}
				else if (!standard.IstGruppe)
				{
					uniqueList.add(standard);
				}
				else
				{
					for (Standard groupChild : standard.getAllChildren())
					{
						if (!groupChild.NurBereichsmassnahme && groupChild.IstGueltig())
						{
							uniqueList.add(groupChild);
						}
					}
				}
			}
			result.addAll(uniqueList);
		}

		// add previously selected values
		for (Standard sel : selectedItems)
		{
			// addIfNotContains keeps a chooser pick from appearing twice when it is also tagged.
			result.addIfNotContains(sel);
		}

		return result;
	}

	@Override
	public final boolean isSearchable()
	{
		return !searchEnabled;
	}

	public final void startChooser()
	{
		Intent intent = new Intent(this, ChooseStandard.class);
		intent.putExtra("IN_PARAM_STANDARD_ID", NO_ID);
		startActivityWithRequestCode(1001, intent);
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case 1001:
				{
					int standardId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
					Integer standardKey = standardId;
					Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(standardKey);
					if (standard != null)
					{
						// The pick joins selectedItems before the refill, so it is in the list
						// even when untagged and getPosition can find it for selectPosition.
						selectedItems.addIfNotContains(standard);

						DaoListAdapter adapter = filteredAdapter;
						MyArrayList<Standard> items = getFilteredStandards();
						adapter.items.clear();
						adapter.items.addAll(items);
						Collections.sort(adapter.items);
						adapter.commitNewItem();
						selectPosition(filteredAdapter.getPosition(standard), true);

						setModified(true);

						hasNewSelection = true;

						// Confirms at once, so the Standard just picked is returned without a
						// second tap.
						onClickBottomButtonRight(null);
					}
				}
				break;
			}
		}
		else if (resultCode == RESULT_CANCELED)
		{
			// Cancelling the chooser while the filtered list is empty leaves nothing to choose, so
			// the screen closes through the left button as well.
			if (requestCode == 1001 && getFilteredStandards().size() == 0)
			{
				onClickBottomButtonLeft(null);
			}
		}

		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClickBottomButtonRight(View view)
	{
		// A selected id of NO_ID means no row is selected.
		if (getSelectedId() == NO_ID)
		{
			showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_standard));
		}
		else
		{
			Integer standardId = getSelectedId();
			Standard standard = (Standard) AppServices.dateiGroupFilter.dao.findById(standardId);
			if (standard != null)
			{
				Intent data = new Intent();
				data.putExtra("OUT_SELECTED_ELEMENT_INT", standard.externalId);
				data.putExtra("OUT_SELECTED_ELEMENT_TEXT", standard.toString());

				if (hasNewSelection)
				{
					data.putExtra("requestCode", 39);
				}

				setActivityResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	public final void restoreListState()
	{
		if (filteredAdapter == null)
		{
			filteredAdapter = new ChooseFilteredMassnahmeAdapter(this, this, R.layout.choose_leistung_item);
			setListAdapter(filteredAdapter);
		}
		DaoListAdapter adapter = filteredAdapter;
		MyArrayList<Standard> items = getFilteredStandards();
		adapter.items.clear();
		adapter.items.addAll(items);
		Collections.sort(adapter.items);
		adapter.commitNewItem();

		super.restoreListState();
	}

	@Override
	public final void onCreate(Bundle state)
	{
		super.onCreate(state);

		onAttachedLayout(R.layout.base_list);
		initKlientList();
		// The cancel and choose buttons appear only in mode 1, which is also the value used when
		// IN_PARAM_MODE is absent.
		if (getIntent().getIntExtra("IN_PARAM_MODE", 1) == 1)
		{
			setBottomButtons(R.string.cancel, R.string.choose);
		}

		getListView().setOnItemClickListener(this);

		int themenfeldId = getIntent().getIntExtra("IN_PARAM_THEMENFELD_ID", NO_ID);
		String bereichText = "";
		EasyplanThemenfeld bereich = AppServices.myListFilter.findThemenfeld(themenfeldId);
		if (bereich != null)
			bereichText = bereich.toString();

		setTitleAndSubtitleText(getString(R.string.choose_filtered_massnahme_title), bereichText);

		// On recreation only selectedItems is restored and the chooser is not reopened; on first
		// creation an empty filter opens it immediately.
		if (state != null)
		{
			MyArrayList<Standard> restoredItems = (MyArrayList<Standard>) state.getSerializable("STATE_SELECTED_ITEMS");
			if (restoredItems != null)
			{
				selectedItems = restoredItems;
			}
		}
		else
		{
			// no results => open ChooseStandard
			if (getFilteredStandards().size() == 0)
			{
				startChooser();
			}
		}
	}
}
