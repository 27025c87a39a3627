/*
 * Drives the wound-anamnesis page of a stepper: it builds the form, fills it from a shared
 * QuestionAnswerSet and writes the user's choices back into that same object. The object is the
 * current value of photosLiveData in an activity-scoped WoundPhotoViewModel, and every access to
 * it goes through getCurrentModel, so model updates are skipped while it is null. onCreateView
 * must run first, since it finds and configures every view; onStepShown and loadData then copy the
 * model into the views via bindModelToViews. Choosers and text editors report back through
 * onChildResult, keyed by request code, which updates the view, then the model, then calls
 * refreshPhotos. canProceed and getErrorMessage apply the same rules: the required values must be
 * present and the start date must not lie after the view model's latest wound date.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.WundeDetail;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

/**
 * Extends AbstractStepperPage, whose readOnly flag and bind fallback are used here; the view
 * fields stay null until onCreateView runs, and several methods test them for null for that
 * reason.
 */
public class WundAnamneseFragment extends AbstractStepperPage {
    public View rootView2 = null;
    public LabelSpinner woundTypeSpinner = null;
    public LabelSpinner acquiredSpinner = null;
    public LabelDatePicker startDatePicker = null;
    public CheckBox chronicCheckBox = null;
    public CheckBox recurrenceCheckBox = null;
    public BemerkungView commentView = null;
    public View woundTypeHintView = null;
    public TextView woundTypeHintText = null;
    public View acquiredHintView = null;
    public TextView acquiredHintText = null;
    public CheckedItemsView influenceFactorsView = null;
    public BemerkungView influenceOtherView = null;
    public CheckedItemsView restrictionsView = null;
    public BemerkungView restrictionsOtherView = null;
    /**
     * Obtained from a ViewModelProvider owned by the activity, so this instance and its
     * photosLiveData are shared with any other fragment of the same activity that asks for
     * WoundPhotoViewModel.
     */
    public WoundPhotoViewModel viewModel = null;
    /**
     * One mapper serves both checklists: it writes influence factors and restrictions into the
     * model, and in bindModelToViews it filters the detail lists and exposes the free-text entries
     * through payload and extra.
     */
    public final TaskHandler detailMapper = new TaskHandler(11);

