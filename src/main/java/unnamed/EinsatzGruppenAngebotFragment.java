/*
 * Shows one group Einsatz: its child Einsaetze (the participants) as a list, a CheckedItemsView
 * for choosing standards, a spinner for the second Handzeichen, and counters for staff and
 * participants. onCreate fills standardList from the group's items before onCreateView reads that
 * list for preselection and for the count container. Other screens are opened with request codes
 * 1011, 1017 and 1018, and onChildResult handles their results (and 1019) by changing the shared
 * Einsatz, which comes from the host EinsatzDetails through getEinsatz. createItemList gathers
 * PflichtFeld entries for the host's required-field check, and it also sets error texts on the
 * views.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class EinsatzGruppenAngebotFragment extends SelectableListFragment
{
  /**
   * Created once in restoreListState and then reused, so it stays null until the list has been
   * restored; applyHandzeichen checks for that.
   */
  public EinsatzGroupAdapter teilnehmerAdapter = null;
  public CheckedItemsView checkedItemsView;
  public LabelNumberPicker mitarbeiterAnzahl;
  public LabelNumberPicker teilnehmerAnzahl;
  public LabelCheckBox autoSetCheckBox;
  public LabelSpinner zweitHdzSpinner = null;
  /**
   * Set in onCreateView; restoreListState calls toString on it, so the list can only be restored
   * after onCreateView has run.
   */
  public SpannableString beschreibung = null;
  /**
   * Filled only in onCreate. Because it is final, the same instance is handed to the chooser
   * intent and to checkedItemsView as the preselection.
   */
  public final MyArrayList<ParcelableDbObject> standardList = new MyArrayList<>();
  /**
   * RefKomplexId of the first item that has one, found in onCreate; passed to createClientEinsatz
   * when participants are added; null when no item has a Komplex.
   */
  public Integer komplexId = null;

  public EinsatzGruppenAngebotFragment()
  {
  }

  @Override
  public boolean isReadOnly()
  {
    // Depends on the host activity being a BaseActivity; any other host makes this cast fail.
    return ((BaseActivity) getActivity()).isReadOnly();
  }

  public final CallbackHandler itemSelectListener = new CallbackHandler(this, 17);

  /**
   * Returns the first add-on of Bericht type that is not ready yet, or null when there is none or
   * the list is empty.
   */
  public static EinsatzZusatz findOpenBerichtZusatz(EinsatzItem item)
  {
    for (EinsatzZusatz zusatz : item.Zusaetze)
    {
      if (zusatz.Typ == EinsatzZusatzTyp.Bericht.typeId && !zusatz.isReady())
        return zusatz;
    }
    return null;
  }

  @Override
  public void onMenuItemSelected(int menuItemId)
  {
    // Opens the multi-select chooser with standardList as the choices and the current checked ids
    // as its selection; the chosen ids come back under request code 1018.
    if (menuItemId == R.id.einsatz_details_gruppen_angebot_massnahme_komplex)
    {
      Intent i = new Intent((BaseActivity) getActivity(), ChooseCheckList.class);
      i.putExtra("CHOOSE_LIST_TYPE", 1000);
      i.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", standardList);
      i.putExtra("IN_PARAM_ONLY_SINGLE", false);
      i.putExtra("IN_PARAM_CHECKED_ELEMENTS", checkedItemsView.getCheckedItemsInteger());
      i.putExtra("IN_PARAM_READONLY", readOnly);
      i.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
      startActivityForCode(1018, i);
    }
  }

  /**
   * Changes only items that need a second Handzeichen and hold a different value, with
   * Objects.equals so null compares safely. Returns true only if something changed, which lets
   * callers skip the save. Example: two such items, one already "AB"; setting "AB" changes one
   * item and returns true.
   */
  public static boolean setZweitHandzeichen(Einsatz einsatz, String zweitHandzeichen)
  {
      boolean modified = false;
      for (EinsatzItem item : einsatz.Items)
      {
          if (item.needsZweitHdz() && !Objects.equals(item.HandzeichenZwei, zweitHandzeichen))
          {
              item.HandzeichenZwei = zweitHandzeichen;
              item.setModified();
              modified = true;
          }
      }
      return modified;
  }

  @Override
  public void onViewReady()
  {
      // Skips the setup when the fragment is not attached to an activity, because getEinsatz needs
      // one.
      if (!isAdded())
      {
          return;
      }

      final Einsatz einsatz = getEinsatz();

      if (einsatz == null)
      {
          return;
      }

      checkedItemsView.setEnabled(!isReadOnly());
      getListView().setOnItemClickListener(this);
      // Fills the adapter only after click handling and the enabled state are set.
      restoreListState();
  }

  @Override
  public void restoreListState()
  {
      final Einsatz einsatz = getEinsatz();

      if (einsatz != null)
      {
          // The adapter is built and attached only once; later calls refill the same one.
          if (teilnehmerAdapter == null)
          {
              teilnehmerAdapter = new EinsatzGroupAdapter(this, (BaseActivity) getActivity(), R.layout.einsatz_details_gruppe_card_teilnehmer_item);
              getListView().setAdapter(teilnehmerAdapter);
          }

          final EinsatzGroupAdapter adapter = teilnehmerAdapter;
          adapter.lastText = adapter.fragment.beschreibung.toString();

          // Ist der Gruppeneinsatz durchgeführt und der Teilnehmer der aktuellen Klientenakte noch geplant,
          // werden die durchgeführten Teilnehmer ausgeblendet
          Integer currentKlientId = AppServices.settings.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
          // Becomes true only when the group is DURCHGEFUEHRT and the child for the open client
          // record (CURRENT_KLIENTEN_AKTE) is still GEPLANT. Example: group done, current client's
          // child planned, so the finished children are left out of the list.
          boolean hideDurchgefuehrt = false;
          if (currentKlientId != null)
          {
              for (Einsatz child : einsatz.ChildEinsaetze)
              {
                  if (child.KlientId == currentKlientId.intValue() && child.Status == EinsatzStatus.GEPLANT.Id
                          && einsatz.Status == EinsatzStatus.DURCHGEFUEHRT.Id)
                  {
                      hideDurchgefuehrt = true;
                      break;
                  }
              }
          }

          // Cleared first so that repeated calls, such as after adding participants, rebuild the
          // list instead of appending to it.
          adapter.items.clear();
          for (Einsatz child : einsatz.ChildEinsaetze)
          {
              if (hideDurchgefuehrt && child.Status == EinsatzStatus.DURCHGEFUEHRT.Id)
              {
                  continue;
              }
              adapter.items.add(child);
          }
          Collections.sort(adapter.items, new Einsatz(2));
          adapter.commitNewItem();
      }

      // Called even without an Einsatz; the method itself returns early in that case.
      updateZweitHdzSpinner();
  }

  @Override
  public void onItemSelected(View v, int position, long id)
  {
      setActivatedPosition(position, false);

      final Einsatz item = (Einsatz) getListView().getItemAtPosition(position);

      if (item != null)
      {
          EinsatzZusatz unfinishedAddOn = null;
          for (EinsatzItem i : item.Items)
          {
              unfinishedAddOn = findOpenBerichtZusatz(i);
          }

          if (unfinishedAddOn != null)
          {
              unfinishedAddOn.isReady();
          }

          // Opens the participant's own details in group mode; the result comes back under request
          // code 1011.
          final Intent intent = new Intent(getContext(), EinsatzDetails.class);
          intent.putExtra("IN_PARAM_EINSATZ_ID", item.externalId);
          intent.putExtra("IN_PARAM_READONLY", isReadOnly());
          intent.putExtra("IN_PARAM_EINSATZ_GRUPPEN_EINSATZ", true);
          startActivityForCode(1011, intent);
      }
  }

  @Override
  public void onChildResult(int requestCode, int resultCode, Intent data)
  {
      // Any result other than RESULT_OK is ignored for every request code.
      if (resultCode != Activity.RESULT_OK)
      {
          return;
      }

      switch (requestCode)
      {
          case 1011:
          {
              ((EinsatzDetails) getActivity()).reloadEinsatz();
              // The edited participant is read again from the DAO by the returned id; -1 when the
              // extra is missing, and nothing is saved if no record is found.
              int einsatzId = data.getIntExtra("PARAM_OUT_EINSATZ_ID", -1);
              Einsatz einsatz = AppServices.einsatzDao.findByExtId(einsatzId);
              if (einsatz != null)
              {
                  for (EinsatzItem item : einsatz.Items)
                  {
                      // nur bei erledigten Leistungen den offenen Berichtszusatz entfernen
                      if (item.Status != EinsatzStatus.DURCHGEFUEHRT.Id)
                      {
                          // Only DURCHGEFUEHRT items are handled; their add-ons are loaded from
                          // storage again so the open-Bericht check sees the stored state.
                          continue;
                      }
                      item.Zusaetze.clear();
                      item.Zusaetze.addAll(AppServices.zusatzDao.getZusaetzeByLeistung(item.externalId));
                      if (CategoryFilter.requiresBerichtZusatz(item.getMassnahmeId()))
                      {
                          EinsatzZusatz openBericht = findOpenBerichtZusatz(item);
                          if (openBericht != null)
                          {
                              // For Massnahmen that require a Bericht, the open Bericht add-on
                              // gets ModFlag 3 and is taken out of the Einsatz's AddOns before the
                              // single save below.
                              openBericht.ModFlag = 3;
                              einsatz.AddOns.remove(openBericht);
                          }
                      }
                  }
                  AppServices.einsatzDao.saveEinsatzWithSplit(einsatz, false);
              }

              ((BaseActivity) getActivity()).setModified(true);

              // The list and the titles are refreshed even when the participant record was not
              // found.
              teilnehmerAdapter.notifyDataSetChanged();
              new EinsatzFormatter((BaseActivity) getActivity(), getEinsatz()).bindTitles((BaseActivity) getActivity());
          }
          break;
          case 1018:
          {
              // The chooser's result from the menu action replaces the checked standards as a
              // whole.
              ArrayList checkedElements = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
              checkedItemsView.setCheckedItems(checkedElements);
          }
          break;
          case 1017:
          {
              // Participant picker result; nothing happens unless the picker reports changes and
              // returns at least one selection.
              boolean changed = data.getBooleanExtra("OUT_PARAM_CHANGES", false);
              if (changed)
              {
                  ArrayList<ParcelableDbObject> checkedSelection = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                  if (checkedSelection != null && checkedSelection.size() > 0)
                  {
                      for(ParcelableDbObject selectedItem : checkedSelection)
                      {
                          final Integer personId = selectedItem.externalId;
                          // People already in KlientenIndizes are skipped, so picking an existing
                          // participant adds no duplicate.
                          if (!getEinsatz().KlientenIndizes.contains(personId))
                          {
                              Integer standardId = null;
                              // The new participant gets the first entry of standardList as
                              // standard, or null when the list is empty.
                              if (!standardList.isEmpty())
                              {
                                  standardId = standardList.get(0).externalId;
                              }
                              // The common second Handzeichen is read before the participant is
                              // created. When it is not empty, applyHandzeichen copies it onto the
                              // new items too; otherwise only the spinner is refreshed.
                              String zweitHandzeichen = EinsatzItemsFragment.commonZweitHandzeichen(getEinsatz());
                              EinsatzZusatzService.createClientEinsatz(getEinsatz(), personId, standardId, komplexId, getContext());

                              ((BaseActivity) getActivity()).setModified(true);

                              if (!TextUtils.isEmpty(zweitHandzeichen))
                              {
                                  applyHandzeichen(zweitHandzeichen);
                              }
                              else
                              {
                                  updateZweitHdzSpinner();
                              }

                              new EinsatzFormatter((BaseActivity) getActivity(), getEinsatz()).bindTitles((BaseActivity) getActivity());

                              updateTeilnehmerCount();
                          }
                      }
                      
                      // The list is rebuilt once, after all selected people have been added.
                      restoreListState();
                  }
              }

          }
          break;

          case 1019:
          {
              if (zweitHdzSpinner != null)
              {
                  // The id is taken from OUT_PARAM_SELECTED_BENUTZER_ID, then
                  // OUT_PARAM_BENUTZER_ID, then 0. Without a matching Benutzer nothing changes.
                  int benutzerId = data.getIntExtra("OUT_PARAM_SELECTED_BENUTZER_ID", data.getIntExtra("OUT_PARAM_BENUTZER_ID", 0));

                  Benutzer benutzer = (Benutzer) AppServices.benutzerDao.dao.findById(Integer.valueOf(benutzerId));

                  if (benutzer != null)
                  {
                      zweitHdzSpinner.setSelectedValue(benutzerId, benutzer.toString());
                      // Writes the chosen user's Handzeichen into all child Einsaetze and saves
                      // the ones that changed.
                      applyHandzeichen(benutzer.Handzeichen);
                  }
              }
          }
          break;
      }
  }

  @Override
  public MyArrayList createItemList()
  {
      final MyArrayList ret = new MyArrayList();

      // Adds the view's required field unless it is null, and marks the view with a warning when
      // no standard is checked.
      ret.addWithoutNull(checkedItemsView.getPflichtFeld());
      if (!checkedItemsView.hasValue())
      {
          checkedItemsView.setErrorFromResource(R.string.warning_gruppen_angebot_massnahme);
      }

      {
          for (Einsatz einsatz : getEinsatz().ChildEinsaetze)
          {
              for (EinsatzItem item : einsatz.Items)
              {
                  // offene Berichte nur bei nicht durchgeführten oder neuen Leistungen der entsprechenden Massnahmen prüfen
                  if ((item.isDurchgefuehrt() || !CategoryFilter.requiresBerichtZusatz(item.getMassnahmeId()))
                          && !(item.isNew() && CategoryFilter.isTeilnahmeMassnahme(item.getMassnahmeId())))
                  {
                      continue;
                  }

                  EinsatzZusatz openBericht = findOpenBerichtZusatz(item);
                  if (openBericht != null)
                  {
                      // One required entry per open Bericht, labelled with the add-on's
                      // StringValue1.
                      PflichtFeld f = new PflichtFeld(openBericht.StringValue1, 2, 0);
                      ret.add(f);
                  }
              }
          }
      }

      {
          final MyArrayList zweitHdz = new MyArrayList();
          Einsatz einsatz = getEinsatz();
          if (einsatz != null && checkedItemsView != null)
          {
              ArrayList<Integer> checked = checkedItemsView.getCheckedItemsInteger();
              boolean noZweitHdz = false;
              boolean ownZweitHdz = false;
              // Only done items that need a second Handzeichen and whose RefId is among the
              // checked standards count. A missing value sets noZweitHdz; the user's own
              // Handzeichen sets ownZweitHdz.
              for (EinsatzItem i : einsatz.getItems())
              {
                  if (!i.needsZweitHdz() || !i.isDurchgefuehrt())
                  {
                      continue;
                  }
                  if (!checked.contains(i.RefId))
                  {
                      continue;
                  }
                  if (TextUtils.isEmpty(i.HandzeichenZwei))
                  {
                      noZweitHdz = true;
                  }
                  else if (EinsatzItemsFragment.isOwnHandzeichen(i.HandzeichenZwei))
                  {
                      ownZweitHdz = true;
                  }
              }
              if (noZweitHdz || ownZweitHdz)
              {
                  // Adds a single entry however many items fail. When values are both missing and
                  // own, the missing-value message is shown.
                  zweitHdz.add(new PflichtFeld(getString(R.string.einsatz_details_zweit_hdz), 2, 0));
                  if (zweitHdzSpinner != null)
                  {
                      zweitHdzSpinner.setErrorText(getString(noZweitHdz ? R.string.error_zweit_hdz_fehlt : R.string.error_zweit_hdz_selbst));
                  }
              }
          }

          ret.addAll(zweitHdz);
      }
      
      if (getEinsatz().isAdhocGruppenAngebotEinsatz() && getEinsatz().ChildEinsaetze.isEmpty())
      {
          // An ad hoc group without participants gets a required entry with an empty label and a
          // long toast explaining it.
          ret.add(new PflichtFeld("", 2, 0));
          ((BaseActivity) getActivity()).showToast(Toast.LENGTH_LONG, getString(R.string.einsatz_details_kein_teilnehmer));
      }

      return ret;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
      inflateRootView(inflater, container, savedInstanceState, R.layout.einsatz_details_gruppen_angebot);

      checkedItemsView = ((CheckedItemsView) rootView.findViewById(R.id.einsatz_details_gruppen_angebot_massnahme_komplex));
      checkedItemsView.setLabelText("");
      checkedItemsView.setPlaceholder(getString(R.string.gruppen_angebot_hint));
      checkedItemsView.setOnClickListener(backClickListener);
      checkedItemsView.setBindItemListener(new MultiFunctionAdapter(12));

      // The standard selection is marked required only when the Komplex is optional.
      if (getEinsatz().isOptionalKomplex)
      {
          checkedItemsView.setRequiredField();
      }

      zweitHdzSpinner = rootView.findViewById(R.id.einsatz_details_gruppen_angebot_zweit_hdz);
      zweitHdzSpinner.setOnShowChooseListActivity(new CallbackAdapter(this, 25));

      setContainerMode(R.id.einsatz_details_card_gruppe_allgemein, false);
      getContext();
      
      final Einsatz einsatz = getEinsatz();                                 
      new HashMap<>();
    
      // For a done group, the checked items are the RefIds of the first child's items, and nothing
      // is checked if there are no children. An editable group without an optional Komplex starts
      // with all of standardList checked; with an optional Komplex it starts empty.
      if (getEinsatz().isDurchgefuehrt()) 
      {
          // Bei Durchgeführten wollen wir die gespeicherte Leistungen zeigen
          final MyArrayList tmpCheckedItems = new MyArrayList();
          if (!getEinsatz().ChildEinsaetze.isEmpty())
          {
              final Einsatz firstEinsatz = getEinsatz().ChildEinsaetze.get(0);
              for (EinsatzItem child : firstEinsatz.getItems())
              {
                  tmpCheckedItems.add(child.RefId);
              }
              checkedItemsView.setCheckedItems(tmpCheckedItems);
          }
      }
      else if (!getEinsatz().isOptionalKomplex)
      {
          // Der Einsatz kann noch geändert werden
          checkedItemsView.setCheckedItems(standardList);
      }
       

     final IconTextBuilder builder = new IconTextBuilder();
      // The description is the Beschreibung of the PlanungMassnahme found by GruppierungsId. If
      // none is found the text stays empty and the field is hidden below.
      final PlanungMassnahme planungMassnahme = (PlanungMassnahme) AppServices.planungMassnahmeDao.findByExtId(einsatz.GruppierungsId);
      if (planungMassnahme == null)
      {
          beschreibung = SpannableString.valueOf(builder);
      }
      else
      {
          builder.append(planungMassnahme.Beschreibung);
          beschreibung = SpannableString.valueOf(builder);
      }

      setFieldSpannable(R.id.einsatz_details_klient_adr, beschreibung);
      
      if (TextUtils.isEmpty(beschreibung))
      {
          rootView.findViewById(R.id.einsatz_details_klient_adr).setVisibility(View.GONE);
      }
      // Read-only always hides the count container. When editable it shows if standardList is
      // empty or any entry is found by findStandard. Example: two entries, only the second found,
      // so the container is shown.
      boolean showAnzahl = !isReadOnly();
      if (!isReadOnly())
      {
          for (ParcelableDbObject item : standardList)
          {
              showAnzahl = LeistungRepository.findStandard(item.externalId) != null;
              if (showAnzahl)
              {
                  break;
              }
          }
      }
      if (showAnzahl)
      {
          rootView.findViewById(R.id.einsatz_details_container_anzahl).setVisibility(View.VISIBLE);
      }
      else
      {
          rootView.findViewById(R.id.einsatz_details_container_anzahl).setVisibility(View.GONE);
      }
      mitarbeiterAnzahl = (LabelNumberPicker) rootView.findViewById(R.id.einsatz_details_mitarbeiter_anzahl);
      // The staff count starts at 1. The participant count cannot be edited and is only set by
      // updateTeilnehmerCount.
      mitarbeiterAnzahl.setValue(1);
      
      teilnehmerAnzahl = (LabelNumberPicker) rootView.findViewById(R.id.einsatz_details_teilnehmer_anzahl);
      teilnehmerAnzahl.setEnabled(false);

      autoSetCheckBox = rootView.findViewById(R.id.einsatz_details_teilnehmer_auto_set);
      // Automatic counting is on by default, so updateTeilnehmerCount fills the count below.
      autoSetCheckBox.checkBox.setChecked(true);
      autoSetCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler2(this, 2));
     
      // Both run last because they use the spinner, the checkbox and the number picker assigned
      // above.
      updateZweitHdzSpinner();
      updateTeilnehmerCount();

      return rootView;
  }

  @Override
  public boolean supportsSpeedDial()
  {
      // Participants can only be added when the Einsatz is editable.
      return !isReadOnly();
  }

  @Override
  public void onSpeedDialDetached()
  {
      // The participant picker excludes people already in the group and gets the Einsatz's date;
      // the result comes back under request code 1017.
      Intent pickIntent = new Intent(getContext(), ChooseCheckList.class);
      pickIntent.putExtra("CHOOSE_LIST_TYPE", 4);
      pickIntent.putExtra("IN_PARAM_READONLY", false);
      pickIntent.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
      pickIntent.putExtra("IN_PARAM_EXCLUDE_ELEMENTS", (ArrayList) getEinsatz().KlientenIndizes);
      pickIntent.putExtra("IN_PARAM_EXCLUDE_DATE", TextFormatUtils.formatDateTime(getEinsatz().Datum, true, true, false, false));
      pickIntent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
      startActivityForCode(1017, pickIntent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
      super.onCreate(savedInstanceState);

      // Standards come from the group's own items for an ad hoc group, otherwise from the first
      // child's items. With neither, standardList stays empty.
      final List<EinsatzItem> items;
      if (getEinsatz().isAdhocGruppenAngebotEinsatz())
      {
          items = getEinsatz().Items;
      }
      else if (!getEinsatz().ChildEinsaetze.isEmpty())
      {
          items = getEinsatz().ChildEinsaetze.get(0).Items;
      }
      else
      {
          items = null;
      }
      if (items != null)
      {
          for (EinsatzItem item : items)
          {
              // The first item with a Komplex decides the rest and ends the method, so later items
              // are ignored. If a PlanungMassnahme exists, the list gets the standards of all
              // Massnahmen with the same Komplex, Ziel, Klient and Gruppe; otherwise it gets every
              // Leistung of the Komplex. Example: items [A without Komplex, B with Komplex 7] give
              // A followed by Komplex 7's standards.
              if (item.RefKomplexId != null)
              {
                  komplexId = item.RefKomplexId;
                  PlanungMassnahme pm = PlanungMassnahmeCache.getMassnahmeForItem(item);
                  if (pm == null)
                  {
                      for (Standard std : (MyArrayList<Standard>) AppServices.komplexDao.findLeistungenByKomplex(item.RefKomplexId))
                      {
                          standardList.add(new ParcelableDbObject(std.externalId, std.Bezeichnung));
                      }
                  }
                  else
                  {
                      for (PlanungMassnahme pm2 : (ArrayList<PlanungMassnahme>) AppServices.planungMassnahmeDao.findByKomplexAndZiel(pm.KomplexId, pm.PlanungZielId, pm.KlientId, pm.PlanungMassnahmeGruppeId))
                      {
                          Standard std = (Standard) AppServices.standardDao.dao.findById(pm2.StandardId);
                          standardList.add(new ParcelableDbObject(std.externalId, std.Bezeichnung));
                      }
                  }
                  // der erste Komplex bestimmt die Liste
                  return;
              }
              else
              {
                  // Items before the first Komplex item are added one by one under their RefId and
                  // the described name.
                  standardList.add(new ParcelableDbObject(item.RefId, AppServices.standardDao.describeRecord(item.RefId)));
              }
          }
      }
  }

  public void updateTeilnehmerCount()
  {
      // While automatic counting is off, the number set by hand is kept.
      if (!autoSetCheckBox.getChecked())
      {
          return;
      }

      // Counts participants with at least one done item; the break counts each child only once.
      // Example: children with 2, 0 and 1 done items give 3 done items but a count of 2.
      int count = 0;
      for (Einsatz einsatz : getEinsatz().ChildEinsaetze)
      {
          for (EinsatzItem item : einsatz.Items)
          {
              if (item.isDurchgefuehrt())
              {
                  ++count;
                  break;
              }
          }
      }
      teilnehmerAnzahl.setValue(count);
  }

  public void applyHandzeichen(String zweitHandzeichen)
  {
      if (getEinsatz() == null)
      {
          return;
      }

      final Einsatz groupEinsatz = getEinsatz();
      // Only children that setZweitHandzeichen changed are saved, but the activity is marked
      // modified in every case.
      for (Einsatz einsatz : groupEinsatz.ChildEinsaetze)
      {
          if (setZweitHandzeichen(einsatz, zweitHandzeichen))
          {
              AppServices.einsatzDao.saveEinsatzWithSplit(einsatz, false);
          }
      }

     
      ((BaseActivity) getActivity()).setModified(true);

      if (teilnehmerAdapter != null)
      {
          teilnehmerAdapter.notifyDataSetChanged();
      }

      updateZweitHdzSpinner();
  }

  public void updateZweitHdzSpinner()
  {
      if (zweitHdzSpinner == null || getEinsatz() == null)
      {
          return;
      }

      boolean hasItems = false;
      String commonHandzeichen = null;
      boolean differentZweitHandzeichen = false;

      // Looks at every group item that needs a second Handzeichen: the first sets the common
      // value, and any later different value (null included) sets the differing flag. With no such
      // items the spinner is hidden.
      for (EinsatzItem item : getEinsatz().getItems())
      {
          if (!item.needsZweitHdz())
          {
              continue;
          }

          final String zweitHandzeichen = item.HandzeichenZwei;

          if (!hasItems)
          {
              hasItems = true;
              commonHandzeichen = zweitHandzeichen;
          }
          else if (!Objects.equals(commonHandzeichen, zweitHandzeichen))
          {
              differentZweitHandzeichen = true;
          }
      }

      zweitHdzSpinner.setVisibility(hasItems ? View.VISIBLE : View.GONE);

      if (differentZweitHandzeichen)
      {
          // Differing values show a null selection with the "different" text instead of one user.
          zweitHdzSpinner.setSelectedNullable(null, getString(R.string.einsatz_details_zweit_hdz_verschieden));
      }
      else
      {
          // For a single common value, a known Benutzer is shown by id and name; otherwise the raw
          // Handzeichen is shown, or an empty text for none.
          Benutzer zweitBenutzer = AppServices.benutzerDao.findByHandzeichen(commonHandzeichen);

          if (zweitBenutzer != null)
          {
              zweitHdzSpinner.setSelectedNullable(zweitBenutzer.externalId, zweitBenutzer.toString());
          }
          else
          {
              zweitHdzSpinner.setSelectedNullable(null, TextUtils.isEmpty(commonHandzeichen) ? "" : commonHandzeichen);
          }

          // The user's own Handzeichen sets an error, and any other non-empty value clears it. An
          // empty value leaves the current error text as it is, such as one set by createItemList.
          if (EinsatzItemsFragment.isOwnHandzeichen(commonHandzeichen))
          {
              zweitHdzSpinner.setErrorText(getString(R.string.error_zweit_hdz_selbst));
          }
          else if (!TextUtils.isEmpty(commonHandzeichen))
          {
              zweitHdzSpinner.setErrorText("");
          }
      }

      zweitHdzSpinner.setEnabled(!isReadOnly());
  }
  

  public Einsatz getEinsatz()
  {
      // Every method that needs the Einsatz relies on the host being EinsatzDetails; the object is
      // shared with the activity, not copied here.
      return ((EinsatzDetails) getActivity()).getEinsatz();
  }
}
