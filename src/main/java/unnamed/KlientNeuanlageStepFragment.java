/*
 * One page of a multi-step stepper that collects one kind of client data, such as contacts, cost
 * bearers, bank accounts, devices, documents or the client record itself. The page reads a catalog
 * row (stepConfig) from the IN_PARAM_STEP_ID argument, and its Num1 selects the KlientEintragTyp
 * that decides the list content, the FAB and speed-dial actions, the error text and which editor
 * or search activity openEntry starts. The client index is held on the hosting
 * KlientNeuanlageStepper, so every page works on the same client. openEntry and the speed-dial
 * handlers launch child screens under request codes; onChildResult saves picked records, chains
 * follow-up screens, reloads the adapter, updates the empty view and refreshes the options menu.
 * supportsSpeedDial writes the bank flags that onItemsCleared reads, and pendingExtId carries a
 * document id from a sign action across a sync to the signing browser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SucheKostentraeger;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.gui.AktionSendDokumentEdit;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceEdit;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceSearch;
import de.peltevia.vivendimobil.gui.KlientEdit;
import de.peltevia.vivendimobil.gui.KontaktEdit;
import de.peltevia.vivendimobil.gui.KostentraegerDetails;
import de.peltevia.vivendimobil.gui.SearchChooseCheckList;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.angebote.AuftragEdit;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEdit;
import de.peltevia.vivendimobil.gui.bemerkung.KlientBemerkungEdit;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil.gui.diagnosen.KlientDiagnosenEdit;
import de.peltevia.vivendimobil.gui.klient.KlientBankEdit;
import de.peltevia.vivendimobil.gui.klient.KlientSchluesselEdit;
import de.peltevia.vivendimobil.gui.klient.neuanlage.KlientNeuanlageStepper;
import de.peltevia.vivendimobil.gui.merkmal.KlientMerkmaleEdit;
import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil.sync.classes.SearchType;
import de.peltevia.vivendimobil.sync.classes.SucheKontaktResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKostentraegerResponse;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public class KlientNeuanlageStepFragment extends AbstractStepperPage implements ViewIndexCallback, ViewBinder {

  /**
   * Root view inflated in onCreateView; every view lookup in this class goes through it, so those
   * methods need onCreateView to have run first.
   */
  public View rootView6 = null;
  /**
   * Created in onCreateView and filled by loadItems for the current client index; onViewReady
   * tolerates null, but the other methods that read its items expect it to exist.
   */
  public KlientNeuanlageAdapter adapter = null;
  /**
   * Catalog row for this step; Num1 is mapped by KlientEintragTyp.fromValue to the step's entry
   * type. When the lookup finds nothing, canProceed allows moving on and getErrorMessage returns
   * an empty string.
   */
  public DeviceConfig stepConfig = null;
  /**
   * Set by supportsSpeedDial for bank steps to true when account number 1 is stored or its field
   * is inactive; onItemsCleared then leaves out the matching action, so supportsSpeedDial must run
   * before the speed dial is rebuilt.
   */
  public boolean hasBankverbindung1 = false;
  public boolean hasBankverbindung2 = false;
  /**
   * ExtId of the document picked for signing, kept while a sync started under request 1019 runs so
   * the 1019 result can open the signing browser; null means nothing is pending.
   */
  public Integer pendingExtId = null;

  /**
   * Each step view's content area gets a ClickDispatcher bound to this fragment and the view's
   * index, so taps report back which position was hit.
   */
  @Override
  final public void onViewChanged(View aStepView, int aIndex) {
    ((LinearLayout) aStepView.findViewById(R.id.contentarea)).setOnClickListener(new ClickDispatcher(this, aIndex, 0));
  }

  @Override
  final public void onIndexChanged(int aIndex) {
  }

  /**
   * Reloads for the current client index, which a 1001 result may have changed after this page was
   * created, then toggles list and empty text; before onCreateView the adapter is null and nothing
   * happens.
   */
  @Override
  final public void onViewReady() {
    if (adapter != null) {
      adapter.loadItems(getKlientId(), getContext());
      updateEmptyView();
    }
  }

  /**
   * Needs rootView6; called before onCreateView it would dereference null.
   */
  @Override
  final public ViewGroup getParentGroup() {
    return (ViewGroup) rootView6.findViewById(R.id.main_coordinator);
  }

  /**
   * A missing title argument yields an empty title.
   */
  @Override
  final public String getTitle() {
    // restore the passed title
    return getArguments().getString("IN_PARAM_STEP_STRING", "");
  }

  /**
   * With a step config the page may advance only once some adapter item has a positive dataId,
   * meaning a stored record exists; for example items whose dataId is null or 0 give false. No
   * adapter also gives false; a page without config never blocks.
   */
  @Override
  final public boolean canProceed() {
    if (stepConfig != null) {
      if (adapter != null) {

        // The cast assumes the adapter holds only KlientEntryItem objects.
        for (KlientEntryItem item : (ArrayList<KlientEntryItem>) adapter.items) {
          if (item.dataId != null && item.dataId > 0) {
            // allow next after at least one element is succesfully inserted
            return true;
          }
        }
      }
      return false;
    }
    // allow next if no check is required
    return true;
  }

  /**
   * Only a Klient step has a message; every other type, and a missing config, returns an empty
   * string.
   */
  @Override
  final public String getErrorMessage() {
    if (stepConfig != null) {
      if (KlientEintragTyp.fromValue(stepConfig.Num1) == KlientEintragTyp.Klient) {
        return getString(R.string.warn_klient_neuanlage_no_klient);
      }
    }
    return "";
  }

  /**
   * Returns null in every case, so this page never supplies an optional hint.
   */
  @Override
  final public String getOptionalHint() {
    isAdded();
    return null;
  }


  /**
   * True for any configured step whose type is not Klient; a Klient step or a missing config gives
   * false.
   */
  @Override
  final public boolean hasSubFilters() {

    if (stepConfig != null && KlientEintragTyp.fromValue(stepConfig.Num1) != KlientEintragTyp.Klient) {
      return true;
    }
    return false;
  }


  @Override
  final public void onCompleteStep() {
  }


  /**
   * Needs a non-null stepConfig. Steps of any type other than Kontakt or Bankverbindung are left
   * with an empty speed dial after the removal loop.
   */
  @Override
  final public void onItemsCleared(SpeedDialView speedDialView) {
    // rebuild the speed dial actions for the current step
    for (SpeedDialActionItem actionItem : speedDialView.getActionItems()) {
      speedDialView.removeActionItem(actionItem);
    }

    if (KlientEintragTyp.fromValue(stepConfig.Num1) == KlientEintragTyp.Kontakt) {
      // Contact actions and the Bezugsmitarbeiter action are gated by separate edit rights. With
      // neither right the Kontakt speed dial stays empty.
      if (AppContext.contactAssignmentModule.canEdit()) {
        // onActionSelected turns these two ids into the marker values -10 (new contact) and -20
        // (contact search) before calling openEntry.
        addLabelledAction(speedDialView, R.id.klient_erstaufnahme_kontakt_anlegen, getString(R.string.menu_item_add),
          R.id.icon_floating_action_kontakt_anlegen);
        addLabelledAction(speedDialView, R.id.klient_erstaufnahme_kontakt_zuordnen, getString(R.string.menu_item_assign),
          R.id.icon_floating_action_kontakt_zuordnen);
      }
      if (AppContext.staffAssignmentModule.canEdit()) {
        // This action skips openEntry; onActionSelected starts a single-select employee search
        // under request 1021.
        addLabelledAction(speedDialView, R.id.menu_item_assign_bezugsmitarbeiter, getString(R.string.menu_item_assign_bezugsmitarbeiter),
          R.id.icon_floating_action_bezugsmitarbeiter_zuordnen);
      }
    } else if (KlientEintragTyp.fromValue(stepConfig.Num1) == KlientEintragTyp.Bankverbindung) {
      // only offer the bankverbindungen which are not yet available
      if (!hasBankverbindung1) {
        // The flags come from the latest supportsSpeedDial call; for example account 1 stored and
        // account 2 missing adds only the second action.
        addLabelledAction(speedDialView, R.id.klient_erstaufnahme_bankverbindung_1, getString(R.string.klient_bankverbindung_1),
          R.id.icon_floating_action_1);
      }
      if (!hasBankverbindung2) {
        addLabelledAction(speedDialView, R.id.klient_erstaufnahme_bankverbindung_2, getString(R.string.klient_bankverbindung_2),
          R.id.icon_floating_action_2);
      }
    }
  }


  /**
   * The extra menu is inflated only for Kontakt steps while contact ranking is active. Because
   * supportsSpeedDial recomputes the bank flags, this also refreshes them before any later
   * rebuild; invalidateOptionsMenu at the end of onChildResult brings control back here after each
   * child screen.
   */
  @Override
  final public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    // show add new contact in personliste, if ranking is active
    if (stepConfig != null) {
      if (KlientEintragTyp.fromValue(stepConfig.Num1) == KlientEintragTyp.Kontakt &&
        AppContext.contactsModule.isContactRankingActive()) {
        inflater.inflate(R.menu.klient_neuanlage_menu, menu);
      }
    }

    if (supportsSpeedDial()) {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView6.findViewById(R.id.main_coordinator);
      if (coordinatorLayout != null) {
        attachSpeedDial(coordinatorLayout, false);
      }
    }

    super.onCreateOptionsMenu(menu, inflater);
  }


  /**
   * Builds the page: config lookup, layout, list, adapter and touch listener; the adapter is
   * loaded at once for the client index currently on the stepper.
   */
  @Override
  final public View onCreateView(LayoutInflater aInflater,
                           ViewGroup aContainer,
                           Bundle aSavedInstanceState) {

    // get current step
    stepConfig = AppServices.katalogFilter.findByRowId(getArguments().getInt("IN_PARAM_STEP_ID", 0));

    // Without this, onCreateOptionsMenu is not called and the speed dial is never attached.
    setHasOptionsMenu(true);

    rootView6 = aInflater.inflate(R.layout.base_recycler_view, aContainer, false);

    // initialize the recyclerView/Listview
    RecyclerView recyclerView = (RecyclerView) rootView6.findViewById(android.R.id.list);
    recyclerView.setHasFixedSize(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

    // initialize the adapter
    adapter = new KlientNeuanlageAdapter();

    adapter.deviceConfig = stepConfig;
    // Only device and document steps pass this fragment to the adapter as clickHandler; it
    // implements ViewBinder, whose bind builds context menus for HNRDeviceZuord and Dateiablage
    // items. The second test reads adapter.deviceConfig, the same object as stepConfig.
    if (stepConfig != null && (KlientEintragTyp.fromValue(stepConfig.Num1) == KlientEintragTyp.HNRDevice
      || KlientEintragTyp.fromValue(adapter.deviceConfig.Num1) == KlientEintragTyp.Dokumente)) {
      adapter.clickHandler = this;
    }
    // Items must be loaded before updateEmptyView, which decides visibility from adapter.items.
    adapter.loadItems(getKlientId(), getContext());
    updateEmptyView();

    // initialize list items
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // Item taps on the list are routed back to this fragment through the listener.
    recyclerView.addOnItemTouchListener(new ItemClickTouchListener((BaseActivity) getActivity(), recyclerView, this));

    return rootView6;
  }


  /**
   * The client index lives on the hosting activity and is shared by all step pages; the cast fails
   * if the host is not a KlientNeuanlageStepper. 0 means no client exists yet, and openEntry then
   * blocks every type but Klient.
   */
  final public int getKlientId() {
    return ((KlientNeuanlageStepper) (BaseActivity) getActivity()).klientIndex;
  }

  /**
   * Shows either the list or the empty scroll view from adapter.items. The empty text is the
   * type's label, except for Verordnung steps, where the VerordnungArt read from valueCode picks a
   * help string; other arts keep the label. Without a config the empty text view is not touched.
   */
  final public void updateEmptyView() {

    // toggle between the empty text and the list
    ScrollView emptyright = (ScrollView) rootView6.findViewById(R.id.empty);
    RecyclerView listright = (RecyclerView) rootView6.findViewById(android.R.id.list);
    TextView emptyTextView = (TextView) rootView6.findViewById(R.id.empty_text);

    if (adapter.items.isEmpty()) {

      emptyright.setVisibility(View.VISIBLE);
      listright.setVisibility(View.GONE);

      // empty-text
      if (stepConfig != null) {
        // show the "static" label for the unfilled item
        KlientEntryItem item = new KlientEntryItem(stepConfig);
        String emptyTextString = item.type.label;

        if (item.type == KlientEintragTyp.Verordnung) {
          // assign individual message for vo and aw
          VerordnungArt verordnungArt = VerordnungArt.getByValue(item.valueCode);
          if (verordnungArt == VerordnungArt.Verordnung) {
            emptyTextString = Global.appContext.getString(R.string.klient_leistungen_vo_help);
          } else if (verordnungArt == VerordnungArt.Auftrag) {
            emptyTextString = Global.appContext.getString(R.string.klient_leistungen_auf_help);
          } else if (verordnungArt == VerordnungArt.Angebot) {
            emptyTextString = Global.appContext.getString(R.string.klient_leistungen_an_help);
          } else if (verordnungArt == VerordnungArt.PeriodischeLeistung) {
            emptyTextString = Global.appContext.getString(R.string.klient_leistungen_pl_help);
          }
        }
        emptyTextView.setText(emptyTextString);
        emptyTextView.setVisibility(View.VISIBLE);
      }
    } else {

      // only show the recyclerView, if elements are available
      emptyright.setVisibility(View.GONE);
      listright.setVisibility(View.VISIBLE);
      emptyTextView.setVisibility(View.GONE);
    }

  }


  /**
   * Handles results of every child screen this page starts. With RESULT_OK the request code picks
   * the handling; cases that return (1016, 1019 and the guards in 1016) skip the reload and menu
   * refresh, all others fall through to the reload. Codes without a case, such as 1003 to 1005,
   * 1007, 1009 to 1015, 1017, 1018 and 1020, only reload. A cancel also reloads; other result
   * codes only update the FAB and menu.
   */
  @Override
  final public void onChildResult(int requestCode, int resultCode, Intent data) {

    if (resultCode == Activity.RESULT_OK) {

      switch (requestCode) {
        // Result of KlientEdit. The returned index is stored on the stepper, so all pages use it,
        // and in hashFilter under CURRENT_KLIENTEN_AKTE; without the extra nothing is stored but
        // the list still reloads.
        case 1001: {
          if (!data.hasExtra("OUT_PARAM_KLIENT_INDEX")) {
            break;
          }

          // When the speech flag is set and the activity has a sharedHelper, its residents list is
          // cleared whenever a new client index arrives.
          if (AppContext.speechRecognitionModule.isFlagSet() &&
            ((BaseActivity) getActivity()).sharedHelper != null) {
            ((BaseActivity) getActivity()).sharedHelper.residents.clear();
          }

          final int klientIndex = data.getIntExtra("OUT_PARAM_KLIENT_INDEX", 0);
          ((KlientNeuanlageStepper) (BaseActivity) getActivity()).klientIndex = klientIndex;
          AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klientIndex);
          break;
        }
        // Result of KontaktEdit, also reached after a Bezugsmitarbeiter pick under 1021. The
        // contact is tied to the current client, gets the next rank number when ranking is active
        // and it has none, and is then saved.
        case 1002: {
          Kontakt kontakt = (Kontakt) data.getSerializableExtra("IN_PARAM_KONTAKT");

          if (kontakt != null) {
            // update the klientId to current context
            kontakt.KlientId = getKlientId();

            if (AppContext.contactsModule.isContactRankingActive() &&
              kontakt.RangId == null) {
              kontakt.RangId = AppServices.kontaktFilter.nextRangId(getKlientId());
            }

            AppServices.kontaktFilter.saveRecord(kontakt, true);
          }
          break;
        }
        // Result of the cost-bearer search. Results that carry OUT_PARAM_SCAN are ignored. The
        // search response is read from hashFilter under SearchChooseCheckList, and a selection
        // matches an entry when its externalId equals that entry's hashCode().
        case 1006: {
          if (!data.hasExtra("OUT_PARAM_SCAN")) {
            final ArrayList<ParcelableDbObject> selectedItems1 = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
            if (AppServices.hashFilter.getSerializableValue("SearchChooseCheckList") instanceof SucheKostentraegerResponse) {
              final SucheKostentraegerResponse response = AppServices.hashFilter.getTypedValue("SearchChooseCheckList", SucheKostentraegerResponse.class);

              for (ParcelableDbObject selectedItem : selectedItems1) {
                for (SucheKostentraeger sItem : response.Entries) {
                  if (selectedItem.externalId.equals(sItem.hashCode())) {

                    // Each match becomes a new Kostentraeger for the current client and is saved
                    // together with its address.
                    Kostentraeger kostentraeger = new Kostentraeger(sItem, getKlientId());
                    AppServices.kostentraegerListFilter.saveWithAddress(kostentraeger, true);

                    // open Edit screen, if only one kostentraeger has been added
                    if (selectedItems1.size() == 1) {
                      openEntry(new KlientEntryItem(KlientEintragTyp.Kostentraeger, kostentraeger.externalId));
                      break;
                    }
                  }
                }
              }
            }
          }
          break;
        }
        // 1008 is the contact search from openEntry, 1021 the employee search from
        // onActionSelected; both read a SucheKontaktResponse from hashFilter and match selections
        // by PersonId.
        case 1008:
        case 1021: {
          final ArrayList<ParcelableDbObject> selectedItems = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
          if (AppServices.hashFilter.getSerializableValue("SearchChooseCheckList") instanceof SucheKontaktResponse) {
            final SucheKontaktResponse response = AppServices.hashFilter.getTypedValue("SearchChooseCheckList", SucheKontaktResponse.class);

            for (ParcelableDbObject selectedItem : selectedItems) {
              for (Kontakt sItem : response.Entries) {
                if (selectedItem.externalId.equals(sItem.PersonId)) {

                  Kontakt kontakt = new Kontakt(sItem, getKlientId());
                  // An employee pick is not saved here; KontaktEdit opens with the Mitarbeiter and
                  // Bezugsmitarbeiter flags, and saving happens when it returns under 1002.
                  if (requestCode == 1021) {
                    // the Bezugsmitarbeiter opens with the reference relation and is saved through 1002
                    final Intent intentKontakt = new Intent((BaseActivity) getActivity(), KontaktEdit.class);
                    intentKontakt.putExtra("IN_PARAM_READONLY", false);
                    intentKontakt.putExtra("IN_PARAM_KONTAKT", kontakt);
                    intentKontakt.putExtra("IN_PARAM_IS_MITARBEITER", true);
                    intentKontakt.putExtra("IN_PARAM_IS_ADD_BEZUGSMITARBERITER", true);
                    startActivityForCode(1002, intentKontakt);
                    break;
                  }
                  // Under 1008 every matched selection is saved at once for the current client.
                  AppServices.kontaktFilter.saveRecord(kontakt, true);


                  if (selectedItems.size() == 1) {
                    // open Kontakt-Edit, if only one kontakt has been added
                    openEntry(new KlientEntryItem(KlientEintragTyp.Kontakt, kontakt.externalId));
                    break;
                  }
                }
              }
            }
          }
          break;
        }
        // Result of the device search. The device is refused with a long toast when a placeholder
        // exists for it and this client, or when it cannot be exchanged; otherwise the device
        // editor opens under request 1011. Each path returns, so no reload happens here.
        case 1016: {
          // Hausnotruf: Search before Add/Edit
          Integer hnrDeviceId = data.getIntExtra("OUT_PARAM_HNR_DEVICE_ID", 0);

          HausnotrufDeviceMenuHelper menuHelper = AppContext.emergencyCallModule;
          if (menuHelper.hasPlaceholderForDevice(hnrDeviceId, getKlientId())) {
            ((BaseActivity) getActivity()).showToast(Toast.LENGTH_LONG, getString(R.string.warning_hausnotruf_device_aktion_add_platzhalter));
            return;
          }
          if (!menuHelper.canExchangeDevice(hnrDeviceId)) {
            ((BaseActivity) getActivity()).showToast(Toast.LENGTH_LONG, getString(R.string.warning_hausnotruf_device_aktion_add_alarm_id));
            return;
          }

          HausnotrufDeviceEdit.startEdit((BaseActivity) getActivity(), getKlientId(), hnrDeviceId, 1011, this);
          return;
        }
        // Called when the sync started for signing ends; the stored pendingExtId opens the signing
        // browser under 1020. Without a pending id nothing happens.
        case 1019: {
          if (pendingExtId == null) {
            return;
          }
          WebViewBrowser.startSignoTecForResult(pendingExtId, (BaseActivity) getActivity(), 1020);
          return;
        }
      }

      // The reload picks up whatever the child screen stored, and updateEmptyView then switches
      // between list and empty text.
      adapter.loadItems(getKlientId(), getContext());
      updateEmptyView();
    } else if (resultCode == Activity.RESULT_CANCELED) {
      adapter.loadItems(getKlientId(), getContext());
      updateEmptyView();
    }

    // hide the FAB, if nothing can be added
    if (!supportsSpeedDial()) {
      // supportsSpeedDial has just recomputed the bank flags; the FAB view is hidden only when
      // nothing can be added. The following invalidateOptionsMenu makes onCreateOptionsMenu run
      // again, which re-attaches the speed dial.
      View fab = rootView6.findViewById(R.id.buttonFragmentAdd);
      if (fab != null) {
        fab.setVisibility(View.GONE);
      }
    }

    // refresh options menu
    ((BaseActivity) getActivity()).invalidateOptionsMenu();
  }

  /**
   * Handles action ids for device and document items, with the item as element. Device change and
   * placeholder change start under 1014 and device end under 1015; onChildResult has no case for
   * these codes and only reloads.
   */
  @Override
  final public void onChildEvent(int action, Object element) {
    if (action == R.id.hausnotruf_device_list_context_menu_change_device) {
      HausnotrufDeviceEdit.startActionEdit((HNRDeviceZuord) element, (BaseActivity) getActivity(), action, 1014, this);
    } else if (action == R.id.hausnotruf_device_list_context_menu_change_platzhalter) {
      HausnotrufDeviceEdit.startActionEdit((HNRDeviceZuord) element, (BaseActivity) getActivity(), action, 1014, this);
    } else if (action == R.id.hausnotruf_device_list_context_menu_device_ende) {
      HausnotrufDeviceEdit.startActionEdit((HNRDeviceZuord) element, (BaseActivity) getActivity(), action, 1015, this);
    } else if (action == R.id.klient_dateiablage_context_menu_sign ||
      action == R.id.klient_dateiablage_context_menu_sign_continue) {
      // Signing loads the export record for the document. When its ModFlag is 1, a sync runs first
      // under request 1019 and the stored pendingExtId is used once it returns; otherwise the
      // signing browser opens directly under 1020.
      Dateiablage datei = (Dateiablage) element;
      if (datei != null) {
        ObjectDB datenablage = AppServices.textSearchTwelfth.loadDateiablageForExport(datei.externalId);
        Integer extId = datenablage.getExtId();
        // Without an ExtId the sign action does nothing and pendingExtId keeps its old value.
        if (extId != null) {
          pendingExtId = extId;
          if (datenablage.ModFlag == 1) {
            // Sync erforderlich
            SyncHelper.startSyncFromFragment(this, 1019, new SyncTask2(SyncLogTrigger.AD_HOC_POST, extId));
          } else {
            WebViewBrowser.startSignoTecForResult(extId, (BaseActivity) getActivity(), 1020);
          }
        }
      }
    } else if (action == R.id.klient_dateiablage_context_menu_sign_cancel) {
      Dateiablage datei = (Dateiablage) element;
      if (datei != null) {
        // The ExtId may be null here, and it is passed to cancelSign as is.
        Integer auftragExtId = AppServices.textSearchTwelfth.toExtIdOrNull(datei.externalId);
        AppServices.signoAccessDao.cancelSign(auftragExtId);
      }
    } else if (action == R.id.klient_dateiablage_context_menu_send) {
      Dateiablage datei = (Dateiablage) element;
      if (datei != null) {
        // Send and edit start with startActivity and no request code, so their results never reach
        // onChildResult and the list is not reloaded.
        Intent intent = new Intent(getContext(), AktionSendDokumentEdit.class);
        intent.putExtra("DATEI_ID", datei.externalId);
        intent.putExtra("CURRENT_KLIENT_ID", getKlientId());
        startActivity(intent);
      }
    } else if (action == R.id.klient_dateiablage_context_menu_edit) {
      Dateiablage datei = (Dateiablage) element;
      if (datei != null) {
        Intent intent = new Intent(((BaseActivity) getActivity()), SharedDokumentEdit.class);
        intent.putExtra("IN_PARAM_DATEI_ID", datei.externalId);
        startActivity(intent);
      }
    }
  }

  /**
   * Handles a click on the FAB: types with several actions open the speed dial,
   * all others open the entry directly.
   */
  @Override
  final public void onSpeedDialDetached() {

    // open new with given feed-parameters
    KlientEntryItem item = new KlientEntryItem(stepConfig);
    // A read-only step config makes the FAB do nothing.
    if (item.readOnly) {
      return;
    }

    // single entry, klient item
    if (item.type == KlientEintragTyp.Klient) {
      // The client editor opens with the current index as its id, even when that index is still 0.
      item.dataId = getKlientId();
    }

    // types with several actions open the speed dial
    switch (item.type) {
      // These four types open nothing directly; control goes to resetActionItems(true).
      // supportsSpeedDial gives no FAB for Dokumente and Aktion steps.
      case Kontakt:
        resetActionItems(true);
        return;
      case Bankverbindung:
        resetActionItems(true);
        return;
      case Dokumente:
        resetActionItems(true);
        return;
      case Aktion:
        resetActionItems(true);
        return;
      default:
        break;
    }

    // Every other type opens its editor or search screen at once through openEntry.
    openEntry(item);

  }

  /**
   * Turns a speed-dial action into an entry with a negative marker valueCode that openEntry reads:
   * -10 new contact, -20 contact search, -30 bank account 1, -40 bank account 2. Unknown ids
   * return false. The item is built only when stepConfig is set.
   */
  @Override
  final public boolean onActionSelected(int aActionId) {

    // map the custom action id to the stepper context
    KlientEntryItem item = null;
    if (stepConfig != null) {
      item = new KlientEntryItem(stepConfig);
    }

    // add new contact to bezugperson
    if (aActionId == R.id.klient_erstaufnahme_kontakt_anlegen) {
      // define new contact is desired action
      item.valueCode = -10;
      openEntry(item);

      return true;
    } // add to kontakt-liste
    else if (aActionId == R.id.klient_erstaufnahme_kontakt_zuordnen) {
      // define assignment is desired action
      item.valueCode = -20;
      openEntry(item);
      return true;
    } // search the employees for a Bezugsmitarbeiter, as KlientKontakte does (request 1021)
    else if (aActionId == R.id.menu_item_assign_bezugsmitarbeiter) {
      // Single-select employee search; the pick returns under 1021, and onChildResult opens
      // KontaktEdit for it.
      Intent intent = new Intent((BaseActivity) getActivity(), SearchChooseCheckList.class);
      intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
      intent.putExtra("IN_PARAM_SEARCH_TYPE", SearchType.MITARBEITER);
      intent.putExtra("CHOOSE_LIST_TYPE", 15);
      intent.putExtra("IN_PARAM_SEARCH_EMPTY_TEXT", this.getString(R.string.empty_kostentraeger_search));
      intent.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
      intent.putExtra("IN_PARAM_ONLY_SINGLE", true);
      startActivityForCode(1021, intent);
      return true;
    }

    // open the bankverbindungen
    else if (aActionId == R.id.klient_erstaufnahme_bankverbindung_1) {
      // define first bankverbindung action
      item.valueCode = -30;
      openEntry(item);
      return true;
    } else if (aActionId == R.id.klient_erstaufnahme_bankverbindung_2) {
      // define second bankverbindung action
      item.valueCode = -40;
      openEntry(item);
      return true;
    }

    return false;
  }


  /**
   * Decides whether this step offers an add action. A Klient step allows one only while visible
   * and the adapter is empty, so only one client record is created. A bank step recomputes both
   * flags; for example account 1 stored and field 2 inactive sets both to true and gives false.
   * Aktion and Dokumente steps give false; all other types follow item.visible.
   */
  @Override
  final public boolean supportsSpeedDial() {

    // load the step config, if not yet done
    if (stepConfig == null) {
      // The config is loaded here when it is still unset.
      stepConfig = AppServices.katalogFilter.findByRowId(getArguments().getInt("IN_PARAM_STEP_ID", 0));
    }

    KlientEntryItem item = new KlientEntryItem(stepConfig);

    if (item.type.equals(KlientEintragTyp.Klient)) {
      // item of type klient
      // additional aspect: record must not exist
      if (item.visible &&
        adapter.items.isEmpty()) {
        return true;
      } else {
        return false;
      }
    } else if (item.type.equals(KlientEintragTyp.Bankverbindung)) {
      // klient erstaufnahme: load bankverbindungen
      hasBankverbindung1 = false;
      hasBankverbindung2 = false;
      // Both flags are reset first so that a removed account is offered again.
      for (KlientBankverbindung bb : BankAccountRepository.getKlientBankverbindungen(getKlientId(), false)) {

        if (bb.Nummer == 1) {
          hasBankverbindung1 = true;
        } else if (bb.Nummer == 2) {
          hasBankverbindung2 = true;
        }
      }

      // inactive fields count as already available
      if (!AppServices.booleanTwentieth.isBankAccountFieldActive(1)) {
        hasBankverbindung1 = true;
      }
      if (!AppServices.booleanTwentieth.isBankAccountFieldActive(2)) {
        hasBankverbindung2 = true;
      }

      // !! check whether both accounts have been added
      if (hasBankverbindung1 &&
        hasBankverbindung2) {
        return false;
      }

      return true;
    } else if (item.type.equals(KlientEintragTyp.Aktion) ||
      item.type.equals(KlientEintragTyp.Dokumente)) {
      // no FAB for actions and documents
      return false;
    }

    return item.visible;
  }

  /**
   * Accessibility text for the FAB, chosen by step type; unlisted types get the generic add text.
   * Needs a non-null stepConfig.
   */
  @Override
  final public String getFabDescription() {

    String floatingActionDescription;

    KlientEintragTyp type = KlientEintragTyp.fromValue(stepConfig.Num1);
    switch (type) {

      case Bankverbindung:
        floatingActionDescription = getString(R.string.access_add_bankverbindung);
        break;

      case SchluesselDepot:
        floatingActionDescription = getString(R.string.access_add_key);
        break;

      case Kontakt:
        floatingActionDescription = getString(R.string.access_add_contact);
        break;

      case Kostentraeger:
        floatingActionDescription = getString(R.string.access_add_kostentraeger);
        break;

      case Dokumente:
        floatingActionDescription = getString(R.string.access_add_dateiablage);
        break;

      case Aktion:
        floatingActionDescription = getString(R.string.access_add_aktion);
        break;

      case Biographie:
        floatingActionDescription = getString(R.string.access_add_biografie);
        break;

      default:
        floatingActionDescription = getString(R.string.add);
        break;

    }

    return floatingActionDescription;
  }


  /**
   * Routes an entry to its editor or search screen. A Klient entry may open before a client
   * exists, under 1001; all other types need a nonzero client index. Each type uses its own
   * request code, and onChildResult reacts to those codes.
   */
  final public void openEntry(KlientEntryItem entry) {

    if (entry == null) {
      return;
    } else if (entry.type == KlientEintragTyp.Klient) {

      final Intent intent = new Intent((BaseActivity) getActivity(), KlientEdit.class);
      intent.putExtra("IN_PARAM_READONLY", false);

      if (entry.dataId != null) {
        intent.putExtra("IN_PARAM_KLIENT_ID", entry.dataId);
      }

      startActivityForCode(1001, intent);
    } else if (getKlientId() == 0) {
      // every further options is only available with a valid klient
      return;

    } else if (entry.type == KlientEintragTyp.Kontakt) {
      // An existing contact opens KontaktEdit by id. If its person is also an employee, the
      // Mitarbeiter flag is set, and the Bezugsmitarbeiter flag carries hasBeziehungTyp(..., 119)
      // for that contact.
      if (entry.dataId != null) {

        final Intent intentKontakte = new Intent((BaseActivity) getActivity(), KontaktEdit.class);
        intentKontakte.putExtra("IN_PARAM_READONLY", false);
        intentKontakte.putExtra("IN_PARAM_KONTAKT_ID", entry.dataId);

        // mark contacts which belong to a mitarbeiter
        ContactDao contactFilter = AppServices.kontaktFilter;
        Person bezugsMitarbeiterContact = contactFilter.findByExtId(entry.dataId);
        if (bezugsMitarbeiterContact != null
          && AppServices.mitarbeiterFilter.findByPersonId(bezugsMitarbeiterContact.PersonId) != null) {
          intentKontakte.putExtra("IN_PARAM_IS_MITARBEITER", true);
          intentKontakte.putExtra("IN_PARAM_IS_ADD_BEZUGSMITARBERITER",
            ContactDao.hasBeziehungTyp(contactFilter.findByExtId(entry.dataId), 119));
        }
        startActivityForCode(1002, intentKontakte);
      } else if (entry.valueCode != null) {
        // 'Button Add-/Edit clicked' request
        if (entry.valueCode == -10) {
          // Add Kontakt
          startActivityForCode(1002, new Intent((BaseActivity) getActivity(), KontaktEdit.class));
        } else if (entry.valueCode == -20) {
          // search/select kontakt

          Intent intentKontakte = new Intent((BaseActivity) getActivity(), SearchChooseCheckList.class);
          // Contact search without single-select; the picks are saved under 1008, and exactly one
          // pick then opens its editor.
          intentKontakte.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
          intentKontakte.putExtra("IN_PARAM_SEARCH_TYPE", SearchType.KONTAKE);
          intentKontakte.putExtra("CHOOSE_LIST_TYPE", 15);
          intentKontakte.putExtra("IN_PARAM_SEARCH_EMPTY_TEXT", this.getString(R.string.empty_kostentraeger_search));
          // no select all
          intentKontakte.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
          startActivityForCode(1008, intentKontakte);
        }
      }

    } else if (entry.type == KlientEintragTyp.Verordnung) {
      // The valueCode is passed as the order kind; the same value picks the empty-list help text
      // in updateEmptyView.
      final Intent intent = new Intent((BaseActivity) getActivity(), AuftragEdit.class);
      intent.putExtra("IN_PARAM_READONLY", false);
      intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

      if (entry.dataId != null) {
        intent.putExtra("IN_PARAM_AUFTRAG_ID", entry.dataId);
      }

      intent.putExtra("IN_PARAM_AUFTRAG_ART", entry.valueCode);

      startActivityForCode(1003, intent);
    } else if (entry.type == KlientEintragTyp.Kostentraeger) {

      // A stored cost bearer opens its details under 1005; without a dataId, a search starts under
      // 1006, and onChildResult saves the picks.
      if (entry.dataId != null) {
        Intent intentKostentraeger = new Intent((BaseActivity) getActivity(), KostentraegerDetails.class);
        intentKostentraeger.putExtra("IN_PARAM_KLIENT_INDEX", getKlientId());
        intentKostentraeger.putExtra("IN_PARAM_KOSTENTRAEGER_INDEX", entry.dataId);
        intentKostentraeger.putExtra("IN_PARAM_READONLY", false);

        startActivityForCode(1005, intentKostentraeger);
      } else {

        // search and select a kostentraeger
        Intent intentKostentraeger = new Intent((BaseActivity) getActivity(), SearchChooseCheckList.class);

        intentKostentraeger.putExtra("IN_PARAM_LAYOUT", R.layout.base_pull_to_refresh_pinned_section_list);
        intentKostentraeger.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
        intentKostentraeger.putExtra("CHOOSE_LIST_TYPE", 16);
        intentKostentraeger.putExtra("IN_PARAM_SEARCH_TYPE", SearchType.KOSTENTRAEGER);
        intentKostentraeger.putExtra("IN_PARAM_KLIENT_ID", getKlientId());
        // no select all
        intentKostentraeger.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
        intentKostentraeger.putExtra("IN_PARAM_SEARCH_EMPTY_TEXT", this.getString(R.string.empty_kostentraeger_search));

        startActivityForCode(1006, intentKostentraeger);
      }

    } else if (entry.type == KlientEintragTyp.Bemerkung) {

      // New remarks leave the type selectable; an existing remark locks the type and passes the
      // one mapped from valueCode.
      Intent intent = new Intent((BaseActivity) getActivity(), KlientBemerkungEdit.class);

      // edit general data only
      intent.putExtra("IN_PARAM_READONLY", false);
      intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

      // edit the specified type
      intent.putExtra("IN_PARAM_READONLY_ART", false);
      if (entry.dataId != null) {
        intent.putExtra("IN_PARAM_READONLY_ART", true);
        intent.putExtra("IN_PARAM_BEMERKUNG_TYP", KlientBemerkung.BemerkungType.getTypeByValue(entry.valueCode));
      }

      startActivityForCode(1007, intent);
    } else if (entry.type == KlientEintragTyp.Infosammlung ||
      entry.type == KlientEintragTyp.Biographie ||
      entry.type == KlientEintragTyp.Assessment ||
      entry.type == KlientEintragTyp.Formular) {

      // All four assessment-like types use the INFOSAMMLUNG role, whatever the step type.
      AssessmentRole assRole = AssessmentRole.get(AssessmentRole.INFOSAMMLUNG.getId());

      // An existing survey opens by its id, with valueCode as the assessment id; a new one goes
      // through AssessmentLauncher with the same valueCode and request 1004.
      if (entry.dataId != null) {
        Intent intent = new Intent((BaseActivity) getActivity(), AssessmentEdit.class);
        intent.putExtra("IN_PARAM_SURVEY_ID", entry.dataId);
        intent.putExtra("IN_PARAM_ASSESSMENT_ID", entry.valueCode);
        intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());
        intent.putExtra("IN_PARAM_READONLY", false);
        intent.putExtra("IN_PARAM_ASSESSMENT_ROLE_ID", assRole.getId());

        startActivityForCode(1004, intent);
      } else {
        AssessmentLauncher.launchAssessmentEdit((BaseActivity) getActivity(), this, 1004, getKlientId(), assRole.getId(), entry.valueCode, null, null, false);
      }
    } else if (entry.type == KlientEintragTyp.Merkmal) {
      Intent intent = new Intent((BaseActivity) getActivity(), KlientMerkmaleEdit.class);
      intent.putExtra("IN_PARAM_READONLY", false);
      intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

      if (entry.dataId != null) {
        intent.putExtra("IN_PARAM_MERKMAL_INDEX", entry.dataId);
      }

      startActivityForCode(1009, intent);
    } else if (entry.type == KlientEintragTyp.Diagnosen) {
      Intent intent = new Intent((BaseActivity) getActivity(), KlientDiagnosenEdit.class);
      intent.putExtra("IN_PARAM_READONLY", false);
      intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

      if (entry.dataId != null) {
        intent.putExtra("IN_PARAM_DIAGNOSE_ID", entry.dataId);
      }

      startActivityForCode(1010, intent);
    } else if (entry.type == KlientEintragTyp.HNRDevice) {

      // differentiate, whether an existing datenId should be edited, or no dataId is available
      // and open the device search screen
      if (entry.dataId != null) {
        final Intent intent = new Intent((BaseActivity) getActivity(), HausnotrufDeviceEdit.class);
        intent.putExtra("IN_PARAM_READONLY", false);
        intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

        if (entry.dataId != null) {
          intent.putExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", entry.dataId);
        }

        startActivityForCode(1011, intent);
      } else {
        // search whole device catalog
        final Intent intent = new Intent((BaseActivity) getActivity(), HausnotrufDeviceSearch.class);
        startActivityForCode(1016, intent);
      }

    } else if (entry.type == KlientEintragTyp.SIS) {

      Intent intent = new Intent((BaseActivity) getActivity(), SISEdit.class);
      intent.putExtra("IN_PARAM_READONLY", false);
      intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

      if (entry.dataId != null) {
        intent.putExtra("IN_PARAM_SIS_ID", entry.dataId);
      }

      startActivityForCode(1012, intent);
    } else if (entry.type == KlientEintragTyp.SchluesselDepot) {
      Intent intent = new Intent((BaseActivity) getActivity(), KlientSchluesselEdit.class);
      intent.putExtra("IN_PARAM_READONLY", false);
      intent.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

      if (entry.dataId != null) {
        intent.putExtra("IN_PARAM_SCHLUESSEL_ID", entry.dataId);
      }

      startActivityForCode(1013, intent);
    } else if (entry.type == KlientEintragTyp.Bankverbindung) {
      // Bank account number: marker -30 gives 1 and any other valueCode, such as -40, gives 2.
      // Without a valueCode the number is read from the stored record, for example 2 for a record
      // with Nummer 2; a missing record leaves -1.
      Intent intentBanking = new Intent((BaseActivity) getActivity(), KlientBankEdit.class);

      // check assigned number of Bank / Account
      int bankNum = -1;
      if (entry.valueCode != null) {
        if (entry.valueCode == -30) {
          // bank 1
          bankNum = 1;
        } else {
          // no id, number 2
          bankNum = 2;
        }
      } else {
        // on dataId, load bankverbindung from db
        KlientBankverbindung bv = (KlientBankverbindung) AppServices.booleanTwentieth.dao.findById(entry.dataId);
        if (bv != null) {
          bankNum = bv.Nummer;
        }
      }

      if (entry.dataId != null) {
        intentBanking.putExtra("IN_PARAM_BANKVERBINDUNG_ID", entry.dataId);
      }
      intentBanking.putExtra("IN_PARAM_BANKVERBINDUNG_NUMMER", bankNum);
      intentBanking.putExtra("IN_PARAM_READONLY", false);
      intentBanking.putExtra("IN_PARAM_KLIENT_ID", getKlientId());

      startActivityForCode(1017, intentBanking);
    } else if (entry.type == KlientEintragTyp.Dokumente) {

      // a new document needs a klient with an ExtId
      ObjectDB klient = AppServices.contactFilter.findByExtId(getKlientId());
      if (entry.dataId == null &&
        klient.getExtId() > 0) {

        // resolve a filled_dokument by a vorlage dateiablage
        ObjectDB vorlageAblage = DaoHolderDateiablage.dateiablageVorlage.loadVorlage(entry.valueCode, true);
        if (vorlageAblage != null) {
          // launch a vorlage within new filled_dokument
          Intent formularIntent = new Intent((BaseActivity) getActivity(), FilledDokumentEdit.class);

          // pass parameter for further identification within filled_dokument
          formularIntent.putExtra("IN_PARAM_CURRENT_KLIENT", getKlientId());
          // pass the vorlage_id to load the filled_dokument for/with it
          formularIntent.putExtra("IN_PARAM_VORLAGE", vorlageAblage.getExtId());

          startActivityForCode(1018, formularIntent);
        }
      } else if (entry.dataId != null) {
        // open the dateiablage
        DocumentAttachments dateiIntent = DocumentAttachments.getInstance();

        dateiIntent.openDocument(((BaseActivity) getActivity()), entry.dataId);
      } else {
        ((BaseActivity) getActivity()).showToast(Toast.LENGTH_LONG, getString(R.string.klient_neuanlage_sync_klient));

      }


    } else if (entry.type == KlientEintragTyp.Aktion) {

      // Only SendDokument is handled; it starts without a request code, so no reload follows, and
      // other action codes do nothing.
      KlientNeuanlageAktion aktionTyp = KlientNeuanlageAktion.fromCode(entry.valueCode);

      if (aktionTyp == KlientNeuanlageAktion.SendDokument) {
        // show window/dialog to enter adress & attach dateiablage
        Intent intent = new Intent(((BaseActivity) getActivity()), AktionSendDokumentEdit.class);
        intent.putExtra("CURRENT_KLIENT_ID", getKlientId());

        startActivity(intent);
      }
    }

  }


  /**
   * Builds a popup context menu for device and document items, handing this fragment and the item
   * to ContextMenuBuilder; the modules add the entries, and other item types get no menu.
   */
  @Override
  final public void bind(View root, Object viewItem) {

    // context menu handling for devices
    if (viewItem instanceof HNRDeviceZuord) {
      final HNRDeviceZuord deviceZuord = (HNRDeviceZuord) viewItem;
      final ContextMenuBuilder cl = new ContextMenuBuilder(this, viewItem);

      AppContext.emergencyCallModule.addDeviceMenuItems(deviceZuord, cl);
      cl.showPopup(root);
    }
    // context menu handling for documents
    else if (viewItem instanceof Dateiablage) {
      final Dateiablage datenablage = (Dateiablage) viewItem;
      final ContextMenuBuilder cl = new ContextMenuBuilder(this, viewItem);
      AppContext.fileStorageModule.addContextMenuItems(datenablage, cl);
      cl.showPopup(root);
    }

  }

}
