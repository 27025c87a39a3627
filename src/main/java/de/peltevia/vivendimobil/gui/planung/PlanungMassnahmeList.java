/*
 * Shows one client's measure plan (the client held in `klient`) as a pinned-section list and
 * launches the matching editor for each kind of row. `loadFilterSettings` reads the grouping,
 * preview-line, type and location settings into four public fields, and `onFilterResult` and the
 * menu change them. `restoreListState` copies those fields into the adapter and reloads it, and
 * `saveFilterSettings` writes them back. Editors and sync jobs start with request codes, and
 * `onActivityResultReceived` reloads the list or processes their results. The list can be
 * reordered in selection mode, and leaving that mode saves the order. `bind` builds each row's
 * popup menu, and `onContextAction` handles the chosen item.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AnsichtUmbenennungType;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDetail;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDetailType;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainModel;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungenEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessRights;
import unnamed.ParcelableDbObject;
import unnamed.ContextMenuBuilder;
import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.EasyplanCreateTask;
import unnamed.EvaluationPermissions;
import unnamed.FilterLocationOption;
import unnamed.FilterOptionsProvider;
import unnamed.FilterTree;
import unnamed.AssessmentAnswerTask;
import unnamed.SyncItemState;
import unnamed.IconTextBuilder;
import unnamed.ViewBinder;
import unnamed.DateLimit;
import unnamed.PlanungMassnahmeVorlage;
import unnamed.MassnahmenListAdapter;
import unnamed.PeriodItem;
import unnamed.PlanungMassnahmeCache;
import unnamed.ReportJob;
import unnamed.ResourceFilterOptions;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncHelper;
import unnamed.SyncResult;
import unnamed.TextFormatUtils;
import unnamed.AppHelpers;
import unnamed.SyncRequestBuilder;

/**
 * Maßnahmenplanung eines Klienten.
 */

public class PlanungMassnahmeList extends SwipeRefreshListFragment implements ViewBinder {

	/**
	 * Row that was last opened or acted on. It is set by `openListItem` and by the
	 * grouped-medication branch of `onContextAction`. The result of request 5011 reads it to know
	 * which grouped medication row the check list belonged to.
	 */
	public PeriodItem selectedItem = null;

	/**
	 * Null until the first `restoreListState` call, which creates it once and reuses it
	 * afterwards. `openListItem` and `clearSelection` dereference it, so they rely on that call
	 * having happened.
	 */
	public MassnahmenListAdapter adapter = null;
    /**
     * The view is grouped when true. Reordering is refused while it is false. It is copied to
     * `adapter.expanded`.
     */
    public boolean groupingEnabled = true;
    /**
     * Number of preview lines per row. The menu sets it to 0, 1, 2, 3 or 999, and 999 stands for
     * all lines. It is copied to `adapter.maxLines`.
     */
    public int previewLines = 3;
    /**
     * Allowed type ids, shared by reference as the owner of the type filter item built in
     * `createFilterConfig`. Loaded settings default to a list holding only 1.
     */
    public List typeFilter = new MyArrayList<>();
    /**
     * Location filter code, defaulting to `FilterLocationOption.All`. It is copied to
     * `adapter.ortFilter`.
     */
    public Integer locationFilter = FilterLocationOption.All.code;

	@Override
	public final void onLoadFinished(String query, boolean swipeEnabled, boolean all) {
		// The incoming query is not forwarded; the base class always receives an empty string. The
		// empty-list text then depends on whether the client has any Easyplan records.
		super.onLoadFinished("", swipeEnabled, all);
		setEmptyText(hasKlientEntries() ? R.string.empty_planung_massnahme : R.string.empty_no_easy_plan);
	}

	/**
	 * Reads the current client id from the session key "CURRENT_KLIENTEN_AKTE" and returns true
	 * when the Easyplan domain-model repository holds at least one record for it. It decides the
	 * empty-list text and which speed-dial actions appear.
	 */
	public static boolean hasKlientEntries() {
		int klientId = AppServices.session.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
		ArrayList entries = (ArrayList) AppServices.easyplanDomainModelRepo.getByKlient(klientId);
		return entries.size() > 0;
	}

