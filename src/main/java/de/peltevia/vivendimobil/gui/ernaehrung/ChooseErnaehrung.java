/*
 * Fills a choose-list screen according to listType. Types 1, 3, 4, 6 and 7 load all records from a
 * data source, and types 2 and 5 show fixed enum entries. Each branch wraps its data in a
 * ChooseListItemAdapter on the choose_list_tv layout and finds the position of the previously
 * selected id. Afterwards the adapter is installed, that position is selected, and a search is
 * scheduled again when the search field already holds a query.
 */
package de.peltevia.vivendimobil.gui.ernaehrung;

import android.widget.ArrayAdapter;
import unnamed.AppServices;

import androidx.appcompat.widget.SearchView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ErnaehrungEnum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil5.R;

import unnamed.ChooseListItemAdapter;
import unnamed.FilterDefaults;
import unnamed.VolltextSearchController;

public class ChooseErnaehrung extends ChooseList {

	@Override
	public final void restoreListState() {

		layoutResId = R.layout.choose_list_tv;

		// Stays null for any listType outside 1 to 7, so no adapter is installed in that case.
		ArrayAdapter adapterData = null;

		if (listType == 1) {
			MyArrayList data = new MyArrayList<>();
			data.addAll(AppServices.ernaehrungVorgabenDao.getAllRecords());
			adapterData = new ChooseListItemAdapter(this, this, layoutResId, data);
			// find looks up the entry for selectedId, and ArrayAdapter.getPosition gives -1 when
			// that entry is not in the adapter's list.
			selectedPosition = adapterData.getPosition(data.find(selectedId));
		} else if (listType == 2) {
			MyArrayList<ErnaehrungEnum> data = new MyArrayList<ErnaehrungEnum>();
			// The order of these add calls is the order in which the entries are listed.
			data.add(ErnaehrungEnum.ART_GETRAENK);
			data.add(ErnaehrungEnum.ART_MAHLZEIT);
			data.add(ErnaehrungEnum.ART_INFUSION);
			data.add(ErnaehrungEnum.ART_SONDENKOST);
			adapterData = new ChooseListItemAdapter(this, this, layoutResId, data);
			selectedPosition = adapterData.getPosition(data.find(selectedId));
		} else if (listType == 3) {
			MyArrayList data = new MyArrayList<>();
			data.addAll(DaoHolderMain.globalInitErnaehrungFormDao.findAll());
			adapterData = new ChooseListItemAdapter(this, this, layoutResId, data);
			selectedPosition = adapterData.getPosition(data.find(selectedId));
		} else if (listType == 4) {
			MyArrayList data = new MyArrayList<>();
			data.addAll(DaoHolderMain.globalInitErnaehrungKostformDao.findAll());
			adapterData = new ChooseListItemAdapter(this, this, layoutResId, data);
			selectedPosition = adapterData.getPosition(data.find(selectedId));
		} else if (listType == 5) {
			MyArrayList<ErnaehrungEnum> data = new MyArrayList<ErnaehrungEnum>();
			data.add(ErnaehrungEnum.EINHEIT_PORTION);
			data.add(ErnaehrungEnum.EINHEIT_STUECK);
			data.add(ErnaehrungEnum.EINHEIT_G);
			data.add(ErnaehrungEnum.EINHEIT_ML);
			adapterData = new ChooseListItemAdapter(this, this, layoutResId, data);
			selectedPosition = adapterData.getPosition(data.find(selectedId));
		} else if (listType == 6) {
			MyArrayList data = new MyArrayList<>();
			data.addAll(AppServices.flagFilter.getAllRecords());
			adapterData = new ChooseListItemAdapter(this, this, layoutResId, data);
			selectedPosition = adapterData.getPosition(data.find(selectedId));
		} else if (listType == 7) {
			MyArrayList data = new MyArrayList<>();
			data.addAll(AppServices.wawiArtikelDao.getAllRecords());
			adapterData = new ChooseListItemAdapter(this, this, layoutResId, data);
			selectedPosition = adapterData.getPosition(data.find(selectedId));
		}


		if (adapterData != null) {
			setListAdapter(adapterData);
			selectPosition(selectedPosition, true);
		}
		// This call runs whether or not an adapter was installed, so for an unknown listType the
		// selectedPosition from before is applied.
		selectPosition(selectedPosition, true);

		// re-run the search if the search field already holds a query
		VolltextSearchController controller = searchState;
		SearchView searchView = controller.searchView;
		// A missing view or a null query counts as an empty string, and only a non-empty query
		// schedules a search.
		if ((searchView != null && searchView.getQuery() != null
				? controller.searchView.getQuery().toString() : "").length() > 0) {
			controller.scheduleSearch();
		}
	}
}
