/*
 * Edits the timing of a medication prescription: start and end date and time, the dosage-plan
 * summary and, for dynamic-quantity prescriptions, the vital-value schema. onCreateView finds and
 * sets up the controls and restores a saved PlanungZeitFactory. onViewReady copies the
 * prescription from the MedikamentEdit activity into the controls and builds the summaries.
 * createItemList checks the entered period and returns required-field entries and warnings. Taps
 * on the two remark views reach onUpdate, which opens editors, and their OK result clears the
 * cached factory and refreshes every page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungKnz;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditDosierplan;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditVitalwertMenge;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;
import java.util.Objects;

public class MedikamentZeitplanFragment extends BaseFormFragment implements SegmentListener {
   /**
    * The picker and remark fields are assigned in onCreateView, and every other method here uses
    * them without a null check.
    */
   public LabelDatePicker startDatePicker = null;
   public LabelDatePicker endDatePicker = null;
   public LabelTimePicker startTimePicker = null;
   public LabelTimePicker endTimePicker = null;
   public BemerkungView dosageRemarkView = null;
   public BemerkungView vitalschemaRemarkView = null;
   /**
    * Taken from the hosting MedikamentEdit activity in onViewReady and null until then; onUpdate
    * does nothing while it is null.
    */
   public MedikamentVerordnung verordnung = null;
   /**
    * Fetched from the factory on each onViewReady. When it is null, the summary texts are left as
    * they were.
    */
   public MedikamentFormatterBase formatter = null;
   /**
    * Cached expansion of the prescription's schedule. It is saved in onSaveInstanceState, rebuilt
    * in onViewReady when null, and cleared in onChildResult so that changes from a child editor
    * appear.
    */
   public PlanungZeitFactory planungZeitFactory = null;

   /**
    * Gathers the required-field results of start date, start time and dosage remark, then checks
    * the period. If the end date or time produces an error, that error alone is added; only when
    * there is none are the two start-date warnings checked.
    */
   @Override
   public final MyArrayList createItemList() {
      MyArrayList ret = new MyArrayList<>();
      ret.addWithoutNull(this.startDatePicker.getPflichtFeld());
      ret.addWithoutNull(this.startTimePicker.getPflichtFeld());
      ret.addWithoutNull(this.dosageRemarkView.getPflichtFeld());
      MyArrayList warningsRet = new MyArrayList<>();
      PflichtFeld errorRet = null;
      Zeitraum zeitraumNew = this.getZeitraum();
      // Clears the end-date message from an earlier run before the end date is checked again.
      this.endDatePicker.setErrorText("");
      // abDatum joins the picked start date with the picked start time, so the comparisons below
      // work on full timestamps.
      MyDateTime abDatum = this.startDatePicker.getDate();
      abDatum.setTime(this.startTimePicker.getTime());
      MyDateTime bisDatum = this.endDatePicker.getDate();
      // An empty end date means the plan is open-ended, so no end checks run and errorRet stays
      // null.
      if (!bisDatum.isDateEmpty()) {
         // without an end time the end of the day is used
         if (MyDateTime.isTimeNullOrEmpty(this.endTimePicker.getTime())) {
            bisDatum.setTime(MyDateTime.getTagesEnde(this.endTimePicker.getTime()));
         } else {
            bisDatum.setTime(this.endTimePicker.getTime());
         }

         // The date comparison comes first, and the time picker is marked only when the date check
         // did not fire, so at most one of the two end pickers shows the message.
         if (bisDatum.after(abDatum)) {
            this.endDatePicker.setErrorFromResource(R.string.warnung_datum_in_zukunft);
            errorRet = new PflichtFeld(this.endDatePicker.getLabelText(), 2, 0);
         } else if (bisDatum.afterTime(abDatum)) {
            this.endTimePicker.setErrorFromResource(R.string.warnung_datum_in_zukunft);
            errorRet = new PflichtFeld(this.endTimePicker.getLabelText(), 2, 0);
         }
      }

      if (errorRet == null) {
         // Checks the new start against the period stored on the prescription's Verordnung. A
         // start day outside that period gives a warning that names the period with times.
         Zeitraum zeitraumAktuell = new Zeitraum(this.verordnung.Verordnung.AbDatum, this.verordnung.Verordnung.BisDatum);
         if (!zeitraumAktuell.includesDay(zeitraumNew.AbDatum)) {
            String warning = this.getString(R.string.warning_medikament_erstmalig_verordnung, TextFormatUtils.formatPeriodWithTime(zeitraumAktuell, true, false));
            this.startDatePicker.setErrorText(warning);
            warningsRet.add(new PflichtFeld(this.startDatePicker.getLabelText(), 2, 0));
         }

         // letzteEinnahme is one minute before the new start; for example, a start at 08:00 gives
         // 07:59.
         MyDateTime letzteEinnahme = new MyDateTime(zeitraumNew.AbDatum);
         letzteEinnahme.addMinutes(-1);
         MedikamentVerordnungDao dao = AppServices.medikamentVerordnungDao;
         MedikamentVerordnung kandidat = null;
         MedikamentVerordnung aktuelleVerordnung = this.verordnung;
         // Goes through the prescriptions of the same course and keeps the first one whose
         // externalId differs from the one being edited, or null if there is none.
         Iterator iterator = dao.getByVerlauf(aktuelleVerordnung.IDVerlauf).iterator();

         // first other prescription of the same course is the predecessor
         while (iterator.hasNext()) {
            MedikamentVerordnung v = (MedikamentVerordnung) iterator.next();
            if (!Objects.equals(v.externalId, aktuelleVerordnung.externalId)) {
               kandidat = v;
               break;
            }
         }

         // Warns when that predecessor starts before letzteEinnahme and stays silent when it
         // starts at or after it. Both warnings write to the start-date picker, so the second text
         // replaces the first, although both entries are returned.
         if (kandidat != null && !kandidat.AbDatum.afterEqualTime(letzteEinnahme)) {
            String warning = this.getString(R.string.warning_medikament_erstmalig_vorgaenger, TextFormatUtils.formatDateTime(kandidat.AbDatum, true, true, false, false));
            this.startDatePicker.setErrorText(warning);
            warningsRet.add(new PflichtFeld(this.startDatePicker.getLabelText(), 2, 0));
         }
      } else {
         // The end error is put in the same list as the warnings, so it lands after the
         // required-field entries.
         warningsRet.add(errorRet);
      }

      ret.addAll(warningsRet);
      return ret;
   }

   @Override
   public final void onChildResult(int requestCode, int resultCode, Intent data) {
      // Only an OK result counts; a cancelled editor leaves the cache and the modified flag as
      // they are.
      if (resultCode == Activity.RESULT_OK) {
         // Dropping the cache makes onViewReady rebuild the schedule from the changed prescription
         // when the pages refresh.
         this.planungZeitFactory = null;
         ((MedikamentEdit) this.getActivity()).pagerAdapter.refreshAll();
         ((BaseActivity) this.getActivity()).setModified(true);
      }
   }

   @Override
   public final void onUpdate(int requestCode, int resultCode, String bemerkung) {
      if (this.verordnung != null) {
         Intent intent;
         // Code 25 opens the dosage-plan editor and passes it the picked start and end dates. Code
         // 26 opens the vital-value editor. Their results come back under 1001 and 1002, and any
         // other code is ignored.
         if (requestCode == 25) {
            intent = new Intent((BaseActivity) this.getActivity(), MedikamentEditDosierplan.class);
            intent.putExtra("IN_PARAM_READONLY", this.readOnly);
            intent.putExtra("IN_PARAM_AB", this.startDatePicker.getDate());
            intent.putExtra("IN_PARAM_BIS", this.endDatePicker.getDate());
            this.startActivityForCode(1001, intent);
         } else if (requestCode == 26) {
            intent = new Intent((BaseActivity) this.getActivity(), MedikamentEditVitalwertMenge.class);
            intent.putExtra("IN_PARAM_READONLY", this.readOnly);
            this.startActivityForCode(1002, intent);
         }
      }

   }

   @Override
   public final void onViewReady() {
      // Skipped while the fragment is not attached, because everything below reads from the
      // activity.
      if (this.isAdded()) {
         this.verordnung = ((MedikamentEdit) this.getActivity()).verordnung;
         // The read-only flag comes from the activity and disables every input control in the
         // lines that follow.
         this.readOnly = ((BaseActivity) this.getActivity()).isReadOnly();
         this.startDatePicker.setEnabled(!this.readOnly);
         this.endDatePicker.setEnabled(!this.readOnly);
         this.startTimePicker.setEnabled(!this.readOnly);
         this.endTimePicker.setEnabled(!this.readOnly);
         this.dosageRemarkView.setEnabled(!this.readOnly);
         this.vitalschemaRemarkView.setEnabled(!this.readOnly);
         // Without a prescription the controls keep their state and no summaries are built.
         if (this.verordnung != null) {
            this.startDatePicker.setDate(this.verordnung.AbDatum);
            this.endDatePicker.setDate(this.verordnung.BisDatum);
            this.startTimePicker.setTime(this.verordnung.AbDatum);
            this.endTimePicker.setTime(this.verordnung.BisDatum);
            // A factory restored in onCreateView or kept from an earlier call is reused. A new one
            // is built and its period expanded only when there is none.
            if (this.planungZeitFactory == null) {
               this.planungZeitFactory = new PlanungZeitFactory(this.verordnung);
               this.planungZeitFactory.expandZeitraum(this.verordnung, true, null);
            }

            this.formatter = this.planungZeitFactory.getMedikamentVerordnungFormatter(this.getContext());
            int c;
            // The dosage summary is written only when there are intake entries and a formatter
            // exists. The total quantity goes on the first line and the schema on the next.
            if (!this.verordnung.Einnahme.isEmpty() && this.formatter != null) {
               IconTextBuilder iconTextBuilder = new IconTextBuilder((BaseActivity) this.getActivity());
               iconTextBuilder.append(this.formatter.toEinnahmeGesamtMengeString()).append("\n");
               iconTextBuilder.append(this.formatter.toEinnahmeSchemaString());
               this.dosageRemarkView.setSpannableText(SpannableString.valueOf(iconTextBuilder));
            }

            // The vital-schema card is shown only when the prescription's attributes carry the
            // DynamischeMenge flag, and hidden otherwise.
            if (TextFormatUtils.hasFlags(this.verordnung.Attribute, MedikamentVerordnungKnz.DynamischeMenge.getId())) {
               c = R.id.medicament_edit_card_vitalschema;
               this.setViewVisibility(c, View.VISIBLE);
               if (!this.verordnung.VitalwertMenge.isEmpty() && this.formatter != null) {
                  IconTextBuilder iconTextBuilder = new IconTextBuilder((BaseActivity) this.getActivity());
                  iconTextBuilder.append(this.formatter.getDosageDependOnVitalSignType());
                  // Sorts the prescription's own list in place by period before the lines are
                  // built.
                  this.verordnung.VitalwertMenge.sort(MedikamentVerordnungVitalwertMenge.getZeitraumComparator());
                  // c counts the entries written, so a newline goes before every entry except the
                  // first; three entries get two separators.
                  c = 0;
                  Iterator iterator = this.verordnung.VitalwertMenge.iterator();

                  while(iterator.hasNext()) {
                     MedikamentVerordnungVitalwertMenge vitalwertMenge = (MedikamentVerordnungVitalwertMenge)iterator.next();
                     if (c > 0) {
                        iconTextBuilder.append("\n");
                     }

                     iconTextBuilder.append(this.formatter.toVitalwertMengeString(vitalwertMenge));
                     ++c;
                  }

                  this.vitalschemaRemarkView.setSpannableText(SpannableString.valueOf(iconTextBuilder));
               }
            } else {
               c = R.id.medicament_edit_card_vitalschema;
               this.setViewVisibility(c, View.GONE);
            }
         }

      }
   }

   /**
    * Builds the entered period from the pickers. An empty end date leaves BisDatum empty, and an
    * end date with no time gets the end of the day, the same rule createItemList uses.
    */
   public final Zeitraum getZeitraum() {
      Zeitraum ret = new Zeitraum();
      ret.AbDatum.setDate(this.startDatePicker.getDate());
      ret.AbDatum.setTime(this.startTimePicker.getTime());
      ret.BisDatum.setDate(this.endDatePicker.getDate());
      if (!MyDateTime.isNullOrEmpty(ret.BisDatum)) {
         MyDateTime bis = this.endTimePicker.getTime();
         if (MyDateTime.isNullOrEmpty(bis)) {
            ret.BisDatum.setTime(MyDateTime.getTagesEnde(bis));
         } else {
            ret.BisDatum.setTime(bis);
         }
      }

      return ret;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.inflateRootView(inflater, container, savedInstanceState, R.layout.medikament_edit_zeitplan);
      this.startDatePicker = (LabelDatePicker)this.rootView.findViewById(R.id.medikament_edit_zeitplan_erstmalig_date);
      // Start date, start time and dosage remark are marked as required; their results are
      // collected first in createItemList.
      this.startDatePicker.setRequiredField();
      this.startDatePicker.setOnShowDatePickerListener(this);
      this.endDatePicker = (LabelDatePicker)this.rootView.findViewById(R.id.medikament_edit_zeitplan_letztmalig_date);
      this.endDatePicker.setOnShowDatePickerListener(this);
      this.startTimePicker = (LabelTimePicker)this.rootView.findViewById(R.id.medikament_edit_zeitplan_erstmalig_time);
      this.startTimePicker.setRequiredField();
      this.startTimePicker.setOnShowTimePickerListener(this);
      this.endTimePicker = (LabelTimePicker)this.rootView.findViewById(R.id.medikament_edit_zeitplan_letztmalig_time);
      this.endTimePicker.setOnShowTimePickerListener(this);
      this.dosageRemarkView = (BemerkungView)this.rootView.findViewById(R.id.medicament_edit_dosierplan);
      this.dosageRemarkView.setRequiredField();
      BemerkungView remarkView = this.dosageRemarkView;
      String dosierplanLabel = this.getString(R.string.medikament_edit_dosierplan);
      // the label is shown without its required-field asterisk
      String label = dosierplanLabel.replaceFirst("\\*", "");
      String hint = this.getString(R.string.medikament_edit_dosierplan_hint);
      // 25 and 26 are the request codes that come back in onUpdate.
      remarkView.configure(25, 0, label, hint);
      this.dosageRemarkView.setOnShowBemerkungActivity(this);
      this.vitalschemaRemarkView = (BemerkungView)this.rootView.findViewById(R.id.medicament_edit_vitalschema);
      remarkView = this.vitalschemaRemarkView;
      hint = this.getString(R.string.medikament_edit_vitalschema_hint);
      // The vital-schema view gets a hint but no label.
      remarkView.configure(26, 0, null, hint);
      this.vitalschemaRemarkView.setOnShowBemerkungActivity(this);
      // Restoring the factory lets onViewReady skip expanding the schedule again after the
      // fragment is recreated.
      if (savedInstanceState != null) {
         this.planungZeitFactory = (PlanungZeitFactory)savedInstanceState.getSerializable("SAVED_INSTANCESTATE_ZEITPLAN");
      }

      // All three cards get the same non-compact mode.
      boolean compact = false;
      this.setContainerMode(R.id.medikament_edit_card_zeitraum, compact);
      this.setContainerMode(R.id.medicament_edit_card_dosierung, compact);
      this.setContainerMode(R.id.medicament_edit_card_vitalschema, compact);
      return this.rootView;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // Stored as a Serializable under the key that onCreateView reads back. A null factory is
      // stored as null and rebuilt in onViewReady.
      outState.putSerializable("SAVED_INSTANCESTATE_ZEITPLAN", this.planungZeitFactory);
      super.onSaveInstanceState(outState);
   }

   @Override
   public final void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      // Runs after the framework restores the view state, so the prescription's values overwrite
      // whatever the pickers restored.
      this.onViewReady();
   }
}
