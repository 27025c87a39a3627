/*
 * Builds and runs an edit form for a care report: onCreateView wires every control, loads the
 * report by the index argument or creates a new one, preselects a planned measure, and copies the
 * report's values into the controls. Controls that need a chooser screen start a child activity,
 * and onChildResult sends each result back to the matching control by request code. Changes to the
 * checked categories switch the shift-handover and emergency switches on through
 * updateSwitchesFromKategorien. saveBericht refuses empty text and otherwise hands the text,
 * client and categories to an asynchronous task. The other methods read fields that onCreateView
 * sets, so it must have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BerichtStandardProgramm;
import de.peltevia.vivendimobil.data.classes.BerichtStandrdBericht;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.KategorieWichtigFuer;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezug;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezugTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Request codes 1001 and 1002 are fixed for the comment editor and the category checklist, while
 * the other choosers use the data type of the spinner that opened them as their request code, so
 * all these values must stay distinct.
 */
public class PflegeberichtEditFragment extends BaseFormFragment implements SegmentListener {
    /**
     * Stays null until onCreateView loads or creates a report; onUpdate does nothing while it is
     * null.
     */
    public Pflegebericht pflegebericht = null;
    /**
     * Set in onCreateView to the last reference of the measure type found in the report's
     * references, if there is one.
     */
    public PflegeberichtBezug massnahmeReferenz = null;
    public EinsatzItem einsatzItem = null;
    public LabelSpinner schichtSpinner = null;
    public BemerkungView bemerkungView = null;
    public LabelSwitch schichtSwitch = null;
    public LabelSwitch notfallSwitch = null;

    public LabelDatePicker datePicker = null;
    public LabelSpinner hdzSpinner = null;
    public LabelSpinner massnahmeSpinner = null;
    public LabelSpinner zeitraumSpinner = null;
    public LabelSpinner tourSpinner = null;
    /**
     * Null unless the argument was greater than zero; when set it makes the category chooser use
     * list type 5 and the standards lookup use the client programs instead of the area program.
     */
    public Integer klientIndex = null;
    /**
     * Taken from the arguments when positive and replaced when the user picks a different tour.
     */
    public Integer tourIndex = null;
    public CheckedItemsView kategorienView = null;
    public LabelTimePicker timePicker = null;


