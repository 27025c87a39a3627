/*
 * Shows a client's topic fields as a checklist and, on confirm, releases the not-yet-released
 * child elements of each checked field. onCreate builds one entry per topic field and preselects
 * those with at least one unreleased child. restoreListState drops excluded IDs, copies the
 * preselection onto the entries and sorts them before binding the adapter. onSingleItemClick
 * toggles an entry's selected flag, which is what onClose reads when writing one release record
 * per checked field.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.chip.Chip;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanFreigabe;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PlanungMassnahmeAdapter;
import unnamed.ViewClickDispatcher;
import unnamed.AppHelpers;
import unnamed.MultiActionListener;
import unnamed.ListItemHolder;
import unnamed.SearchableListFragment;
import unnamed.EntryComparator;
import unnamed.FilterDefaults;
import unnamed.ParcelableDbObject;

public class PlanungMassnahmeFreigeben extends SearchableListFragment {

	public int layoutId = DEFAULT_ZERO;

	public PlanungMassnahmeAdapter adapter = null;
	public MyArrayList<ParcelableDbObject> entries = new MyArrayList<>();

	/**
	 * Read only in restoreListState; after that, the selection lives in each entry's selected
	 * flag.
	 */
	public final MyArrayList<Integer> selectedIds = new MyArrayList<>();
	public final MyArrayList<Integer> excludedIds = new MyArrayList<>();

	public final MultiActionListener chooseListener = new MultiActionListener(this, 9);

	public static final int DEFAULT_ZERO = 0;

	public PlanungMassnahmeFreigeben() {
		new MyArrayList<>();
	}

	@Override
	public DialogWhenLargeMode getDialogWhenLargeMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public boolean onClose() {
		Intent intent = new Intent();

		// Release happens only on confirm in edit mode; otherwise the screen finishes with an
		// empty intent.
		if (resultCode == Activity.RESULT_OK && !readOnly) {
			//Freigabesatz erstellen und Elemente auf freigegeben-temp. setzen
			for (ParcelableDbObject pdo : entries) {
				if (pdo.selected) {
					Integer themenfeldId = pdo.externalId;

					EasyplanFreigabe freigabeSet = new EasyplanFreigabe();
					freigabeSet.ModFlag = 2;
					freigabeSet.setExtId(themenfeldId);
					// One timestamp and one set of initials per field, shared by the release
					// record and every element released with it.
					freigabeSet.DateTime = new MyDateTime(MyDateTime.getCurrentDateTime());
					freigabeSet.UserName = AppServices.hashFilter.getHandzeichen();

					for (EasyplanDomainElement ede : (ArrayList<EasyplanDomainElement>) AppServices.myListFilter.findChildElements(themenfeldId)) {
						// Already released elements keep their earlier release date and initials.
						if (ede.isFreigegeben())
							continue;

						ede.DatumFreigabe = new MyDateTime(freigabeSet.DateTime);
						ede.HdzFreigabe = freigabeSet.UserName;
						ede.Status = EasyplanDomainElement.STATUS_FreigegebenTemporaer;

						ede.setModified();

						AppServices.myListFilter.saveElement(ede, false);
					}

					// The record for a checked field is saved even when all its children were
					// already released.
					AppServices.easyplanFreigabeHelper.saveRecord(freigabeSet, true);
				}
			}

			// Logged once per confirm, whether or not any field was checked.
			AppHelpers.logUserAction("Massmahmenplan-Freigabe");
		}

		finishWithResult(resultCode, intent);

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.base_list);
		setTitleOnly(getString(R.string.massnahmen_planung_freigeben_titel));

		// In read-only mode there are no buttons and the select-all chip is hidden.
		if (!readOnly)
			setBottomButtons(R.string.cancel, R.string.massnahmen_planung_freigeben);
		else
			setViewVisibility(R.id.choose_check_list_all, View.GONE);

		int contactId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", DEFAULT_ZERO);

		List<EasyplanThemenfeld> themenfelder = AppServices.myListFilter.buildThemenfeldList(contactId);
		entries = new MyArrayList<>();

		for (EasyplanThemenfeld tf : themenfelder) {
			entries.add(new ParcelableDbObject(tf.externalId, tf.Bezeichnung));

			// A field is preselected when any child is unreleased; a field with no children stays
			// unselected.
			boolean alleElementeFreigegeben = true;

			for (EasyplanDomainElement ede : (ArrayList<EasyplanDomainElement>) AppServices.myListFilter.findChildElements(tf.externalId)) {
				if (ede.isFreigegeben())
					continue;

				alleElementeFreigegeben = false;
			}

			// Themenfelder mit nicht freigegebenen Elementen vorauswählen
			if (!alleElementeFreigegeben)
				selectedIds.add(tf.externalId);
		}

		getListView().setOnItemClickListener(this);

		((Chip) findViewById(R.id.choose_check_list_all))
				.setOnClickListener(new ViewClickDispatcher(this, 22));
	}

	@Override
	public void restoreListState() {
		layoutId = R.layout.choose_check_list;

		// ausgeschlossene Einträge entfernen, übrige nach Vorauswahl markieren
		for (int i = 0; i < entries.size(); i++) {
			ParcelableDbObject choice = entries.get(i);

			if (excludedIds != null) {
				boolean contains = false;

				for (Integer ii : excludedIds) {
					if (ii.equals(choice.externalId)) {
						entries.remove(i);
						i--;
						contains = true;
						break;
					}
				}

				if (contains)
					continue;
			}

			ParcelableDbObject c = entries.get(i);
			boolean contains = false;

			if (selectedIds != null) {
				for (Integer ii : selectedIds) {
					if (ii.equals(choice.externalId)) {
						contains = true;
						break;
					}
				}
			}

			// Each call resets selected from selectedIds, replacing any flag set on the entry
			// before.
			c.selected = contains;
		}

		// Sorting comes after selection so the adapter receives the final order.
		Collections.sort(entries, new EntryComparator(8));

		adapter = new PlanungMassnahmeAdapter(this, PlanungMassnahmeFreigeben.this, layoutId, entries);
		setListAdapter(adapter);

		super.restoreListState();
	}

	@Override
	public int getFilterBarLayout() {
		return R.layout.filterbar_choosecheck_list;
	}

	@Override
	public void onSingleItemClick(View v, int position, long id) {
		// Toggling happens only in edit mode and only for rows whose holder has a checkbox.
		selectPosition(position, false);

		if (!readOnly && v != null) {
			ListItemHolder holder = (ListItemHolder) v.getTag();

			if (holder != null && holder.checkBox != null) {
				// The checkbox tag is the key passed to entries.find; XOR with true flips that
				// entry's flag, and the new value updates the checkbox.
				Integer selectedPosition = (Integer) holder.checkBox.getTag();
				boolean checked = entries.find(selectedPosition).selected ^= true;
				setModified(true);
				holder.checkBox.updateChecked(checked, false);
			}
		}
	}
}
