/*
 * Drives the wound progress step of a stepper: a date, width, length, area, depth, a remark and
 * per-group wound characteristics. onCreateView builds the inputs and configures them from
 * AppContext.woundOptionsModule. onViewCreated then observes the photo set and wound record
 * LiveData of an activity-scoped WoundPhotoViewModel. fillFields writes record values into the
 * pickers, and saveFieldsToViewModel copies picker text back, skipping its work while fillFields
 * is writing. Results from the remark editor and the group choice lists come back through
 * onChildResult, which rewrites the record's details; canProceed and getErrorMessage both check
 * the date, the required measurements and the required groups.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WundVerlaufEintragFragment extends AbstractStepperPage {
    public View ki_hint_flaeche;
    /**
     * Null until onCreateView runs; onCompleteStep checks it so that fillFields never touches
     * pickers that were not inflated.
     */
    public View rootView5 = null;
    public WoundPhotoViewModel viewModel = null;
    public LabelDatePicker datumPicker = null;
    public LabelTextPicker breitePicker = null;
    public LabelTextPicker laengePicker = null;
    public LabelTextPicker flaechePicker = null;
    public LabelTextPicker tiefePicker = null;
    public BemerkungView bemerkungView = null;
    public View breiteKiHint = null;
    public TextView breiteKiText = null;
    public View laengeKiHint = null;
    public TextView laengeKiText = null;
    public LinearLayout merkmaleContainer = null;
    /**
     * Group field holders, matched by selectedIndex, the group id, in onChildResult and read in
     * createItemList; a holder's visible flag decides whether its checkedItems view or its spinner
     * is used.
     */
    public final ArrayList<FieldHolder> wundGruppenViews = new ArrayList<>();
    public Integer selectedGroupId = null;
    /**
     * True only while fillFields writes into the pickers; saveFieldsToViewModel returns early
     * while it is set, so values written from the record are not copied back in the same pass.
     */
    public boolean isUpdatingUi = false;
    /**
     * Holds the measurementChanges value from the last fillFields call; because it starts at 0, a
     * record whose counter is still 0 is not treated as new data on the first fill.
     */
    public int lastChangeId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView5 = inflater.inflate(R.layout.wund_verlaufseintrag_step, container, false);
        // Scoped to the activity, so every fragment that requests WoundPhotoViewModel from the
        // same activity's provider gets this same instance and its LiveData.
        viewModel = new ViewModelProvider(requireActivity()).get(WoundPhotoViewModel.class);

        this.datumPicker = rootView5.findViewById(R.id.wund_verlauf_datum);
        this.breitePicker = rootView5.findViewById(R.id.wund_verlauf_breite);
        this.laengePicker = rootView5.findViewById(R.id.wund_verlauf_laenge);
        this.flaechePicker = rootView5.findViewById(R.id.wund_verlauf_flaeche);
        this.tiefePicker = rootView5.findViewById(R.id.wund_verlauf_tiefe);

        // The framework neither saves nor restores these pickers' view state, so after recreation
        // their text comes from the record through fillFields.
        this.breitePicker.setSaveEnabled(false);
        this.laengePicker.setSaveEnabled(false);
        this.flaechePicker.setSaveEnabled(false);
        this.tiefePicker.setSaveEnabled(false);

        this.bemerkungView = rootView5.findViewById(R.id.wund_verlauf_bemerkung);
        this.merkmaleContainer = rootView5.findViewById(R.id.wund_verlauf_merkmale_container);
        this.breiteKiHint = rootView5.findViewById(R.id.wund_verlauf_breite_ki_hint);
        this.breiteKiText = rootView5.findViewById(R.id.wund_verlauf_breite_ki_text);
        this.laengeKiHint = rootView5.findViewById(R.id.wund_verlauf_laenge_ki_hint);
        this.laengeKiText = rootView5.findViewById(R.id.wund_verlauf_laenge_ki_text);
        this.ki_hint_flaeche = rootView5.findViewById(R.id.wund_verlauf_flaeche_ki_hint);
        TextView flaecheKiText = rootView5.findViewById(R.id.wund_verlauf_flaeche_ki_text);

        // The fragment can outlive its view, so group state left from an earlier view is dropped
        // before the new view is wired up.
        this.selectedGroupId = null;
        wundGruppenViews.clear();

        PositiveButtonClickDispatcher positiveButtonListener = new PositiveButtonClickDispatcher(this, 24);
        // datumPicker reports to this fragment; when bind receives datumPicker, it opens the date
        // dialog and attaches the listener it was given.
        datumPicker.datePickerListener = this;
        datumPicker.positiveButtonListener = positiveButtonListener;
        // All four measurement pickers get the same decimal input setup, and each text listener
        // gets its own index: 0 to 3 in the order width, length, area, depth, with 4 used for the
        // remark view below.
        breitePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        laengePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        flaechePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        tiefePicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, 21, true);
        breitePicker.setOnTextChangedListener(new RemarkDialogListener(this, 0));
        laengePicker.setOnTextChangedListener(new RemarkDialogListener(this, 1));
        flaechePicker.setOnTextChangedListener(new RemarkDialogListener(this, 2));
        tiefePicker.setOnTextChangedListener(new RemarkDialogListener(this, 3));
        flaechePicker.setEndIconAction(R.id.icon_calculator, new RunnableDispatcher3(this, 24));

        final var config = AppContext.woundOptionsModule;
        config.resetOptions();
        // Width and length are shown and hidden together, and their required marker applies only
        // when entry is enabled; canProceed and getErrorMessage test the same two options before
        // they demand both values.
        if (config.options.isWidthAndLengthEntryEnabled()) {
            breitePicker.setVisibility(View.VISIBLE);
            laengePicker.setVisibility(View.VISIBLE);
            if (config.options.isWidthAndLengthTechnicalPflichtfeld()) {
                breitePicker.setRequiredField();
                laengePicker.setRequiredField();
            }
        } else {
            breitePicker.setVisibility(View.GONE);
            laengePicker.setVisibility(View.GONE);
        }
        if (config.options.isDepthTechnicalPflichtfeld()) tiefePicker.setRequiredField();
        if (config.options.isAreaTechnicalPflichtfeld()) flaechePicker.setRequiredField();

        // One unit string serves width, length and area, with area squared; for a unit of "cm" the
        // area label ends in " (cm²)". Depth always uses the R.string.mm label instead.
        var unit = config.options.getUnitAsString(false);
        breitePicker.setLabelText(getString(R.string.wunddaten_breite) + " (" + unit + ")");
        laengePicker.setLabelText(getString(R.string.wunddaten_laenge) + " (" + unit + ")");
        flaechePicker.setLabelText(getString(R.string.wunddaten_flaeche) + " (" + unit + "²" + ")");
        tiefePicker.setLabelText(getString(R.string.wunddaten_tiefe) + " (" + getString(R.string.mm) + ")");
        bemerkungView.configure(1, 4, getString(R.string.wunddaten_bemerkung), getString(R.string.kommentar_eingabe));
        bemerkungView.setOnShowBemerkungActivity(new RemarkDialogListener(this, 4));
        // Only the required marker is set for the remark; neither canProceed nor getErrorMessage
        // checks the remark text.
        if (config.options.isWoundDataCommentTechnicalPflichtfeld()) {
            bemerkungView.setRequiredField();
        }

        //noinspection ConstantConditions
        if (readOnly) {
            // In read-only mode every input is disabled, and canProceed returns true without
            // running any check.
            datumPicker.setEnabled(false);
            breitePicker.setEnabled(false);
            laengePicker.setEnabled(false);
            flaechePicker.setEnabled(false);
            tiefePicker.setEnabled(false);
            bemerkungView.setEnabled(false);
        }
        return rootView5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are bound to the view lifecycle, so they stop together with the view that
        // owns the pickers and are registered again for each new view.
        this.viewModel.photosLiveData.observe(getViewLifecycleOwner(), new WunddatenObserver(this, 0));
        this.viewModel.woundLiveData.observe(getViewLifecycleOwner(), new WunddatenObserver(this, 1));
    }

    @Override
    public final void bind(View v, MaterialPickerOnPositiveButtonClickListener dialogListener) {
        // Only datumPicker is handled here. The dialog gets the photo set's timestamp, or null
        // when no photo set is loaded, plus the current date and time, and it needs the activity
        // to be a BaseActivity for the show and setPickerShown calls.
        if (v == datumPicker) {
            QuestionAnswerSet qdAs = viewModel.photosLiveData.getValue();
            MyDateTime dateStart = qdAs != null ? qdAs.timestamp : null;
            MaterialDatePicker<?> test = DatePickerFactory.createDatePicker(this.datumPicker, dateStart, MyDateTime.getCurrentDateTime(), getContext());
            if (dialogListener != null) {
                test.addOnPositiveButtonClickListener(dialogListener);
            }
            //noinspection ConstantConditions
            test.show(((BaseActivity) getActivity()).getSupportFragmentManager(), "date picker dialog fragment");
            //noinspection ConstantConditions
            ((BaseActivity) getActivity()).setPickerShown(true);
        } else {
            super.bind(v, dialogListener);
        }
    }

    @Override
    public final MyArrayList createItemList() {
        // Collects required-field markers in a fixed order: width, length, area, depth, remark,
        // then each group holder. Views not yet inflated are skipped by the null checks.
        MyArrayList pflichtfelder = new MyArrayList<>();
        if (breitePicker != null) pflichtfelder.addWithoutNull(breitePicker.getPflichtFeld());
        if (laengePicker != null) pflichtfelder.addWithoutNull(laengePicker.getPflichtFeld());
        if (flaechePicker != null) pflichtfelder.addWithoutNull(flaechePicker.getPflichtFeld());
        if (tiefePicker != null) pflichtfelder.addWithoutNull(tiefePicker.getPflichtFeld());
        if (bemerkungView != null) pflichtfelder.addWithoutNull(bemerkungView.getPflichtFeld());
        for (FieldHolder gv : wundGruppenViews) {
            if (gv == null) continue;
            // A visible holder contributes the marker of its checked-items view and any other
            // holder the marker of its spinner; null holders are skipped.
            if (gv.visible) {
                if (gv.checkedItems != null) pflichtfelder.addWithoutNull(gv.checkedItems.getPflichtFeld());
            } else {
                if (gv.spinner != null) pflichtfelder.addWithoutNull(gv.spinner.getPflichtFeld());
            }
        }
        return pflichtfelder;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled dialog leaves both the views and the record
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Request code -1001 carries the edited remark, which is written to the view and, when
            // a record exists, to the record as well.
            if (requestCode == -1001) {
                String bemerkungText = data.getStringExtra("IN_PARAM_TEXT");
                bemerkungView.setText(bemerkungText);
                var currentData = viewModel.woundLiveData.getValue();
                if (currentData != null) {
                    currentData.remark = bemerkungText;
                }
            } else {
                // Any other request code is the group id that onChildAction used to start the
                // choose list. Only the first holder with that id is updated, because the method
                // returns after handling it.
                for (FieldHolder dataView : wundGruppenViews) {
                    if (dataView.selectedIndex == requestCode) {
                        if (dataView.visible) {
                            ArrayList<ParcelableDbObject> resultObjects = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                            dataView.checkedItems.setCheckedItems(resultObjects == null ? new ArrayList<>() : resultObjects);
                        } else {
                            // A missing integer becomes -1 and a missing text becomes an empty
                            // string, which matches the empty entry at the top of the choose list.
                            int selectedInt = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", -1);
                            String selectedString = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                            dataView.spinner.setSelectedValue(selectedInt, selectedString == null ? "" : selectedString);
                        }
                        var currentData = viewModel.woundLiveData.getValue();
                        // Without a wound record the view still shows the choice, but nothing is
                        // stored.
                        if (currentData == null) return;
                        if (currentData.details == null) {
                            currentData.details = new ArrayList<>();
                        }
                        // Every detail of this group, and every null entry, is dropped before the
                        // new choice is added, so repeated picks replace earlier ones. Example:
                        // details {group 5: 1}, {group 7: 2}, {group 5: 3} and a spinner result of
                        // 9 for group 5 give {group 7: 2}, {group 5: 9}.
                        ArrayList<WunddatenDetail> temp = new ArrayList<>();
                        for (WunddatenDetail detail : currentData.details) {
                            if (detail != null && detail.GruppeId != dataView.selectedIndex) {
                                temp.add(detail);
                            }
                        }
                        currentData.details = temp;
                        if (dataView.visible) {
                            for (ParcelableDbObject item : dataView.checkedItems.getCheckedItems()) {
                                WunddatenDetail newDetail = new WunddatenDetail();
                                newDetail.GruppeId = dataView.selectedIndex;
                                newDetail.iValue = item.externalId;
                                currentData.details.add(newDetail);
                            }
                        } else {
                            // Only a positive value is stored; picking the -1 entry leaves the
                            // group with no detail, so a required group then blocks canProceed.
                            if (dataView.spinner.valueType > 0) {
                                WunddatenDetail newDetail = new WunddatenDetail();
                                newDetail.GruppeId = dataView.selectedIndex;
                                newDetail.iValue = dataView.spinner.valueType;
                                currentData.details.add(newDetail);
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final String getErrorMessage() {
        // Checks run in the same order as in canProceed and stop at the first failure. A record
        // date earlier than the photo set's timestamp gets its own message instead of the
        // required-field text.
        var currentData = viewModel.woundLiveData.getValue();
        var qdAs = viewModel.photosLiveData.getValue();
        if (currentData != null && currentData.date != null && qdAs != null && qdAs.timestamp != null) {
            if (WoundPhotoViewModel.compareDates(currentData.date, qdAs.timestamp) < 0) {
                return getString(R.string.wund_stepper_error_verlauf_vor_abdatum);
            }
        }
        String fehlendesFeld = null;
        currentData = viewModel.woundLiveData.getValue();
        qdAs = viewModel.photosLiveData.getValue();
        // With no wound record no field is checked and the result is empty, whereas canProceed
        // returns false in that case.
        if (currentData != null) {
            var config = AppContext.woundOptionsModule;
            config.resetOptions();
            // Width is reported before length, so when both are empty only width is named.
            if (config.options.isWidthAndLengthEntryEnabled() && config.options.isWidthAndLengthTechnicalPflichtfeld()) {
                if (TextUtils.isEmpty(currentData.woundWidth)) {
                    fehlendesFeld = getString(R.string.wunddaten_breite);
                } else if (TextUtils.isEmpty(currentData.woundLength)) {
                    fehlendesFeld = getString(R.string.wunddaten_laenge);
                }
            }
            if (fehlendesFeld == null && config.options.isAreaTechnicalPflichtfeld() && TextUtils.isEmpty(currentData.woundSize)) {
                fehlendesFeld = getString(R.string.wunddaten_flaeche);
            }
            if (fehlendesFeld == null && config.options.isDepthTechnicalPflichtfeld() && TextUtils.isEmpty(currentData.depth)) {
                fehlendesFeld = getString(R.string.wunddaten_tiefe);
            }
            if (fehlendesFeld == null) {
                // lowerBound is passed as the wound type id, and groups are checked only when it
                // is positive. The name of the first required group that has no detail with its
                // externalId as GruppeId is reported.
                var artId = qdAs != null ? qdAs.lowerBound : null;
                if (artId != null && artId > 0) {
                    for (var category : AppServices.categoryFilter.filterByWoundType(artId)) {
                        if (isPflichtGroup(category, artId)) {
                            var global = category.externalId;
                            var details = currentData.details;
                            boolean pflichtErfuellt = false;
                            if (details != null) {
                                for (var detail : details) {
                                    if (detail != null && detail.GruppeId == global) {
                                        pflichtErfuellt = true;
                                        break;
                                    }
                                }
                            }
                            if (!pflichtErfuellt) {
                                fehlendesFeld = AppServices.categoryFilter.describeRecord(category.externalId);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The missing field's name is inserted into error_pflichtfeld; an empty string means the
        // step has no error.
        return fehlendesFeld != null ? getResources().getString(R.string.error_pflichtfeld, fehlendesFeld) : "";
    }

    /**
     * Returns true when any detail of pArt has type WUNDART_BESCHREIBUNG_PFLICHT and a Num1 equal
     * to the wound type id. For example, a category whose required detail has Num1 4 counts as
     * required for type 4 but not for type 3.
     */
    public static boolean isPflichtGroup(GlobalInit pArt, int pWundartId) {
        for (GlobalInitDetail pDetail : pArt.Details) {
            if (pDetail.Type == GlobalInitDetail.GlobalInitDetailType.WUNDART_BESCHREIBUNG_PFLICHT && pDetail.Num1 == pWundartId)
                return true;
        }
        return false;
    }

    /**
     * Shows the suggested value of a group field and preselects the stored details of that group.
     */
    public static void applyDataToField(FieldHolder holder, LeistungsDatum data) {
        // Nothing happens when the record or its details list is null, so the hint keeps whatever
        // visibility it had before.
        if (data != null && data.details != null) {
            if (holder.hintView != null) {
                // detailValues is looked up by group id; a group with no entry hides the hint.
                HashMap suggestions = data.detailValues;
                Integer suggestedValue;
                if (suggestions != null) {
                    suggestedValue = (Integer) suggestions.get(holder.selectedIndex);
                } else {
                    suggestedValue = null;
                }
                if (suggestedValue != null) {
                    String text = AppServices.globalInitWunddatenelementQueries.findInitName(holder.selectedIndex, suggestedValue);
                    TextView hintText = holder.hintText;
                    if (hintText != null) {
                        hintText.setText(text);
                    }
                    holder.hintView.setVisibility(View.VISIBLE);
                } else {
                    holder.hintView.setVisibility(View.GONE);
                }
            }
            if (holder.visible) {
                // Stored details preselect items only while nothing is checked yet, so choices
                // already made in the view are kept; each matching detail adds one item and
                // refreshes the display.
                if (holder.checkedItems.getCheckedItems().isEmpty()) {
                    for (WunddatenDetail detail : data.details) {
                        if (detail != null && detail.GruppeId == holder.selectedIndex) {
                            CheckedItemsView checkedItemsView = holder.checkedItems;
                            checkedItemsView.checkedItems.add(new ParcelableDbObject(detail.iValue, holder.selectedIndex));
                            checkedItemsView.refreshDisplay();
                        }
                    }
                }
            } else if (holder.spinner.valueType <= 0) {
                // A spinner is filled only while its valueType is not positive, and it takes only
                // the first matching detail.
                for (WunddatenDetail detail : data.details) {
                    if (detail != null && detail.GruppeId == holder.selectedIndex) {
                        String text = AppServices.globalInitWunddatenelementQueries.findInitName(holder.selectedIndex, detail.iValue);
                        holder.spinner.setSelectedValue(detail.iValue, text);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds the choice list for group id. The leading empty entry with value -1 lets the user
     * clear the group, since onChildResult stores only positive values. The id is also passed to
     * startActivityWithRequestCode.
     */
    @Override
    public final void onChildAction(int id, View v, int index) {
        ArrayList<StringValue> peer = new ArrayList<>();
        String title = AppServices.categoryFilter.describeRecord(id);
        peer.add(new StringValue("", -1));
        // Each valid init of the group follows the empty entry, carrying its InitCont text and its
        // externalId as the value.
        for (GlobalInit egi : (ArrayList<GlobalInit>) AppServices.globalInitWunddatenelementQueries.getValidInits(id)) {
            peer.add(new StringValue(egi.InitCont, egi.externalId));
        }
        Intent subIntent = new Intent((BaseActivity) getActivity(), ChooseList.class);
        subIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
        subIntent.putExtra("IN_PARAM_DATA_ARRAY", peer);
        subIntent.putExtra("IN_PARAM_SUB_TITLE", title);
        startActivityForCode(id, subIntent);
    }

    @Override
    public final boolean hasSubFilters() {
        return false;
    }

    @Override
    public final String getTitle() {
        // The step name comes from the IN_PARAM_STEP_NAME argument and is empty when there are no
        // arguments or no such key.
        return getArguments() != null ? getArguments().getString("IN_PARAM_STEP_NAME", "") : "";
    }

    @Override
    public final boolean canProceed() {
        // Returns false until onCreateView has set the model, and true for read-only pages without
        // any further check.
        if (viewModel == null) return false;
        if (readOnly) return true;
        var currentData = viewModel.woundLiveData.getValue();
        var qdAs = viewModel.photosLiveData.getValue();
        if (currentData == null) return false;
        // The record date must not be earlier than the photo set's timestamp; the check is skipped
        // when either date is missing.
        if (currentData.date != null && qdAs != null && qdAs.timestamp != null) {
            if (WoundPhotoViewModel.compareDates(currentData.date, qdAs.timestamp) < 0) {
                return false;
            }
        }
        var config = AppContext.woundOptionsModule;
        config.resetOptions();
        // When width and length are enabled and required, either one being empty blocks the step.
        if (config.options.isWidthAndLengthEntryEnabled() && config.options.isWidthAndLengthTechnicalPflichtfeld()) {
            if (TextUtils.isEmpty(currentData.woundWidth) || TextUtils.isEmpty(currentData.woundLength)) {
                return false;
            }
        }
        if (config.options.isAreaTechnicalPflichtfeld() && TextUtils.isEmpty(currentData.woundSize)) {
            return false;
        }
        if (config.options.isDepthTechnicalPflichtfeld() && TextUtils.isEmpty(currentData.depth)) {
            return false;
        }
        // For a positive wound type, each required category needs at least one detail whose
        // GruppeId equals its externalId.
        var artId = qdAs != null ? qdAs.lowerBound : null;
        if (artId != null && artId > 0) {
            for (var category : AppServices.categoryFilter.filterByWoundType(artId)) {
                if (isPflichtGroup(category, artId)) {
                    var global = category.externalId;
                    var details = currentData.details;
                    boolean pflichtErfuellt = false;
                    if (details != null) {
                        for (var detail : details) {
                            if (detail != null && detail.GruppeId == global) {
                                pflichtErfuellt = true;
                                break;
                            }
                        }
                    }
                    if (!pflichtErfuellt) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final void onCompleteStep() {
        // Refreshes the pickers from the current record, and is skipped when the view was never
        // created.
        if (viewModel != null && rootView5 != null) {
            fillFields(viewModel.woundLiveData.getValue());
        }
    }

    /**
     * Non-empty width, length and area replace typed text when measurementChanges differs, and otherwise
     * fill only empty fields. For example, ids 3 then 4 replace a typed "2,5" with the stored "3",
     * while a repeated id keeps "2,5". Depth only ever fills an empty field, and empty values
     * never clear a field.
     */
    public final void fillFields(LeistungsDatum pVerlaufsdatum) {
        if (pVerlaufsdatum != null) {
            // The flag is cleared before the hint views are updated, so it covers only the writes
            // into the pickers.
            isUpdatingUi = true;
            // lastChangeId is updated at once, so a second call with the same measurementChanges
            // counts as old data and keeps any typed text.
            boolean isNewData = pVerlaufsdatum.measurementChanges != lastChangeId;
            lastChangeId = pVerlaufsdatum.measurementChanges;
            if ((isNewData || breitePicker.getText().isEmpty()) && !TextUtils.isEmpty(pVerlaufsdatum.woundWidth)) {
                breitePicker.setText(pVerlaufsdatum.woundWidth);
            }
            if ((isNewData || laengePicker.getText().isEmpty()) && !TextUtils.isEmpty(pVerlaufsdatum.woundLength)) {
                laengePicker.setText(pVerlaufsdatum.woundLength);
            }
            if ((isNewData || flaechePicker.getText().isEmpty()) && !TextUtils.isEmpty(pVerlaufsdatum.woundSize)) {
                flaechePicker.setText(pVerlaufsdatum.woundSize);
            }
            if (tiefePicker.getText().isEmpty() && !TextUtils.isEmpty(pVerlaufsdatum.depth)) {
                tiefePicker.setText(pVerlaufsdatum.depth);
            }
            isUpdatingUi = false;

            // Show the KI hints for width and length
            String breiteKiValue = pVerlaufsdatum.breiteKi;
            // A hint is updated only when both of its views exist.
            if (breiteKiHint != null && breiteKiText != null) {
                if (TextUtils.isEmpty(breiteKiValue)) {
                    breiteKiHint.setVisibility(View.GONE);
                } else {
                    breiteKiText.setText(breiteKiValue);
                    breiteKiHint.setVisibility(View.VISIBLE);
                }
            }
            String laengeKiValue = pVerlaufsdatum.laengeKi;
            if (laengeKiHint != null && laengeKiText != null) {
                if (TextUtils.isEmpty(laengeKiValue)) {
                    laengeKiHint.setVisibility(View.GONE);
                } else {
                    laengeKiText.setText(laengeKiValue);
                    laengeKiHint.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void saveFieldsToViewModel() {
        // Returns while fillFields is writing, so record values that were just set into the
        // pickers are not copied back mid-update.
        if (isUpdatingUi) {
            return;
        }
        LeistungsDatum currentData = viewModel.woundLiveData.getValue();

        // The current text of all four pickers is copied, including width and length while their
        // pickers are hidden.
        if (currentData != null) {
            currentData.woundWidth = breitePicker.getText();
            currentData.woundLength = laengePicker.getText();
            currentData.woundSize = flaechePicker.getText();
            currentData.depth = tiefePicker.getText();
        }
    }
}
