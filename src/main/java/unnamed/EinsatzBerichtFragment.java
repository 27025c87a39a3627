/*
 * Drives the report card of a care visit (Einsatz): a free-text entry, a category list and two
 * switches, one for shift handover and one for the emergency sheet. onCreate must run before
 * onViewReady, because it sets pflichteintragRequired, which onViewReady reads to decide whether a
 * report is required. onCreateView wires the views and marks required fields. It then loads the
 * stored report into checkedElements and merges in categories from the visit's measures. Editing
 * happens in child activities: request 1051 edits the text and request 1052 picks categories.
 * onChildResult writes their results back into the views and into checkedElements.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BerichtStandardProgramm;
import de.peltevia.vivendimobil.data.classes.BerichtStandrdBericht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.KategorieGiltFuer;
import de.peltevia.vivendimobil.data.classes.KategorieWichtigFuer;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeMode;
import de.peltevia.vivendimobil.data.classes.StandardParameter;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

public class EinsatzBerichtFragment extends BaseFormFragment implements SegmentListener
{
   /**
    * Text entry of the report; stays null when onCreateView returned early without an Einsatz,
    * which onViewReady guards against.
    */
   public BemerkungView bemerkungView = null;
   /**
    * Category picker whose checked items mirror checkedElements after each load, fill or pick
    * result.
    */
   public CheckedItemsView kategorienView = null;
   public LabelSwitch schichtSwitch = null;
   public LabelSwitch notfallSwitch = null;
   /**
    * Copied from the Einsatz in onCreateView; when set, it picks client category lists (type 5,
    * client standards), otherwise area lists (type 9, area standards).
    */
   public Integer klientId = null;
   /**
    * Working set of selected categories, replaced by fillFromPflegebericht and by a 1052 result,
    * and adjusted item by item in loadKategorienFromItems.
    */
   public final ArrayList<ParcelableDbObject> checkedElements = new ArrayList<>();
   /**
    * Set only in onCreate, and only for group-offer visits whose first item with a known measure
    * carries the PflichteintragImBericht flag.
    */
   public boolean pflichteintragRequired = false;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      inflateRootView(inflater, container, savedInstanceState, R.layout.einsatz_details_bericht);

      // Without an Einsatz the view is returned bare, so all view fields stay null.
      if (getEinsatz() == null)
         return rootView;
      klientId = getEinsatz().KlientId;
      kategorienView = rootView.findViewById(R.id.bericht_edit_container_kategorien);
      kategorienView.updatePlaceholder(getString(R.string.bericht_edit_choose_kategorie), "");
      kategorienView.setOnClickListener(backClickListener);
      kategorienView.setBindItemListener(new MultiFunctionAdapter(11));
      // readOnly here still holds its value from before onViewReady recomputes it below.
      if (!readOnly)
         kategorienView.initAssistButton(new LifecycleRunnable(this, 27));

      schichtSwitch = rootView.findViewById(R.id.bericht_edit_check_schicht);
      schichtSwitch.setOnCheckedChangeListener(timePickerListener);
      notfallSwitch = rootView.findViewById(R.id.bericht_edit_check_notfall);
      notfallSwitch.setOnCheckedChangeListener(timePickerListener);
      bemerkungView = rootView.findViewById(R.id.bericht_edit_entry);
      if (TextUtils.isEmpty(bemerkungView.getText()))
         bemerkungView.setText("");
      bemerkungView.setOnShowBemerkungActivity(this);
      bemerkungView.setLineLimits(3, 20);
      bemerkungView.configure(9, 20, getString(R.string.bericht_edit_entry), getString(R.string.bericht_edit_empty_entry));
      // Speech input is only offered when the form is editable at creation time.
      if (!readOnly)
         bemerkungView.initSpeechToText(new CallbackAdapter(this, 7));
      notfallSwitch.setVisibility(View.VISIBLE);
      setContainerMode(R.id.einsatz_details_bericht_card_bericht, false);
      setContainerMode(R.id.einsatz_details_bericht_card_kategorien, false);

      // Order matters: onViewReady sets required marks and read-only state first;
      // fillFromPflegebericht then replaces checkedElements with the stored report's categories;
      // loadKategorienFromItems finally adds or removes categories on top of that.
      if (getEinsatz() != null)
      {
         onViewReady();
         fillFromPflegebericht(getEinsatz().Bericht);
         loadKategorienFromItems();
      }
      return rootView;
   }

   @Override
   public final void onChildResult(int requestCode, int resultCode, Intent data)
   {
      // Any OK result, even with an unhandled request code, marks the activity modified; cancelled
      // results change nothing.
      if (resultCode == Activity.RESULT_OK)
      {
         if (requestCode == 1051)
         {
            String text = data.getStringExtra("IN_PARAM_TEXT");
            // The editor is expected to return non-null text; surrounding whitespace is dropped
            // before display.
            text = text.trim();
            bemerkungView.setText(text);
         }
         else if (requestCode == 1052)
         {
            // The picker returns the complete selection, so the old one is discarded rather than
            // merged.
            checkedElements.clear();
            ArrayList<ParcelableDbObject> items;
            items = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
            for (int i = 0; i < items.size(); i++)
               checkedElements.add(items.get(i));
            kategorienView.setCheckedItems(checkedElements);
            updateKategorieSwitches();
            // Measure items for the chosen category ids are added to the Einsatz and the Einsatz
            // is saved right away, before the host callback runs.
            BerichtMassnahmeHelper.addMeasureItems(getEinsatz(), kategorienView.getCheckedItemsInteger());
            ((EinsatzDetails) getActivity()).saveEinsatz(false);
            if (hostActivity != null)
               hostActivity.perform();
         }
         ((BaseActivity) getActivity()).setModified(true);
      }
   }

   @Override
   public final void onMenuItemSelected(int action)
   {
      if (action == R.id.bericht_edit_container_kategorien)
      {
         Intent intent = new Intent((BaseActivity) getActivity(), ChooseCheckList.class);
         // List type 5 lists client categories when a client is known; type 9 is used otherwise.
         if (klientId != null)
            intent.putExtra("CHOOSE_LIST_TYPE", 5);
         else
            intent.putExtra("CHOOSE_LIST_TYPE", 9);
         intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", kategorienView.getCheckedItemsInteger());
         intent.putExtra("IN_PARAM_READONLY", readOnly);
         intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
         // The chosen categories come back through onChildResult under request code 1052.
         startActivityForCode(1052, intent);
      }
   }

   @Override
   public final void onUpdate(int controlId, int maxLen, String text)
   {
      String title = getString(R.string.bericht_edit);
      Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
      intent.putExtra("IN_PARAM_TYPE", controlId);
      intent.putExtra("IN_PARAM_TEXT", text);
      intent.putExtra("IN_PARAM_HEADER", title);
      intent.putExtra("IN_PARAM_READONLY", readOnly);
      intent.putExtra("IN_PARAM_MAX_LENGTH", maxLen);
      ObjectDB contact = AppServices.contactFilter.findByExtId(getEinsatz().KlientId);

      // Group visits that are not medication visits open the editor without a client; every other
      // visit needs a matching contact, and if none is found nothing opens.
      if (getEinsatz().isGruppenEinsatz() && !getEinsatz().isMedigabe())
         startActivityForCode(1051, intent);
      else
      {
         if (contact != null)
         {
            intent.putExtra("IN_PARAM_KLIENT_ID", contact.externalId);
            startActivityForCode(1051, intent);
         }
      }
   }

   @Override
   public final void onViewReady()
   {
      if (bemerkungView != null && getEinsatz() != null)
      {
         boolean berichtRequired;
         // Group-offer visits need a report if a measure demands one or a standard property does.
         // Other visits need one if they are care reports, a standard property requires it, or any
         // add-on of type Bericht is present.
         if (getEinsatz().isGruppenAngebotEinsatz())
            berichtRequired = pflichteintragRequired || getEinsatz().isBerichtPflichtByStandardEigenschaft();
         else
         {
            berichtRequired = getEinsatz().isPflegebericht() || getEinsatz().isBerichtPflichtByStandardEigenschaft();
            ArrayList<EinsatzZusatz> berichtZusaetze = getEinsatz().getAddOnsByTyp(EinsatzZusatzTyp.Bericht);
            // A single matching add-on is enough to make the report required.
            for (EinsatzZusatz ezt : berichtZusaetze)
               if (ezt.Typ == EinsatzZusatzTyp.Bericht.typeId)
                  berichtRequired = true;
         }
         if (berichtRequired)
         {
            bemerkungView.setRequiredField();
            updateKlientWarning();
         }
         else
         {
            // Not required: both the text and the category marks are cleared.
            bemerkungView.resetLayoutField();
            kategorienView.resetLayoutField();
         }
         // Read-only applies if the activity is read-only, or if the visit is done and
         // validateBericht finds no errors. For example, a done visit with a required
         // two-character entry yields one error and stays editable so it can be fixed.
         // validateBericht also sets error texts on the views as a side effect.
         boolean readOnly = ((BaseActivity) getActivity()).isReadOnly() || (getEinsatz().isDurchgefuehrt() && validateBericht().size() == 0);
         this.readOnly = readOnly;
         kategorienView.setEnabled(!readOnly);
         schichtSwitch.setEnabled(!this.readOnly);
         notfallSwitch.setEnabled(!this.readOnly);
         bemerkungView.setEnabled(!this.readOnly);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      if (getEinsatz() != null && getEinsatz().isGruppenAngebotEinsatz())
      {
         List<EinsatzItem> items = getEinsatz().getItems();

         // Only group-offer visits with items are checked; for all others pflichteintragRequired
         // stays false.
         if (!items.isEmpty())
         {
            // Nur die erste Position mit zugeordneter Maßnahme wird geprüft
            for (EinsatzItem item : items)
            {
               PlanungMassnahme massnahme = PlanungMassnahmeCache.getMassnahmeForItem(item);
               if (massnahme != null)
               {
                  // Bit test on the measure's flag field; the loop then stops after the first item
                  // with a measure, whether or not the flag was set.
                  if (TextFormatUtils.hasFlags(massnahme.KennzMass, PlanungMassnahmeMode.PflichteintragImBericht.id))
                     pflichteintragRequired = true;
                  break;
               }
            }
         }
      }
   }

   public final void updateKlientWarning()
   {
      boolean hasKlientBerichtGuilde = false;
      // Categories become required only if the area setup is valid and at least one client report
      // standard is writable in the care report module.
      ArrayList<GlobalInit> berichtsStandards = AppServices.berichtsFilter.getInitsForCategory(KategorieGiltFuer.Klient);
      for (ObjectDB obj : berichtsStandards)
      {
         if (AppContext.careReportModule.isWritable(obj.externalId))
         {
            hasKlientBerichtGuilde = true;
            break;
         }
      }
      if (CategoryFilter.isBereichsInitValid() && hasKlientBerichtGuilde)
         kategorienView.setRequiredField();
      else
         kategorienView.resetLayoutField();
   }

   /**
    * Die Kategorien, die an den Maßnahmen des Einsatzes hinterlegt sind, werden ermittelt.
    * Bei durchgeführten Maßnahmen werden sie zu den zugewiesenen Kategorien hinzugefügt, sonst wieder entfernt.
    */
   public final void loadKategorienFromItems()
   {
      // Done visits keep their stored categories untouched.
      if (getEinsatz().isDurchgefuehrt())
         return;

      List<EinsatzItem> items = getEinsatz().getItems();
      for (EinsatzItem eItem : items)
      {
         List<GlobalInit> kategorien_der_massnahme = new MyArrayList<>();
         if (eItem.isMassnahme())
         {
            ObjectDB massnahme = AppServices.standardRepo.dao.findById(eItem.getMassnahmeId());
            if (massnahme != null)
            {
               StandardParameter parameter = StandardCatalog.findStandardParameter(massnahme.externalId, 1);
               if (parameter != null && !TextUtils.isEmpty(parameter.TextValue))
               {
                  // The parameter holds ids separated by ", ", for example "3, 7" yields ids 3 and
                  // 7.
                  for (Integer kategorieId : (MyArrayList<Integer>) AppHelper.parseIntList(parameter.TextValue, ", "))
                  {
                     GlobalInit kategorie = (GlobalInit) AppServices.berichtsFilter.dao.findById(kategorieId);
                     // Unknown ids and categories that are not writable are skipped.
                     if (kategorie != null && AppContext.careReportModule.isWritable(kategorie.externalId))
                        kategorien_der_massnahme.add(kategorie);
                  }
               }
            }
         }
         for (GlobalInit kategorie : kategorien_der_massnahme)
         {
            ParcelableDbObject elementToCheck = new ParcelableDbObject(kategorie.externalId, kategorie.toString());
            // A done item adds its categories, and an item that is not done removes them. When
            // several items share a category, the last one decides. For example, done then open
            // ends unchecked, and open then done ends checked. contains and remove rely on
            // ParcelableDbObject equality.
            if (!checkedElements.contains(elementToCheck) && eItem.Status == EinsatzStatus.DURCHGEFUEHRT.Id)
               checkedElements.add(elementToCheck);
            else
            {
               if (checkedElements.contains(elementToCheck) && eItem.Status != EinsatzStatus.DURCHGEFUEHRT.Id)
                  checkedElements.remove(elementToCheck);
            }
         }
      }
      // The view and the derived switches are refreshed once after all items are processed.
      kategorienView.setCheckedItems(checkedElements);
      updateKategorieSwitches();
   }

   public final List validateBericht()
   {
      // Collects missing-field entries for the caller and, as a side effect, sets error texts and
      // required marks on the views.
      MyArrayList fehler = new MyArrayList<>();
      String text = bemerkungView.getText();
      if (bemerkungView.isRequiredField())
      {
         // Mindestlänge eines Pflichteintrags: 5 Zeichen
         if (TextUtils.isEmpty(text) || text.length() < 5)
         {
            fehler.add(new PflichtFeld(bemerkungView.getLabelText(), 2, 0));
            bemerkungView.setErrorFromResource(R.string.warning_bericht_eintrag);
         }
      }
      // An empty text drops the category requirement; a non-empty one re-evaluates it through
      // updateKlientWarning.
      if (!TextUtils.isEmpty(text))
         updateKlientWarning();
      else
         kategorienView.resetLayoutField();
      // Adds the category view's own field entry via addWithoutNull.
      fehler.addWithoutNull(kategorienView.getPflichtFeld());
      // For medication-on-demand visits, the mandatory categories are filtered, made required, and
      // the first one not selected is named in the category error. No entry for it is added to the
      // returned list.
      if (getEinsatz().isBedarfsMedikation())
      {
         List<GlobalInit> pflichtBerichte = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Pflichteintrag, new BerichtStandardProgramm[] {BerichtStandardProgramm.BedarfsMedikation});
         pflichtBerichte.removeIf(new DispatchPredicate(11));
         List<Integer> ausgewaehlteKategorien = kategorienView.getCheckedItemsInteger();
         if (pflichtBerichte.size() > 0)
            kategorienView.setRequiredField();
         for (GlobalInit item : pflichtBerichte)
         {
            if (!ausgewaehlteKategorien.contains(item.externalId))
            {
               String postion = item.toString();
               kategorienView.setErrorText(getString(R.string.warning_bericht_eintrag_kategorie_pflicht, postion));
               break;
            }
         }
      }
      return fehler;
   }

   public final void saveBericht()
   {
      // An empty entry is not saved; a toast asks for text instead.
      if (bemerkungView.getText().isEmpty())
      {
         ((BaseActivity) getActivity()).showToast(Toast.LENGTH_SHORT, getString(R.string.choose_bemerkung_hint));
         return;
      }

      MyArrayList<ParcelableDbObject> checkedItems;
      // A copy of the checked items goes to the callback, together with the text, the client id
      // and the checked category ids.
      checkedItems = new MyArrayList<>(kategorienView.getCheckedItems());
      SyncResult task = new KindedSyncTask(bemerkungView.getText());
      ObjectSelectionCallback callback = new ObjectSelectionCallback(this, klientId, kategorienView.getCheckedItemsInteger(), checkedItems, 1);
      task.resumeWith(callback);
   }

   public final void updateKategorieSwitches()
   {
      List<Integer> checkedKategorien = kategorienView.getCheckedItemsInteger();
      // A tag marks a switch that this method turned on. Those are reset first, so switches the
      // user set (no tag) are left alone.
      if (schichtSwitch.getTag() != null)
      {
         schichtSwitch.setChecked(false);
         schichtSwitch.setTag(null);
      }
      if (notfallSwitch.getTag() != null)
      {
         notfallSwitch.setChecked(false);
         notfallSwitch.setTag(null);
      }
      List<GlobalInit> berichtsstandards;
      // Client visits look at general and client standards, adding medication-on-demand standards
      // when that applies; visits without a client look at area standards.
      if (klientId != null)
      {
         if (getEinsatz() != null && getEinsatz().isBedarfsMedikation())
            berichtsstandards = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Nichts, new BerichtStandardProgramm[] {BerichtStandardProgramm.Alles, BerichtStandardProgramm.Klient, BerichtStandardProgramm.BedarfsMedikation});
         else
            berichtsstandards = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Nichts, new BerichtStandardProgramm[] {BerichtStandardProgramm.Alles, BerichtStandardProgramm.Klient});
      }
      else
         berichtsstandards = BerichtMassnahmeHelper.findReportGlobalInits(BerichtStandrdBericht.Nichts, new BerichtStandardProgramm[] {BerichtStandardProgramm.Bereich});
      for (GlobalInit init : berichtsstandards)
      {
         KategorieWichtigFuer wichtigFuer = KategorieWichtigFuer.getByBerichtStandard(init);
         for (GlobalInitDetail detail : init.Details)
         {
            // Only category details whose Num1 is among the checked category ids count.
            if (!(detail.DetailId == GlobalInitDetail.GlobalInitDetailType.BERICHT_STANDARD_KATEGORIE.getId() && checkedKategorien.contains(detail.Num1)))
               continue;
            if (wichtigFuer == KategorieWichtigFuer.All || wichtigFuer == KategorieWichtigFuer.Schichtuebergabe)
            {
               // An already checked switch keeps its state and gets no tag, so it is not reset
               // later.
               if (!schichtSwitch.getChecked())
               {
                  schichtSwitch.setChecked(true);
                  schichtSwitch.setTag(wichtigFuer);
               }
            }
            if (wichtigFuer == KategorieWichtigFuer.All || wichtigFuer == KategorieWichtigFuer.Notfallblatt)
            {
               if (!notfallSwitch.getChecked())
               {
                  notfallSwitch.setChecked(true);
                  notfallSwitch.setTag(wichtigFuer);
               }
            }
            // One matching detail per standard is enough; the remaining details are skipped.
            break;
         }
      }
   }

   public final Einsatz getEinsatz()
   {
      // The host activity must be an EinsatzDetails, or the cast throws.
      return ((EinsatzDetails) (BaseActivity) getActivity()).getEinsatz();
   }

   public final void fillFromPflegebericht(Pflegebericht bericht)
   {
      if (bericht != null)
      {
         // Wichtig is a bit field; the SCHICHT and NOTFALLBLATT bits drive the two switches
         // separately.
         if ((bericht.Wichtig & Pflegebericht.SCHICHT) == 0)
            schichtSwitch.setChecked(false);
         else
            schichtSwitch.setChecked(true);
         if ((bericht.Wichtig & Pflegebericht.NOTFALLBLATT) == 0)
            notfallSwitch.setChecked(false);
         else
            notfallSwitch.setChecked(true);
         bemerkungView.setText(bericht.Eintrag);
         kategorienView.setCheckedItems(bericht.Kategorien);
         ArrayList<ParcelableDbObject> checkedItems = kategorienView.getCheckedItems();
         // The report's categories replace the current content of checkedElements.
         checkedElements.clear();
         checkedElements.addAll(checkedItems);
      }
   }
}
