/*
 * Fragment showing a client's fluid balance records, intake and output, for a selected date,
 * either as a list of Einsatz records or as two progress cards comparing the day's sums with
 * stored limit values. The date and the view mode survive pauses through AppServices.hashFilter:
 * onPause writes them, onResumeList reads them back when savedState exists, and onCreate clears
 * them on a fresh start. restoreListState is the central refresh: it loads the list for
 * selectedDate, switches visibility, and recomputes the cards through sumDailyAmount and
 * updateProgressBar. Item clicks and speed-dial actions open editors with request code 2222, and
 * their results lead back to onResumeList.
 */
package de.peltevia.vivendimobil.gui.bilanzierung;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BilanzierungGrenzwert;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelItemContainer;
import de.peltevia.vivendimobil.gui.base.controls.ProgressBarView;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.ernaehrung.ErnaehrungEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpeechAssistantResultObserver;
import unnamed.AppStateStore;
import unnamed.AppHelper;
import unnamed.BilanzierungPickerClickListener;
import unnamed.MenuItemClickListener;
import unnamed.EinsatzZusatzListAdapter;
import unnamed.DatePickerFactory;
import unnamed.ExportDataDao;
import unnamed.DatePickerListener;
import unnamed.SearchableListFragment;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.AppServices;
import unnamed.AppContext;
import unnamed.EinsatzManager;

public class KlientBilanzierungen extends SearchableListFragment {

	/**
	 * Created on the first restoreListState call that has a client; it stays null until then,
	 * which updateListVisibility checks before showing the empty view.
	 */
	public EinsatzZusatzListAdapter listAdapter = null;

	public ProgressBarView einfuhrProgressBar;

	public ProgressBarView ausfuhrProgressBar;

	public static final int DEFAULT_MODE = 0;

	/**
	 * True shows the record list, false shows the summary cards; it is stored under
	 * SAVED_BILANZIERUNG_SHOW_LIST on pause.
	 */
	public boolean showList = false;

	/**
	 * Both the speed dial and editing depend on the same balance sheet module flag.
	 */
	@Override
	public final boolean supportsSpeedDial() {
		return AppContext.balanceSheetModule.isFlagSet();
	}

	@Override
	public final boolean isEditable() {
		return AppContext.balanceSheetModule.isFlagSet();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The saved date and mode are cleared only on a fresh start, so a recreated fragment keeps
		// them for onResumeList.
		if (savedInstanceState == null) {
			AppStateStore hashFilter = AppServices.hashFilter;
			hashFilter.removeValue("SAVED_BILANZIERUNG_DATE");
			hashFilter.removeValue("SAVED_BILANZIERUNG_SHOW_LIST");
		}
		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.klient_bilanzierung_overview);

		LabelDatePicker datepicker = findViewById(R.id.filterbar_date_picker);
		dateFilter = datepicker;
		BilanzierungPickerClickListener pickerClickListener = new BilanzierungPickerClickListener(this, 0);
		datepicker.datePickerListener = this;
		datepicker.positiveButtonListener = pickerClickListener;
		datepicker.setOnDateChangedListener(new DatePickerListener(this, 7));

		// updateDateFilter also disables the filter chips through setFilterEnabled.
		updateDateFilter();

		einfuhrProgressBar = findViewById(R.id.bilanzierung_progress_einfuhr);
		einfuhrProgressBar.setIcon(R.id.icon_bilanzierung_einfuhr);
		einfuhrProgressBar.setUnit("ml");
		einfuhrProgressBar.setHeaderText(getString(R.string.bilanzierung_tagessumme, getString(R.string.bilanzierung_einfuhr)));
		LabelItemContainer einfuhrCard = einfuhrProgressBar.findViewById(R.id.progress_view_card);
		// The card may be absent from the progress layout; the null check then skips its item
		// layout.
		if (einfuhrCard != null) {
			einfuhrCard.layoutItems(2);
		}

		ausfuhrProgressBar = findViewById(R.id.bilanzierung_progress_ausfuhr);
		ausfuhrProgressBar.setIcon(R.id.icon_bilanzierung_ausfuhr);
		ausfuhrProgressBar.setUnit("ml");
		ausfuhrProgressBar.setHeaderText(getString(R.string.bilanzierung_tagessumme, getString(R.string.bilanzierung_ausfuhr)));
		LabelItemContainer ausfuhrCard = ausfuhrProgressBar.findViewById(R.id.progress_view_card);
		if (ausfuhrCard != null) {
			ausfuhrCard.layoutItems(2);
		}

		getListView().setOnItemClickListener(this);

		// Long-click handling is installed only when editing is allowed, matching isEditable.
		if (AppContext.balanceSheetModule.isFlagSet()) {
			setupLongClickListener();
		}