    /**
     * Only RESULT_OK is handled, and data is then assumed to be non-null. The shift check is a
     * separate if, so a shift result is still tested against the else-if chain below, which does
     * nothing for it as long as the codes differ.
     */
    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == schichtSpinner.dataType.intValue()) {
                // A missing index extra reads as 0.
                int index = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                schichtSpinner.setSelectedValue(index, text);
            }
            if (requestCode == massnahmeSpinner.dataType.intValue()) {
                int index = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                massnahmeSpinner.setSelectedValue(index, text);
            } else if (requestCode == 1001) {
                // The edited text comes back under the same key that onUpdate used to send it, and
                // is trimmed before it replaces the comment.
                String result = data.getStringExtra("IN_PARAM_TEXT");
                result = result.trim();
                bemerkungView.setText(result);
            } else if (requestCode == 1002) {
                // The returned list replaces the checked categories completely, and the switches
                // are recomputed from the new set at once.
                ArrayList result = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                kategorienView.setCheckedItems(result);
                this.updateSwitchesFromKategorien();
            } else if (requestCode == tourSpinner.dataType.intValue()) {
                int index = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                // Choosing the tour that is already selected changes neither the spinner nor
                // tourIndex.
                if (index != tourSpinner.getSelectedId()) {
                    this.tourSpinner.setSelectedValue(index, text);
                    this.tourIndex = index;
                }
            } else if (requestCode == zeitraumSpinner.dataType.intValue()) {
                int index = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                zeitraumSpinner.setSelectedValue(index, text);
            }
            ((BaseActivity) this.getActivity()).setModified(true);
        }
    }

    @Override
    public final void onMenuItemSelected(int item) {
        // Only the category container opens a chooser; its result returns under request code 1002.
        if (item == R.id.bericht_edit_container_kategorien) {
            BaseActivity activity = (BaseActivity) this.getActivity();
            Intent chooseIntent = new Intent(activity, ChooseCheckList.class);
            // Client reports and area reports offer different category lists, 5 and 9.
            if (this.klientIndex != null) {
                chooseIntent.putExtra("CHOOSE_LIST_TYPE", 5);
            } else {
                chooseIntent.putExtra("CHOOSE_LIST_TYPE", 9);
            }
            chooseIntent.putExtra("IN_PARAM_CHECKED_ELEMENTS", kategorienView.getCheckedItemsInteger());
            chooseIntent.putExtra("IN_PARAM_READONLY", readOnly);
            chooseIntent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
            this.startActivityForCode(1002, chooseIntent);
        }
    }

    /**
     * Opens the comment editor with the current text, the report's client and the length limit,
     * and passes requestCode on as the editor type; the result comes back under 1001.
     */
    @Override
    public final void onUpdate(int requestCode, int maxlen, String src) {
        if (this.pflegebericht != null) {
            String headerText = this.getString(R.string.bericht_edit);

            BaseActivity activity = (BaseActivity) this.getActivity();
            Intent chooseIntent = new Intent(activity, ChooseBemerkung.class);
            chooseIntent.putExtra("IN_PARAM_TYPE", requestCode);
            chooseIntent.putExtra("IN_PARAM_TEXT", src);
            chooseIntent.putExtra("IN_PARAM_KLIENT_ID", this.pflegebericht.KlientId);
            chooseIntent.putExtra("IN_PARAM_HEADER", headerText);
            chooseIntent.putExtra("IN_PARAM_READONLY", readOnly);
            chooseIntent.putExtra("IN_PARAM_MAX_LENGTH", maxlen);

            this.startActivityForCode(1001, chooseIntent);
        }
    }

    /**
     * An empty comment stops the save with a short toast, so nothing is stored and no task is
     * started.
     */
    public final void saveBericht() {
        if (this.bemerkungView.getText().isEmpty()) {
            ((BaseActivity) this.getActivity()).showToast(Toast.LENGTH_SHORT, this.getString(R.string.choose_bemerkung_hint));
            return;
        }
        // The checked items are copied into a new list, so changes to the view after this call do
        // not reach the task.
        MyArrayList kategorienTitles = new MyArrayList<>(this.kategorienView.getCheckedItems());

        // The task carries only the comment text; the client index, the category ids and titles
        // and the fragment go to the callback it is resumed with.
        SyncResult task = new KindedSyncTask(this.bemerkungView.getText());
        ObjectSelectionCallback callback = new ObjectSelectionCallback(this, this.klientIndex, this.kategorienView.getCheckedItemsInteger(), kategorienTitles, 0);
        task.resumeWith(callback);
    }

    /**
     * A non-null tag marks a switch that this method turned on, so only those switches are reset
     * before the new pass, and a switch the user turned on keeps its state.
     */
    public final void updateSwitchesFromKategorien() {
        List kategorienIds = this.kategorienView.getCheckedItemsInteger();
        if (this.schichtSwitch.getTag() != null) {
            this.schichtSwitch.setChecked(false);
            this.schichtSwitch.setTag(null);
        }
        if (this.notfallSwitch.getTag() != null) {
            this.notfallSwitch.setChecked(false);
            this.notfallSwitch.setTag(null);
        }

        List<GlobalInit> berichtStandards;

        // Client reports draw on the standards for all, client and on-demand medication programs;
        // reports without a client use only the area program.
        if (this.klientIndex != null) {
            berichtStandards = AppServices.berichtsFilter.findReportGlobalInits(BerichtStandrdBericht.Nichts, new BerichtStandardProgramm[]{BerichtStandardProgramm.Alles, BerichtStandardProgramm.Klient, BerichtStandardProgramm.BedarfsMedikation});
        } else {
            berichtStandards = AppServices.berichtsFilter.findReportGlobalInits(BerichtStandrdBericht.Nichts, new BerichtStandardProgramm[]{BerichtStandardProgramm.Bereich});
        }
        // For each standard, only its first category detail whose number is among the checked ids
        // counts, because of the break. A value of All turns both switches on. The tag records
        // only the standard that turned a switch on first. Example: categories [4], standard A
        // matches 4 with shift handover and standard B matches 4 with All; the shift switch gets
        // tag shift handover from A, and the emergency switch gets tag All from B.
        for (GlobalInit berichtStandard : berichtStandards) {
            for (GlobalInitDetail detail : berichtStandard.Details) {
                if ((detail.DetailId == GlobalInitDetail.GlobalInitDetailType.BERICHT_STANDARD_KATEGORIE.getId()) && (kategorienIds.contains(detail.Num1))) {
                    KategorieWichtigFuer wichtigFuer = KategorieWichtigFuer.getByBerichtStandard(berichtStandard);
                    if ((wichtigFuer == KategorieWichtigFuer.All || wichtigFuer == KategorieWichtigFuer.Schichtuebergabe) && !this.schichtSwitch.getChecked()) {
                        this.schichtSwitch.setChecked(true);
                        this.schichtSwitch.setTag(wichtigFuer);
                    }
                    if ((wichtigFuer == KategorieWichtigFuer.All || wichtigFuer == KategorieWichtigFuer.Notfallblatt) && !this.notfallSwitch.getChecked()) {
                        this.notfallSwitch.setChecked(true);
                        this.notfallSwitch.setTag(wichtigFuer);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflateRootView(inflater, container, savedInstanceState, R.layout.bericht_edit);

        // getInt returns 0 for a missing key, so only positive indices are taken over and a
        // missing or zero argument leaves the field null.
        if (this.getArguments().getInt("IN_PARAM_TOUR_INDEX") > 0) {
            this.tourIndex = this.getArguments().getInt("IN_PARAM_TOUR_INDEX");
        }
        if (this.getArguments().getInt("IN_PARAM_KLIENT_INDEX") > 0) {
            this.klientIndex = this.getArguments().getInt("IN_PARAM_KLIENT_INDEX");
        }
        if (this.getArguments().getInt("IN_PARAM_EINSATZ_ITEM_INDEX") > 0) {
            Integer einsatzItemId = this.getArguments().getInt("IN_PARAM_EINSATZ_ITEM_INDEX", 0);
            this.einsatzItem = (EinsatzItem) AppServices.einsatzItems.dao.findById(einsatzItemId);
        }
        this.massnahmeSpinner = rootView.findViewById(R.id.bericht_edit_massnahme);
        // 84 is this spinner's data type and so the request code its chooser returns under in
        // onChildResult.
        this.massnahmeSpinner.setDataType(84);
        this.massnahmeSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 11));

        // A measure is preselected only when both module conditions hold and a client is known;
        // otherwise the spinner keeps its layout visibility and has no preselection.
        if (AppContext.planningMeasuresModule.isFlagSet() && AppContext.mobileDevicesModule.hasEinsatzOrSitzungen()) {
            if (this.klientIndex != null) {
                this.massnahmeSpinner.setVisibility(View.VISIBLE);
                this.massnahmeSpinner.setSelectedNullable(0, this.getString(R.string.bericht_edit_massnahme_empty));

                if (this.einsatzItem != null) {
                    ObjectDB item = null;
                    // A measure item maps straight to its planned measure and a medication item to
                    // its prescription. For any other item, the client's planned measures are
                    // searched for the first whose standard includes the item's service, and if
                    // the item has no service, nothing is chosen.
                    if (this.einsatzItem.isMassnahme()) {
                        item = AppServices.treeSecond.getMassnahmeForItem(this.einsatzItem);
                    } else if (this.einsatzItem.isMedikament()) {
                        item = AppContext.medicationPrescriptionModule.getVerordnung(this.einsatzItem.RefPlanungId);
                    } else {
                        Integer klientId = this.klientIndex;
                        Integer leistungId = this.einsatzItem.getLeistungId();
                        // first planned measure of the client whose standard matches the service
                        if (leistungId != null) {
                            ArrayList<Integer> klientIds = new MyArrayList<>();
                            klientIds.add(klientId);
                            Iterator iterator = AppServices.treeSecond.getSuccessorsForKlients(klientIds).iterator();
                            while (iterator.hasNext()) {
                                PlanungMassnahme massnahme = (PlanungMassnahme) iterator.next();
                                if (LeistungRepository.hasStandardLeistung(massnahme.getStandardId(), leistungId)) {
                                    item = massnahme;
                                    break;
                                }
                            }
                        }
                    }
                    // A found object is only shown if it is already stored, because a new one is
                    // not selected.
                    if ((item != null) && (!item.isNew())) {
                        this.massnahmeSpinner.setSelectedValue(item.externalId, item.toString());
                    }
                }
            }
        }

        this.tourSpinner = rootView.findViewById(R.id.bericht_edit_tour);

        // The tour can only be chosen when the form is opened from the handover book, where it is
        // required; otherwise its card is hidden, but the spinner is still looked up so that the
        // later setEnabled call has a view.
        if (this.getArguments().getBoolean("IN_PARAM_AUS_UEBERGABEBUCH", false)) {
            this.tourSpinner.setDataType(5);
            this.tourSpinner.setRequiredField();
            this.tourSpinner.setOnShowChooseListActivity(this);
            this.tourSpinner.setLabelText(this.getString(R.string.tour));
            if (this.tourIndex != null) {
                Tour tour = (Tour) AppServices.tourList.dao.findById(this.tourIndex);
                if (tour != null) {
                    this.tourSpinner.setSelectedValue(tour.externalId, tour.Bezeichnung);
                }
            }
        } else {
            this.setViewVisibility(R.id.bericht_edit_card_tour, View.GONE);
        }
        this.schichtSpinner = rootView.findViewById(R.id.bericht_edit_schicht);
        this.schichtSpinner.setDataType(GlobalInit.GlobalInitType.SCHICHT);
        this.schichtSpinner.setOnShowChooseListActivity(this);

        this.datePicker = rootView.findViewById(R.id.bericht_edit_date);
        this.datePicker.setRequiredField();
        this.datePicker.setDate(MyDateTime.getCurrentDateTime());
        this.datePicker.setOnShowDatePickerListener(this);

        this.timePicker = rootView.findViewById(R.id.bericht_edit_uhrzeit);
        this.timePicker.setRequiredField();
        this.timePicker.setOnShowTimePickerListener(this);

        this.zeitraumSpinner = rootView.findViewById(R.id.bericht_edit_zeitraum);
        this.zeitraumSpinner.setDataType(GlobalInit.GlobalInitType.ZEITRAUM);
        this.zeitraumSpinner.setOnShowChooseListActivity(this);

        this.hdzSpinner = rootView.findViewById(R.id.bericht_edit_hdz);
        this.hdzSpinner.setEnabled(false);

        this.kategorienView = rootView.findViewById(R.id.bericht_edit_container_kategorien);
        this.kategorienView.setLabelText(this.getString(R.string.bericht_edit_kategorien));
        // Speech input and the category assist button are added only when the form can be edited.
        if (!readOnly) {
            this.kategorienView.initAssistButton(new LifecycleRunnable(this, 9));
        }
        // Categories are a required field only while the care report module flag is set.
        if (AppContext.careReportModule.isFlagSet()) {
            this.kategorienView.setRequiredField();
        }

        this.kategorienView.updatePlaceholder(this.getString(R.string.bericht_edit_choose_kategorie), "");
        this.kategorienView.setOnClickListener(this.backClickListener);
        this.kategorienView.setBindItemListener(new MultiFunctionAdapter(10));

        this.schichtSwitch = rootView.findViewById(R.id.bericht_edit_check_schicht);
        this.schichtSwitch.setOnCheckedChangeListener(this.timePickerListener);

        this.notfallSwitch = rootView.findViewById(R.id.bericht_edit_check_notfall);
        this.notfallSwitch.setOnCheckedChangeListener(this.timePickerListener);

        this.bemerkungView = rootView.findViewById(R.id.bericht_edit_entry);
        this.bemerkungView.setRequiredField();
        this.bemerkungView.setText("");
        this.bemerkungView.setOnShowBemerkungActivity(this);
        this.bemerkungView.setLineLimits(3, 20);
        this.bemerkungView.configure(9, 20, this.getString(R.string.bericht_edit_entry), this.getString(R.string.bericht_edit_empty_entry));
        if (!this.readOnly) {
            this.bemerkungView.initSpeechToText(new CallbackAdapter(this, 7));
        }

        LabelButton informierenButton = rootView.findViewById(R.id.bericht_edit_button_informieren);
        informierenButton.setOnClickListener(new ViewClickDispatcher(this, 0));
        this.setContainerMode(R.id.bericht_edit_card_zeitpunkt, false);
        this.setContainerMode(R.id.bericht_edit_card_tour, false);
        this.setContainerMode(R.id.bericht_edit_card_bericht, false);
        this.setContainerMode(R.id.bericht_edit_card_kategorien, false);
        this.setContainerMode(R.id.bericht_edit_card_informieren, false);

        // A missing index reads as 0. If no report is found, a new one is made for the current
        // client and tour, with optional default text, and its categories set the switches. The
        // checked state of both switches is then overwritten from the report's flag bits further
        // down, while the tags set here stay.
        int berichtIndex = this.getArguments().getInt("IN_PARAM_BERICHT_INDEX", 0);
        this.pflegebericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(berichtIndex);
        if (this.pflegebericht == null) {
            this.pflegebericht = PflegeberichtDao.newPflegebericht(this.klientIndex, this.tourIndex, null);
            if (this.getArguments().containsKey("IN_PARAM_DEFAULT_TEXT")) {
                this.pflegebericht.Eintrag = this.getArguments().getString("IN_PARAM_DEFAULT_TEXT", "");
            }
            this.kategorienView.setCheckedItems(this.pflegebericht.Kategorien);
            this.updateSwitchesFromKategorien();
        }
        // The stored references for the index are appended to any the report already holds.
        this.pflegebericht.References.addAll(PflegeberichtDao.getByReportId(berichtIndex));
        // If several references are of the measure type, the last one in the list wins.
        for (PflegeberichtBezug ref : this.pflegebericht.References) {
            if (ref.AutoReferenceType == PflegeberichtBezugTyp.Massnahme.Id) {
                massnahmeReferenz = ref;
            }
        }
        // The emergency switch and the card for informing others only make sense for a client
        // report, so both are hidden when the report has no client.
        Integer klientId = this.pflegebericht.KlientId;
        if (klientId != null) {
            this.notfallSwitch.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.bericht_edit_card_informieren).setVisibility(View.VISIBLE);
        } else {
            this.notfallSwitch.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.bericht_edit_card_informieren).setVisibility(View.GONE);
        }

        if (this.pflegebericht != null) {
            this.datePicker.setDate(this.pflegebericht.Datum);
            this.timePicker.setTime(AppServices.flagFilter.getCareReportStartTime(this.pflegebericht));
            this.zeitraumSpinner.setSelectedValue(this.pflegebericht.ZeitraumPD, AppServices.flagFilter.getInitTimeText(this.pflegebericht.ZeitraumPD));
            // A date without a time switches the form to the period spinner; a date with a time
            // shows the time picker instead.
            if (MyDateTime.isTimeNullOrEmpty(this.pflegebericht.Datum)) {
                this.zeitraumSpinner.setVisibility(View.VISIBLE);
                this.timePicker.setVisibility(View.GONE);
            } else {
                this.zeitraumSpinner.setVisibility(View.GONE);
                this.timePicker.setVisibility(View.VISIBLE);
            }
            this.schichtSpinner.setSelectedValue(this.pflegebericht.Typ, AppServices.schichtFilter.dao.describeById(this.pflegebericht.Typ));
            // Each switch reflects its own bit in Wichtig; any nonzero result of the mask turns
            // the switch on.
            if ((this.pflegebericht.Wichtig & Pflegebericht.SCHICHT) == 0) {
                this.schichtSwitch.setChecked(false);
            } else {
                this.schichtSwitch.setChecked(true);
            }
            this.hdzSpinner.setText(this.pflegebericht.HDZ);
            if ((this.pflegebericht.Wichtig & Pflegebericht.NOTFALLBLATT) == 0) {
                this.notfallSwitch.setChecked(false);
            } else {
                this.notfallSwitch.setChecked(true);
            }
            this.bemerkungView.setText(this.pflegebericht.Eintrag);
            this.kategorienView.setCheckedItems(this.pflegebericht.Kategorien);
            // A stored measure reference overrides the measure preselected from the assignment
            // above, but only if that measure can still be found.
            if (this.massnahmeReferenz != null) {
                PlanungMassnahme massnahme = (PlanungMassnahme) AppServices.treeSecond.findByExtIdString(this.massnahmeReferenz.AutoReferenceId1);
                if (massnahme != null) {
                    this.massnahmeSpinner.setSelectedValue(massnahme.externalId, massnahme.getKurztext());
                }
            }
        }

        // Read-only mode disables every input. When the time of the report may not be edited, the
        // date, time, period and shift controls stay disabled even outside read-only mode. The hdz
        // spinner was disabled when it was set up and is never enabled.
        if (this.pflegebericht != null) {
            this.kategorienView.setEnabled(!readOnly);
            this.notfallSwitch.setEnabled(!readOnly);
            this.massnahmeSpinner.setEnabled(!readOnly);
            this.bemerkungView.setEnabled(!readOnly);
            this.tourSpinner.setEnabled(!readOnly);

            this.schichtSwitch.setEnabled(!readOnly);
            if (this.pflegebericht.canEditZeitpunkt()) {
                this.datePicker.setEnabled(!readOnly);
                this.timePicker.setEnabled(!readOnly);
                this.zeitraumSpinner.setEnabled(!readOnly);
                this.schichtSpinner.setEnabled(!readOnly);
            } else {
                this.datePicker.setEnabled(false);
                this.timePicker.setEnabled(false);
                this.zeitraumSpinner.setEnabled(false);
                this.schichtSpinner.setEnabled(false);
            }
        }

        return rootView;
    }

}