	/**
	 * Opens the row at `position` in the editor for its entry type. A position at or past the
	 * adapter count leaves `selectedItem` null, so nothing opens. For example, with 5 rows,
	 * position 5 does nothing and `activatedPosition` keeps its old value.
	 */
	public final void openListItem(int position) {
		selectedItem = null;

		if (adapter.getCount() > position) {
			selectedItem = (PeriodItem) getListView().getItemAtPosition(position);
			activatedPosition = position;
		}

		if (selectedItem != null) {
			// entry types 1, 5 and 6 are Maßnahmen, 2 is a Grundbotschaft, 4 a Medikament
			if (selectedItem.entryType == 1
					|| selectedItem.entryType == 5
					|| selectedItem.entryType == 6) {

				// The measure is loaded so the editor receives both its edit flag and whether it
				// may carry a time plan.
				PlanungMassnahme massnahme = AppServices.massnahmeCache.loadMassnahme(selectedItem.specialId);
				Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeEdit.class);
				intent.putExtra("IN_PARAM_KLIENT_INDEX", klient.externalId);
				intent.putExtra("IN_PARAM_PLANUNG_MASSNAHME_INDEX", selectedItem.specialId);
				intent.putExtra("IN_PARAM_READONLY", AppContext.planningMeasuresModule.isEditable(massnahme));
				intent.putExtra("IN_PARAM_MIT_ZEITRAUM", massnahme.canHaveZeitplan());

				startActivityWithRequestCode(PlanungMassnahmeEdit.IN_RESULT_CODE, intent);
			} else if (selectedItem.entryType == 2) {
				Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeGrundbotschaftEdit.class);
				intent.putExtra("IN_PARAM_READONLY", !AppContext.planningMeasuresModule.canDelete());
				intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
				intent.putExtra("IN_PARAM_BESONDERES_ID", selectedItem.specialId);
				// Request code 5004 makes `onActivityResultReceived` reload the list once the
				// editor returns OK.
				startActivityWithRequestCode(5004, intent);
			} else if (selectedItem.entryType == 4) {
				// A grouped medication row carries several prescription ids in `items`. That list
				// goes to a medication list screen together with `typeFlag` as the period id. A
				// single row opens the medication editor, whose read-only flag is computed from
				// the prescription loaded by `specialId`.
				if (selectedItem.hasMultipleItems()) {
					Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeMedikamentList.class);
					intent.putExtra("IN_PARAM_MEDI_VERORDNUNGEN", selectedItem.items);
					intent.putExtra("IN_PARAM_ZEITRAUM_ID", selectedItem.typeFlag);
					startActivityWithRequestCode(5009, intent);
				} else {
					MedikamentVerordnung medikament = AppServices.verordnungCache.findById(selectedItem.specialId);
					Intent intent = new Intent(PlanungMassnahmeList.this, MedikamentEdit.class);
					intent.putExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", selectedItem.specialId);
					intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
					intent.putExtra("IN_PARAM_READONLY", AppContext.medicationPrescriptionModule.isNotEditable(medikament));
					startActivityWithRequestCode(5009, intent);
				}
			}
		}
	}

	/**
	 * Selection mode here serves only for reordering, so deleting the selection is never offered.
	 */
	@Override
	public final boolean canDeleteSelection() {
		return false;
	}

    @Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_single;
	}

	/**
	 * Every sync result triggers a refresh, whatever it contains.
	 */
	@Override
	public final boolean needsRefresh(SyncResult syncResult) {
		return true;
	}

	/**
	 * Reads the four view settings, falling back to grouped, 3 lines, types [1] and all locations.
	 * It only assigns the fields; the adapter sees the new values on the next `restoreListState`.
	 */
	@Override
	public final void loadFilterSettings(boolean rebuildUI) {
		MyArrayList defaultTypes = new MyArrayList<>();
		defaultTypes.add(1);
		boolean showGrouped = AppServices.userSettings.getBoolSetting(UserSetting.UserSettingType.MassnahmenAnsicht, true);
		int maxLines = AppServices.userSettings.getIntSetting(3, UserSetting.UserSettingType.MassnahmenVorschauZeilen);
		List allowedTypes = AppServices.userSettings.getListSettingOrDefault(UserSetting.UserSettingType.MassnahmenFilter,
				defaultTypes);
        int ortFilter = AppServices.userSettings.getIntSetting(FilterLocationOption.All.code, UserSetting.UserSettingType.MassnahmeOrtFilter);
        groupingEnabled = showGrouped;
		previewLines = maxLines;
        typeFilter = allowedTypes;
        locationFilter = ortFilter;
    }

    @Override
    public final int getContextMenuId() {
        return R.menu.massnahmen_liste_context_menu;
    }

    @Override
	public final void saveFilterSettings() {
		// Grouping is stored as the int 1 or 0 under the same key that `loadFilterSettings` reads
		// with `getBoolSetting`.
		AppServices.userSettings.saveIntSetting(groupingEnabled ? 1 : 0, UserSetting.UserSettingType.MassnahmenAnsicht);
		AppServices.userSettings.saveIntSetting(previewLines, UserSetting.UserSettingType.MassnahmenVorschauZeilen);
		AppServices.userSettings.saveListSetting(UserSetting.UserSettingType.MassnahmenFilter, typeFilter);
        AppServices.userSettings.saveIntSetting(locationFilter, UserSetting.UserSettingType.MassnahmeOrtFilter);
	}

	@Override
	public final void updateKlientTitle(String subtitle, boolean refresh) {
		// The base class always gets `true` as the refresh flag, whatever the caller passed.
		super.updateKlientTitle(subtitle, true);
		IconTextBuilder title = new IconTextBuilder();
		title.append(klient.toNameVorname());
		// On tablets the risk markers follow the name in the title and the given subtitle is kept.
		// On phones the risk markers replace the subtitle, so the passed subtitle text is not
		// shown.
		if (isTablet()) {
			title.append(klient.toRisikoMerkmale(getBaseContext()));
			title.appendIcon(R.id.icon_choose_klient);
			setTitleAndSubtitle(SpannableString.valueOf(title), new SpannableString(subtitle));
			return;
		}
		title.appendIcon(R.id.icon_choose_klient);
		SpannableString titleText = SpannableString.valueOf(title);
		IconTextBuilder risikoMerkmale = klient.toRisikoMerkmale(getBaseContext());
		setTitleAndSubtitle(titleText, SpannableString.valueOf(risikoMerkmale));
	}

	/**
	 * Shows the stored "MassnahmenReportNg" report file for this client, or a toast if none
	 * exists. With `showPendingDialog` it first asks whether to open the existing report and shows
	 * its date; the positive answer is wired to the negative button slot. The menu calls it with
	 * true when offline, and the 5008 sync result calls it with false.
	 */
	public final void showReport(boolean showPendingDialog) {
		ReportDatei report = AppServices.dateiCache.findReportDatei(klient.getExtId(), ReportTyp.MassnahmenReportNg);
		if (report == null) {
			Toast.makeText(PlanungMassnahmeList.this, getString(R.string.report_not_found), Toast.LENGTH_SHORT).show();
			return;
		}

		if (showPendingDialog) {
			AlertDialog.Builder builder = new AlertDialog.Builder(PlanungMassnahmeList.this);
			builder.setCancelable(false);
			builder.setTitle(getString(R.string.dialog_report_title));
			builder.setMessage(String.format(getString(R.string.dialog_report_exist), report.Datum.toFormat(TextFormatUtils.getDateTimeFormat())));
			builder.setNegativeButton(R.string.yes, (dialog, which) -> Dateiablage.showDocument(report.DateiInhalt, report.Dateiname, PlanungMassnahmeList.this));
			builder.setNeutralButton(R.string.no, (dialog, which) -> {
            });
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			Dateiablage.showDocument(report.DateiInhalt, report.Dateiname, PlanungMassnahmeList.this);
		}
	}

	// adding is always offered (without the delete right the editors open read-only)
	@Override
	public final boolean supportsSpeedDial() {
		return true;
	}

	/**
	 * Fills the speed dial. A client with Easyplan records gets a single-measure action, a
	 * grouped-core-message action labelled by the renameable view name, and possibly an
	 * order-based action. A client without records gets only the Easyplan creation action.
	 */
	@Override
	public final void onItemsCleared(SpeedDialView view) {
		if (hasKlientEntries()) {
			addLabelledActionFromRes(view, R.id.planung_massnahme_neu_einzel, R.string.planung_massnahme_neu_einzel,
					R.id.icon_floating_action_massnahme);
			int leistungCount = 0;
			// Counts the services of every prescription of this client whose `VerordnungsArt` is 0
			// or greater, skipping services with `ModFlag` 3. For example, prescriptions with 3
			// and 1 services, one of them flagged 3, give a count of 3.
			for (Verordnung verordnung : (ArrayList<Verordnung>) AppServices.verordnungDao.getEntitiesForKlient(klient.externalId)) {
				if (verordnung.VerordnungsArt < 0) {
					continue;
				}
				// Clearing before reloading from the DAO keeps repeated speed-dial rebuilds from
				// adding the same services twice to the in-memory list.
				verordnung.Leistungen.clear();
				verordnung.Leistungen.addAll(AppServices.verordLeistDao.getLeistungenForVerordnung(verordnung.externalId));
				for (VerordLeist leistung : verordnung.Leistungen) {
					if (leistung.ModFlag != 3) {
						leistungCount++;
					}
				}
			}
			if (leistungCount > 0) {
				// Auftrags-Maßnahmen only when a GlobalInit maps Einsatz-Zeiträume
				boolean hasZeitraumMapping = false;
				// The first `GlobalInit` whose `EinsatzZeitraumMapping` number is positive ends
				// the search. The order-based action appears only when both that mapping and at
				// least one counted service exist.
				for (Object globalInit : AppServices.ownerFilter.dao.findAll()) {
					if (((GlobalInit) globalInit)
							.getDetailNum1(GlobalInitDetail.GlobalInitDetailType.EinsatzZeitraumMapping) > 0) {
						hasZeitraumMapping = true;
						break;
					}
				}
				if (hasZeitraumMapping) {
					addLabelledActionFromRes(view, R.id.planung_massnahme_neu_vo_einzel, R.string.planung_massnahme_neu_vo_einzel,
							R.id.icon_floating_action_massnahme_auftrag);
				}
			}
			addLabelledAction(view, R.id.planung_massnahme_neu_grundbotschaft, AnsichtUmbenennungType.BesonderesWuensche.getName(),
					R.id.icon_floating_action_grundbotschaft);
			return;
		}
		addLabelledActionFromRes(view, R.id.planung_massnahme_neu_easyplan, R.string.planung_massnahme_neu_easyplan,
				R.id.icon_floating_action_massnahme);
	}

	@Override
	public final boolean handleMenuItem(int itemId) {
		// The add button is consumed here without action because the speed dial supplies the add
		// actions.
		if (itemId == R.id.buttonAdd) {
			return true;
		} else if (itemId == R.id.massnahmen_list_line_gone) {
			// Each preview-line choice rebuilds the list right away through `restoreListState`.
			// Saving it as a setting happens only in `saveFilterSettings`.
			previewLines = 0;
			restoreListState();
			return true;
		} else if (itemId == R.id.massnahmen_list_line_1) {
			previewLines = 1;
			restoreListState();
			return true;
		} else if (itemId == R.id.massnahmen_list_line_2) {
			previewLines = 2;
			restoreListState();
			return true;
		} else if (itemId == R.id.massnahmen_list_line_3) {
			previewLines = 3;
			restoreListState();
			return true;
		} else if (itemId == R.id.massnahmen_list_line_alle) {
			previewLines = 999;
			restoreListState();
			return true;
		} else if (itemId == R.id.planung_massnahme_neu_einzel) {
			Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeEdit.class);
			intent.putExtra("IN_PARAM_KLIENT_INDEX", klient.externalId);
			intent.putExtra("IN_PARAM_READONLY", !AppContext.planningMeasuresModule.canDelete());
			// Without any Themenfelder for the client, a time plan is always offered.
			boolean mitZeitraum = true;

			List easyplanThemenfelder = AppServices.myListFilter.buildThemenfeldList(klient.externalId);
			if (easyplanThemenfelder.size() > 0) {
				// with Themenfelder a Zeitplan is only offered if one of them allows it
				mitZeitraum = false;
				for (int i = 0; i < easyplanThemenfelder.size(); i++) {
					EasyplanThemenfeld themenfeld = (EasyplanThemenfeld) easyplanThemenfelder.get(i);
					if (themenfeld != null) {
						if (themenfeld.KonfigElementMassnahmeId != null) {
							EasyplanKonfigDetail detail = AppServices.easyplanKonfigCache.getKonfigDetail(themenfeld.KonfigElementMassnahmeId, EasyplanKonfigDetailType.MassZeitplan.Id);
							if (detail != null && detail.Num1 > 0) {
								mitZeitraum = true;
								break;
							}
						}
					}
				}
			}

			intent.putExtra("IN_PARAM_MIT_ZEITRAUM", mitZeitraum);
			startActivityWithRequestCode(PlanungMassnahmeEdit.IN_RESULT_CODE, intent);
			AppHelpers.logUserAction("Massmahmenplan-Einzel");
			return true;
		} else if (itemId == R.id.planung_massnahme_neu_vo_einzel) {
			Intent intent = new Intent(PlanungMassnahmeList.this, ChooseMassnahmeTemplate.class);
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			startActivityWithRequestCode(5003, intent);
			return true;
		} else if (itemId == R.id.planung_massnahme_neu_grundbotschaft) {
			Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeGrundbotschaftEdit.class);
			intent.putExtra("IN_PARAM_READONLY", !AppContext.planningMeasuresModule.canDelete());
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			startActivityWithRequestCode(5004, intent);
			return true;
		} else if (itemId == R.id.massnahmen_list_report) {
			// Online, a report job is synced, and its success result (request 5008) opens the
			// fresh report directly. Offline, the last stored report is offered with its date.
			if (MyActivityUIHelper.checkConnection(this, false)) {
				SyncHelper.startSync(PlanungMassnahmeList.this, 5008, "IN_PARAM_CLOSE_ON_SUCCESS", new ReportJob(klient.externalId, ReportTyp.MassnahmenReportNg, null));
			} else {
				showReport(true);
			}
			return true;
		} else if (itemId == R.id.massnahmen_list_up) {
			// -1 and 1 move the adapter's current item one place up or down.
			adapter.moveItem(-1);
			return true;
		} else if (itemId == R.id.massnahmen_list_down) {
			adapter.moveItem(1);
			return true;
		} else if (itemId == R.id.planung_massnahme_neu_easyplan) {

			// Only the first Easyplan configuration is used. The creation task is synced only for
			// a client that is already saved, but the list is refreshed whenever at least one
			// configuration exists. With no configuration the item is consumed and nothing
			// happens.
			ArrayList easyplanKonfigs = (ArrayList) AppServices.easyplanKonfigModelRepo.getAllRecords();
			if (easyplanKonfigs.size() > 0) {
				EasyplanKonfigDomainModel easyplanKonfig = (EasyplanKonfigDomainModel) easyplanKonfigs.get(0);
				if (klient != null && !klient.isNew()) {
					EasyplanCreateTask task = new EasyplanCreateTask(SyncLogTrigger.AD_HOC_GET);
					task.userId = klient.getExtId();
					task.folderId = easyplanKonfig.getExtId();
					task.text = AppServices.session.getHandzeichen();
					task.dateTime = MyDateTime.getCurrentDateTime();
					startSync(task);
				}
				refreshList();
			}
			return true;

		} else if (itemId == R.id.klient_massnahme_sort) {
			// Mode 0 starts the reorder selection, which `startSelectionMode` still refuses
			// without the delete right. In the flat view a toast explains that sorting needs
			// grouping.
			if (groupingEnabled) {
				startSelectionMode(0);
			} else {
				showToast(Toast.LENGTH_LONG, getString(R.string.planung_massnahme_reihenfolge_falsche_gruppierung));
			}
			return true;
		} else if (itemId == R.id.evaluation_option_menu) {
			Intent intent = new Intent(PlanungMassnahmeList.this, KlientEvaluierungenEdit.class);
			intent.putExtra("IN_PARAM_READONLY", false);
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			intent.putExtra("IN_PARAM_EVAL_TYPE", EvaluierungTyp.Massnahmenplan.Id);
			startActivityWithRequestCode(1001, intent);
			// After the evaluation editor starts, the item is still handed to the base class.
			return super.handleMenuItem(itemId);
		}
		return super.handleMenuItem(itemId);
	}

	@Override
	public final void onResumeList() {
		updateKlientTitle(getString(R.string.klient_massnahmen_planung), true);
		// The cast assumes the layout's list view is a `PinnedSectionListView`.
		getListView().setOnItemClickListener(this);
		((PinnedSectionListView) getListView()).setShadowVisible(false);
		setEmptyText(hasKlientEntries() ? R.string.empty_planung_massnahme : R.string.empty_no_easy_plan);
		// The long-click listener is only attached here when the delete right is held, although
		// `onCreate` attaches it unconditionally.
		if (AppContext.planningMeasuresModule.canDelete()) {
			setupLongClickListener();
		}
		super.onResumeList();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.planung_massnahme_list);
		setTitleAndSubtitleText(getString(R.string.klient_massnahmen_planung), "");
		AppHelpers.logUserAction("Massmahmenplan");
		// Pull-to-refresh stays off at creation; `onPullToRefresh` runs an ad-hoc sync for this
		// one client when it is triggered.
		setRefreshEnabled(false);
		setupLongClickListener();
		enableTextFilter();
		setEmptyText(R.string.empty_planung_massnahme);
		initFilters();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.massnahmen_liste_menu, menu);
		// The evaluation menu entry appears only when the evaluations module flag is set.
		if (!AppContext.evaluationsModule.isFlagSet())
			menu.findItem(R.id.evaluation_option_menu).setVisible(false);

		super.onCreateOptionsMenu(menu);
		// This must run after `super.onCreateOptionsMenu`, which is what sets up
		// `searchState.menuItem`.
		searchState.menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		return true;
	}

	@Override
	public final void onPullToRefresh(boolean showProgress) {
		startSync(SyncRequestBuilder.buildAdHocSync(new Integer[]{klient.getExtId()}));
	}

	/**
	 * Pushes the current field values into the adapter and reloads its data for the client on
	 * every call; the adapter itself is created only once. On tablets the previously selected row
	 * is reopened in the detail pane. When that row is no longer found, position 1 is used, and
	 * `openListItem` ignores it if the list is too short.
	 */
	@Override
    public final void restoreListState() {
		if (adapter == null) {
			adapter = new MassnahmenListAdapter(this, R.layout.massnahmen_list_item);
			adapter.expanded = groupingEnabled;
			adapter.maxLines = previewLines;
			adapter.allowedTypes = typeFilter;
			adapter.ortFilter = locationFilter;
			adapter.loadData(klient.externalId);
			adapter.actionListener = PlanungMassnahmeList.this;
			setListAdapter(adapter);
		} else {
			adapter.expanded = groupingEnabled;
			adapter.maxLines = previewLines;
			adapter.allowedTypes = typeFilter;
			adapter.ortFilter = locationFilter;
			adapter.loadData(klient.externalId);
		}
		adapter.notifyDataSetChanged();

		if (isTablet()) {
			activatedPosition = adapter.getPosition(selectedItem);
			if (activatedPosition == -1)
				activatedPosition = 1;
			openListItem(activatedPosition);
		}
		super.restoreListState();
	}

    /**
     * Runs when sorting mode ends and stores each row's `tertiarySort` as its order. The measure
     * cache is cleared first so each `loadMassnahme` reads current data. Rows with entry type 3,
     * entry type 2 or a `ModFlag` other than 1 are skipped.
     */
    @Override
	public final void clearSelection() {
		AppHelpers.logUserAction("Massmahmenplan-Sortierung");
		AppServices.massnahmeCache.clearCache();

		Integer klientId = klient.externalId;
		MyArrayList<PeriodItem> allMassnahmen = (MyArrayList<PeriodItem>) adapter.items;
		for (int i = 0; i < allMassnahmen.size(); i++) {
			PeriodItem entry = allMassnahmen.get(i);
			if (entry.entryType == 3)
				continue;

			if (entry.ModFlag != 1 || entry.entryType == 2)
				continue;

			// Medication rows that are not as-needed get a sort key of their period flag, plus ";"
			// and the formatted start time when one exists. For example, flag 2 without a start
			// date gives the key "2". If no sort record matches the key, a new medication sort
			// record is created with `ModFlag` 2 and `IndexParam` -1.
			if (entry.periodType != VerordnungPeriode.NachBedarf.Id && entry.entryType == 4) {
				String sortKey = "" + entry.typeFlag;
				if (!MyDateTime.isNullOrEmpty(entry.startDate)) {
					sortKey = sortKey + ";" + TextFormatUtils.formatTimeOnly(entry.startDate, false);
				}
				PlanungMassnahmeSort healthPlanMassnahme = AppServices.massnahmeSortCache.findMedikamentSort(klientId, sortKey);
				if (healthPlanMassnahme == null) {
					healthPlanMassnahme = new PlanungMassnahmeSort();
					healthPlanMassnahme.ModFlag = 2;
					healthPlanMassnahme.SortTyp = PlanungMassnahmeSort.SortTyp_Medikament;
					healthPlanMassnahme.Zeitraum = entry.typeFlag;
					if (!MyDateTime.isNullOrEmpty(entry.startDate)) {
						healthPlanMassnahme.Uhrzeit = TextFormatUtils.formatTimeOnly(entry.startDate, false);
					}
					healthPlanMassnahme.KlientId = klientId;
					healthPlanMassnahme.IndexParam = -1;
				}
				healthPlanMassnahme.Reihenfolge = entry.tertiarySort;
				healthPlanMassnahme.setModified();
				// An empty time string is stored as null rather than as "".
				if (TextUtils.isEmpty(healthPlanMassnahme.Uhrzeit)) healthPlanMassnahme.Uhrzeit = null;
				AppServices.massnahmeSortCache.saveRecord(healthPlanMassnahme, true);
			}
			else {
				// For the remaining rows the measure builds its own sort record for the period. A
				// null return means nothing is saved for that row.
				PlanungMassnahme massnahme = AppServices.massnahmeCache.loadMassnahme(entry.specialId);
				PlanungMassnahmeSort sort = massnahme.setSortForZeitraum(entry.typeFlag, entry.tertiarySort);
				if (sort != null) {
					if (TextUtils.isEmpty(sort.Uhrzeit)) sort.Uhrzeit = null;
					AppServices.massnahmeSortCache.saveRecord(sort, true);
				}
			}
		}
		super.clearSelection();
	}

    @Override
	public final boolean startSelectionMode(int mode) {
		// Without the delete right selection mode never starts, which also blocks reordering.
		if (!AppContext.planningMeasuresModule.canDelete()) return false;
		else return super.startSelectionMode(mode);
	}

	@Override
	public final void selectItem(int position) {
		// The options menu is rebuilt before the base class records the new selection.
		invalidateOptionsMenu();
		super.selectItem(position);
	}

	/**
	 * A cancelled result reloads the list. An OK result is handled by request code and then
	 * rebuilds the menu. Every result is forwarded to `onActivityResult` at the end, including
	 * codes not listed here.
	 */
	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_CANCELED: {
			restoreListState();
			break;
		}
		case Activity.RESULT_OK: {
			if (requestCode == PlanungMassnahmeEdit.IN_RESULT_CODE) {
				restoreListState();
			} else if (requestCode == 5002) {
				restoreListState();
			} else if (requestCode == 5004) {
				restoreListState();
			} else if (requestCode == 5003) {
				// Each chosen template becomes a new measure for this client and is saved. It is
				// released automatically when a valid `GlobalInit` exists. When the result list is
				// null nothing is reloaded.
				ArrayList<PlanungMassnahmeVorlage> results = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
				if (results != null) {
					for (int i = 0; i < results.size(); i++) {
						if (results.get(i) instanceof PlanungMassnahmeVorlage) {
							PlanungMassnahmeVorlage template = results.get(i);
							PlanungMassnahme richtlinieMassnahme = new PlanungMassnahme(template, klient.externalId);
							AppServices.massnahmeCache.saveKomplex(richtlinieMassnahme, null);
							if (DateLimit.hasValidGlobalInit()) PlanungMassnahmeCache.autoFreigeben(richtlinieMassnahme);
						}
					}
					AppHelpers.logUserAction("Massmahmenplan-Auftrag");
					restoreListState();
				}
			} else if (requestCode == 5006) {
				restoreListState();
			} else if (requestCode == 5007) {
				restoreListState();
			} else if (requestCode == 5008) {
				showReport(false);
			} else if (requestCode == 5010) {
				restoreListState();
				// The evaluation screen may return a measure id, and if it does that measure's
				// editor opens after the reload.
				if (data.hasExtra("OUT_PARAM_EDIT_MASSNAHME_ID")) {
					PlanungMassnahmeEdit.openEditor(PlanungMassnahmeList.this, data.getIntExtra("OUT_PARAM_EDIT_MASSNAHME_ID", 0), klient.externalId);
				}
			} else if (requestCode == 5011) {

				// Sets the watch flag of every prescription in the remembered grouped row: true
				// for each checked id, false for the rest. For example, items [7, 8, 9] with only
				// 8 checked watch 8 and unwatch 7 and 9.
				MyArrayList<Integer> beobachteteMedikamente = new MyArrayList<>();
				ArrayList<ParcelableDbObject> gewaehlteMedikamente = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
				for (int i = 0; i < gewaehlteMedikamente.size(); i++) {
					beobachteteMedikamente.add(gewaehlteMedikamente.get(i).externalId);
				}

				PeriodItem planEntry = selectedItem;
				ArrayList<MedikamentVerordnung> medikamente = AppServices.verordnungCache.getByIds(planEntry.items);
				for (int i = 0; i < medikamente.size(); i++) {
					MedikamentVerordnung medikament = medikamente.get(i);
					AppServices.verordnungCache.markBeobachten(medikament, beobachteteMedikamente.contains(medikament.externalId));
				}

				restoreListState();
			}
			invalidateOptionsMenu();
			break;
		}
		}
		onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds three filters whose ids 0, 1 and 2 match the cases of `onFilterResult`. The group-by
	 * filter reports 0 for grouped and 1 for flat. The type filter takes `typeFilter` itself as
	 * owner. The location filter starts from the current `locationFilter`.
	 */
	@Override
	public final FilterTree createFilterConfig() {
		FilterTree tree = new FilterTree();

		AssessmentAnswerTask dataItem = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_group_by), true);
		((SyncItemState) dataItem.payload).visible = false;
		dataItem.context = groupingEnabled ? 0 : 1;
		tree.addFilter(dataItem, new FilterOptionsProvider(12), this);

		AssessmentAnswerTask orderItem = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_massnahmentyp), false);
		SyncItemState orderSettings = (SyncItemState) orderItem.payload;
		orderItem.setAllId(1);
		orderSettings.editable = true;
		orderSettings.description = getString(R.string.filter_view_massnahmentypen);
		orderItem.owner = typeFilter;
		orderItem.setAllId(1);
		tree.addFilter(orderItem, new FilterOptionsProvider(13), this);

        AssessmentAnswerTask ortItem = new AssessmentAnswerTask(2, 0, getString(R.string.filter_view_ort), true);
        ortItem.setAllId(FilterLocationOption.All.code);
        ortItem.context = locationFilter;
        tree.addFilter(ortItem, new ResourceFilterOptions(3), this);

		return tree;
	}


	@Override
	public final boolean isEditable() {
		return AppContext.planningMeasuresModule.canDelete();
	}

	/**
	 * Only updates the fields; the list changes on the next `restoreListState`. An empty type
	 * selection leaves the type list empty. An empty group-by selection leaves grouping unchanged.
	 * An empty location selection resets to all locations.
	 */
	@Override
	public final void onFilterResult(int filterId, MyArrayList selectedOptionIds) {
		switch (filterId) {
		case 1:
			typeFilter.clear();
			if (selectedOptionIds.size() > 0)
				typeFilter.addAll(selectedOptionIds);
			break;

		case 0:
			if (selectedOptionIds.size() > 0) {
				int firstId = (Integer) selectedOptionIds.get(0);
				groupingEnabled = firstId == 0;
			}
			break;
		case 2:
			locationFilter = FilterLocationOption.All.code;
			if (selectedOptionIds.size() > 0)
				locationFilter = (Integer)selectedOptionIds.get(0);
			break;
		}
	}

	@Override
	public final void onContextAction(int itemId, Object item) {
		// Toggles the row's watch flag. For a measure that belongs to a complex, the new flag goes
		// to every measure found for the same complex, goal, client and group; otherwise only the
		// tapped measure changes.
		if (itemId == R.id.massnahmen_liste_context_menu_beobachten) {
			PeriodItem entry = (PeriodItem)item;

			if (entry != null) {
				entry.watch = !entry.watch;
				if (entry.entryType == 1 || entry.entryType == 6) {
					PlanungMassnahme planungMassnahme = (PlanungMassnahme)entry.plan;
					planungMassnahme.Beobachten = entry.watch;
					planungMassnahme.setModified();

					PlanungMassnahmeCache massnahmeCache = AppServices.massnahmeCache;
					ArrayList<PlanungMassnahme> otherMassnahmen = new MyArrayList<>();
					if (planungMassnahme.KomplexId != null) {
						// all Maßnahmen of the same Komplex share the Beobachten flag
						otherMassnahmen = massnahmeCache.findByKomplexAndZiel(planungMassnahme.KomplexId, planungMassnahme.PlanungZielId, planungMassnahme.KlientId, planungMassnahme.PlanungMassnahmeGruppeId);
						for (int i = 0; i < otherMassnahmen.size(); i ++) {
							PlanungMassnahme otherMassnahme = otherMassnahmen.get(i);
							otherMassnahme.Beobachten = planungMassnahme.Beobachten;
							otherMassnahme.setModified();
						}
					}
					else {
						otherMassnahmen.add(planungMassnahme);
					}

					// A measure whose stale id was cleared is inserted again after the cache is
					// cleared. Otherwise it is re-added to the cache unless the tapped measure has
					// `ModFlag` 3. Every measure in the list is then grouped and exported.
					for (int i = 0; i < otherMassnahmen.size(); i ++) {
						PlanungMassnahme massnahme = otherMassnahmen.get(i);
						if (massnahmeCache.clearStaleId(massnahme)) {
							massnahmeCache.clearCache();
							massnahmeCache.dao.insert(massnahme);
						} else if (planungMassnahme.ModFlag != 3) {
							massnahmeCache.addMassnahme(massnahme);
						}
						massnahmeCache.groupAndExport(massnahme, true);
					}
				}
				else if (entry.entryType == 4) {
					// For a grouped medication row the row is remembered, and a check list opens
					// with the currently watched prescriptions pre-checked; its result is handled
					// under request 5011. A single prescription is marked directly.
					if (entry.hasMultipleItems()) {
						selectedItem = entry;

                        MyArrayList allItems = new MyArrayList<>();
                        MyArrayList selectedIds = new MyArrayList<>();
                        ArrayList<MedikamentVerordnung> medicationen = AppServices.verordnungCache.getByIds(entry.items);
						for (int i = 0; i < medicationen.size(); i++) {
							MedikamentVerordnung verordnung = medicationen.get(i);
							allItems.add(new ParcelableDbObject(verordnung.externalId, verordnung.toString()));
							if (verordnung.getBeobachten()) selectedIds.add(verordnung.externalId);
						}

						String subTitle = getString(R.string.medikament_verdichtet_edit_beobachten_beenden);
						Intent intent = new Intent(PlanungMassnahmeList.this, ChooseCheckList.class);
						intent.putExtra("CHOOSE_LIST_TYPE", 1000);
						intent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", allItems);
						intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", selectedIds);
						intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
						intent.putExtra("IN_PARAM_READONLY", readOnly);
						intent.putExtra("IN_PARAM_SUB_TITLE", subTitle);
						startActivityWithRequestCode(5011, intent);
					}
					else {
						MedikamentVerordnung verordnung = (MedikamentVerordnung)entry.plan;
						AppServices.verordnungCache.markBeobachten(verordnung, entry.watch);
					}
				}
				restoreListState();
			}
		}
		else if (itemId == R.id.medikamente_liste_context_menu_bearbeiten) {
			MedikamentEdit.openEditMedikament((MedikamentVerordnung) ((PeriodItem) item).plan, this, 5009);
		} else if (itemId == R.id.massnahmen_liste_context_menu_evaluieren) {
			PeriodItem entry = (PeriodItem)item;
			PlanungMassnahme massnahme = (PlanungMassnahme) entry.plan;
			if (massnahme != null) {
				Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeEvaluierungEdit.class);
				intent.putExtra("IN_PARAM_READONLY", !AppContext.planningMeasuresModule.canDelete());
				intent.putExtra("IN_PARAM_KLIENT_ID", massnahme.KlientId);
				intent.putExtra("IN_PARAM_MASSNAHME_ID", massnahme.externalId);
				startActivityWithRequestCode(5010, intent);
			}
		} else if (itemId == R.id.massnahmen_liste_context_menu_freigeben) {

			Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeFreigeben.class);
			// The release screen is writable only under the same condition that `bind` uses to
			// offer the release item: write right, module flag set and no valid `GlobalInit`.
			intent.putExtra("IN_PARAM_READONLY", !(AccessRights.canWrite(BenutzerRecht.ActionEnum.PlanungMassnahmeFreigabe) && AppContext.planningMeasuresModule.isFlagSet() && !DateLimit.hasValidGlobalInit()));
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			startActivityWithRequestCode(5006, intent);
		}
		else if (itemId == R.id.massnahmen_liste_context_menu_beenden) {
			// Ending a measure asks for confirmation first; only "yes" opens the end screen under
			// request 5007.
			PlanungMassnahme massnahme = (PlanungMassnahme)((PeriodItem)item).plan;
			if (massnahme != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(PlanungMassnahmeList.this);
				builder.setCancelable(false);
				builder.setTitle(R.string.planung_massnahme_edit_beenden);
				builder.setMessage(R.string.planung_massnahme_edit_beenden_question);
				builder.setPositiveButton(R.string.yes, (dialog, which) -> {
					Intent intent = new Intent(PlanungMassnahmeList.this, PlanungMassnahmeBeenden.class);
					intent.putExtra("IN_PARAM_READONLY", !AppContext.planningMeasuresModule.canDelete());
					intent.putExtra("IN_PARAM_KLIENT_ID", massnahme.KlientId);
					intent.putExtra("IN_PARAM_MASSNAHME_ID", massnahme.externalId);
					startActivityWithRequestCode(5007, intent);
				});
				builder.setNeutralButton(R.string.no, (dialog, which) -> {
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			return;
		}
	}

	@Override
	public final void onSingleItemClick(View view, int position, long id) {
		// Marks the row as selected before opening it, so the highlight and the opened item stay
		// in step.
		selectPosition(position, false);
		openListItem(position);
	}

	@Override
	public final void updateTitle() {
		super.updateTitle();

		// While the sort action mode is active its title names the sorting.
		if (actionMode != null) actionMode.setTitle(getString(R.string.massnahmen_list_sortierung));
	}

    /**
     * Builds the row's popup menu. Watch items read "start" or "stop" from the current flag. For
     * example, with 3 measures of the client of which 1 has an unreleased Easyplan element, the
     * release item appears when the user may release. Ending is offered only for saved measures
     * that have an Easyplan element and when the delete right is held.
     */
    @Override
    public final void bind(View view, final Object object) {
        final PeriodItem entry = (PeriodItem)object;
        if (entry == null) {
            return;
        }

        ContextMenuBuilder builder = new ContextMenuBuilder(this, object);
        if (entry.entryType == 1 || entry.entryType == 6) {
            PlanungMassnahme massnahme = (PlanungMassnahme) entry.plan;
            if (massnahme.Beobachten) {
                builder.addItemWithIcon(R.id.massnahmen_liste_context_menu_beobachten, R.string.planung_massnahme_edit_beobachten_beenden, R.id.icon_beobachten_remove);
            } else {
                builder.addItemWithIcon(R.id.massnahmen_liste_context_menu_beobachten, R.string.planung_massnahme_edit_beobachten, R.id.icon_beobachten);
            }

            if (EvaluationPermissions.isMeasureVisible(massnahme)) {
                builder.addItemWithIcon(R.id.massnahmen_liste_context_menu_evaluieren, R.string.massnahmen_planung_edit_evaluation_start, R.id.icon_evaluation);
            }

            Integer klientId = massnahme.KlientId;
            boolean canFreigeben = AccessRights.canWrite(BenutzerRecht.ActionEnum.PlanungMassnahmeFreigabe) && AppContext.planningMeasuresModule.isFlagSet() && !DateLimit.hasValidGlobalInit();
            int freigabeNoetig = 0;
            if (canFreigeben) {
                ArrayList<PlanungMassnahme> klientenMassnahmen = AppServices.massnahmeCache.getMassnahmenForKlient(klientId);
                for (int i = 0; i < klientenMassnahmen.size(); i++) {
                    PlanungMassnahme someMassnahme = klientenMassnahmen.get(i);
                    if (someMassnahme.EP_Element != null) {
                        if (!someMassnahme.EP_Element.isFreigegeben()) {
                            freigabeNoetig += 1;
                        }
                    }
                }
            }

            if (canFreigeben && freigabeNoetig > 0) {
                builder.addItemWithIcon(R.id.massnahmen_liste_context_menu_freigeben, R.string.massnahmen_planung_edit_freigabe_start, R.id.icon_freigeben);
            }

            builder.addSeparator();

            if (AppContext.planningMeasuresModule.canDelete() && !massnahme.isNew() && massnahme.EP_Element != null) {
                builder.addItemWithIcon(R.id.massnahmen_liste_context_menu_beenden, R.string.planung_massnahme_edit_beenden, R.id.icon_medikament_beenden);
            }
        } else if (entry.entryType == 4) {
            // A grouped medication row offers only the watch item; single prescriptions get their
            // items from the medication module.
            if (entry.hasMultipleItems()) {
                builder.addItemWithIcon(R.id.massnahmen_liste_context_menu_beobachten, R.string.medikament_verdichtet_edit_beobachten_beenden, R.id.icon_beobachten);
            }
            else {
                MedikamentVerordnung medikament = (MedikamentVerordnung) entry.plan;
                AppContext.medicationPrescriptionModule.addContextMenuItems(medikament, builder, true);
            }
        }

        builder.showPopup(view);
    }

    }
