/*
 * Shows one client's surveys for a single assessment role (assessments, forms, biography, care
 * visits or info collection) and opens them for viewing or editing. onCreate reads the role from
 * the intent, gathers the sets and root assessments the user may read, and seeds selectedSetId and
 * selectedAssessmentId. createFilterConfig builds the chip filters, and onFilterResult writes the
 * picks back into those two ids, which restoreListState uses to reload the list. New surveys start
 * from the speed dial, possibly through ChooseFormular (request 1006). They return as request
 * 1003, and for the Pflegevisite role that result also creates a completed Einsatz linked to the
 * new survey; existing surveys return as 1004, linked open visits as 1005.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.AccessRights;
import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.AssessmentEntryBuilder;
import unnamed.AssessmentLauncher;
import unnamed.AssessmentListAdapter;
import unnamed.AssessmentListProvider;
import unnamed.AssessmentRightChecker;
import unnamed.EinsatzManager;
import unnamed.FilterTree;
import unnamed.ParcelableDbObject;
import unnamed.PflegeConfigHelper;
import unnamed.SearchableListFragment;
import unnamed.SyncCompletionAction2;
import unnamed.SyncItemState;
import unnamed.BaseDao;
import unnamed.EntityDao;

public class KlientAssessments extends SearchableListFragment {
    /**
     * Set currently filtered on; it is passed to findAssessments and preselected as
     * filterTree.parentId, and falls back to the group filter's primary set whenever nothing
     * narrower is chosen.
     */
    public int selectedSetId;
    /**
     * Assessment currently filtered on; it becomes 0 when filter 1 comes back with nothing
     * checked, and it is also handed to the adapter as displayMode.
     */
    public int selectedAssessmentId;
    /**
     * Stays UNKNOWN until onCreate reads the role extra; the title, rights checks, filter layout
     * and survey query all depend on it.
     */
    public AssessmentRole assessmentRole = AssessmentRole.UNKNOWN;

    /**
     * Readable sets for the role, filled only for ASSESSMENT and FORMULAR; its first entry becomes
     * selectedSetId.
     */
    public final MyArrayList<GlobalInit> setList = new MyArrayList<>();
    /**
     * Entry 0 is either the global default assessment or, when no root is readable, a placeholder
     * with id -1; the readable roots follow it.
     */
    public final MyArrayList<StringValue> assessmentChoices = new MyArrayList<>();

    /**
     * Created lazily by the first restoreListState that has a klient, then reused.
     */
    public AssessmentListAdapter surveyAdapter = null;

    /**
     * Seeds both ids from the global filters so they hold a value before onCreate recomputes them.
     */
    public KlientAssessments() {
        selectedSetId = AppServices.assessmentGroupFilter.primaryInit.externalId;
        selectedAssessmentId = AppServices.assessmentListFilter.assessment.externalId;
    }

    @Override
    public final boolean isReadOnly() {
        // Covers only the role's edit right; per-category write rights are checked separately
        // where a survey is opened or started.
        return !AccessRights.canWrite(assessmentRole.getEditAction());
    }

    @Override
    public final void onResumeList() {
        // Roles outside the switch keep an empty title.
        String s = "";
        switch (assessmentRole) {
            case ASSESSMENT:
                s = getString(R.string.klient_assessments);
                break;
            case FORMULAR:
                s = getString(R.string.klient_formulare);
                break;
            case BIOGRAPHIE:
                s = getString(R.string.klient_biographie);
                break;
            case PFLEGEVISITEN:
                s = getString(R.string.klient_pflegevisite);
                break;
            case INFOSAMMLUNG:
                s = getString(R.string.klient_infosammlung);
                break;
        }

        updateKlientTitle(s, true);
        getListView().setOnItemClickListener(this);
        setupLongClickListener();
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here, but every result, cancelled ones included, is
        // still passed on to onActivityResult at the end.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 1003) {
                // Reloads first so the returned survey is already in the adapter when its position
                // is looked up.
                restoreListState();

                int id = data.getIntExtra("OUT_PARAM_SURVEY_ID", 0);
                activatedPosition = surveyAdapter.positionOfId(id);
                if(requestCode == 1003) {
                    selectPosition(activatedPosition, true);
                    // A new care visit is recorded as an Einsatz for the current time, bound to
                    // the selected assessment, so the visit also shows up in the Einsatz data.
                    if (assessmentRole == AssessmentRole.PFLEGEVISITEN) {
                        boolean zusatzLinked = false;
                        Integer assessmentId = selectedAssessmentId;

                        Einsatz einsatz = EinsatzManager.createEinsatz(-1, MyDateTime.getCurrentDateTime(), klient.externalId, 0, EinsatzTyp.Pflegevisite.Id, this, assessmentId);
                        // When createEinsatz yields null, nothing is marked or saved.
                        if (einsatz != null) {
                            // The Einsatz and each of its items are set to DURCHGEFUEHRT before
                            // saving, so the visit is stored as already carried out.
                            einsatz.setModified();
                            einsatz.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                            for (EinsatzItem item : einsatz.getItems()) {
                                item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                            }
                            // The link is made only when a positive survey id came back.
                            // zusatzLinked stops the search after the first match: the inner break
                            // leaves the Zusaetze of that item, and the else branch leaves the
                            // item loop. Example: item A has only ready Pflegevisite entries, item
                            // B has two open ones, so only B's first open entry gets RefId = id.
                            if(id > 0) {
                                // link the survey to the first open Pflegevisite entry of the Einsatz
                                for (EinsatzItem item : einsatz.getItems()) {
                                    if(!zusatzLinked) {
                                        for (EinsatzZusatz zusatz : item.Zusaetze) {
                                            if (zusatz.Typ == EinsatzZusatzTyp.Pflegevisite.typeId) {
                                                if (!zusatz.isReady()) {
                                                    zusatz.RefId = id;
                                                    zusatzLinked = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        break;
                                    }
                                }
                            }
                            // Saved whether or not a Zusatz was linked.
                            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);
                        }
                    }
                }
            }
            else if(requestCode == 1004) {
                restoreListState();
            }
            else if(requestCode == 1006) {
                // Id of the assessment picked in ChooseFormular; a missing extra yields 0, which
                // is ignored like any non-positive id.
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                if(id > 0) {
                    Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(id);
                    if(assessment != null) {

                        // A right id of 0 or less means there is no category right to check, so
                        // the launch goes ahead on the role right alone.
                        int rightForAction = AssessmentRightChecker.getRightId(assessmentRole, assessment.CategoryId);
                        if(rightForAction > 0) {
                            if(AccessRights.getRightsForAction(rightForAction).Write != 1) {
                                showToast(Toast.LENGTH_LONG, getString(R.string.warning_assessment_add_berechtigung));
                                return;
                            }
                        }

                        // Request 1003 routes the result back into the first branch above, where
                        // the new survey is selected and, for care visits, linked.
                        AssessmentLauncher.launchAssessmentEdit(
                                this, null, 1003, klient.externalId,
                                assessmentRole.getId(), assessment.externalId, null, null, false);
                    }
                }
            }
        }
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_list);

        // A missing extra gives -1, which AssessmentRole.get must map to some role.
        assessmentRole = AssessmentRole.get(getIntent().getIntExtra("IN_PARAM_ASSESSMENT_ROLE", -1));

        setEmptyText(R.string.empty_klient_assessment);

        // Reset to the global default before the first readable set, if any, overrides it.
        selectedSetId = AppServices.assessmentGroupFilter.primaryInit.externalId;

        setList.clear();
        // Sets come from the group filter for ASSESSMENT and from the category filter for
        // FORMULAR; each one is kept only if the role may read it. For other roles setList stays
        // empty.
        if (assessmentRole == AssessmentRole.ASSESSMENT) {
            for (GlobalInit setDefinition : (ArrayList<GlobalInit>) AppServices.assessmentGroupFilter.collectInits()) {
                if (AssessmentRightChecker.hasReadAccess(assessmentRole, setDefinition.externalId)) {
                    setList.add(setDefinition);
                }
            }
        } else if (assessmentRole == AssessmentRole.FORMULAR) {
            for (GlobalInit setDefinition : (ArrayList<GlobalInit>) AppServices.assessmentCategoryFilter.collectInits()) {
                if (AssessmentRightChecker.hasReadAccess(assessmentRole, setDefinition.externalId)) {
                    setList.add(setDefinition);
                }
            }
        }
        if (setList.size() > 0)
            selectedSetId = setList.get(0).externalId;

        assessmentChoices.clear();
        selectedAssessmentId = AppServices.assessmentListFilter.assessment.externalId;
        // Roots of the chosen set that are enabled and readable become the choices.
        ArrayList<Assessment> assessmentRoots = (ArrayList<Assessment>) AppServices.assessmentListFilter.queryRootsByRole(assessmentRole, selectedSetId);
        for (Assessment root : assessmentRoots) {
            if(!root.IsDisabled) {
                if (AssessmentRightChecker.hasReadAccess(assessmentRole, root.CategoryId)) {
                    assessmentChoices.add(new StringValue(root.Name, root.externalId));
                }
            }
        }
        // Exactly one readable root is selected directly; after the default is inserted at 0 it
        // sits at index 1. Example: roots [X] gives choices [default, X] and selectedAssessmentId
        // = X. With none, the -1 placeholder is shown but the selection stays on the default; with
        // several, the default is selected.
        if (assessmentChoices.size() == 1) {
            assessmentChoices.add(0, new StringValue(AppServices.assessmentListFilter.assessment.Name, AppServices.assessmentListFilter.assessment.externalId));
            selectedAssessmentId = assessmentChoices.get(1).externalId;
        }
        else if (assessmentChoices.size() == 0) {
            assessmentChoices.add(0, new StringValue(getString(R.string.no_assessments), -1));
            selectedAssessmentId = AppServices.assessmentListFilter.assessment.externalId;
        }
        else {
            assessmentChoices.add(0, new StringValue(AppServices.assessmentListFilter.assessment.Name, AppServices.assessmentListFilter.assessment.externalId));
            selectedAssessmentId = AppServices.assessmentListFilter.assessment.externalId;
        }

        loadFilterSettings(false);
    }

    @Override
    public final boolean supportsSpeedDial() {
        // The speed dial needs the role's write right, and the Pflegevisite role additionally
        // needs Einsatz measures to be configured.
        if (AccessRights.canWrite(assessmentRole.getEditAction())) {
            if (assessmentRole == AssessmentRole.PFLEGEVISITEN &&
                    !PflegeConfigHelper.hasEinsatzMassnahmen()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onSpeedDialDetached() {
        // When the selected id does not resolve to an assessment (for example 0 after clearing
        // filter 1), the user has to pick one first.
        Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(selectedAssessmentId);
        if(assessment == null) {
            Assessment firstAssessment = null;
            // Searches the default set for any enabled, readable root; if one exists,
            // ChooseFormular opens with request 1006, otherwise a role-specific warning is shown.
            // Either way this call ends here.
            ArrayList<Assessment> assessmentRoots = (ArrayList<Assessment>) AppServices.assessmentListFilter.queryRootsByRole(assessmentRole, AppServices.assessmentGroupFilter.primaryInit.externalId);
            for (Assessment root : assessmentRoots) {
                if(!root.IsDisabled) {
                    if (AssessmentRightChecker.hasReadAccess(assessmentRole, root.CategoryId)) {
                        firstAssessment = root;
                        break;
                    }
                }
            }
            if(firstAssessment != null) {
                Intent intent = new Intent(this, ChooseFormular.class);
                intent.putExtra("IN_PARAM_ASSESSMENT_ROLE_ID", assessmentRole.getId());
                startActivityWithRequestCode(1006, intent);
            }
            else {
                showToast(Toast.LENGTH_LONG, getString(assessmentRole == AssessmentRole.ASSESSMENT ?
                        R.string.warning_assessment_add_assessment :
                        R.string.warning_assessment_add));
            }
            return;
        }

        // Same per-category write check as the 1006 branch, so both routes refuse the same
        // assessments.
        int rightForAction = AssessmentRightChecker.getRightId(assessmentRole, assessment.CategoryId);
        if(rightForAction > 0) {
            if(AccessRights.getRightsForAction(rightForAction).Write != 1) {
                showToast(Toast.LENGTH_LONG, getString(R.string.warning_assessment_add_berechtigung));
                return;
            }
        }

        // Request 1003 sends the new survey back through handleActivityResult.
        AssessmentLauncher.launchAssessmentEdit(
                this, null, 1003, klient.externalId,
                assessmentRole.getId(), selectedAssessmentId, null, null, false);
    }

    @Override
    public final boolean usesGridLayout() {
        // A grid is used only on a large screen in landscape.
        return isLargeScreen() && isLandscape();
    }

    @Override
    public final void onSingleItemClick(View itemView, int position, long id) {
        // Marks the row first, so it stays highlighted even when a toast ends the method early.
        selectPosition(position, false);

        Survey survey =(Survey) getListView().getItemAtPosition(position);
        if (survey != null && klient != null) {
            // an open Pflegevisite is edited through its linked Einsatz until that Einsatz is done
            Einsatz einsatz;
            // An unclosed care visit is reached through its EinsatzZusatz, then its EinsatzItem,
            // then its Einsatz. If any of these is missing, a toast is shown and nothing opens. If
            // the Einsatz is not yet carried out, it opens with request 1005. If it is carried
            // out, the code falls through to the survey editor. This detour is skipped when the
            // configuration uses medication only.
            if (assessmentRole == AssessmentRole.PFLEGEVISITEN &&
                    !PflegeConfigHelper.usesMedikamentOnly()) {
                if (survey.ClosedDateTime == null) {
                    ArrayList<String> args = new ArrayList<>();
                    args.add("" + EinsatzZusatzTyp.Pflegevisite.typeId);
                    args.add("" + survey.externalId);
                    args.add("" + survey.ext_id);
                    // The arguments fill the placeholders in order: Typ is the Pflegevisite type,
                    // RefId the survey's externalId, and IntValue2 its ext_id, so a link made
                    // through either id is found.
                    EinsatzZusatz zusatz = (EinsatzZusatz) AppServices.textSearchSixth.dao.findUnique("Typ=? AND (RefId=? OR IntValue2=?)", args.toArray(new String[args.size()]));
                    if (zusatz == null) {
                        String msg = getString(R.string.pflegevisite_einsatz);
                        Toast toast = Toast.makeText(this,
                                msg, Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }

                    EinsatzItem einsatzItem = (EinsatzItem) AppServices.textSearchFifth.dao.findById(zusatz.EinsatzItemId);
                    if (einsatzItem == null) {
                        String msg = getString(R.string.pflegevisite_einsatz);
                        Toast toast = Toast.makeText(this,
                                msg, Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }

                    einsatz = AppServices.kostentraegerFilter.findByExtId(einsatzItem.EinsatzId);
                    if (einsatz != null) {
                        if (!einsatz.isDurchgefuehrt()) {
                            EinsatzDetails.openEinsatz(einsatz, this, 1005, false, false);
                            return;
                        }
                    }
                    else {
                        String msg = getString(R.string.pflegevisite_einsatz);
                        Toast toast = Toast.makeText(this,
                                msg, Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }
                }
            }
            Intent intent = new Intent(this, AssessmentEdit.class);
            intent.putExtra("IN_PARAM_SURVEY_ID", survey.externalId);
            intent.putExtra("IN_PARAM_ASSESSMENT_ID", survey.AssessmentId);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);

            // The survey opens read-only when the role is read-only, when its assessment cannot be
            // found, or when a category right exists but lacks write.
            boolean forceReadOnly = false;
            if(isReadOnly()) {
                forceReadOnly = true;
            }
            else {
                Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(survey.AssessmentId);
                if(assessment != null) {
                    int rightForAction = AssessmentRightChecker.getRightId(assessmentRole, assessment.CategoryId);
                    if (rightForAction > 0) {
                        if (AccessRights.getRightsForAction(rightForAction).Write != 1) {
                            forceReadOnly = true;
                        }
                    }
                }
                else {
                    forceReadOnly = true;
                }
            }

            intent.putExtra("IN_PARAM_READONLY", forceReadOnly);
            intent.putExtra("IN_PARAM_ASSESSMENT_ROLE_ID", assessmentRole.getId());
            // The set id is sent only when the survey has one.
            if(survey.SetId != null)
                intent.putExtra("IN_PARAM_ASSESSMENT_SET_ID", survey.SetId);

            // Request 1004 makes handleActivityResult reload the list on return.
            startActivityWithRequestCode(1004, intent);
        }
    }

    @Override
    public final boolean isSearchable() {
        // The list has no text search; narrowing happens only through the filter bar.
        return false;
    }

    @Override
    public final int getFilterBarLayout() {  return R.layout.filterbar_chips_single;  }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree filterTree = new FilterTree();

        // ASSESSMENT and FORMULAR get a set filter (formId 0), whose entries come from
        // AssessmentEntryBuilder, plus one child filter per set entry for picking the assessment.
        // Every other role gets a single assessment filter with id 1 and returns right away.
        if(assessmentRole == AssessmentRole.ASSESSMENT || assessmentRole == AssessmentRole.FORMULAR) {
            String filterText = getString(R.string.filter_view_nach_art);
            int sortOrder = 0;
            if(assessmentRole == AssessmentRole.ASSESSMENT) {
                // Only ASSESSMENT uses position 8; FORMULAR keeps 0.
                sortOrder = 8;
            }

            SyncItemState filterItem = new SyncItemState();
            filterItem.formId = 0;
            // the assessment chosen below the set comes back as filter 1 (onFilterResult)
            filterItem.parentId = 1;
            filterItem.enabled = true;
            filterItem.label = filterText;
            filterItem.position = sortOrder;
            filterItem.collapsed = false;
            filterItem.checked = true;
            // The set filter's level is the global default set, while the preselected set is
            // selectedSetId.
            filterItem.level = AppServices.assessmentGroupFilter.primaryInit.externalId;
            filterItem.sortOrder = 1;
            AssessmentEntryBuilder builder = new AssessmentEntryBuilder(this, filterItem);
            builder.addEntriesForRole(assessmentRole);
            filterItem.items = builder.entries;
            filterItem.itemMap = new HashMap<>();
            filterTree.items.add(filterItem);
            filterTree.parentId = selectedSetId;
            filterTree.childSets.put(0, new HashSet<>());
        }
        else {
            AssessmentAnswerTask filterItem = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_choose_formular), true);
            ((SyncItemState) filterItem.payload).checked = true;
            // The assessment picker starts on the current selection.
            filterItem.context = selectedAssessmentId;
            filterTree.addFilter(filterItem, new AssessmentListProvider(this, 1), this);
            return filterTree;
        }

        // one child filter per set entry of the first filter
        for(ParcelableDbObject setEntry : filterTree.findItemById(0).items) {
            // Each child is keyed by its set entry's externalId and starts on the current
            // assessment.
            AssessmentAnswerTask setEntryTask = new AssessmentAnswerTask(setEntry.externalId.intValue(), 0, getString(R.string.filter_view_choose_formular), true);
            setEntryTask.context = selectedAssessmentId;
            ((SyncItemState) setEntryTask.payload).count = -1;
            filterTree.addChild(setEntryTask, new AssessmentListProvider(this, 0), this);
        }

        return filterTree;
    }

    @Override
    public final void onFilterResult(int filterId, MyArrayList checkedItems) {
        // Filter 0 sets the set and falls back to the global default when nothing is checked;
        // filter 1 sets the assessment and falls back to 0. Other filter ids are ignored. Example:
        // filter 1 with checked [7] gives selectedAssessmentId = 7.
        if(filterId == 0) {
            selectedSetId = AppServices.assessmentGroupFilter.primaryInit.externalId;
            if(checkedItems.size() > 0)
                selectedSetId = (Integer) checkedItems.get(0);
        }
        else if(filterId == 1) {
            selectedAssessmentId = 0;
            if(checkedItems.size() > 0)
                selectedAssessmentId = (Integer) checkedItems.get(0);
        }
    }

    @Override
    public final void restoreListState() {

        // Without a klient nothing is loaded, but the superclass still restores its state.
        if (klient != null) {

            if (surveyAdapter == null) {
                surveyAdapter = new AssessmentListAdapter(this, this, R.layout.base_list);
                surveyAdapter.rowFilter = AppContext.assessmentsHelperModule;
                setListAdapter(surveyAdapter);
            }

            // The adapter is refilled in place, and it gets the current filters before the query
            // runs.
            surveyAdapter.items.clear();
            surveyAdapter.displayMode = selectedAssessmentId;
            surveyAdapter.role = assessmentRole;
            // Surveys are sorted by Survey's natural ordering, then filtered one by one.
            ArrayList<Survey> surveys = AppServices.surveyRepository.findAssessments(klient.externalId, assessmentRole, selectedSetId, selectedAssessmentId, true);
            Collections.sort(surveys);
            for (Survey survey : surveys) {
                AssessmentRole role = surveyAdapter.role;
                if (survey != null) {
                    // A survey whose assessment cannot be found is not listed either.
                    Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(survey.AssessmentId);
                    if (assessment != null) {
                        // surveys of a category without read permission are not listed
                        int rightForAction = AssessmentRightChecker.getRightId(role, assessment.CategoryId);
                        if (rightForAction > 0) {
                            if (AccessRights.getRightsForAction(rightForAction).Read != 1) {
                                continue;
                            }
                        }
                        surveyAdapter.items.add(survey);
                    }
                }
            }
            EntityDao.processInBackground(surveyAdapter.items, new SyncCompletionAction2(surveyAdapter, 1), null);
            surveyAdapter.commitNewItem();
        }

        // Runs after the reload, so the superclass works on the refreshed items.
        super.restoreListState();

    }
}
