/*
 * Lists the time breakdown of one shift. onResumeList reads the shift id sent as
 * IN_PARAM_DIENSTDETAIL_DIENSTID, loads the DpDienst into selectedDienst, and fills the header
 * from its DienstPep and its start and end times before calling the base class. restoreListState
 * then reads that shift back through the adapter's dienstListe reference and loads its rows from
 * dpDienstZeitDao by dienst_ref. The options menu adds one always-visible entry, routed through
 * MenuItemClickDispatcher with code 2.
 */
package de.peltevia.vivendimobil.gui.dienst;

import android.os.Bundle;
import unnamed.AppServices;
import android.view.Menu;
import android.view.MenuItem;

import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppHelpers;
import unnamed.DienstDetailListAdapter;
import unnamed.FilterDefaults;
import unnamed.MenuItemClickDispatcher;
import unnamed.PathAndStringHelpers2;
import unnamed.SearchableListFragment;
import unnamed.TextFormatUtils;

/**
 * Diese Form stellt die zeitliche Aufschlüsselung eines Dienstes dar.
 * Der Dienst wird mit {@link FilterDefaults#textSearchEighth} selektiert.
 */
public class DienstDetailListe extends SearchableListFragment {
	public DpDienst selectedDienst = null;
	public DienstDetailListAdapter adapter = null;

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.base_list);
		setTitleOnly(getString(R.string.dienstplanDetails));
		AppHelpers.logUserAction("DienstplanDetails");
	} // onCreate

	@Override public final void onResumeList() {
		// A missing extra yields 0, which is still looked up; if nothing is found, selectedDienst
		// is null and the title set in onCreate stays.
		int dienstId = getIntent().getIntExtra("IN_PARAM_DIENSTDETAIL_DIENSTID", 0);
		selectedDienst = (DpDienst) AppServices.textSearchEighth.dao.findById(dienstId);
		
		if (selectedDienst != null) {
			// Das Dienstplan-Objekt des Dienstes suchen.
			DienstPep pep = (DienstPep) AppServices.textSearchNinth.dao.findById(selectedDienst.DienstId);
			
			// Die Header-Leiste wird mit den Dienst-Metainformationen gefuellt.
			final String title = (pep != null) ? pep.toString() : getString(R.string.dienst_detail_liste_dienst);
			// The day comes only from AbDatum, so a shift running past midnight shows its start
			// day followed by its start time, a dash and its end time.
			final String subtitle = String.format("%1$s %2$s - %3$s", TextFormatUtils.formatDayMonth(selectedDienst.AbDatum),
					TextFormatUtils.formatTimeOnly(selectedDienst.AbDatum, false), TextFormatUtils.formatTimeOnly(selectedDienst.BisDatum, false));
			setTitleAndSubtitleText(title, subtitle);
		}
		
		super.onResumeList();
	} // onResumeList

	@Override public final void restoreListState() {
		if (adapter == null)
			setListAdapter(adapter = new DienstDetailListAdapter(this, this, R.layout.dienstdetail_liste_item));
		// Cleared first so that repeated loads do not append duplicate rows.
		adapter.items.clear();
		ObjectDB dienst = adapter.dienstListe.selectedDienst;
		if (dienst != null) {
			// Die Details des Dienstes ueber die Dienst-Referenz laden.
			AbstractGenericDao dao = DaoHolderMain.dpDienstZeitDao;
			// The shift's externalId is passed as a string query argument to match dienst_ref.
			String[] args = new String[] { PathAndStringHelpers2.concatIntString(dienst.externalId, "") };
			ArrayList list = dao.findList("dienst_ref=?", null, args);
			adapter.items.addAll(list);
		}
		// Runs even when no shift was found, so the emptied list is published.
		adapter.commitNewItem();
		super.restoreListState();
	}

	@Override public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem menuItem = menu.add(getString(R.string.dienstplanDetail_Einsatz));
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuItem.setIcon(R.drawable.vc_hospital);
		menuItem.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 2));
		menuItem.setTitle(R.string.dienstplanDetail_Einsatz);
		return true;
	} // onCreateOptionsMenu
}
