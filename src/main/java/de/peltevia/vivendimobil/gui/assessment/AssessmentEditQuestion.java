/*
 * Builds and maintains the question-editing screen of an assessment survey. renderQuestions clears
 * the questionGroups container and draws the current group header through addQuestionGroup. It
 * then sorts the group's children and passes each to addQuestion, which picks a layout and a
 * listener per question type and pre-fills the control from state.surveyContext. Answers come back
 * through listener objects that hold this fragment, through saveDateTime, and through
 * onChildResult for values picked in child activities; each path writes a SurveyValue into the
 * shared SurveyNavigator and then calls refreshQuestionStates. That call clears answers of
 * conditional groups whose conditions fail and refreshes the section tree, the evaluation view and
 * the bottom buttons. onViewReady must run once rootView exists, and it redraws only when the
 * navigator singleton reports modified.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.AssessmentIntegratedModuleType;
import de.peltevia.vivendimobil.data.classes.AssessmentLevel;
import de.peltevia.vivendimobil.data.classes.AssessmentQuestionType;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppServices;
import unnamed.BankAccountRepository;
import unnamed.AppStateStore;
import unnamed.AssessmentChoiceUtils;
import unnamed.AssessmentDateChangeListener;
import unnamed.AssessmentDatePickListener;
import unnamed.AssessmentDateTimeListener;
import unnamed.AssessmentEditChoiceListener;
import unnamed.AssessmentIntentFactory;
import unnamed.AssessmentItemClickListener;
import unnamed.AssessmentAnswerTask;
import unnamed.AssessmentSaveClickListener;
import unnamed.AssessmentTree;
import unnamed.BankAccountClickListener;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ClickActionListener;
import unnamed.MiscUtilHelpers;
import unnamed.AppContext;
import unnamed.PathUtils2;
import unnamed.SelectableStringAdapter;
import unnamed.SurveyNavigator;
import unnamed.SurveyValueAdapter;
import unnamed.TextFormatUtils;
import unnamed.ViewUtils2;

/**
 * The fields state and catalog are copied from the SurveyNavigator singleton in onViewReady, and
 * the rendering and result methods dereference them, so those methods expect onViewReady to have
 * run with the modified flag set.
 */
public class AssessmentEditQuestion extends BaseFormFragment {

    //region Felder
    public SurveyNavigator state = null;
    public AssessmentTree catalog = null;
    /**
     * Optional link to the section tree; when it is set, renderQuestions calls its onViewReady and
     * refreshQuestionStates notifies its adapter, and when it is null both steps are skipped.
     */
    public AssessmentSectionTree sectionTree = null; // ggf. Reference auf sectionTree
    /**
     * Optional link to the evaluation fragment; refreshQuestionStates calls its restoreListState
     * only while that fragment has a view.
     */
    public AssessmentEditEvaluation evaluation = null; // ggf. Reference auf evaluation
    //endregion

    public int selectedId = -1;