		// Registered here and removed in onDestroy, so the observer lives exactly as long as the
		// fragment.
		Global.speechAssistantManager.addObserver(dataChangeObserver);
	}

	@Override
	public final void onItemsCleared(SpeedDialView speedDialView) {
		addLabelledActionFromRes(speedDialView, R.id.bilanzierung_neu_einfuhr, R.string.bilanzierung_einfuhr, R.id.icon_floating_action_einfuhr);
		addLabelledActionFromRes(speedDialView, R.id.bilanzierung_neu_ausfuhr, R.string.bilanzierung_ausfuhr, R.id.icon_floating_action_ausfuhr);
	}

	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_date;
	}

	/**
	 * Both new-record actions launch the editor and return false; any other id is passed on to the
	 * superclass.
	 */
	@Override
	public final boolean handleMenuItem(int itemId) {
		if (itemId == R.id.bilanzierung_neu_einfuhr) {
			startNewBilanzierung(BilanzierungTyp.EINFUHR.Id);
		} else if (itemId == R.id.bilanzierung_neu_ausfuhr) {
			startNewBilanzierung(BilanzierungTyp.AUSFUHR.Id);
		} else {
			return super.handleMenuItem(itemId);
		}
		return false;
	}

	/**
	 * Opens the editor for a new record of the given type, with the client and the currently
	 * filtered date as formatted text; klient must be non-null here.
	 */
	public final void startNewBilanzierung(Integer bilanzierungArt) {
		Intent i = new Intent(this, BilanzierungEdit.class);
		i.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
		i.putExtra("IN_PARAM_BILANZIERUNG_ART", bilanzierungArt);
		i.putExtra("IN_PARAM_DATE", TextFormatUtils.formatDate(dateFilter.getDate()));
		startActivityWithRequestCode(2222, i);
	}

	@Override
	public final void updateDateFilter() {
		super.updateDateFilter();
		setFilterEnabled(false);
	}

	@Override
	public final void onResumeList() {
		updateKlientTitle(getString(R.string.klient_bilanzierung), true);

		// With a saved state, the date and view mode written by onPause replace the current ones
		// before the list is rebuilt.
		if (savedState != null) {
			AppStateStore hashFilter = AppServices.hashFilter;
			selectedDate = hashFilter.getTypedValue("SAVED_BILANZIERUNG_DATE", MyDateTime.class);
			showList = hashFilter.getTypedValue("SAVED_BILANZIERUNG_SHOW_LIST", Boolean.class);
		}

		// Only a non-null date is pushed into the picker; otherwise the picker keeps its current
		// date.
		if (selectedDate != null)
			dateFilter.setDate(selectedDate);

		super.onResumeList();
	}

	@Override
	public final void removeObject(ObjectDB item) {
		// Any other item type is ignored.
		if (item instanceof Einsatz) {
			Einsatz einsatz = (Einsatz) item;

			// The Einsatz is saved with ModFlag 3, its pending export entry is removed, and, when
			// it has a report (BerichtId above 0), that report and its export entry are deleted as
			// well.
			einsatz.ModFlag = 3;
			AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);

			ExportDataDao leistungFilter = AppServices.leistungFilter;
			leistungFilter.deleteByTypeAndKey(SyncType.Einsatz, einsatz.externalId);
			if (einsatz.BerichtId > 0) {
				DaoHolderMain.pflegeberichtDao.deleteById(einsatz.BerichtId);
				leistungFilter.deleteByTypeAndKey(SyncType.Bericht, einsatz.BerichtId);
			}
		}
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent intent) {
		// The result is handled first, then the list is reloaded so new or changed records appear.
		onActivityResult(requestCode, resultCode, intent);
		onResumeList();
	}

	@Override
	public final void notifyIdsRemoved(List ids) {
		super.notifyIdsRemoved(ids);
		// After removals the list and both cards are rebuilt from the stored data.
		restoreListState();
	}

	@Override
	public final void onSingleItemClick(View view, int position, long id) {
		selectPosition(position, false);

		ObjectDB item = (ObjectDB) getListView().getItemAtPosition(position);
		if (item instanceof Einsatz) {
			Einsatz einsatz = (Einsatz) item;

			// Visits that need a deviation do not open. Otherwise an editable Einsatz opens the
			// full details, else a balance addon opens the balance editor, else a nutrition addon
			// opens the nutrition editor.
			if (!AppContext.careVisitsModule.needsAbweichung(einsatz)) {
				// suche Zusatz Bilanzierung, wenn vorhanden, öffne Bilanzierung Edit-Fenster;
				// suche Zusatz Protokoll Ernährung, wenn vorhanden, öffne Ernährung Edit-Fenster
				if(AppServices.kostentraegerFilter.checkEinsatzEditable(einsatz)){
					EinsatzDetails.openEinsatz(einsatz, this, 6001, false, false);
				}else	if (einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Bilanzierung).size() != 0) {
					Intent i = new Intent(this, BilanzierungEdit.class);
					i.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
					i.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
					// Inside this branch needsAbweichung is already false, so read-only depends on
					// isDurchgefuehrt alone.
					i.putExtra("IN_PARAM_READONLY", einsatz.isDurchgefuehrt() || AppContext.careVisitsModule.needsAbweichung(einsatz));
					startActivityWithRequestCode(2222, i);
				} else if (einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Ernaehrung).size() != 0) {
					Intent i = new Intent(this, ErnaehrungEdit.class);
					i.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
					i.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
					i.putExtra("IN_PARAM_READONLY", einsatz.isDurchgefuehrt() || AppContext.careVisitsModule.needsAbweichung(einsatz));
					startActivityWithRequestCode(2222, i);
				}

			}
		}
	}

	@Override
	public void onClickPrevDate(View view) {
		onClickView(view);
	}

	@Override
	public void onClickNextDate(View view) {
		onClickView(view);
	}

	public void onClickView(View view) {
		int id = view.getId();
		if (id == R.id.filter_prev_date) {
			// Previous and next move the filter date back or forward by one step.
			dateFilter.shiftDate(-1);
		} else if (id == R.id.filter_next_date) {
			dateFilter.shiftDate(1);
		} else if (id == R.id.filter_datepicker) {
			// The picker is first reset to selectedDate, so the dialog starts from the date that
			// is actually shown.
			dateFilter.setDate(selectedDate);
			MaterialDatePicker datePicker = DatePickerFactory.createDatePicker(dateFilter, null, MyDateTime.getCurrentDateTime(),this);
			datePicker.addOnPositiveButtonClickListener(new BilanzierungPickerClickListener(this, 1));
			datePicker.show(getSupportFragmentManager(), "date picker dialog fragment");
		}
	}

	/**
	 * Field initialisers run before onCreate, so the same observer instance is added there and
	 * removed in onDestroy.
	 */
	public final SpeechAssistantResultObserver dataChangeObserver = new SpeechAssistantResultObserver(this, 4);

	@Override
	public final void onDestroy() {
		Global.speechAssistantManager.removeObserver(dataChangeObserver);
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		// Written on every pause; onResumeList reads both values back when savedState exists.
		AppServices.hashFilter.setValue("SAVED_BILANZIERUNG_DATE", this.selectedDate);
		AppServices.hashFilter.setValue("SAVED_BILANZIERUNG_SHOW_LIST", showList);
		super.onPause();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Adds an always-visible action-bar item whose clicks go to a MenuItemClickListener.
		MenuItem item = menu.add(getString(R.string.ansicht_umschalten));
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setIcon(R.drawable.vc_view_list);
		item.setOnMenuItemClickListener(new MenuItemClickListener(0, this, item));

		return true;
	}

	@Override
	public final void onPullToRefresh(boolean showProgress) {
		refreshList(true);
	}

	@Override
	public final ArrayList getAllItems() {
		// With a client, every Einsatz of that client carrying a balance addon is returned;
		// without one, the superclass list is used.
		if (klient != null) {
			MyArrayList einsaetze = EinsatzManager.findEinsaetzeByZusatzTyp(null, klient.externalId, EinsatzZusatzTyp.Bilanzierung, false);
			return new ArrayList<>(einsaetze);
		}
		return super.getAllItems();
	}

	@Override
	public final ReadStateType getReadStateFilter() {
		// The read-state filter comes from a freshly created Einsatz, so it always reflects the
		// default state of that type.
		Einsatz einsatz = new Einsatz();
		return einsatz.getReadStateTyp();
	}

	public final void updateListVisibility(boolean listView) {
		// Exactly one of list and card overview is visible; the empty view shows only in list mode
		// with a loaded, empty adapter.
		showList = listView;

		setViewVisibility(android.R.id.list, (listView ? View.VISIBLE : View.GONE));
		setViewVisibility(R.id.bilanzierung_cardview_overview, (listView ? View.GONE : View.VISIBLE));
		setViewVisibility(android.R.id.empty, (listView && listAdapter != null && listAdapter.items != null && listAdapter.items.isEmpty() ? View.VISIBLE : View.GONE));

	}

	@Override
	public final void restoreListState() {
		// Without a client nothing is loaded and the cards are left unchanged.
		if (klient != null) {
			if (listAdapter == null) {
				listAdapter = new EinsatzZusatzListAdapter(this, R.layout.klient_bilanzierung_item);
				listAdapter.rowFilter = AppContext.balanceSheetModule;
				getListView().setAdapter(listAdapter);
			}

			// The adapter reloads the Einsatz records for selectedDate, and the same items feed
			// both daily sums below.
			listAdapter.loadEinsaetze(klient.externalId, selectedDate, EinsatzZusatzTyp.Bilanzierung);
			listAdapter.notifyDataSetChanged();
			updateListVisibility(showList);

			// Limits and sums are computed only for a set date; otherwise the cards keep their
			// previous values.
			if (!MyDateTime.isNullOrEmpty(selectedDate)) {
				BilanzierungGrenzwert grenzwertEinfuhr = AppServices.choiceTwentySeventh.findGrenzwert(klient.externalId, BilanzierungTyp.EINFUHR.Id, selectedDate);
				BilanzierungGrenzwert grenzwertAusfuhr = AppServices.choiceTwentySeventh.findGrenzwert(klient.externalId, BilanzierungTyp.AUSFUHR.Id, selectedDate);

				// The second intake header shows the target value when positive, else the maximum
				// when positive, and is hidden otherwise or without a limit.
				if (grenzwertEinfuhr != null) {
					if (grenzwertEinfuhr.SollWert > 0) {
						einfuhrProgressBar.setHeaderText2(getString(R.string.bilanzierung_einfuhr_soll, grenzwertEinfuhr.SollWert));
					} else if (grenzwertEinfuhr.MaxWert > 0) {
						einfuhrProgressBar.setHeaderText2(getString(R.string.bilanzierung_einfuhr_max, grenzwertEinfuhr.MaxWert));
					} else {
						einfuhrProgressBar.header.headerText2.setVisibility(View.GONE);
					}
				} else {
					einfuhrProgressBar.header.headerText2.setVisibility(View.GONE);
				}

				updateProgressBar(einfuhrProgressBar, grenzwertEinfuhr, sumDailyAmount(BilanzierungTyp.EINFUHR.Id, listAdapter.items));
				updateProgressBar(ausfuhrProgressBar, grenzwertAusfuhr, sumDailyAmount(BilanzierungTyp.AUSFUHR.Id, listAdapter.items));
			}
		}
	}

	/**
	 * Only completed Einsatz records count. Example for intake: balance addons with IntValue1
	 * intake and "250", IntValue1 output and "300", plus a nutrition protocol with 150 ml fluid
	 * give 250 + 150 = 400; the output sum would be 300.
	 */
	public static int sumDailyAmount(int bilanzierungTypID, MyArrayList einsaetze) {
		int sum = 0;
		for (Object item : einsaetze) {
			Einsatz einsatz = (Einsatz) item;
			if (einsatz.isDurchgefuehrt()) {
				for (EinsatzZusatz addon : einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Bilanzierung.typeId)) {
					// IntValue1 is a boxed Integer, so the null check prevents an unboxing
					// exception.
					if (addon.IntValue1 != null && addon.IntValue1 == bilanzierungTypID) {
						sum += AppHelper.parseIntOrZero(addon.StringValue1);
					}
				}

				// Flüssigkeitsmengen aus Ernährungsprotokollen zählen zur Einfuhr
				if (bilanzierungTypID == BilanzierungTyp.EINFUHR.Id) {
					for (EinsatzZusatz addon : einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Ernaehrung.typeId)) {
						if (addon.ErnaehrungProtokoll != null) {
							sum += addon.ErnaehrungProtokoll.getMengeFluessigkeit();
						}
					}
				}

			}
		}
		return sum;
	}

	/**
	 * The bar's maximum is SollWert when positive, else MaxWert, which may be 0. An error shows
	 * only when a positive MaxWert is exceeded: MaxWert 1500 and sum 1800 report an excess of 300;
	 * otherwise the warning text is cleared.
	 */
	public final void updateProgressBar(ProgressBarView progressBar, BilanzierungGrenzwert grenzwert, int sum) {
		if (grenzwert != null) {
			if (grenzwert.SollWert > 0) {
				progressBar.setMax(grenzwert.SollWert);
			} else {
				progressBar.setMax(grenzwert.MaxWert);
			}
			if (grenzwert.MaxWert > 0 && sum > grenzwert.MaxWert) {
				progressBar.setErrorText(getString(R.string.bilanzierung_warnung_maxwert, sum - grenzwert.MaxWert));
			} else {
				progressBar.setWarnText("");
			}
		} else {
			// Without a limit the maximum is 0 and no warning shows, while the sum is still set as
			// progress.
			progressBar.setMax(0);
			progressBar.setWarnText("");
		}
		progressBar.setProgress(sum);
	}

	/**
	 * The filter chips take input only while enabled.
	 */
	public final void setFilterEnabled(boolean enabled) {
		// The chip bar may not exist in the current layout, so a missing view is skipped.
		View chips = findViewById(R.id.chipsfilterbar);
		if (chips != null)
			chips.setEnabled(enabled);
	}
}
