/*
 * One listener object serves several callback interfaces: survey result building, check box
 * changes, a remark picker, image bounds, list pickers opened from child actions, and task
 * results. The kind given to the constructor picks the branch each callback runs and the type that
 * target is cast to. Nothing checks that target matches kind, so a mismatched pair fails with a
 * ClassCastException in the first callback that casts it. Most branches end by starting a
 * ChooseList activity or by marking the owning screen modified, and the request code decides where
 * the result returns.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentEvaluation;
import de.peltevia.vivendimobil.data.classes.BewegungsplanFingertest;
import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceAktionEdit;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceSearch;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceVorgangEdit;
import de.peltevia.vivendimobil.gui.KostentraegerDetails;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEdit;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditEvaluation;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEvaluationEdit;
import de.peltevia.vivendimobil.gui.assessment.AssessmentInfo;
import de.peltevia.vivendimobil.gui.assessment.AssessmentSectionTree;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.bemerkung.KlientBemerkungEdit;
import de.peltevia.vivendimobil.gui.bewegungsplan.BewegungsplanEdit;
import de.peltevia.vivendimobil.gui.crm.CRMKontakteEditKategorie;
import de.peltevia.vivendimobil.gui.diagnosen.KlientDiagnosenEditDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;
import de.peltevia.vivendimobil.gui.klient.ImageCropActivity;
import de.peltevia.vivendimobil.gui.medikament.MedikamentAktionEdit;
import de.peltevia.vivendimobil.gui.planung.ChooseMassnahmeTemplate;
import de.peltevia.vivendimobil5.R;

import io.togoto.imagezoomcrop.photoview.IGetImageBounds;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallbackHandler implements SurveyResultProvider, CheckBoxListener, SegmentListener, IGetImageBounds, ChildActionListener, TaskResultListener {
    /**
     * Selects the switch branch in each callback. onCheckChanged names cases 3, 5, 9, 14, 15, 17,
     * 19 and 20, onChildAction names its own set, and the task callbacks only test for 26. Any
     * other value runs that method's default branch.
     */
    public final int kind;
    /**
     * Not final and not type checked; its runtime class must be the one the chosen kind's branch
     * casts it to.
     */
    public Object target;

    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleError(Throwable error) {
    }

    private final void handleResult(SyncResult result) {
    }

    /**
     * Turns root-level assessment scores into SurveyResult rows. Each score is multiplied by its
     * weight, the evaluations stored under the score's parentId are loaded, and the evaluation
     * whose Min/Max range holds the weighted score is chosen, with the lowest Order winning.
     * Scores that are not root level, have no evaluations or match no range add nothing.
     */
    public ArrayList buildSurveyResults() {
        SurveyAnswerProcessor tree = (SurveyAnswerProcessor) target;
        ArrayList<SurveyResult> result = new ArrayList<SurveyResult>();
        // Walks the map by position, reading the key with keyAt and then looking the score up by
        // that key, so results follow the map's key order.
        for (int i = 0; i < tree.scoresByAssessment.size(); i++) {
            int assessmentId = tree.scoresByAssessment.keyAt(i);
            AssessmentScore score = (AssessmentScore) tree.scoresByAssessment.get(assessmentId);
            boolean isRoot = score.isRootLevel;
            double weight = score.weight;
            // Only root-level scores become results; their weight still scales the score below.
            if (!isRoot)
                continue;

            // findByParentId
            BaseDao repo = AppServices.choiceTwelfth;
            Integer parentId = score.parentId;
            // A root score without parentId ends the whole build with a NullPointerException, so
            // results gathered for earlier scores are dropped.
            if (parentId == null) {
                TaskDispatcher.nullPointerException("assessmentId");
                return null;
            }
            ArrayList<String> whereArgs = new ArrayList<String>();
            // Fills whereArgs from parentId so that its strings bind the single '?' in the
            // parentId=? selection below.
            IdArgFiller.addConcatenated(parentId, "", whereArgs);
            ArrayList evaluations = repo.dao.findList("parentId=?",
                    null,
                    whereArgs.toArray(new String[whereArgs.size()]));

            // A parent with no stored evaluations yields no result for this score.
            if (evaluations.size() <= 0)
                continue;

            // Example: a score of 4 with weight 2.5 gives 10.0, and this is the value tested
            // against each evaluation's range.
            double calculatedScore = score.score * weight;

            // get matching entry, the lowest order wins
            AssessmentEvaluation matchingFrom = null;
            for (AssessmentEvaluation from : (ArrayList<AssessmentEvaluation>) evaluations) {
                // Both bounds are inclusive, and a null bound leaves that side open. So Min 10
                // with Max null matches 10.0, but Min 0 with Max 9.5 does not.
                boolean between = (from.Min == null || calculatedScore >= from.Min)
                        && (from.Max == null || calculatedScore <= from.Max);
                if (!between)
                    continue;
                // A later match replaces the current one only if its Order is strictly lower, so
                // among equal Orders the first match in query order stays. Matches with Order 3,
                // then 1, then 1 keep the first Order-1 entry.
                if (matchingFrom != null && matchingFrom.Order <= from.Order)
                    continue;
                matchingFrom = from;
            }
            if (matchingFrom != null) {
                // Same product as calculatedScore; the stored score is the weighted value, not the
                // raw one.
                double fullScore = score.score * weight;
                SurveyResult item = new SurveyResult();
                // When the tree has no survey, surveyId keeps the default value of a new
                // SurveyResult.
                if (tree.survey != null)
                    item.surveyId = tree.survey.externalId;
                item.evaluationId = matchingFrom.externalId;
                item.score = fullScore;
                result.add(item);
            }
        }

        // The list is empty, not null, when no root score finds a matching evaluation.
        return result;
    }

    @Override
    public void onCheckChanged(MyCheckBox checkbox, boolean isChecked) {
        // Dispatches on kind; each case reads the row's data from the check box tag, whose type
        // must match that case's cast.
        switch(this.kind) {
            case 3: {
                Integer itemId = (Integer) checkbox.getTag();
                SelectableStringAdapter list = (SelectableStringAdapter) target;
                // Keys and values hold the same id, so the values collection is the set of
                // selected ids.
                HashMap<Integer, Integer> selectedIds = list.selectedKeys;
                if (isChecked) {
                    // In single-select mode the map is cleared first, so it never holds more than
                    // one id. Example: with {2} selected, checking 5 leaves {5}.
                    if (!list.multiSelect)
                        selectedIds.clear();
                    selectedIds.put(itemId, itemId);
                } else {
                    selectedIds.remove(itemId);
                }
                // Rows are redrawn before the listener receives a fresh copy of the selected ids,
                // and this happens after every change.
                list.notifyDataSetChanged();
                list.listener.saveChoices(new ArrayList<Integer>(selectedIds.values()));
                break;
            }
            case 5: {
                AssessmentEvaluationEdit edit = (AssessmentEvaluationEdit) target;
                // The comment field is editable only while the box is checked. Unchecking also
                // wipes its text, while checking calls onUpdate(11, 0, ""). Both paths mark the
                // editor modified.
                edit.commentView.setEnabled(isChecked);
                if (!isChecked)
                    edit.commentView.setText("");
                else
                    edit.onUpdate(11, 0, "");
                edit.setModified(true);
                break;
            }
            case 9: {
                VerordnungEditFragment verordFragment = (VerordnungEditFragment) target;
                // A read-only fragment ignores the box. Otherwise the renewal date picker follows
                // it, and unchecking clears the chosen date.
                if (!verordFragment.readOnly) {
                    verordFragment.renewalDatePicker.setEnabled(isChecked);
                    if (!isChecked)
                        verordFragment.renewalDatePicker.setDate(null);
                }
                break;
            }
            case 14: {
                // Toggles by the tag's id and ignores isChecked, so the list's state decides
                // whether the item is added or removed.
                Integer itemId = (Integer) checkbox.getTag();
                ((ChooseCheckList)target).toggleItem(itemId);
                break;
            }
            case 15: {
                ChooseMassnahmeTemplate listEdit = (ChooseMassnahmeTemplate) target;
                PlanungMassnahmeVorlage item = (PlanungMassnahmeVorlage) checkbox.getTag();
                MyArrayList<PlanungMassnahmeVorlage> selectedMassnahmen = listEdit.checkedElements;
                // Membership is looked up by externalId and flipped, independent of isChecked: a
                // present entry is removed and an absent one is added.
                PlanungMassnahmeVorlage existingEntry = selectedMassnahmen.find(item.externalId);
                if (existingEntry != null)
                    selectedMassnahmen.remove(existingEntry);
                else
                    selectedMassnahmen.add(item);
                break;
            }
            case 17: {
                // report teilnahme
                EinsatzGruppenAngebotFragment fragment = (EinsatzGruppenAngebotFragment) this.target;
                // A row without an Einsatz tag changes nothing, and nothing is saved.
                Einsatz visite = (Einsatz) checkbox.getTag();
                if (visite != null) {
                    // Every item of the visit gets the same status. Checked marks each item
                    // DURCHGEFUEHRT, and unchecked puts it back to GEPLANT.
                    for(EinsatzItem item: visite.Items) {
                        // if participated - remove conflicting puffer
                        if (isChecked) {
                            item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                            // remove an open puffer
                            int leistungId = item.getMassnahmeId();
                            if (AppContext.careReportModule.requiresBerichtZusatz(leistungId)) {
                                // Only for services that require a report add-on: an open one
                                // found for the item is flagged with ModFlag 3 and then taken out
                                // of visite.AddOns.
                                ObjectDB openPuffer  = EinsatzGruppenAngebotFragment.findOpenBerichtZusatz(item);
                                if (openPuffer != null) {
                                    openPuffer.ModFlag = 3;
                                    visite.AddOns.remove(openPuffer);
                                }
                            }
                        }
                        // else mark as not participated, fill bemerkungen puffer
                        else {
                            item.Status = EinsatzStatus.GEPLANT.Id;
                            // if necessary, write bemerkung puffer
                            int leistungId = item.getMassnahmeId();
                            // The non-participation text is written only when the item has no
                            // remark yet, so an existing remark is kept.
                            if (AppContext.careReportModule.requiresBerichtZusatz(leistungId) && TextUtils.isEmpty(item.Bemerkung)) {
                                String berichtBemerkung = fragment.getString(R.string.gruppen_angebot_nicht_teilnahme);
                                AppServices.textSearchFifth.addReportZusatz(visite, item, berichtBemerkung);
                            }
                        }
                    }
                    ((BaseActivity)fragment.getActivity()).setModified(true);
                    fragment.teilnehmerAdapter.notifyDataSetChanged();
                    EinsatzManager einsList = AppServices.kostentraegerFilter;
                    einsList.saveEinsatzWithSplit(visite, false);

                    // The titles come from fragment.getEinsatz(), not from the participant visit
                    // tagged on the box.
                    EinsatzFormatter eF = new EinsatzFormatter((BaseActivity)fragment.getActivity(), fragment.getEinsatz());
                    eF.bindTitles((BaseActivity)fragment.getActivity());
                    fragment.updateTeilnehmerCount();
                }
                break;
            }
            case 19: {
                Einsatz visite1 = (Einsatz) checkbox.getTag();
                EinsatzMove listEdit = ((EinsatzMoveListAdapter) target).moveActivity;
                // Checking appends the visit, and unchecking removes it by externalId.
                if (isChecked)
                    listEdit.selectedEinsaetze.add(visite1);
                else
                    listEdit.selectedEinsaetze.removeById(visite1.externalId);
                break;
            }
            case 20: {
                HNRDeviceZuord zuord = (HNRDeviceZuord) checkbox.getTag();
                HausnotrufDeviceAktionEdit aktionEdit = ((HausnotrufDeviceListAdapter) target).activity;
                // Same add or remove-by-id pattern as case 19, followed by refreshing the alarm id
                // switch after every change.
                if (isChecked)
                    aktionEdit.selectedZuords.add(zuord);
                else
                    aktionEdit.selectedZuords.removeById(zuord.externalId);
                aktionEdit.updateAlarmIdSwitch();
                break;
            }
            default: {
                // Handles every kind not listed above, including 1 from the no-argument
                // constructor. Unchecking clears the switch text, and both states mark the screen
                // modified.
                HausnotrufDeviceVorgangEdit src = (HausnotrufDeviceVorgangEdit) target;
                if (!isChecked)
                    src.ausmusternSwitch.setText("");
                src.setModified(true);
            }
        }
    }

    @Override
    public void onUpdate(int textType, int maxLength, String initText) {
        KostentraegerDetails detailsAct = (KostentraegerDetails)target;
        Intent listIntent = new Intent(detailsAct, ChooseBemerkung.class);
        listIntent.putExtra("IN_PARAM_TYPE", textType);
        listIntent.putExtra("IN_PARAM_TEXT", initText);
        listIntent.putExtra("IN_PARAM_HEADER", detailsAct.getString(R.string.kostentraeger_details_bemerkung_header));
        listIntent.putExtra("IN_PARAM_READONLY", detailsAct.readOnly);
        listIntent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        detailsAct.startActivityWithRequestCode(1001, listIntent);
    }

    @Override
    public Rect getImageBounds() {
        // Ignores kind; the bounds come straight from the crop overlay of the ImageCropActivity
        // target.
        return ((ImageCropActivity)target).cropOverlay.getImageBounds();
    }

    @Override
    public void onChildAction(int pickerContent, View calledFromView, int index) {
        Intent listIntent;
        switch(this.kind) {
            case 0: {
                AngebotCalcFragment calc = (AngebotCalcFragment) target;
                listIntent = new Intent((BaseActivity)calc.getActivity(), ChooseList.class);
                // CHOOSE_LIST_TYPE is put again a few lines down, and the later put replaces it.
                // So ChooseList receives 1002, while the result returns under pickerContent.
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", calc.zeitraeume);
                listIntent.putExtra("CHOOSE_LIST_TYPE", 1002);
                calc.startActivityForCode(pickerContent, listIntent);
                break;
            }
            case 2: {
                AssessmentEdit edit = (AssessmentEdit) target;
                AssessmentEditQuestion questionFragment = edit.questionFragment;
                SurveyNavigator state = questionFragment.state;
                // index is a position in formData.groupsByPosition. If selectAssessment refuses
                // the group, a long toast explains why, but the view is refreshed and the drawer
                // closed in either case.
                Assessment item = (Assessment) state.formData.groupsByPosition.get(index);
                if (!state.selectAssessment(item))
                    ((BaseActivity)questionFragment.getActivity()).showToast(Toast.LENGTH_LONG, questionFragment.getString(R.string.warning_pv_auswahl_frage));
                questionFragment.onViewReady();
                edit.drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            }
            case 4: {
                AssessmentEditEvaluation question = (AssessmentEditEvaluation) target;
                // Offers only the transitions allowed from the survey's current state, preselects
                // that state's id, and returns under request code 1002.
                ArrayList<StringValue> items = question.assessmentSession.getSurvey().getSurveyState().getAllowedTransitions();
                listIntent = new Intent((BaseActivity)question.getActivity(), ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT",
                        question.assessmentSession.getSurvey().getSurveyState().getId());
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", items);
                question.startActivityForCode(1002, listIntent);
                break;
            }
            case 6: {
                AssessmentInfo info = (AssessmentInfo) target;
                Intent intent = info.getIntent();
                // The id defaults to 0 when the extra is absent. If no assessment exists for the
                // id, no picker opens.
                int evaluationId = intent.getIntExtra("IN_PARAM_ASSESSMENT_ID", 0);
                AssessmentRepository repo = AppServices.assessmentListFilter;
                Assessment ass = (Assessment) repo.dao.findById(evaluationId);
                if (ass != null) {
                    ArrayList evaluations = new ArrayList<>(repo.queryGroupChildren(evaluationId));
                    listIntent = new Intent(info, ChooseList.class);
                    listIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
                    listIntent.putExtra("IN_PARAM_DATA_ARRAY", evaluations);
                    info.startActivityWithRequestCode(1001, listIntent);
                }
                break;
            }
            case 7: {
                ArrayList treeItems = new ArrayList<>();
                AssessmentSectionTree sectionTree = (AssessmentSectionTree) target;
                // The placeholder goes first, so picker position 0 is the placeholder and group i
                // sits at position i+1.
                treeItems.add(sectionTree.placeholderAssessment);
                treeItems.addAll(sectionTree.adapter.groups);
                // the list is handed over through the shared data store instead of the intent
                AppServices.stateStore.setValue("IN_PARAM_DATA_ARRAY", treeItems);
                listIntent = new Intent((BaseActivity)sectionTree.getActivity(), ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                sectionTree.startActivityForCode(1000, listIntent);
                break;
            }
            case 21: {
                HausnotrufDeviceSearch searchAct = (HausnotrufDeviceSearch) target;
                listIntent = new Intent(searchAct, ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", searchAct.codeFormats);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                searchAct.startActivityWithRequestCode(1000, listIntent);
                break;
            }
            case 24: {
                KlientBemerkungEdit edit1 = (KlientBemerkungEdit) target;
                listIntent = new Intent(edit1, ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", edit1.typeValues);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                edit1.startActivityWithRequestCode(1000, listIntent);
                break;
            }
            case 8: {
                PrescriptionEditFragment edit2 = (PrescriptionEditFragment) target;
                listIntent = new Intent((BaseActivity)edit2.getActivity(), ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                // The list holds the client's contact values filtered by the fragment's
                // prescription type.
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", AppServices.kontaktFilter.getContactValues(edit2.client.externalId.intValue(), edit2.prescriptionType));
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                edit2.startActivityForCode(1000, listIntent);
                break;
            }
            case 18: {
                EinsatzMove edit3 = (EinsatzMove) target;
                // The entries are the visits of the tour currently selected in the spinner.
                int tourId = edit3.tourSpinner.getSelectedId();
                ArrayList<StringValue> items1 = new ArrayList<StringValue>(AppServices.ownerFilter.getEinsatzForTour(tourId));
                listIntent = new Intent(edit3, ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", items1);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                edit3.startActivityWithRequestCode(1000, listIntent);
                break;
            }
            case 13: {
                CRMKontakteEditKategorie edit4 = (CRMKontakteEditKategorie) target;
                MyArrayList<StringValue> rawItems = new MyArrayList<StringValue>();
                // Three fixed status entries with ids 0, 1 and 2. The contact's current Status is
                // preselected, and the read-only flag is passed on so ChooseList can block
                // changes.
                rawItems.add(new StringValue(CRMKontakt.eStatus.offen.name(), 0));
                rawItems.add(new StringValue(CRMKontakt.eStatus.erledigt.name(), 1));
                rawItems.add(new StringValue(CRMKontakt.eStatus.Bearbeitung.name(), 2));
                listIntent = new Intent((BaseActivity)edit4.getActivity(), ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", 1000);
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", rawItems);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", edit4.contact.Status);
                listIntent.putExtra("IN_PARAM_READONLY", edit4.readOnly);
                edit4.startActivityForCode(1001, listIntent);
                break;
            }
            case 10: {
                BarcodeScanListeKDC scanList = (BarcodeScanListeKDC) target;
                listIntent = new Intent(scanList, ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", scanList.actionList);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                scanList.startActivityWithRequestCode(1000, listIntent);
                break;
            }
            case 11: {
                PflegeberichtEditFragment edit5 = (PflegeberichtEditFragment) target;
                listIntent = new Intent((BaseActivity)edit5.getActivity(), ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                // No data array is sent. The picker instead gets the client index and a flag that
                // is true only when an EinsatzItem exists and is a medication.
                listIntent.putExtra("IN_PARAM_INT_PARAM", edit5.klientIndex);
                listIntent.putExtra("IN_PARAM_BOOL_PARAM", edit5.einsatzItem != null && edit5.einsatzItem.isMedikament());
                edit5.startActivityForCode(pickerContent, listIntent);
                break;
            }
            case 12: {
                BewegungsplanEdit edit6 = (BewegungsplanEdit) target;
                listIntent = new Intent(edit6, ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", BewegungsplanFingertest.toList());
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                edit6.startActivityWithRequestCode(1000, listIntent);
                break;
            }
            case 25: {
                KlientDiagnosenEditDetails edit7 = (KlientDiagnosenEditDetails) target;
                listIntent = new Intent((BaseActivity)edit7.getActivity(), ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                MyArrayList<StringValue> values = new MyArrayList<StringValue>();
                // Each doctor contact becomes a name/person-id pair, so the picked id is a person
                // id.
                for (Kontakt contact : (MyArrayList<Kontakt>) edit7.doctorContacts)
                    values.add(new StringValue(contact.getArztName(), contact.getPersonID()));
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", values);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                edit7.startActivityForCode(1000, listIntent);
                break;
            }
            default: {
                // Handles kinds not listed, including 1 from the no-argument constructor. Entries
                // are built from the prescription's expanded planning periods, and the result
                // returns under pickerContent.
                MedikamentAktionEdit edit8 = (MedikamentAktionEdit) target;
                listIntent = new Intent(edit8, ChooseList.class);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                listIntent.putExtra("IN_SELECTED_ELEMENT_INT", index);
                MyArrayList<StringValue> items2 = new MyArrayList<StringValue>();
                PlanungZeitFactory factory = new PlanungZeitFactory(edit8.medikamentVerordnung);
                // The periods must be expanded before getPlanungExpandedList is read, because the
                // loop below uses that expanded list.
                factory.expandZeitraum(edit8.medikamentVerordnung, false, null);
                for (PeriodItem uhrzeit : factory.getPlanungExpandedList()) {
                    items2.add(new StringValue(uhrzeit.label, uhrzeit.typeFlag));
                }
                // One extra entry depends on the action mode: day start with id -1 for the
                // continue menu action, day end with id -2 otherwise. The custom entry with id -3
                // is always last. Example: two expanded periods give four entries.
                if (edit8.aktionMode == R.id.medikamente_liste_context_menu_fortsetzen)
                    items2.add(new StringValue(edit8.getString(R.string.medikament_aktion_edit_zeitraum_tagesbeginn), -1));
                else
                    items2.add(new StringValue(edit8.getString(R.string.medikament_aktion_edit_zeitraum_tagesende), -2));

                items2.add(new StringValue(edit8.getString(R.string.medikament_aktion_edit_zeitraum_custom), -3));
                listIntent.putExtra("IN_PARAM_DATA_ARRAY", items2);
                listIntent.putExtra("CHOOSE_LIST_TYPE", pickerContent);
                edit8.startActivityWithRequestCode(pickerContent, listIntent);
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Kind 26 ignores errors. Other kinds stop the wound list's loading state and reload it
        // for the same client, just as on success.
        switch (kind) {
            case 26:
                break;
            default: {
                KlientWundeListAdapter adapter = (KlientWundeListAdapter) target;
                adapter.loading = false;
                adapter.reload(adapter.klientId);
                break;
            }
        }
    }

    @Override
    public void onProgressUpdate(SyncResult result) {
        // Handled the same way as onError: kind 26 does nothing, and other kinds clear loading and
        // reload the adapter.
        switch (kind) {
            case 26:
                break;
            default: {
                KlientWundeListAdapter adapter = (KlientWundeListAdapter) target;
                adapter.loading = false;
                adapter.reload(adapter.klientId);
                break;
            }
        }
    }

    @Override
    public void onSuccess(SyncResult result) {
        // Kind 26 refreshes the new-client step fragment. Other kinds reload the wound list
        // adapter for its current client.
        switch (kind) {
            case 26: {
                KlientNeuanlageStepFragment holder = (KlientNeuanlageStepFragment) target;
                // The task reference is cleared before onViewReady, so the refresh already sees
                // no pending id.
                holder.pendingExtId = null;
                holder.onViewReady();
                return;
            }
            default: {
                KlientWundeListAdapter adapter = (KlientWundeListAdapter) target;
                adapter.loading = false;
                adapter.reload(adapter.klientId);
                return;
            }
        }
    }

    /**
     * Sets kind 1, which matches no named case, so every callback runs its default branch. target
     * stays null until assigned.
     */
    public CallbackHandler() {
        this.kind = 1;
    }
}