    //region Public methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the rootView field rather than an inflate result, so the view shown is whatever
        // inflateRootView stored in it.
        inflateRootView(inflater, container, savedInstanceState, R.layout.assessment_edit_questions);
        return rootView;
    }

    @Override
    public final boolean isReadOnly() {
        throw null;
    }

    @Override
    public final void onViewReady() {

        // Every later step reads views through rootView, so the method leaves without touching
        // state or catalog while it is missing.
        if (rootView == null) {return;} // rootView kann jetzt noch null sein!

        // Without the modified flag nothing is redrawn, and state and catalog keep their previous
        // values, which are null before the first redraw.
        if (SurveyNavigator.getInstance().modified) {
            state = SurveyNavigator.getInstance();
            catalog = SurveyNavigator.getInstance().formData;
            // The rebuild runs only after state and catalog are assigned, because renderQuestions
            // reads both of them.
            renderQuestions();
        }
    }

     /**
      * Handles results of the child activities opened for text questions and integrated modules.
      * The question id is not read from the Intent but from the store key SAVED_QUESTION_ID, and
      * it is removed right after being read so a later result cannot reuse it.
      */
     @Override
     public final void onChildResult(int requestCode, int resultCode, Intent data) {
         // With any other result code the method does nothing, and the stored question id stays in
         // the store.
         if ((resultCode == Activity.RESULT_OK) ) {
             AppStateStore filter = AppServices.stateStore;
             int intValue = filter.getIntValue("SAVED_QUESTION_ID");
             filter.removeValue("SAVED_QUESTION_ID");

             // The lookup runs before the id check, but both a missing assessment and an id of
             // zero or below end the method before any value is written.
             Assessment a = catalog.getAssessment(intValue);
             if ((a==null) || (intValue <=0) ) {
                 return;
             }

             // Text results always go into answer slot 0, and the view found under the question's
             // externalId (the id addTextQuestion gives its BemerkungView) is updated in place so
             // the new text shows even without a redraw.
             if(a.getQuestionType()== AssessmentQuestionType.Text){
                 String txtValue = data.getStringExtra("IN_PARAM_TEXT");
                 SurveyValue val = AppHelper.findOrCreateSurveyValue(state, a);
                 val.TextValue = txtValue;
                 state.surveyContext.setValue(a, val, 0);
                 View bv = rootView.findViewById(intValue);
                 if (bv != null) {
                     if(bv instanceof TextView){
                         ((TextView) bv).setText(txtValue);
                     } else if(bv instanceof BemerkungView) {
                         ((BemerkungView) bv).setText(txtValue);
                     }
                 }
                 // Conditions that depend on this answer are re-evaluated first; onViewReady then
                 // rebuilds the screen only if the navigator's modified flag is set.
                 refreshQuestionStates();
                 onViewReady();

             } else if(a.getQuestionType()==AssessmentQuestionType.IntegratedModule){

                 SurveyValue val;
                 // The answer slot to replace or remove is taken from selectedId, whose initial
                 // value is -1.
                 int selIndex = selectedId;
                 // The module kind comes from the question's QuestionDetailType, so one result
                 // Intent is read through different extras depending on that kind.
                 AssessmentIntegratedModuleType modType = AssessmentIntegratedModuleType.get(a.QuestionDetailType);
                 switch (modType){
                     case Kontaktperson:
                         // The extra defaults to -1 when it is absent. A person that cannot be
                         // found, including for -1, removes the answer at selIndex instead of
                         // writing one.
                         int pid = data.getIntExtra("OUT_PARAM_CHOOSED_ID", -1);
                         Person per = AppServices.kontaktDao.findByExtId(pid);
                         if (per!=null){
                             val = AppHelper.findSurveyValueAt(selIndex, state, a);
                             val.IntegratedModulType = modType.getId();
                             val.RawNumberValue = per.PersonId;
                             val.RawNumberValue2 = per.Beziehung;
                             // The display text is the person's title, first name and name
                             // followed by the relation in brackets, so name N with relation R
                             // gives N (R).
                             val.TextValue = MiscUtilHelpers.concatFourStrings(
                                     per.toTitelVornameName(), " (" ,per.getBeziehung() , ")");
                             state.surveyContext.setValue(a, val, selIndex);
                         }
                         else{ //Den jeweiligen SurveyValue entfernen...
                             // Removing rather than leaving the old answer keeps the slot from
                             // showing a person that could no longer be resolved.
                             state.removeAnswer(a, selIndex);
                         }
                         break;
                     case Vitalwerte:
                      case VitalwerteManuell:
                         // The returned index is used directly as the primary key for findById and
                         // is also stored as RawNumberValue. The record's Typ goes into
                         // RawNumberValue2.
                         int vwIndex = data.getIntExtra("OUT_PARAM_VITALWERT_INDEX", -1);
                         Vitalwert vw = (Vitalwert) AppServices.vitalwertDao.dao.findById(vwIndex);
                         if (vw!=null){
                             val = AppHelper.findSurveyValueAt(selIndex, state, a);
                             val.IntegratedModulType = modType.getId();
                             val.RawNumberValue = vwIndex;
                             val.RawNumberValue2 = vw.Typ;
                             // The text joins the formatted date, the kind of vital sign and its
                             // value with ": " between the parts, so date D, kind K and value V
                             // give D: K: V.
                             val.TextValue = MiscUtilHelpers.concatFiveStrings(
                                     TextFormatUtils.formatDateTime(vw.Datum, true, true , false, false) , ": ",vw.getVitalwertArt() , ": ", vw.getVitalwertWert(true));

                             state.surveyContext.setValue(a, val, selIndex);
                         }
                         else{ //Den jeweiligen SurveyValue entfernen...
                             state.removeAnswer(a, selIndex);
                         }
                         break;

                     case Bankverbindung:
                         // -1 signals that no bank account was returned. Any other number is
                         // passed to addBankAccountSurveyValues, which fills the answers itself,
                         // so selIndex is only used on the removal path.
                         int nr = data.getIntExtra("OUT_PARAM_BANKVERBINDUNG_ID", -1);
                         if (nr != -1) {
                             AssessmentIntentFactory.addBankAccountSurveyValues(nr, state, a);
                         }
                         else{ //Den jeweiligen SurveyValue entfernen...
                             state.removeAnswer(a, selIndex);
                         }
                         break;

                     case Institution:
                         // Unlike the person case, only the cost bearer id is stored as a number,
                         // and the text is its Bezeichnung and Traegerart joined by one space.
                         int instId = data.getIntExtra("OUT_PARAM_CHOOSED_ID", -1);
                         Kostentraeger inst = AppServices.kostentraegerDao.findByExtId(instId);
                         if (inst!=null){
                             val = AppHelper.findSurveyValueAt(selIndex, state, a);
                             val.IntegratedModulType = modType.getId();
                             val.RawNumberValue = inst.KostentraegerId;
                             val.TextValue = PathUtils2.concatThree(
                                     inst.Bezeichnung , " " , inst.Traegerart);
                             state.surveyContext.setValue(a, val, selIndex);
                         }
                         else{
                             state.removeAnswer(a, selIndex);
                         }
                         break;
                 }
                 // Shared by all module kinds: the dependent questions are re-checked, then the
                 // screen is rebuilt if the navigator is marked modified.
                 refreshQuestionStates();
                 onViewReady();
             }

         }

    }

    /**
     * Gives the text field the question's externalId as view id, which is how onChildResult finds
     * it again. A value is pre-filled from client data when ShortName is one of the known
     * placeholders, and any stored answer then replaces that pre-fill.
     */
    public void addTextQuestion(Assessment a, LayoutInflater inflater, LinearLayout host){
        View view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_text);

        TextView tv = (TextView) view.findViewById(R.id.assessment_edit_text_label);
        tv.setText(a.Name);


        BemerkungView etExtra = (BemerkungView) view.findViewById(R.id.assessment_edit_text);
        // The view id is replaced by the question's externalId, so the layout id cannot be used to
        // find this field after this line.
        etExtra.setId(a.externalId);
        // Hilfstext einfügen
        etExtra.setRemark(11, -1, getString(R.string.assessment_edit_hint));


        // Füllwerte aus den Klientendaten befüllen
        String text = "";
        // With no client record found, every placeholder yields the empty string.
        Person pKlient = AppServices.contactFilter.findByExtId(state.klientId);
        if (pKlient != null) {
            // ShortName must match a placeholder exactly, case included; questions with any other
            // ShortName start empty.
            if (a.ShortName.equals("#KLIENR_NAME#")) {
                text = pKlient.Name;
            } else if (a.ShortName.equals("#KLIENR_VORNAME#")) {
                text = pKlient.Vorname;
            } else if (a.ShortName.equals("#KLIENR_ANREDE#")) {
                text = pKlient.Anrede;
            } else if (a.ShortName.equals("#KLIENR_ADRESSE#")) {
                text = pKlient.toAdresse();
            } else if (a.ShortName.equals("#KLIENR_TELEFON#")) {
                text = pKlient.toTelefon();
            } else if (a.ShortName.equals("#KLIENR_EMAIL#")) {
                text = pKlient.toEmail();
            } else if (a.ShortName.equals("#MALTESER_HNR#")) {
                // Walks the client's device assignments, skips those marked as dismantled, and
                // looks up each device kind. The first kind whose InitCont contains the word Gerät
                // and that has a non-empty current alarm id supplies the text.
                ArrayList<HNRDeviceZuord> hzList = (ArrayList<HNRDeviceZuord>) AppServices.hnrDeviceZuordDao.getDevicesForKlient(state.klientId, false, null, false);
                for (HNRDeviceZuord hzItem : hzList) {
                    if (hzItem.isDeviceAbgebaut()) { continue; }
                    GlobalInit glInitHilfsMittel = (GlobalInit) DaoHolderMain.globalInitHilfsmittelArtDao.findByExtId(hzItem.ArtId);
                    if ((glInitHilfsMittel != null) && glInitHilfsMittel.InitCont.contains("Gerät")) {
                        String alarmId = hzItem.getCurrentAlarmID();
                        if (!TextUtils.isEmpty(alarmId)) { text = alarmId; break; }
                    }
                }
            } else if (a.ShortName.equals("#MALTESER_MNR#")) {
                // Same walk as above, but the device kind's InitCont must contain either of two
                // fixed strings. Again the first non-empty alarm id wins.
                ArrayList<HNRDeviceZuord> hzList = (ArrayList<HNRDeviceZuord>) AppServices.hnrDeviceZuordDao.getDevicesForKlient(state.klientId, false, null, false);
                for (HNRDeviceZuord hzItem : hzList) {
                    if (hzItem.isDeviceAbgebaut()) {
                        continue;
                    }
                    GlobalInit glInitHilfsMittel = (GlobalInit) DaoHolderMain.globalInitHilfsmittelArtDao.findByExtId(hzItem.ArtId);
                    if ((glInitHilfsMittel != null) && (glInitHilfsMittel.InitCont.contains("Mobilgerät") || (glInitHilfsMittel.InitCont.contains("Doro")))) {
                        String alarmId = hzItem.getCurrentAlarmID(); // Alarm-ID setzen
                        if (!TextUtils.isEmpty(alarmId)) { text = alarmId; break; }
                    }
                }
            } else if (a.ShortName.equals("#MALTESER_MNR_RUFNUMMER#")) {
                // This placeholder takes the device's phone number (Rufnummer) instead of its
                // alarm id. Only kinds whose InitCont contains Mobilgerät count, and assignments
                // with an empty number are passed over.
                ArrayList<HNRDeviceZuord> hzList = (ArrayList<HNRDeviceZuord>) AppServices.hnrDeviceZuordDao.getDevicesForKlient(state.klientId, false, null, false);
                for (HNRDeviceZuord hzItem : hzList) {
                    if (hzItem.isDeviceAbgebaut()) { continue; }
                    GlobalInit glInitHilfsMittel = (GlobalInit) DaoHolderMain.globalInitHilfsmittelArtDao.findByExtId(hzItem.ArtId);
                    if ((glInitHilfsMittel != null) && glInitHilfsMittel.InitCont.contains("Mobilgerät")) {
                        String rufnummer = hzItem.Rufnummer;
                        if (!TextUtils.isEmpty(rufnummer)) { text = rufnummer; break; }
                    }
                }
            }
        }
        // The pre-filled text is shown first so a question without a stored answer still displays
        // client data.
        etExtra.setText(text);

        String savedText = null;
        // Only the first stored value of the question is read; text questions keep their answer in
        // slot 0.
        SurveyValue sv = state.surveyContext.getFirstValue(a.externalId);
        if (sv != null) {
            savedText = sv.TextValue;
        }
        // A stored empty string is not null, so it still replaces the pre-filled text.
        if (savedText != null) {
            etExtra.setText(savedText);
        }
        // The third listener argument is 3 for text questions. addQuestion uses 1 for single
        // choice, 0 for multiple choice and 2 for yes/no.
        etExtra.setOnShowBemerkungActivity(new AssessmentEditChoiceListener(this, a, 3));
    }

    /**
     * Draws a disabled spinner that shows the question name and a not-supported message. It still
     * gets the question's externalId as view id and the mandatory styling from
     * inflateQuestionView.
     */
    public final void addUnsupportedQuestion(Assessment a, LayoutInflater inflater, LinearLayout host){

        View linear = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_unsupported);
        LabelSpinner sp = (LabelSpinner)linear.findViewById(R.id.assessment_edit_unsupported);
        sp.setLabelText(a.Name);
        sp.setId(a.externalId);
        sp.setText(getString(R.string.assessment_edit_not_supported));
        sp.setEnabled(false);
    }

    /**
     * Shows one add button for bank account slot accountNumber, which is 1 or 2. The label is the
     * module's add text with every occurrence of the module name D replaced by D, a space and the
     * number, so slot 2 reads D 2. The button is disabled once the survey is closed.
     */
    public final void addBankAccountButton(Assessment a, View view, int buttonId, int accountNumber) {

        String def = ((BaseActivity) getActivity()).getResources().getString(AssessmentIntegratedModuleType.Bankverbindung.getStringId());
        String label = AssessmentIntentFactory.assessmentModuleAddText(a, (BaseActivity) getActivity()).replace(def, def + " " + accountNumber);

        LabelButton btn = (LabelButton)view.findViewById(buttonId);
        btn.setText(label);
        btn.setVisibility(View.VISIBLE);
        btn.setEnabled(!state.isSurveyClosed());
        btn.setOnClickListener(new BankAccountClickListener(this, a, accountNumber));
    }

    /**
     * Inflates without a parent, so a non-mandatory view is added with the host's default layout
     * parameters. A mandatory question gets the mandatory-field background plus full-width,
     * wrap-height parameters with equal margins on all four sides.
     */
    public final View inflateQuestionView(Assessment a, LayoutInflater inflater, LinearLayout host, int resource) {
        View view = inflater.inflate(resource, null);
        if (a.IsMandatory) {
            // The margin is 5 density-independent pixels rounded to whole pixels, so a density of
            // 1.5 gives 7.5 and rounds to 8.
            int margin = Math.round(5 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parameter.setMargins(margin, margin, margin, margin);
            view.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.assessment_pflichtfeld));
            host.addView(view,parameter);
        }
        else {
            host.addView(view);
        }
        return view;
    }

    /**
     * Builds a fresh value from the date part of the date picker and the time part of the time
     * picker, stores it in answer slot 0, and writes the time back to the time picker before
     * conditions are re-checked.
     */
    public final void saveDateTime(LabelDatePicker datePicker, LabelTimePicker timePicker, Assessment a) {
        // Wir bauen hier eine neue Datum/Zeit zusammen.
        MyDateTime res = new MyDateTime();
        MyDateTime date = datePicker.getDate();
        MyDateTime time = timePicker.getTime();
        res.setDate(date);
        res.setTime(time);
        SurveyValue val = AppHelper.findOrCreateSurveyValue(state, a);
        val.DateValue = res;
        state.surveyContext.setValue(a, val, 0);
        timePicker.setTime(time);
        refreshQuestionStates();
    }

    /**
     * Returns without drawing anything for entries that are not plain questions or are disabled.
     * partentGroup is the group whose conditions decide whether this question is shown.
     */
    public final void addQuestion(Assessment a, LayoutInflater inflater, LinearLayout host, Assessment partentGroup) {
        if ((a.getLevel() != AssessmentLevel.Question) || a.IsDisabled) return;

        // Nur Fragen anzeigen, deren Bedingungen erfüllt sind
        if (!state.surveyContext.checkConditions(partentGroup,a)) {
            // A question whose conditions fail also loses its stored answer, so a hidden question
            // never keeps a value, and this happens on each render.
            state.surveyContext.resetAssessment(a);
            return;
        }

        MyDateTime val = null;
        View view;
        double maxVal = 0;
        double minVal = 0;
        SurveyValue sv = null;

        AssessmentQuestionType type = a.getQuestionType();
        switch (type) {
            // A ListView acts as the selection control. The choice ids already answered are put
            // into the adapter's selectedKeys map as both key and value before the adapter is
            // attached.
            case SingleChoice:
                view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_spinner);

                TextView tv = (TextView) view.findViewById(R.id.assessment_edit_text_label);
                tv.setText(a.Name);
                ListView spinner = (ListView) view.findViewById(R.id.assessment_edit_single_selection);
                spinner.setEnabled(!state.isSurveyClosed());
                spinner.setId(a.externalId);

                final ArrayList<String> list = AssessmentChoiceUtils.buildChoiceStrings(a.externalId);
                final ArrayList<Integer> selectedIndexes = AssessmentChoiceUtils.collectChoiceIds(state, a.externalId);

                // This call differs from the one in the MultipleChoice branch in its boolean
                // second argument, false here and true there. The survey's closed state is passed
                // in as the adapter's read-only flag.
                final SelectableStringAdapter adapter = new SelectableStringAdapter((BaseActivity) getActivity(), false, state.isSurveyClosed(), R.layout.pflegevisite_edit_questions_choice_item, list);
                HashMap<Integer, Integer> selected = adapter.selectedKeys;
                selected.clear();
                for (Integer selectedIndex : selectedIndexes) {
                    selected.put(selectedIndex, selectedIndex);
                }
                adapter.notifyDataSetChanged();

                AssessmentEditChoiceListener listener = new AssessmentEditChoiceListener(this, a, 1);
                // No listener is attached to a read-only adapter, so a closed survey cannot change
                // the selection through this list.
                if (!adapter.readOnly) {
                    adapter.listener = listener;
                }

                spinner.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The list's height is set from its item count, which matters because it sits
                // inside the scrolling question container.
                onListScroll(spinner, R.layout.pflegevisite_edit_questions_choice_item, list.size());
                break;
            case MultipleChoice:
                view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_spinner);

                tv = (TextView) view.findViewById(R.id.assessment_edit_text_label);
                // The question name is put into a format string, so the label differs from the one
                // used for single-choice questions.
                String title = String.format(getString(R.string.assessment_edit_question_multi), a.Name);
                tv.setText(title);

                spinner = (ListView) view.findViewById(R.id.assessment_edit_single_selection);
                spinner.setEnabled(!state.isSurveyClosed());
                spinner.setId(a.externalId);

                final ArrayList<String> choiceStrings = AssessmentChoiceUtils.buildChoiceStrings(a.externalId);
                final List<SurveyValue> oldVals = state.surveyContext.getValues(a.externalId);
                final List<Integer> selectedChoiceIds;
                selectedChoiceIds = new ArrayList<>();

                // Stored values hold the choice's primary key in ChoiceId. Each one is loaded to
                // get its externalId, which is the key the adapter marks as selected.
                for (SurveyValue ov : oldVals) {
                    AssessmentChoice ch = (AssessmentChoice) AppServices.choiceDao.dao.findById(ov.ChoiceId);
                    selectedChoiceIds.add(ch.externalId);
                }
                final SelectableStringAdapter choiceAdapter = new SelectableStringAdapter((BaseActivity) getActivity(), true, state.isSurveyClosed(), R.layout.pflegevisite_edit_questions_choice_item, choiceStrings);
                selected = choiceAdapter.selectedKeys;
                selected.clear();
                for (Integer selectedIndex : selectedChoiceIds) {
                    selected.put(selectedIndex, selectedIndex);
                }
                choiceAdapter.notifyDataSetChanged();

                // Mode 0 makes the shared choice listener treat taps as multiple-choice toggles.
                listener = new AssessmentEditChoiceListener(this, a, 0);
                if (!choiceAdapter.readOnly) {
                    choiceAdapter.listener = listener;
                }

                spinner.setAdapter(choiceAdapter);
                choiceAdapter.notifyDataSetChanged();
                onListScroll(spinner, R.layout.pflegevisite_edit_questions_choice_item, choiceStrings.size());
                break;
            // When no date is stored, the default from getDefaultDateTime is saved straight away,
            // so just drawing a date question writes an answer and re-checks conditions.
            case Date:
                view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_date);

                sv = state.surveyContext.getFirstValue(a.externalId);
                val = null;
                if (sv != null) {
                    val = sv.DateValue;
                }
                if ( val == null) {
                    val = getDefaultDateTime(a);
                    sv = AppHelper.findOrCreateSurveyValue(state, a);
                    sv.DateValue = val;
                    state.surveyContext.setValue(a, sv, 0);
                    refreshQuestionStates();
                }

                LabelDatePicker dPicker = (LabelDatePicker) view.findViewById(R.id.assessment_edit_date);
                dPicker.setDate(val);
                dPicker.setHint(getString(R.string.no_date));
                dPicker.setLabelText(a.Name);
                AssessmentDatePickListener datePickListener = new AssessmentDatePickListener(this, a, dPicker);
                // The picker reports back to this fragment, while the confirm button goes to a
                // listener that holds the question and the picker.
                dPicker.datePickerListener = this;
                dPicker.positiveButtonListener = datePickListener;

                dPicker.setId(a.externalId);
                dPicker.setEnabled(!state.isSurveyClosed());
                break;
            // Date and time share one stored value. When it is missing, a default is saved as in
            // the Date branch, and both pickers are set from that same value.
            case DateTime:
                view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_datetime);

                LabelDatePicker dateoid = (LabelDatePicker) view.findViewById(R.id.assessment_edit_date);
                LabelTimePicker timeoid = (LabelTimePicker) view.findViewById(R.id.assessment_edit_time);

                sv = state.surveyContext.getFirstValue(a.externalId);
                val = null;
                if (sv != null) {
                    val = sv.DateValue;
                }
                if (val == null) {
                    val = getDefaultDateTime(a);
                    sv = AppHelper.findOrCreateSurveyValue(state, a);
                    sv.DateValue = val;
                    state.surveyContext.setValue(a, sv, 0);
                    refreshQuestionStates();
                }
                dateoid.setDate(val);
                timeoid.setTime(val);
                dateoid.setHint(getString(R.string.no_date));
                dateoid.setLabelText(a.Name);
                AssessmentDateTimeListener dateTimeListener = new AssessmentDateTimeListener(this, dateoid, timeoid, a);
                dateoid.datePickerListener = this;
                dateoid.positiveButtonListener = dateTimeListener;
                dateoid.setOnDateChangedListener(new AssessmentDateChangeListener(this, dateoid, timeoid, a));
                dateoid.setId(a.externalId);
                dateoid.setEnabled(!state.isSurveyClosed());

                timeoid.setHint(getString(R.string.no_time));
                timeoid.setLabelText(" ");
                AssessmentSaveClickListener saveClickListener = new AssessmentSaveClickListener(this, dateoid, timeoid, a);
                timeoid.timeListener = this;
                timeoid.clickListener = saveClickListener;
                // The offset keeps the time picker's id apart from the date picker's id, which is
                // the question's externalId. YesNo labels use an offset of 1000 for the same
                // reason.
                timeoid.setId(a.externalId + 2000);
                timeoid.setEnabled(!state.isSurveyClosed());
                break;
            // The switch shows the stored answer through isYesChoice, and mode 2 makes the shared
            // choice listener store yes or no when it is toggled.
            case YesNo:
                view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_yesno);

                TextView label = (TextView) view.findViewById(R.id.mylabel);
                label.setText(a.Name);
                label.setId(a.externalId + 1000);

                MyCheckBox form = (MyCheckBox) view.findViewById(R.id.assessment_edit_switch);
                form.setId(a.externalId);
                form.setEnabled(!state.isSurveyClosed());

                form.updateChecked(AssessmentChoiceUtils.isYesChoice(state, a.externalId), false);
                listener = new AssessmentEditChoiceListener(this, a, 2);
                form.setOnCheckedChangeListener(listener);
                break;
            case Text:
                addTextQuestion(a, inflater, host);
                break;
            // The bounds come from choices named Max and Min, matched without regard to case. The
            // first match of each wins, a missing one leaves 0, and the int cast drops the
            // fraction, so 9.7 becomes 9.
            case Range:
                view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_number);

                final LabelNumberPicker npLayout = (LabelNumberPicker) view.findViewById(R.id.assessment_edit_number);
                npLayout.setLabelText(a.Name);
                npLayout.setId(a.externalId);

                // Focus-Listener des Eingabefelds entfernen
                npLayout.editText.setOnFocusChangeListener(null);

                // The choices are fetched once for Max here and fetched again below for Min.
                Iterator<AssessmentChoice> it = AppServices.assessmentChoiceDao.getChoicesForAssessment(a.externalId).iterator();
                while (it.hasNext()) {
                    final AssessmentChoice nextChoice = it.next();
                    if (nextChoice.Name.equalsIgnoreCase("Max")) {
                        maxVal = nextChoice.getNumberValue();
                        break;
                    }
                }
                npLayout.maxValue = (int) maxVal;
                it = AppServices.assessmentChoiceDao.getChoicesForAssessment(a.externalId).iterator();
                while (it.hasNext()) {
                    final AssessmentChoice nextChoice = it.next();
                    if (nextChoice.Name.equalsIgnoreCase("Min")) {
                        minVal = nextChoice.getNumberValue();
                        break;
                    }
                }
                npLayout.minValue = (int) minVal;
                npLayout.setEnabled(!state.isSurveyClosed());

                // The stored number is truncated to int; with no stored value the picker starts at
                // 0.
                sv = state.surveyContext.getFirstValue(a.externalId);
                if (sv != null) {
                    npLayout.setValue((int)sv.getNumberValue());
                } else {
                    npLayout.setValue(0);
                }
                // Conditions are re-checked each time a range question is drawn, before its change
                // listener is attached.
                refreshQuestionStates();
                npLayout.setOnNumberChangedListener(new AssessmentAnswerTask(this, a, npLayout));
                break;
            // Only four module kinds are supported, each gated by a module permission.
            // Kontaktperson needs contact assignment create rights, Institution additionally needs
            // the institution flag, and vital signs and bank accounts need both create rights and
            // the flag of their own module. Any other kind, or missing rights, shows the
            // unsupported placeholder.
            case IntegratedModule:
                AssessmentIntegratedModuleType modType = AssessmentIntegratedModuleType.get(a.QuestionDetailType);

                if (modType == AssessmentIntegratedModuleType.Kontaktperson) {
                    if (!AppContext.contactAssignmentModule.canCreate()) {
                        addUnsupportedQuestion(a, inflater, host);
                        return;
                    }
                } else if (modType == AssessmentIntegratedModuleType.Institution) {
                    if (!AppContext.contactAssignmentModule.canCreate() || !AppContext.institutionModule.isFlagSet()) {
                        addUnsupportedQuestion(a, inflater, host);
                        return;
                    }
                } else if ((modType == AssessmentIntegratedModuleType.Vitalwerte) || (modType == AssessmentIntegratedModuleType.VitalwerteManuell)) {
                    if (!AppContext.vitalSignsModule.canCreate() || !AppContext.vitalSignsModule.isFlagSet()) {
                        addUnsupportedQuestion(a, inflater, host);
                        return;
                    }
                } else if (modType == AssessmentIntegratedModuleType.Bankverbindung) {
                    if (!AppContext.residentModule.canCreate() || !AppContext.residentModule.isFlagSet()) {
                        addUnsupportedQuestion(a, inflater, host);
                        return;
                    }
                } else {
                    addUnsupportedQuestion(a, inflater, host);
                    return;

                }
                view = inflateQuestionView(a, inflater, host, R.layout.assessment_edit_modul);
                tv = (TextView) view.findViewById(R.id.assessment_edit_text_label);
                tv.setText(a.Name);

                // This repeats the lookup made for modType above and yields the same kind.
                AssessmentIntegratedModuleType dt = AssessmentIntegratedModuleType.get(a.QuestionDetailType);
                if (dt == AssessmentIntegratedModuleType.Bankverbindung) {
                    // Hole die Bankverbindungen einer Person...
                    KlientBankverbindung mainBv = null;
                    KlientBankverbindung secondBv = null;

                    // The client's accounts fill two slots by their Nummer; if several accounts
                    // share a number, the last one in the list wins.
                    ArrayList<KlientBankverbindung> bvList = BankAccountRepository.getKlientBankverbindungen(state.klientId, false);
                    for (KlientBankverbindung bvs : bvList) {
                        if (bvs.Nummer == 1) {
                            mainBv = bvs;
                        } else if (bvs.Nummer == 2) {
                            secondBv = bvs;
                        }
                    }
                    // Set as soon as either slot already holds an account, so one existing account
                    // is enough to copy the client's bank data into the answers.
                    boolean hideExtraField = false;
                    // Button Bankverbindung hinzufügen
                    if (mainBv == null) {
                        addBankAccountButton(a, view, R.id.assessment_edit_modul_add, 1);  //Button Bankverbindung hinzufügen
                    } else {
                        LabelButton btn = (LabelButton)view.findViewById(R.id.assessment_edit_modul_add);
                        btn.setVisibility(View.GONE);
                        hideExtraField = true;
                    }
                    if (secondBv == null) {
                        addBankAccountButton(a, view, R.id.assessment_edit_modul_add_second, 2);  //Button Bankverbindung hinzufügen
                    } else {
                        LabelButton btn = (LabelButton)view.findViewById(R.id.assessment_edit_modul_add_second);
                        btn.setVisibility(View.GONE);
                        hideExtraField = true;
                    }
                    // Hat die Person bereits eine Bankverbindung, diese übernehmen
                    if (hideExtraField) {
                        // Called with the client id, while onChildResult passes the number
                        // returned from the child activity.
                        AssessmentIntentFactory.addBankAccountSurveyValues(state.klientId, state, a);
                    }
                } else {
                    // All other supported kinds use the single add button, which opens the module
                    // through a click listener in mode 0.
                    LabelButton btn = (LabelButton)view.findViewById(R.id.assessment_edit_modul_add);
                    btn.setText(AssessmentIntentFactory.assessmentModuleAddText(a, (BaseActivity) getActivity()));
                    btn.setEnabled(!state.isSurveyClosed());
                    btn.setOnClickListener(new ClickActionListener(this, a, 0));
                }
                final ListView lv = (ListView) view.findViewById(R.id.assessment_edit_modul_list);
                lv.setEnabled(!state.isSurveyClosed());
                lv.setId(a.externalId);
                lv.setOnItemClickListener(new AssessmentItemClickListener(this, a));

                // Every stored value is stamped with the question's module kind before the adapter
                // gets the list, so each row is tagged with the module it belongs to.
                List<SurveyValue> svList = state.surveyContext.getValues(a.externalId);
                for (SurveyValue isf : svList) {
                    isf.IntegratedModulType = a.QuestionDetailType;
                }
                final SurveyValueAdapter adp = new SurveyValueAdapter((BaseActivity) getActivity(), R.layout.choose_list_img_tv, svList);
                lv.setAdapter(adp);
                adp.notifyDataSetChanged();

                // As with the choice lists, the list height is set from the number of stored
                // values.
                onListScroll(lv, R.layout.pflegevisite_edit_questions_choice_item, svList.size());
                break;
            default:
                addUnsupportedQuestion(a, inflater, host);
        }
    }

    /**
     * A null group draws nothing and leaves the title unchanged. Otherwise the title is set and
     * the header layout is inflated into host. The header texts are only filled while the
     * navigator has a current assessment.
     */
    public void addQuestionGroup(Assessment a, LayoutInflater inflater, LinearLayout host) {
        if (a == null) { return; }

        setTitle(a);

        inflater.inflate(R.layout.assessment_edit_questiongroup, host);
        // Setze den Header
        Assessment qCatalog = state.currentAssessment;
        if (qCatalog != null) {

            // The fixed layout ids can be found because renderQuestions removed the previous
            // header before this one was inflated. Each id is then replaced by an externalId.
            TextView catalogLbl = (TextView) rootView.findViewById(R.id.assessment_questioncatalog_header);
            catalogLbl.setText(qCatalog.Name);
            catalogLbl.setId(qCatalog.externalId);
            ImageView catalogBtn = (ImageView) rootView.findViewById(R.id.assessment_questioncatalog_info);
            catalogBtn.setId(qCatalog.externalId);
            // The info icons are hidden when there is no plain description to show.
            if (TextUtils.isEmpty(qCatalog.DescriptionPlain)) {
                catalogBtn.setVisibility(View.GONE);
            }

            TextView grpLbl = (TextView) rootView.findViewById(R.id.assessment_questiongroup_header);
            // Conditional groups get their name put into a format string, while plain groups show
            // the name as it is.
            if (a.getLevel() == AssessmentLevel.ConditionalGroup) {
                String label = String.format(getString(R.string.assessment_edit_question_group), a.Name);
                grpLbl.setText(label);
            } else {
                grpLbl.setText(a.Name);
            }
            grpLbl.setId(a.externalId);
            grpLbl.setBackgroundColor(AppServices.choiceThirteenth.getBackgroundColor(a.externalId));
            int col = AppServices.choiceThirteenth.getTextColor(a.externalId);
            // A text colour of 0 leaves the layout's own colour in place.
            if (col != 0) {
                grpLbl.setTextColor(AppServices.choiceThirteenth.getTextColor(a.externalId));
            }

            ImageView grpBtn = (ImageView) rootView.findViewById(R.id.assessment_questiongroup_info);
            grpBtn.setId(a.externalId);
            if (TextUtils.isEmpty(a.DescriptionPlain)) {
                grpBtn.setVisibility(View.GONE);
            }
        }
    }

     /**
      * Rebuilds the whole question area. The section tree refreshes first, then the current group
      * header is drawn, then that group's children in sorted order, and finally the previous and
      * next buttons are enabled by whether such groups exist.
      */
     public void renderQuestions() {

        LayoutInflater inflater = (LayoutInflater) ((BaseActivity) getActivity()).getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout host = (LinearLayout) rootView.findViewById(R.id.questionGroups);
        // Clearing first keeps a rebuild from adding a second copy of every question and header.
        host.removeAllViews();


        if (state.currentAssessment != null) {
            // The section tree only refreshes while the navigator has a current assessment.
            if (sectionTree != null) {
                sectionTree.onViewReady();
            }
        }

        // evtl. Gruppe holen -> Als Tabellenüberschrift
        Assessment group = state.getFirstAssessment();
        addQuestionGroup(group, inflater, host);

        // The children are sorted in place with the comparator that new Assessment(1) provides,
        // and they are drawn in that order.
        List<Assessment> qList = catalog.childrenOf(group);
        Collections.sort(qList, new Assessment(1));
        for (Assessment a : qList) {
            addQuestion(a, inflater, host, group);
        }

        ((AssessmentEdit) (BaseActivity) getActivity()).updateBottomButtons(state.getPreviousAssessment() != null, state.getNextAssessment() != null);
    }

    /**
     * Resets answers that depend on conditions which no longer hold, and then refreshes every view
     * that mirrors the answers.
     */
    public final void refreshQuestionStates() {
        SurveyNavigator state = this.state;
        final Assessment a = state.selectedAssessment;
        AbstractCollection<Assessment> con;
        Assessment parentGroup = a;

        // Only the direct children of the selected assessment are checked. For each conditional
        // child whose conditions are not met, all of its own children lose their answers, while
        // the conditional child keeps its own.
        if (parentGroup != null) {
            con = parentGroup.Children;
            if (con != null) {
                for (Assessment conCheck : con) {
                    if (conCheck.isConditionQuestion()) {
                        // Antworten abhängiger Fragen zurücksetzen, wenn die Bedingung nicht erfüllt ist
                        if (!state.surveyContext.conditionsMet(conCheck)) {
                            for (Assessment ccq : conCheck.Children) {
                                state.surveyContext.resetAssessment(ccq);
                            }
                        }
                    }
                }
            }
        }
        // The section tree's adapter is notified so its entries reflect the changed answers.
        if (sectionTree != null) {
            BaseExpandableListAdapter treeAdapter = sectionTree.adapter;
            if (treeAdapter != null) {
                treeAdapter.notifyDataSetChanged();
            }
        }
        if (evaluation != null && evaluation.getView() != null) {
            evaluation.restoreListState();
        }
        ((AssessmentEdit) (BaseActivity) getActivity()).updateBottomButtons(this.state.getPreviousAssessment() != null, this.state.getNextAssessment() != null);
    }

    /**
     * Fills the title's %1$s placeholder with the group's Position plus one and %2$s with the
     * catalog's nextPosition, so Position 0 and nextPosition 5 give 1 and 5. Plain string replace
     * is used instead of formatting, and with a null group the placeholders stay in the text.
     */
    public void setTitle(Assessment currentGroup) {
        String title = getString(R.string.pflegevisite_titel);
        if (currentGroup != null) {
            title = title.replace("%1$s", ""+(currentGroup.Position+1)).replace("%2$s", ""+state.formData.nextPosition);
        }
        // The client's name is shown in front of the title, and an unknown client gives an empty
        // name.
        Person pKlient = AppServices.contactFilter.findByExtId(state.klientId);
        String name = "";
        if (pKlient != null) {
            name = pKlient.toNameVorname();
        }
        ((BaseActivity) getActivity()).setTitleAndSubtitleText(name, title);
    }


    /**
     * The default is the current date and time. For the deployment start placeholder, the start
     * date of the deployment returned by findStartedEinsatz(null) is used instead, but only if its status
     * is BEGONNEN. The end placeholder keeps the current time.
     */
    public static MyDateTime getDefaultDateTime(Assessment a) {
        // Starts from the current date and time, which every ShortName keeps unless the
        // deployment-start rule below applies.
        MyDateTime dt = new MyDateTime();
        dt.setDateTime(MyDateTime.getCurrentDateTime());
        if (a.ShortName.equals("#EINSATZ_BEGINN#")) {
            Einsatz e = AppServices.einsatzDao.findStartedEinsatz(null);
            // The deployment's status is compared by its numeric Id. Any status other than
            // BEGONNEN keeps the current time.
            if ((e != null) && (e.Status == EinsatzStatus.BEGONNEN.Id)) {
                dt.setDateTime(e.AbDatum);
            }
        } else if (a.ShortName.equals("#EINSATZ_ENDE#")) {
            // Wann setzen wir eine Vorgabe?
        }
        return dt;
    }
    //endregion

    public static boolean checkAllowed(AssessmentEditQuestion aeq, AssessmentIntegratedModuleType modType, int bankAccountNumber) {
        // Every module kind is allowed except Bankverbindung. That one is refused when the field
        // for the given account number is inactive or when the resident module does not permit
        // deleting.
        boolean res = true;
        switch (modType) {
            case Bankverbindung:
                if (!AppServices.bankverbindungDao.isBankAccountFieldActive(bankAccountNumber) || !AppContext.residentModule.canDelete()) {
                    res = false;
                }
                break;
        }
        return res;
    }

}
