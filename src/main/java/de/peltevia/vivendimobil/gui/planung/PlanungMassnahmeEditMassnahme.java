/*
 * Edits the main data of one planned measure: topic, measure (standard), provider, start and end
 * date and planning mode, plus a linked order (Auftrag) and a linked document. The measure is
 * shared through AppServices.hashFilter under "SAVED_PLANUNG_MASSNAHME". onViewReady reads it and
 * fills the controls, and it runs from both onCreateView and onActivityCreated. Picker results
 * come back in onChildResult, keyed by each spinner's data type, and choosing a measure writes the
 * object back under the same key. refreshDateiablage and updateDateiablageAction set the document
 * card's end icon and the downloadRequired flag, which openSelectedDokument then reads to either
 * fetch or open the document.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSetOption;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelItemContainer;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ThemenfeldChooseListClickListener;
import unnamed.MobileEntityDao;
import unnamed.LeistungRepository;
import unnamed.MassnahmeEditRunnable;
import unnamed.MultiActionListener;
import unnamed.ObjectPermissionChecker;
import unnamed.SyncResultObserver;
import unnamed.TextFormatUtils;
import unnamed.TimeSlotResolver;
import unnamed.ViewDataLoadTask;
import unnamed.SyncTask2;

public class PlanungMassnahmeEditMassnahme extends BaseFormFragment {
   public LabelSpinner themenfeldSpinner = null;
   public LabelSpinner massnahmeSpinner = null;
   public LabelSpinner erbringerSpinner = null;
   public LabelDatePicker startDatePicker = null;
   public LabelDatePicker endDatePicker = null;
   public LabelSpinner planungModeSpinner = null;
   public LabelItemContainer auftragContainer = null;
   public LabelSpinner auftragSpinner = null;
   public LabelSpinner freigabeSpinner = null;
   public LabelSpinner dateiablageSpinner = null;
   /**
    * The measure being edited, loaded in onViewReady from hashFilter. After a new measure is
    * picked in onChildResult it is written back under the same key. It stays null when nothing is
    * stored there, and the filling steps are then skipped.
    */
   public PlanungMassnahme planungMassnahme = null;
   /**
    * Set by updateDateiablageAction: true only when the selected document link has no stored
    * content. openSelectedDokument reads it to choose between a sync download and opening the
    * stored content.
    */
   public boolean downloadRequired = false;
   /**
    * An empty string means there is nothing to clean up. A non-empty path is deleted on the next
    * onResume and then reset to empty.
    */
   public String tempFilePath = "";
   /**
    * Set in onViewReady from the THEMENFELD_OHNE_BEZUG option of the client's configuration set.
    * It is true only when that option exists and its Num1 is 1.
    */
   public boolean themenfeldOhneBezug = false;

   @Override
   public final MyArrayList createItemList() {
      MyArrayList itemList = new MyArrayList();
      itemList.addWithoutNull(this.themenfeldSpinner.getPflichtFeld());
      itemList.addWithoutNull(this.massnahmeSpinner.getPflichtFeld());
      return itemList;
   }

   @Override
   public final void onChildAction(int action, View sender, int param) {
      if(action == 55) {
         AppServices.hashFilter.setValue("IS_SAVED_KLIENT_ID", this.planungMassnahme.KlientId);
      }

      // Action 39 opens the filtered measure chooser limited to the currently selected topic. It
      // uses request code 39, the measure spinner's data type, so the answer lands in the measure
      // branch of onChildResult.
      if(action == 39) {
         Intent intent = new Intent((BaseActivity)this.getActivity(), ChooseFilteredMassnahme.class);
         intent.putExtra("IN_PARAM_STANDARD_ID", 0);
         intent.putExtra("IN_PARAM_MODE", 1);
         intent.putExtra("IN_PARAM_THEMENFELD_ID", this.themenfeldSpinner.getSelectedId());
         this.startActivityForCode(39, intent);
      } else {
         super.onChildAction(action, sender, param);
      }
   }

   @Override
   public final void onChildResult(int code, int resultCode, Intent data) {
      // A cancelled picker leaves every field unchanged. Request codes
      // are the spinners' data types set in onCreateView.
      if(resultCode == Activity.RESULT_OK) {
         if(code == this.themenfeldSpinner.dataType.intValue()) {
            int themenfeldId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String bezeichnung = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            // The planning mode depends on both the standard and the topic, so it is recomputed
            // before the topic and mode spinners show the new state.
            this.planungMassnahme.setPlanungsMode(this.planungMassnahme.getStandardId(), themenfeldId);
            this.themenfeldSpinner.setSelectedValue(themenfeldId, bezeichnung);
            this.planungModeSpinner.setSelectedValue(this.planungMassnahme.getPlanungMode().id, this.planungMassnahme.getPlanungMode().toString());
         } else if(code == this.erbringerSpinner.dataType.intValue()) {
            int erbringerId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String bezeichnung = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.erbringerSpinner.setSelectedValue(erbringerId, bezeichnung);
         } else if(code == this.massnahmeSpinner.dataType.intValue()) {
            // Despite its name, oldStandardId holds the newly chosen standard id.
            int oldStandardId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String bezeichnung = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            // The standard is set first, then the planning mode is derived from it and the current
            // topic. After that the mode spinner is refreshed to show the result.
            this.planungMassnahme.setStandard(oldStandardId, true);
            this.planungMassnahme.setPlanungsMode(oldStandardId, this.themenfeldSpinner.getSelectedId());
            this.massnahmeSpinner.setSelectedValue(oldStandardId, bezeichnung);
            this.planungModeSpinner.setSelectedValue(this.planungMassnahme.getPlanungMode().id, this.planungMassnahme.getPlanungMode().toString());
            // Writing the changed object back under the shared key lets a later onViewReady, or
            // other readers of the key, see the new standard.
            AppServices.hashFilter.setValue("SAVED_PLANUNG_MASSNAHME", this.planungMassnahme);
            // The description fragment may not exist yet. When it does, its short text is set to
            // the chosen measure's label.
            PlanungMassnahmeEditBeschreibung beschreibungFragment = ((PlanungMassnahmeEdit)this.getActivity()).beschreibungFragment;
            if(beschreibungFragment != null) {
               beschreibungFragment.kurztextPicker.setText(bezeichnung);
            }

            // A new standard can have different linked documents, so the document card is rebuilt
            // for it.
            this.refreshDateiablage();
         } else if(code == this.dateiablageSpinner.dataType.intValue()) {
            int oldDokumentId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String bezeichnung = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.dateiablageSpinner.setSelectedValue(oldDokumentId, bezeichnung);
            this.updateDateiablageAction();
         } else if(code == this.planungModeSpinner.dataType.intValue()) {
            int planungModeId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String bezeichnung = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.planungModeSpinner.setSelectedValue(planungModeId, bezeichnung);
         }
      }

   }

   /**
    * Static, so that callers holding a fragment reference can trigger it. The selected link id is
    * resolved, and nothing happens if no link is found. An exception from either path shows the
    * error toast instead of propagating.
    */
   public static void openSelectedDokument(PlanungMassnahmeEditMassnahme plme) {
      StandardDokumentVerknuepfung stanDokVer = (StandardDokumentVerknuepfung)AppServices.verknuepfteDokumenteService.dao.findById(plme.dateiablageSpinner.getSelectedId());
      if(stanDokVer != null) {
         try {
            // The download path starts an ad hoc sync for the document id, with the document name
            // as the success message. It then re-runs updateDateiablageAction so the end icon and
            // flag match the current stored state.
            if(plme.downloadRequired) {
               Integer dokumentId = stanDokVer.DokumentId;
               String successMessageLabel = stanDokVer.DokumentName;
               SyncTask2 ss = new SyncTask2(SyncLogTrigger.AD_HOC_GET, dokumentId, (BaseActivity)plme.getActivity(), successMessageLabel, 0);
               SyncResultObserver resultObserver = new SyncResultObserver(plme, true, true);
               ss.resumeWith(resultObserver);
               plme.updateDateiablageAction();
            } else {
               // The local path shows the "please wait" toast first, then loads the content
               // through ViewDataLoadTask in mode 3, given a one-element list holding the document
               // id.
               ViewDataLoadTask task = new ViewDataLoadTask(plme, 3);
               ArrayList idStrings = new ArrayList();
               idStrings.add(stanDokVer.DokumentId);
               Toast.makeText((BaseActivity)plme.getActivity(), R.string.massnahmen_planung_edit_warten, Toast.LENGTH_SHORT).show();
               task.execute(new ArrayList[]{idStrings});
            }
         } catch (Exception e) {
            Toast.makeText((BaseActivity)plme.getActivity(), R.string.massnahmen_planung_edit_fehler, Toast.LENGTH_SHORT).show();
         }

      }
   }

   @Override
   public final void onViewReady() {
      if(this.isAdded()) {
         this.planungMassnahme = AppServices.hashFilter.getTypedValue("SAVED_PLANUNG_MASSNAHME", PlanungMassnahme.class);
         if(this.planungMassnahme != null) {
            // The client's topic list is built before findThemenfeld below searches it.
            AppServices.myListFilter.buildThemenfeldList(this.planungMassnahme.KlientId);
            String[] wer = this.getResources().getStringArray(R.array.massnahme_ort);
            // ErbringerId is used directly as the index into the massnahme_ort array. For example,
            // id 0 shows the array's first entry.
            this.erbringerSpinner.setSelectedValue(this.planungMassnahme.ErbringerId, wer[this.planungMassnahme.ErbringerId]);
            this.startDatePicker.setDate(this.planungMassnahme.AbDatum);
            this.endDatePicker.setDate(this.planungMassnahme.BisDatum);
            this.planungModeSpinner.setSelectedValue(this.planungMassnahme.getPlanungMode().id, this.planungMassnahme.getPlanungMode().toString());
            // If the standard is not found, the measure spinner keeps its -1 placeholder and the
            // document card is left as laid out.
            Standard standard = (Standard)AppServices.dateiGroupFilter.dao.findById(this.planungMassnahme.getStandardId());
            if(standard != null) {
               this.massnahmeSpinner.setSelectedValue(standard.externalId, standard.getBezeichnung());
               this.refreshDateiablage();
            }

            boolean matched;
            // Without an EP element there is no topic to show, so the topic spinner is hidden.
            if(this.planungMassnahme.EP_Element != null) {
               MobileEntityDao cfg = AppServices.konfigDatabaseHelper;
               int konfigSetId = MobileEntityDao.getKonfigSetId(this.planungMassnahme.KlientId);
               matched = false;
               // A configuration set id of 0 means no option is read, so themenfeldOhneBezug stays
               // false.
               if(konfigSetId != 0) {
                  EasyplanKonfigSetOption option = cfg.getKonfigSetOption(konfigSetId, EasyplanKonfigSetOption.THEMENFELD_OHNE_BEZUG);
                  if(option != null && option.Num1.intValue() == 1) {
                     matched = true;
                  }
               }

               this.themenfeldOhneBezug = matched;
               // The topic is the parent element of the measure's EP element.
               EasyplanThemenfeld themenfeld = AppServices.myListFilter.findThemenfeld(this.planungMassnahme.EP_Element.ParentElementId);
               if(themenfeld != null) {
                  this.themenfeldSpinner.setSelectedValue(themenfeld.externalId, themenfeld.Bezeichnung);
               }

               if(this.planungMassnahme.EP_Element.isFreigegeben()) {
                  // Shows the release date and time followed by HdzFreigabe in parentheses.
                  this.freigabeSpinner.setText(TextFormatUtils.formatDateTime(this.planungMassnahme.EP_Element.DatumFreigabe, true, true, false, false) + " (" + this.planungMassnahme.EP_Element.HdzFreigabe + ")");
                  this.freigabeSpinner.setVisibility(View.VISIBLE);
               } else {
                  this.freigabeSpinner.setVisibility(View.GONE);
               }

               // A temporarily released element makes the info card visible. Other states leave it
               // as laid out.
               if(this.planungMassnahme.EP_Element.Status == EasyplanDomainElement.STATUS_FreigegebenTemporaer) {
                  this.setViewVisibility(R.id.planung_massnahme_edit_card_info, View.VISIBLE);
               }
            } else {
               this.themenfeldSpinner.setVisibility(View.GONE);
            }

            boolean auftragShown = false;
            if(this.planungMassnahme != null && this.planungMassnahme.getStandardId() != null) {
               // The search works on the object as currently stored under the shared key.
               PlanungMassnahme neuPlm = AppServices.hashFilter.getTypedValue("SAVED_PLANUNG_MASSNAHME", PlanungMassnahme.class);
               if(neuPlm != null && neuPlm.getStandardId() != null) {
                  // The per-slot Zeitraeume values are combined by bitwise OR into one number, and the search
                  // below tests single bits of it through isBitSet. For example, values 1 and 4
                  // give 5.
                  int merged = 0;
                  for(PlanungMassnahmeZeit zeit : neuPlm.Zeiten) {
                     merged |= zeit.Zeitraeume;
                  }

                  Integer standardId = neuPlm.getStandardId();
                  VerordLeist matchingLeistung = null;
                  Iterator verordnungIterator = ((ArrayList)AppServices.verordnungRepository.getEntitiesForKlient(neuPlm.KlientId)).iterator();

                  // first Leistung of a Verordnung matching the Standard and one of the planned time ranges
                  search:
                  while(verordnungIterator.hasNext()) {
                     Verordnung verordnung = (Verordnung)verordnungIterator.next();
                     // Prescriptions with a negative VerordnungsArt are skipped entirely.
                     if(verordnung.VerordnungsArt < 0) {
                        continue;
                     }

                     // The prescription's service list is replaced with a fresh load from the
                     // repository before matching, rather than appended to.
                     verordnung.Leistungen.clear();
                     verordnung.Leistungen.addAll(AppServices.verordLeistRepository.getLeistungenForVerordnung(verordnung.externalId));

                     for(VerordLeist verordLeist : verordnung.Leistungen) {
                        if(LeistungRepository.hasStandardLeistung(standardId, verordLeist.LeistungId)) {
                           for(Integer einsatzId : verordLeist.EinsatzIds) {
                              // Each deployment id is mapped to a time-range number, which is
                              // tested as a bit of merged. For example, range 2 matches when
                              // merged is 5 only if bit 2 is what isBitSet checks for 4.
                              int rangeNr = TimeSlotResolver.getEinsatzRangeNumber(einsatzId.intValue());
                              if(TextFormatUtils.isBitSet(merged, rangeNr)) {
                                 matchingLeistung = verordLeist;
                                 break search;
                              }
                           }
                        }
                     }
                  }

                  if(matchingLeistung != null) {
                     // The prescription is reloaded with its services. If it cannot be found,
                     // auftragShown stays false and the card is hidden below.
                     Verordnung verordnung = AppServices.verordnungRepository.loadVerordnungWithLeistungen(matchingLeistung.VerordnungId);
                     Leistung lst = AppServices.leistungRepository.findByExtId(matchingLeistung.LeistungId);
                     if(verordnung != null) {
                        this.auftragContainer.setVisibility(View.VISIBLE);
                        // The prescription id is kept as the spinner's tag, and its type string
                        // becomes the label.
                        this.auftragSpinner.setTag(matchingLeistung.VerordnungId);
                        this.auftragSpinner.setLabelText(verordnung.getTypeString());
                        this.auftragSpinner.setText(lst.Bezeichnung);
                        auftragShown = true;
                     }
                  }
               }
            }

            if(!auftragShown) {
               this.auftragContainer.setVisibility(View.GONE);
            }
         }

         this.readOnly = ((BaseActivity)this.getActivity()).isReadOnly();
         if(!this.readOnly) {
            ObjectPermissionChecker permissionChecker = AppContext.planningMeasuresModule;
            ObjectDB massnahmeObject = this.planungMassnahme;
            boolean massnahmeEnabled;
            // Without a stored measure, the measure spinner stays enabled and the topic spinner is
            // disabled.
            if(massnahmeObject == null) {
               massnahmeEnabled = true;
            } else {
               // Editing the measure needs edit permission, a measure not yet saved, and zero
               // recorded executions for its id in the cache.
               massnahmeEnabled = permissionChecker.canEdit() && massnahmeObject.isNew() && AppServices.massnahmeCache.getExecutionCount(massnahmeObject.externalId) == 0;
            }

            this.massnahmeSpinner.setEnabled(massnahmeEnabled);
            boolean themenfeldEnabled;
            if(massnahmeObject == null) {
               themenfeldEnabled = false;
            } else {
               themenfeldEnabled = permissionChecker.canEdit() && massnahmeObject.isNew() && AppServices.massnahmeCache.getExecutionCount(massnahmeObject.externalId) == 0;
            }

            this.themenfeldSpinner.setEnabled(themenfeldEnabled);
         } else {
            // In read-only mode both spinners are disabled.
            this.massnahmeSpinner.setEnabled(!this.readOnly);
            this.themenfeldSpinner.setEnabled(!this.readOnly);
         }

         this.planungModeSpinner.setEnabled(!this.readOnly);
         if(!this.readOnly && this.planungMassnahme != null) {
            LabelSpinner planungMode = this.planungModeSpinner;
            int klientId = this.planungMassnahme.KlientId;
            MobileEntityDao c = AppServices.konfigDatabaseHelper;
            EasyplanKonfigSetOption option = c.getKonfigSetOption(MobileEntityDao.getKonfigSetId(klientId), EasyplanKonfigSetOption.PLANUNG_AUS_STANDARD);
            // Overrides the setting made just above. The mode stays editable only if the
            // PLANUNG_AUS_STANDARD option exists and its Num1 is not 1. A missing option, or Num1
            // equal to 1, disables it.
            planungMode.setEnabled(option != null && option.Num1.intValue() != 1);
         }

         this.erbringerSpinner.setEnabled(!this.readOnly);
         this.startDatePicker.setEnabled(!this.readOnly);
         this.endDatePicker.setEnabled(!this.readOnly);
      }

   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.onViewReady();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.inflateRootView(inflater, container, savedInstanceState, R.layout.planung_massnahme_edit_massnahme);
      this.themenfeldSpinner = (LabelSpinner)this.rootView.findViewById(R.id.planung_massnahme_edit_themenfeld);
      this.themenfeldSpinner.setRequiredField();
      this.themenfeldSpinner.setDataType(1000);
      // -1 with an empty label marks "nothing selected" until onViewReady fills the value.
      this.themenfeldSpinner.setSelectedValue(-1, "");
      // The topic spinner has its own click listener instead of this fragment.
      this.themenfeldSpinner.setOnShowChooseListActivity(new ThemenfeldChooseListClickListener(this));
      this.massnahmeSpinner = (LabelSpinner)this.rootView.findViewById(R.id.planung_massnahme_edit_massnahme1);
      this.massnahmeSpinner.setRequiredField();
      this.massnahmeSpinner.setDataType(39);
      this.massnahmeSpinner.setOnShowChooseListActivity(this);
      this.massnahmeSpinner.setSelectedValue(-1, "");
      this.erbringerSpinner = (LabelSpinner)this.rootView.findViewById(R.id.massnahme_planung_edit_wer);
      this.erbringerSpinner.setDataType(42);
      this.erbringerSpinner.setOnShowChooseListActivity(this);
      this.erbringerSpinner.setSelectedValue(-1, "");
      this.startDatePicker = (LabelDatePicker)this.rootView.findViewById(R.id.planung_massnahme_edit_abdatum);
      this.startDatePicker.setDate(MyDateTime.getCurrentDateTime());
      this.startDatePicker.setOnShowDatePickerListener(this);
      this.endDatePicker = (LabelDatePicker)this.rootView.findViewById(R.id.planung_massnahme_edit_bisdatum);
      this.endDatePicker.setOnShowDatePickerListener(this);
      this.planungModeSpinner = (LabelSpinner)this.rootView.findViewById(R.id.massnahme_planung_edit_planung_mode);
      this.planungModeSpinner.setDataType(73);
      this.planungModeSpinner.setOnShowChooseListActivity(this);
      this.planungModeSpinner.setSelectedValue(-1, "");
      this.freigabeSpinner = (LabelSpinner)this.rootView.findViewById(R.id.massnahme_planung_edit_freigabe);
      // The release field is display-only and is filled by onViewReady.
      this.freigabeSpinner.setEnabled(false);
      this.auftragSpinner = (LabelSpinner)this.rootView.findViewById(R.id.massnahme_planung_edit_auftrag);
      // The Auftrag spinner's clicks go to MultiActionListener with action 7.
      this.auftragSpinner.setOnShowChooseListActivity(new MultiActionListener(this, 7));
      this.auftragContainer = (LabelItemContainer)this.rootView.findViewById(R.id.planung_massnahme_edit_card_auftrag);
      this.dateiablageSpinner = (LabelSpinner)this.rootView.findViewById(R.id.planung_massnahme_edit_dateiablage);
      this.dateiablageSpinner.setDataType(55);
      this.dateiablageSpinner.setOnShowChooseListActivity(this);
      // All five cards are put into the same non-editing container mode.
      this.setContainerMode(R.id.planung_massnahme_edit_card_info, false);
      this.setContainerMode(R.id.planung_massnahme_edit_card_massnahme, false);
      this.setContainerMode(R.id.planung_massnahme_edit_card_zeit, false);
      this.setContainerMode(R.id.planung_massnahme_edit_card_auftrag, false);
      this.setContainerMode(R.id.planung_massnahme_edit_card_dateiablage, false);
      Intent intent = ((PlanungMassnahmeEdit)this.getActivity()).getIntent();
      // The extra defaults to true. When it is false, the time and Auftrag cards are hidden and
      // the topic stops being mandatory; the measure stays required (onConfirm looks up its standard).
      if(!intent.getBooleanExtra("IN_PARAM_MIT_ZEITRAUM", true)) {
         this.setViewVisibility(R.id.planung_massnahme_edit_card_zeit, View.GONE);
         this.setViewVisibility(R.id.planung_massnahme_edit_card_auftrag, View.GONE);
         this.themenfeldSpinner.resetLayoutField();
      }

      // Fills the controls as soon as they exist. onActivityCreated repeats this later.
      this.onViewReady();
      return this.rootView;
   }

   @Override
   public final void onResume() {
      super.onResume();
      if(!this.tempFilePath.isEmpty()) {
         File tempFile = new File(this.tempFilePath);
         if(tempFile.exists()) {
            tempFile.delete();
         }

         this.tempFilePath = "";
      }

   }

   /**
    * Picks the first document link for the standard and this client, shows the card and sets the
    * end icon. With no links the spinner gets -1 and a blank label, and the card is hidden. If the
    * standard is missing, nothing changes.
    */
   public final void refreshDateiablage() {
      Standard standard = (Standard)AppServices.dateiGroupFilter.dao.findById(this.planungMassnahme.getStandardId());
      if(standard != null) {
         ArrayList result = AppServices.verknuepfteDokumenteService.findStandardDokumentVerknuepfungen(standard.externalId, this.planungMassnahme.KlientId);
         if(result.size() > 0) {
            this.dateiablageSpinner.setSelectedValue(((StandardDokumentVerknuepfung)result.get(0)).externalId, ((StandardDokumentVerknuepfung)result.get(0)).DokumentName);
            this.setViewVisibility(R.id.planung_massnahme_edit_card_dateiablage, View.VISIBLE);
            this.updateDateiablageAction();
         } else {
            this.dateiablageSpinner.setSelectedValue(-1, " ");
            this.setViewVisibility(R.id.planung_massnahme_edit_card_dateiablage, View.GONE);
         }

      }
   }

   /**
    * Ids -1 and 0 both mean no document, which clears downloadRequired and leaves the icon as it
    * was.
    */
   public final void updateDateiablageAction() {
      if(this.dateiablageSpinner.getSelectedId() != -1 && this.dateiablageSpinner.getSelectedId() != 0) {
         StandardDokumentVerknuepfung firstLink = (StandardDokumentVerknuepfung)AppServices.verknuepfteDokumenteService.dao.findById(this.dateiablageSpinner.getSelectedId());
         Dateiablage firstFile = MobileEntityDao.findDateiablage(firstLink.DokumentId);
         // Stored non-empty content gets a view icon (runnable mode 0). Otherwise the download
         // icon (mode 1) is shown and downloadRequired is set, so openSelectedDokument syncs
         // first.
         if(firstFile != null && !TextUtils.isEmpty(firstFile.Inhalt)) {
            this.downloadRequired = false;
            this.dateiablageSpinner.setEndIconAction(R.id.icon_massnahme_datei_betrachten, new MassnahmeEditRunnable(this, 0));
         } else {
            this.dateiablageSpinner.setEndIconAction(R.id.icon_dateiablage_download, new MassnahmeEditRunnable(this, 1));
            this.downloadRequired = true;
         }
      } else {
         this.downloadRequired = false;
      }

   }
}