    @Override
	public final String getTitle() {
        // Step name comes from the fragment arguments; an empty string when there are no arguments
        // or no such key.
        return getArguments() != null ? getArguments().getString("IN_PARAM_STEP_NAME", "") : "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView2 = inflater.inflate(R.layout.step_wundanamnese, container, false);
        // The lookups assume the layout contains every id; a missing one leaves the field null,
        // and the configuration calls below would then throw.
        woundTypeSpinner = rootView2.findViewById(R.id.step_anamnese_wundart);
        acquiredSpinner = rootView2.findViewById(R.id.step_anamnese_erworben);
        startDatePicker = rootView2.findViewById(R.id.step_anamnese_ab_datum);
        chronicCheckBox = rootView2.findViewById(R.id.step_anamnese_chronisch);
        recurrenceCheckBox = rootView2.findViewById(R.id.step_anamnese_rezidiv);
        commentView = rootView2.findViewById(R.id.step_anamnese_bemerkung);
        woundTypeHintView = rootView2.findViewById(R.id.step_anamnese_wundart_ki_hint);
        woundTypeHintText = rootView2.findViewById(R.id.step_anamnese_wundart_ki_text);
        acquiredHintView = rootView2.findViewById(R.id.step_anamnese_erworben_ki_hint);
        acquiredHintText = rootView2.findViewById(R.id.step_anamnese_erworben_ki_text);

        // The data type selects which list the chooser shows, and onChildResult later matches the
        // returned request code against this same dataType value.
        woundTypeSpinner.setDataType(GlobalInit.GlobalInitType.WUNDART);
        woundTypeSpinner.setRequiredField();
        woundTypeSpinner.setOnShowChooseListActivity(this);

        acquiredSpinner.setDataType(GlobalInit.GlobalInitType.ERWORBEN);
        acquiredSpinner.setRequiredField();
        acquiredSpinner.setOnShowChooseListActivity(this);

        startDatePicker.setRequiredField();
        PositiveButtonClickDispatcher positiveButtonListener = new PositiveButtonClickDispatcher(this, 25);
        // The fragment is registered as the date picker listener; its bind override below handles
        // this particular view.
        startDatePicker.datePickerListener = this;
        startDatePicker.positiveButtonListener = positiveButtonListener;

        chronicCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        recurrenceCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        // The comment is mandatory only under this option; canProceed checks the same option and
        // then demands non-blank text.
        if (AppContext.woundOptionsModule.options.isWoundCommentTechnicalPflichtfeld()) {
            commentView.setRequiredField();
        }
        commentView.configure(1, 4, getString(R.string.wund_edit_bemerkung), getString(R.string.kommentar_eingabe));
        commentView.setOnShowBemerkungActivity(new BemerkungEditListener(this, 1));

        influenceFactorsView = rootView2.findViewById(R.id.step_anamnese_einflussfaktoren);
        influenceFactorsView.updatePlaceholder(getString(R.string.wunde_choose_einfluss), "");
        influenceFactorsView.setOnClickListener(new ChooseCheckListClickListener(this, 0));
        influenceFactorsView.setBindItemListener(new MixedCallbackAdapter(13));

        influenceOtherView = rootView2.findViewById(R.id.step_anamnese_einflussfaktoren_sonstige);
        influenceOtherView.configure(1, 4, getString(R.string.wund_edit_sonstige_einflussfaktoren), getString(R.string.wund_sonstige_einflussfaktoren_eingabe));
        influenceOtherView.setMaxLength(255);
        influenceOtherView.setOnShowBemerkungActivity(new BemerkungEditListener(this, 2));

        restrictionsView = rootView2.findViewById(R.id.step_anamnese_einschraenkungen);
        restrictionsView.updatePlaceholder(getString(R.string.wunde_choose_einschraenk), "");
        restrictionsView.setOnClickListener(new ChooseCheckListClickListener(this, 1));
        restrictionsView.setBindItemListener(new MixedCallbackAdapter(14));

        restrictionsOtherView = rootView2.findViewById(R.id.step_anamnese_einschraenkungen_sonstige);
        restrictionsOtherView.configure(1, 4, getString(R.string.wund_edit_sonstige_einschraenkungen), getString(R.string.wund_sonstige_einschraenkungen_eingabe));
        restrictionsOtherView.setMaxLength(255);
        restrictionsOtherView.setOnShowBemerkungActivity(new BemerkungEditListener(this, 0));

        viewModel = new ViewModelProvider(requireActivity()).get(WoundPhotoViewModel.class);
        viewModel.photosLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 8));
        // In read-only mode every input is disabled, and canProceed then passes without validation
        // as long as the view model exists.
        if (readOnly) {
            woundTypeSpinner.setEnabled(false);
            acquiredSpinner.setEnabled(false);
            startDatePicker.setEnabled(false);
            chronicCheckBox.setEnabled(false);
            recurrenceCheckBox.setEnabled(false);
            influenceFactorsView.setEnabled(false);
            restrictionsView.setEnabled(false);
            commentView.setEnabled(false);
            influenceOtherView.setEnabled(false);
            restrictionsOtherView.setEnabled(false);
        }

        return rootView2;
    }

    public final boolean isSkippable() {
        return false;
    }

    @Override
    public final boolean canProceed() {
        // Validation runs unless the page is read-only with a view model present; with no view
        // model, getCurrentModel yields null and the check fails.
        if (viewModel == null || !readOnly) {
            QuestionAnswerSet questionAnswerSet = getCurrentModel();
            // Wound type (lowerBound), acquired (stepCount) and start date (timestamp) must all be
            // set; onChildResult stores null for a chooser result of 0 or less, which makes this
            // check fail.
            if (questionAnswerSet == null || questionAnswerSet.lowerBound == null || questionAnswerSet.stepCount == null || questionAnswerSet.timestamp == null) {
                return false;
            } else if (AppContext.woundOptionsModule.options.isWoundCommentTechnicalPflichtfeld() && (questionAnswerSet.text == null ? "" : questionAnswerSet.text.trim()).isEmpty()) {
                return false;
            } else {
                // The start date must not lie after the latest wound entry
                if (questionAnswerSet.timestamp != null && viewModel != null) {
                    MyDateTime latestWoundDate = viewModel.latestWoundDate();
                    // A compareDates result at or below zero passes, so a start date equal to the
                    // latest wound date is allowed and one a day after it is rejected; with no
                    // wound date there is nothing to compare against.
                    return latestWoundDate == null || WoundPhotoViewModel.compareDates(questionAnswerSet.timestamp, latestWoundDate) <= 0;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    public final void onStepShown() {
        loadData();
    }

    @Override
    public final String getErrorMessage() {
        // getString needs an attached context, so a detached fragment reports an empty message.
        if (!isAdded()) {
            return "";
        }
        QuestionAnswerSet questionAnswerSet = getCurrentModel();
        // Repeats the date rule from canProceed so that the specific date message takes
        // precedence; any other failure falls back to the generic required-field message naming
        // this step.
        if (questionAnswerSet != null && questionAnswerSet.timestamp != null && viewModel != null) {
            MyDateTime latestWoundDate = viewModel.latestWoundDate();
            if (latestWoundDate != null && WoundPhotoViewModel.compareDates(questionAnswerSet.timestamp, latestWoundDate) > 0) {
                return getString(R.string.wund_stepper_error_abdatum_nach_verlauf);
            }
        }
        return getString(R.string.error_pflichtfeld, getString(R.string.wund_stepper_anamnese_title));
    }

    /**
     * Does nothing when the view model has no current value, leaving the views as they were.
     */
    public final void loadData() {
        QuestionAnswerSet questionAnswerSet = getCurrentModel();
        if (questionAnswerSet != null) {
            bindModelToViews(questionAnswerSet);
        }
    }

    @Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Cancelled choosers change nothing. With RESULT_OK, data is
        // used without a null check.
        if (resultCode == Activity.RESULT_OK) {
            QuestionAnswerSet questionAnswerSet = null;
            // A missing int extra reads as 0, which the spinner branches turn into null in the
            // model.
            int selectedElementInt = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String selectedElementText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            // The model is fetched only when a view model exists, so each refreshPhotos call below
            // runs on a non-null viewModel.
            if (viewModel != null) {
                questionAnswerSet = getCurrentModel();
            }
            // The spinner branches update the view even without a model; only the model write and
            // the refresh depend on it.
            if (requestCode == woundTypeSpinner.dataType) {
                woundTypeSpinner.setSelectedValue(selectedElementInt, selectedElementText);
                if (questionAnswerSet != null) {
                    // Example: choosing id 5 stores 5; a result of 0 stores null, and canProceed
                    // then fails.
                    questionAnswerSet.lowerBound = selectedElementInt > 0 ? selectedElementInt : null;
                    viewModel.refreshPhotos();
                }
            } else if (requestCode == acquiredSpinner.dataType.intValue()) {
                acquiredSpinner.setSelectedValue(selectedElementInt, selectedElementText);
                if (questionAnswerSet != null) {
                    questionAnswerSet.stepCount = selectedElementInt > 0 ? selectedElementInt : null;
                    viewModel.refreshPhotos();
                }
            } else if (requestCode == 2002) {
                ArrayList<? extends Parcelable> parcelableArrayListExtra = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                if (questionAnswerSet != null && parcelableArrayListExtra != null) {
                    // The checked list is reduced to ids and passed along with the current free
                    // text of the other-factors view, so updating one half keeps the other.
                    ArrayList<Integer> checkedIds = toIdList(parcelableArrayListExtra);
                    detailMapper.updateEinflussfaktoren(questionAnswerSet, checkedIds, this.influenceOtherView.getText(), null);
                    this.influenceFactorsView.setCheckedItems(checkedIds);
                    viewModel.refreshPhotos();
                }
            } else if (requestCode == 2003) {
                ArrayList<? extends Parcelable> parcelableArrayListExtra = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                if (questionAnswerSet != null && parcelableArrayListExtra != null) {
                    ArrayList<Integer> checkedIds = toIdList(parcelableArrayListExtra);
                    detailMapper.updateEinschraenkungen(questionAnswerSet, checkedIds, this.restrictionsOtherView.getText(), null);
                    this.restrictionsView.setCheckedItems(checkedIds);
                    viewModel.refreshPhotos();
                }
            } else if (requestCode == 2004) {
                String stringExtra2 = data.getStringExtra("IN_PARAM_TEXT");
                influenceOtherView.setText(stringExtra2);
                if (questionAnswerSet != null) {
                    // The reverse pairing: the new free text goes in with the ids currently
                    // checked in influenceFactorsView.
                    detailMapper.updateEinflussfaktoren(questionAnswerSet, this.influenceFactorsView.getCheckedItemsInteger(), stringExtra2, null);
                    viewModel.refreshPhotos();
                }
            } else if (requestCode == 2005) {
                String stringExtra3 = data.getStringExtra("IN_PARAM_TEXT");
                restrictionsOtherView.setText(stringExtra3);
                if (questionAnswerSet != null) {
                    // Restrictions follow the same pairing, with the new text and the ids
                    // currently checked in restrictionsView.
                    detailMapper.updateEinschraenkungen(questionAnswerSet, this.restrictionsView.getCheckedItemsInteger(), stringExtra3, null);
                    viewModel.refreshPhotos();
                }
            } else if (requestCode == 2006) {
                String stringExtra4 = data.getStringExtra("IN_PARAM_TEXT");
                commentView.setText(stringExtra4);
                if (questionAnswerSet != null) {
                    // Stored as returned, possibly null; bindModelToViews shows null as an empty
                    // string, and canProceed treats it as blank.
                    questionAnswerSet.text = stringExtra4;
                    viewModel.refreshPhotos();
                }
            }
        }

    }

    @Override
    public final void bind(View view, MaterialPickerOnPositiveButtonClickListener clickListener) {
        if (view == startDatePicker) {
            // viewModel is dereferenced without a check here, so this path requires onCreateView
            // to have run.
            MyDateTime latestWoundDate = viewModel.latestWoundDate();
            MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
            // Preselect the latest wound date if it lies before today
            MyDateTime timestamp = latestWoundDate == null || WoundPhotoViewModel.compareDates(latestWoundDate, currentDateTime) >= 0 ? currentDateTime : latestWoundDate;
            MaterialDatePicker<Long> createDatePicker = DatePickerFactory.createDatePicker((LabelDatePicker) view, null, timestamp, getContext());
            if (clickListener != null) {
                createDatePicker.addOnPositiveButtonClickListener(clickListener);
            }
            // Both casts require the host activity to be a BaseActivity; setPickerShown marks the
            // picker as open after it is shown.
            createDatePicker.show(((BaseActivity) getActivity()).getSupportFragmentManager(), "date picker dialog fragment");
            ((BaseActivity) getActivity()).setPickerShown(true);
        } else {
            // Other views get the base page's picker handling.
            super.bind(view, clickListener);
        }
    }

    // Collects the ids of the checked elements, which arrive either as db objects or as plain ids
    public static ArrayList<Integer> toIdList(ArrayList<?> checkedItems) {
        // Order follows the input; elements of any other type are dropped, and an empty input
        // yields an empty list. Example: a db object with externalId 7, the Integer 3 and a string
        // give [7, 3].
        ArrayList<Integer> checkedIds = new ArrayList<>();
        for (Object checkedItem : checkedItems) {
            if (checkedItem instanceof ParcelableDbObject) {
                checkedIds.add(((ParcelableDbObject) checkedItem).externalId);
            } else if (checkedItem instanceof Integer) {
                checkedIds.add((Integer) checkedItem);
            }
        }
        return checkedIds;
    }

    public final QuestionAnswerSet getCurrentModel() {
        // Null until onCreateView has obtained the view model; callers treat that as no data.
        if (viewModel == null) {
            return null;
        }
        return viewModel.photosLiveData.getValue();
    }

    @Override
    public final MyArrayList getPflichtFelder() {
        MyArrayList<PflichtFeld> arrayList = new MyArrayList<>();
        // Until onCreateView has found all four views the list stays empty; afterwards
        // addWithoutNull adds wound type, acquired, start date and comment in that order.
        if (!(woundTypeSpinner == null || acquiredSpinner == null || startDatePicker == null || commentView == null)) {
            arrayList.addWithoutNull(woundTypeSpinner.getPflichtFeld());
            arrayList.addWithoutNull(acquiredSpinner.getPflichtFeld());
            arrayList.addWithoutNull(startDatePicker.getPflichtFeld());
            arrayList.addWithoutNull(commentView.getPflichtFeld());
        }
        return arrayList;
    }

    public final void bindModelToViews(QuestionAnswerSet questionAnswerSet) {
        // The wound-type spinner serves as the check that the views exist; apart from the hint and
        // checklist views, the others are then used without their own checks.
        if (woundTypeSpinner != null) {
            // A spinner is set only for a positive id with a known description; otherwise it keeps
            // its previous selection rather than being cleared.
            if (!(questionAnswerSet.lowerBound == null || questionAnswerSet.lowerBound <= 0)) {
                String s = AppServices.entryFilter.describeRecord(questionAnswerSet.lowerBound);
                if (s != null) {
                    woundTypeSpinner.setSelectedValue(questionAnswerSet.lowerBound.intValue(), s);
                }
            }
            if (woundTypeHintView != null) {
                // upperBound feeds a separate hint row under the wound type, which is hidden when
                // the value is absent, non-positive or has no description.
                if (questionAnswerSet.upperBound == null || questionAnswerSet.upperBound <= 0) {
                    woundTypeHintView.setVisibility(View.GONE);
                } else {
                    String s2 = AppServices.entryFilter.describeRecord(questionAnswerSet.upperBound);
                    if (s2 != null) {
                        woundTypeHintText.setText(s2);
                        woundTypeHintView.setVisibility(View.VISIBLE);
                    } else {
                        woundTypeHintView.setVisibility(View.GONE);
                    }
                }
            }
            if (!(questionAnswerSet.stepCount == null || questionAnswerSet.stepCount <= 0)) {
                // Acquired values are described through booleanAll, not entryFilter as for the
                // wound type.
                String s3 = AppServices.booleanAll.describeRecord(questionAnswerSet.stepCount);
                if (s3 != null) {
                    acquiredSpinner.setSelectedValue(questionAnswerSet.stepCount.intValue(), s3);
                }
            }
            if (acquiredHintView != null) {
                if (questionAnswerSet.precision == null || questionAnswerSet.precision <= 0) {
                    acquiredHintView.setVisibility(View.GONE);
                } else {
                    String s4 = AppServices.booleanAll.describeRecord(questionAnswerSet.precision);
                    if (s4 != null) {
                        acquiredHintText.setText(s4);
                        acquiredHintView.setVisibility(View.VISIBLE);
                    } else {
                        acquiredHintView.setVisibility(View.GONE);
                    }
                }
            }
            if (questionAnswerSet.timestamp != null) {
                startDatePicker.setDate(questionAnswerSet.timestamp);
            }
            // A null value leaves the checkbox in its previous state.
            if (questionAnswerSet.mandatory != null) {
                chronicCheckBox.setChecked(questionAnswerSet.mandatory);
            }
            if (questionAnswerSet.sliderEnabled != null) {
                recurrenceCheckBox.setChecked(questionAnswerSet.sliderEnabled);
            }
            String comment = questionAnswerSet.text == null ? "" : questionAnswerSet.text;
            // The text is compared first, so an unchanged comment is not written again.
            if (!comment.equals(commentView.getText())) {
                commentView.setText(comment);
            }
            if (influenceFactorsView != null) {
                // Binding also rewrites the model: the item list is replaced by its filtered
                // version, so items dropped here are also gone from the shared model.
                ArrayList<WundeDetail> filteredInflu = detailMapper.filterEinflussfaktoren(questionAnswerSet.getItems());
                questionAnswerSet.setItems(filteredInflu);
                ArrayList<Integer> checkedIds = new ArrayList<>();
                for (WundeDetail od : filteredInflu) {
                    checkedIds.add(od.iValue);
                }
                influenceFactorsView.setCheckedItems(checkedIds);
                // The free-text entry is read from detailMapper.payload after
                // filterEinflussfaktoren has run on the current items; a null entry or a null
                // sValue shows as an empty string.
                WundeDetail influenceOther = (WundeDetail) detailMapper.payload;
                String sValue = (influenceOther != null && influenceOther.sValue != null) ? influenceOther.sValue : "";
                if (influenceOtherView != null && !sValue.equals(influenceOtherView.getText())) {
                    influenceOtherView.setText(sValue);
                }
            }
            if (restrictionsView != null) {
                // Same steps for restrictions, using getSelected and setSelected and the mapper's
                // extra field for the free text.
                ArrayList<WundeDetail> filteredEinsch = detailMapper.filterEinschraenkungen(questionAnswerSet.getSelected());
                questionAnswerSet.setSelected(filteredEinsch);
                ArrayList<Integer> checkedIds = new ArrayList<>();
                for (WundeDetail od : filteredEinsch) {
                    checkedIds.add(od.iValue);
                }
                restrictionsView.setCheckedItems(checkedIds);
                String sValue = "";
                WundeDetail restrictionsOther = (WundeDetail) detailMapper.extra;
                if (restrictionsOther != null && restrictionsOther.sValue != null) {
                    sValue = restrictionsOther.sValue;
                }
                if (restrictionsOtherView != null && !sValue.equals(restrictionsOtherView.getText())) {
                    restrictionsOtherView.setText(sValue);
                }
            }
        }
    }
}
