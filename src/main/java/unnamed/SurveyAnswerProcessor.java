/*
 * Holds one survey's answers in memory, keyed by question id, and keeps a running score for each
 * assessment item that is pushed up the ParentItem chain. The constructor loads the stored
 * answers, deletes those whose question is gone, and scores them. setValue, setValues and
 * resetAssessment keep the scores in step with edits through recalculateScore and updateScores.
 * conditionsMet and checkConditions test conditional groups against the chosen answers. saveSurvey
 * writes the survey, clears answers under failed groups, syncs answer rows, and replaces details
 * and results.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.AssessmentCondition;
import de.peltevia.vivendimobil.data.classes.AssessmentLevel;
import de.peltevia.vivendimobil.data.classes.AssessmentQuestionType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyDetail;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.data.classes.SurveyValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SurveyAnswerProcessor {

    // the survey
    public Survey survey;
    // our index on the assessment to find parent items and relationships
    public AssessmentTree assessmentLookup = null;
    // list of answers to survey questions. a question may have more than one answer if its a multi-choice question
    public SparseArray valuesByQuestion;
    public int pendingCount = 0;
    /**
     * AssessmentScore per assessment externalId. An item's score includes the score changes passed
     * up from its descendants.
     */
    public SparseArray scoresByAssessment;
    /**
     * Leaves survey, lookup and both maps null.
     */
    public SurveyAnswerProcessor() {
    }

    // ctor
    public SurveyAnswerProcessor(Survey survey, AssessmentTree index) {
        // Survey must be non-null, since its ResidentId and externalId are read right after
        // assignment.
        assessmentLookup = null;
        this.survey = null;
        pendingCount = 0;
        valuesByQuestion = new SparseArray();
        scoresByAssessment = new SparseArray();
        this.survey = survey;
        int residentId = this.survey.ResidentId;
        assessmentLookup = index;
        // fetch all answers for the current survey.
        SurveyValue value;
        List values = AppServices.surveyValueEntityDao.findSurveyChildren(this.survey.externalId);
        Iterator valueIterator = values.iterator();

        Assessment asmt;
        ArrayList assessmentsMultiChoice = new ArrayList();
        ArrayList deletionIds = new ArrayList();

        // The outer loop body runs once and ends in return after the inner loop has used up the
        // iterator.
        while(true) {
            while(valueIterator.hasNext()) {
                value = (SurveyValue)valueIterator.next();
                asmt = this.assessmentLookup.getAssessment(value.QuestionId);
                // Answers whose question is not in the tree are logged, and those already stored
                // (non-null externalId) are queued for deletion.
                if (asmt == null) {
                    if (value.externalId != null) {
                        deletionIds.add(value.externalId);
                    }

                    Log.e("FindBugs", "Survey extId [" + this.survey.getExtId() + "]: Frage nicht gefunden mit ID: " + value.QuestionId + " für Antwort mit extId: " + value.getExtId());
                } else if (!asmt.isQuestion()) {
                    Log.e("FindBugs", "Survey extId [" + this.survey.getExtId() + "]: Verknüpfte Frage ist keine Frage für Antwort mit ext_ID: " + value.getExtId());
                    if (this.valuesByQuestion.indexOfKey(asmt.externalId) < 0) {
                        List list = new ArrayList();
                        this.valuesByQuestion.put(asmt.externalId, list);
                    }
                } else {
                    // Single-answer types go through setValue with index 0, which appends the
                    // first answer and overwrites it with any later one, rescoring each time.
                    // Question types not listed are skipped.
                    switch(asmt.getQuestionType()) {
                        case Date:
                        case DateTime:
                        case Range:
                        case Text:
                        case YesNo:
                        case SingleChoice:
                            this.setValue(asmt, value, 0);
                            break;
                        case MultipleChoice:
                        case IntegratedModule:
                            // Multi-answer types collect every answer, and each such assessment is
                            // rescored once after the loop rather than per answer.
                            List values2 = (List)this.valuesByQuestion.get(asmt.externalId);
                            if (values2 == null) {
                                values2 = new ArrayList();
                                this.valuesByQuestion.put(asmt.externalId, values2);
                            }

                            values2.add(value);
                            if (!assessmentsMultiChoice.contains(asmt)) {
                                assessmentsMultiChoice.add(asmt);
                            }
                    }
                }
            }

            // remove stored answers whose question no longer exists
            BaseDao valueDao = AppServices.surveyValueEntityDao;
            if (!deletionIds.isEmpty()) {
                // The ids are joined into an SQL IN list; for example, ids 4 and 9 give "_id
                // IN(4,9)".
                valueDao.dao.deleteWhere("_id IN(" + TextUtils.join(",", deletionIds) + ")", new String[0]);
            }

            Iterator multiChoiceIterator = assessmentsMultiChoice.iterator();

            while(multiChoiceIterator.hasNext()) {
                asmt = (Assessment)multiChoiceIterator.next();
                this.recalculateScore(asmt);
            }

            return;
        }
    }

    /**
     * Empties the answer list in place, keeping its key, and drops the item's score, taking it off
     * every ancestor. For example, a removed score of 3 lowers each ancestor by 3. A null
     * assessment is ignored.
     */
    public final void resetAssessment(Assessment asmt) {
        if (asmt != null) {
            List values = (List)this.valuesByQuestion.get(asmt.externalId);
            if (values != null) {
                values.clear();
            }

            AssessmentScore entry = (AssessmentScore)this.scoresByAssessment.get(asmt.externalId);
            if (entry != null) {
                this.scoresByAssessment.remove(asmt.externalId);
                this.updateScores(asmt.ParentItem, entry.score, 0.0D);
            }
        }

    }

    /**
     * Returns null when the question has no answers.
     */
    public final SurveyValue getFirstValue(int questionId) {
        List list = this.getValues(questionId);
        if (list.size() > 0 && list.size() > 0) {
            return (SurveyValue)list.get(0);
        }

        return null;
    }

    public final List getValues(int questionId) {
        List values = (List)this.valuesByQuestion.get(questionId);
        // A missing question yields a fresh list that is not stored, so adding to it changes
        // nothing here.
        return values != null ? values : new ArrayList();
    }

    /**
     * True when a chosen answer of assessment carries one of choiceIds. Multiple choice checks
     * every answer; other types check only the first.
     */
    public final boolean matchesChoices(Assessment assessment, ArrayList choiceIds) {
        if (assessment.getQuestionType() == AssessmentQuestionType.MultipleChoice) {
            Iterator iterator = this.getValues(assessment.externalId).iterator();

            while(iterator.hasNext()) {
                SurveyValue value = (SurveyValue)iterator.next();
                if (choiceIds.contains(value.ChoiceId)) {
                    return true;
                }
            }
        } else {
            SurveyValue value = this.getFirstValue(assessment.externalId);
            if (value != null && choiceIds.contains(value.ChoiceId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Recursive. Null gives false, and a non-ConditionalGroup gives true. A group with no type-0
     * conditions passes; otherwise some answered question must hold a condition choice, and the
     * parent of the first related question must pass in turn.
     */
    public final boolean conditionsMet(Assessment asmt) {
        AssessmentTree index = this.assessmentLookup;
        if (asmt == null) {
            return false;
        }
        if (asmt.getLevel() != AssessmentLevel.ConditionalGroup) {
            return true;
        } else {
            List conditions = AppServices.assessmentConditionEntityDao.findConditions(0, asmt.externalId);
            if (conditions.size() == 0) {
                return true;
            } else {
                List choices = AppServices.assessmentChoiceEntityDao.loadChoices((ArrayList) conditions);
                if (choices.size() == 0) {
                    // Conditions exist but none of their choices load, so the group fails.
                    return false;
                } else {
                    ArrayList choiceIds = new ArrayList();

                    AssessmentCondition condition;
                    AssessmentChoice choice;
                    // The loop's update clause appends each condition's ChoiceId after next(), so
                    // every condition contributes one id.
                    for(Iterator conditionIterator = conditions.iterator(); conditionIterator.hasNext(); choiceIds.add(condition.ChoiceId)) {
                        condition = (AssessmentCondition)conditionIterator.next();
                    }

                    ArrayList assessments = new ArrayList();
                    Iterator iterator = choices.iterator();

                    while(iterator.hasNext()) {
                        choice = (AssessmentChoice)iterator.next();
                        // Choices whose owning question is not in the tree are dropped.
                        Assessment related = index.getAssessment(choice.ParentId);
                        if (related != null) {
                            assessments.add(related);
                        }
                    }

                    if (assessments.size() == 0) {
                        return false;
                    } else {
                        boolean conditionChoiceFound = false;
                        iterator = assessments.iterator();

                        // check the selected values
                        while(iterator.hasNext()) {
                            Assessment related = (Assessment)iterator.next();
                            if (this.matchesChoices(related, choiceIds)) {
                                conditionChoiceFound = true;
                            }
                        }

                        if (!conditionChoiceFound) {
                            return false;
                        } else {
                            // If that parent is not in the tree, the recursive call gets null and
                            // the group fails.
                            Assessment parent = index.getAssessment(((Assessment)assessments.get(0)).ParentId);
                            return this.conditionsMet(parent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses type-1 conditions of asmt. Returns true unless some condition refers to subItem through
     * SubItemBezug. If one does, returns true only when an answered question carries one of the
     * choices of the conditions that refer to subItem.
     */
    public final boolean checkConditions(Assessment asmt, Assessment subItem) {
        List conditions = AppServices.assessmentConditionEntityDao.findConditions(1, asmt.externalId);
        ArrayList relatedConditions = new ArrayList();
        Iterator conditionIterator = conditions.iterator();

        while(conditionIterator.hasNext()) {
            AssessmentCondition condition = (AssessmentCondition)conditionIterator.next();
            if (subItem.externalId == condition.SubItemBezug) {
                relatedConditions.add(condition);
            }
        }

        if (relatedConditions.size() != 0) {
            List choices = AppServices.assessmentChoiceEntityDao.loadChoices(relatedConditions);
            if (choices.size() == 0) {
                // Related conditions whose choices are missing, or whose owning questions are
                // absent from the tree, make the check fail.
                return false;
            } else {
                ArrayList choiceIds = new ArrayList();

                AssessmentCondition condition;
                for(Iterator idIterator = relatedConditions.iterator(); idIterator.hasNext(); choiceIds.add(condition.ChoiceId)) {
                    condition = (AssessmentCondition)idIterator.next();
                }

                ArrayList assessments = new ArrayList();
                Iterator iterator = choices.iterator();

                while(iterator.hasNext()) {
                    AssessmentChoice choice = (AssessmentChoice)iterator.next();
                    Assessment related = this.assessmentLookup.getAssessment(choice.ParentId);
                    if (related != null) {
                        assessments.add(related);
                    }
                }

                if (assessments.size() == 0) {
                    return false;
                } else {
                    boolean conditionChoiceFound = false;
                    iterator = assessments.iterator();

                    while(iterator.hasNext()) {
                        Assessment related = (Assessment)iterator.next();
                        if (this.matchesChoices(related, choiceIds)) {
                            conditionChoiceFound = true;
                        }
                    }

                    return conditionChoiceFound;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Creates the answer list when it is absent. An index inside the list replaces that entry; any
     * other index, such as -1 or size(), appends. A null item leaves the score untouched, though
     * an empty list may already have been created.
     */
    public final void setValue(Assessment asmt, SurveyValue item, int index) {
        List values = (List)this.valuesByQuestion.get(asmt.externalId);
        if (values == null) {
            values = new ArrayList();
            this.valuesByQuestion.put(asmt.externalId, values);
        }

        if (item != null) {
            if (index >= 0 && index < values.size()) {
                values.set(index, item);
            } else {
                values.add(item);
            }

            this.recalculateScore(asmt);
        }

    }

    public final void setValues(Assessment asmt, List values) {
        // The given list object itself becomes the stored one, and the score is recomputed from
        // it.
        this.valuesByQuestion.put(asmt.externalId, values);
        this.recalculateScore(asmt);
    }

    /**
     * Only Invalid, Impractical and Closed change the survey; null and other states do nothing.
     */
    public final void setState(SurveyState state, String reason) {
        if (state != null) {
            switch(state) {
                case Invalid:
                    this.survey.setInvalid(reason);
                    return;
                case Impractical:
                    this.survey.setImpractical(reason);
                    return;
                case Closed:
                    this.survey.setClosed(reason);
                    return;
                default:
                    break;
            }
        }

    }

    /**
     * Walks from asmt up through ParentItem. A missing entry starts at scoreNew, and an existing
     * one moves by scoreNew - scoreOld. For example, a question going from 2 to 5 lifts a parent
     * at 10 to 13 and a grandparent at 20 to 23.
     */
    public final void updateScores(Assessment asmt, double scoreOld, double scoreNew) {
        if (asmt != null) {
            AssessmentScore entry = (AssessmentScore)this.scoresByAssessment.get(asmt.externalId);
            if (entry == null) {
                entry = new AssessmentScore(asmt.externalId, asmt.getLevel(), asmt.Weight / 100, scoreNew);
                this.scoresByAssessment.put(asmt.externalId, entry);
            } else {
                entry.score += scoreNew - scoreOld;
            }

            this.updateScores(asmt.ParentItem, scoreOld, scoreNew);
        }

    }

    /**
     * Only items with answer scores take part. The new score comes from the current answers, and
     * ancestors receive the difference from the old score.
     */
    public final void recalculateScore(Assessment asmt) {
        if (asmt.hasAnswerScore()) {
            double oldScore = 0.0D;
            AssessmentScore entry = (AssessmentScore)this.scoresByAssessment.get(asmt.externalId);
            if (entry == null) {
                entry = new AssessmentScore(asmt.externalId, asmt.getLevel(), asmt.Weight / 100, 0.0D);
                this.scoresByAssessment.put(asmt.externalId, entry);
            } else {
                oldScore = entry.score;
            }

            double newScore = 0.0D;
            if (asmt.hasAnswerScore()) {
                SurveyValue data = this.getFirstValue(asmt.externalId);
                // With no answers the score becomes 0.
                if (data != null) {
                    Iterator valueIterator;
                    SurveyValue value;
                    AssessmentChoice entity;
                    switch(asmt.getQuestionType()) {
                        case MultipleChoice:
                            // Adds the number values of every chosen choice that exists and is not
                            // NichtRelevant; for example, choices worth 1 and 2 give 3.
                            valueIterator = this.getValues(asmt.externalId).iterator();

                            while(valueIterator.hasNext()) {
                                value = (SurveyValue)valueIterator.next();
                                entity = (AssessmentChoice) AppServices.assessmentChoiceEntityDao.dao.findById(value.ChoiceId);
                                if (entity != null && !entity.NichtRelevant) {
                                    newScore += entity.getNumberValue();
                                }
                            }
                            break;
                        case Range:
                            // Range takes the answer's own number and then falls through to the
                            // break.
                            newScore = data.getNumberValue();
                        case Date:
                        case DateTime:
                        case Text:
                        case IntegratedModule:
                        default:
                            break;
                        case YesNo:
                            // YesNo and SingleChoice score the chosen choice's value, or 0 when
                            // nothing is chosen or the choice is NichtRelevant.
                            if (data.ChoiceId == null) {
                                break;
                            }

                            entity = (AssessmentChoice) AppServices.assessmentChoiceEntityDao.dao.findById(data.ChoiceId);
                            if (entity != null && !entity.NichtRelevant) {
                                newScore = entity.getNumberValue();
                            }
                            break;
                        case SingleChoice:
                            if (data.ChoiceId == null) {
                                break;
                            }

                            entity = (AssessmentChoice) AppServices.assessmentChoiceEntityDao.dao.findById(data.ChoiceId);
                            if (entity != null && !entity.NichtRelevant) {
                                newScore = entity.getNumberValue();
                            }
                    }
                }
            }

            // Overwrites the entry instead of adding to it; ancestors are then shifted by newScore
            // - oldScore.
            newScore = entry.score = newScore;
            this.updateScores(asmt.ParentItem, oldScore, newScore);
        }

    }

    /**
     * Stamps and saves the survey. Unless deleteOnly is set, it also clears answers of failed
     * conditional groups and syncs answer rows, details and results. Returns the survey's
     * externalId after saving.
     */
    public final int saveSurvey(String signature, boolean deleteOnly) {
        AssessmentTree index = this.assessmentLookup;

        this.survey.tickLastChangeData(signature);
        // 2 = new record, 1 = modified record
        this.survey.ModFlag = this.survey.isNew() ? 2 : 1;
        // The survey is written before its children, whose SurveyId fields are taken from
        // survey.externalId.
        AppServices.surveyEntityDao.saveRecord(this.survey, true);

        if (!deleteOnly) {
            SurveyValue row;
            Iterator iterator;
            Assessment asmt;
            List groupedAssessments;

            for(int i = 0; i < index.catalogCount; ++i) {
                Integer catalogId = ((Assessment) index.catalogPositions.get(i)).externalId;
                groupedAssessments = (List)index.groupsByCatalog.get(catalogId);
                if (groupedAssessments != null) {
                    iterator = groupedAssessments.iterator();

                    while(iterator.hasNext()) {
                        asmt = (Assessment)iterator.next();

                        // delete the values for the invalid conditional groups
                        Iterator childIterator;
                        // Children of a failed group are emptied here, so in the next loop all
                        // their stored rows stay in localValues and are deleted.
                        if (!this.conditionsMet(asmt)) {
                            childIterator = asmt.Children.iterator();

                            while(childIterator.hasNext()) {
                                Assessment child = (Assessment)childIterator.next();
                                this.resetAssessment(child);
                            }
                        }
                    }
                }
            }

            Integer assessmentId;
            MyArrayList localValues;
            Object values;
            HashSet valueSet;
            Iterator rowIterator;
            Object obj;
            // For each question key, the stored rows are loaded, the in-memory answers are saved
            // over them, and stored rows left unmatched are deleted.
            for(int i = 0; i < this.valuesByQuestion.size(); ++i) {
                assessmentId = this.valuesByQuestion.keyAt(i);
                localValues = new MyArrayList();
                localValues.addAll(AppServices.surveyValueEntityDao.findSurveyValues(this.survey.externalId, assessmentId));
                values = this.valuesByQuestion.get(assessmentId);

                valueSet = new HashSet();

                rowIterator = ((List)values).iterator();

                while(rowIterator.hasNext()) {
                    obj = rowIterator.next();
                    row = (SurveyValue)obj;
                    // Only the first answer per ChoiceId is saved, and a null ChoiceId counts as
                    // one value. For example, two answers with ChoiceId 7 save once, and the
                    // second answer's stored row is not taken out of localValues.
                    if (!valueSet.contains(row.ChoiceId)) {
                        valueSet.add(row.ChoiceId);
                        row.SurveyId = this.survey.externalId;
                        // Rows not yet stored get creation stamps; every saved row gets fresh
                        // last-change stamps.
                        if (row.externalId == null) {
                            row.CreatedSignature = signature;
                            row.CreatedDateTime = MyDateTime.getCurrentDateTime();
                        }

                        row.LastChangeSignature = signature;
                        row.LastChangeDateTime = MyDateTime.getCurrentDateTime();
                        AppServices.surveyValueEntityDao.saveRecord(row, false);
                        localValues.removeById(row.externalId);
                    }
                }

                // Stored rows still in localValues after the removals above are deleted.
                rowIterator = localValues.iterator();

                while(rowIterator.hasNext()) {
                    obj = rowIterator.next();
                    SurveyValue value = (SurveyValue)obj;
                    AppServices.surveyValueEntityDao.deleteLocal(value);
                }
            }

            // Each detail is re-linked to the survey's AssessmentId and externalId before writing.
            iterator = this.survey.Details.iterator();

            SurveyDetail detail;
            while(iterator.hasNext()) {
                detail = (SurveyDetail)iterator.next();
                detail.AssessmentId = this.survey.AssessmentId;
                detail.SurveyId = this.survey.externalId;
            }

            EntityDao entityDao = AppServices.surveyDetailEntityDao;
            Integer surveyId = this.survey.externalId;
            groupedAssessments = this.survey.Details;
            // Details are replaced wholesale by deleting the stored set and inserting the current
            // one; nothing is written when the survey has no externalId.
            if (surveyId != null) {
                entityDao.deleteSurveyDetails(surveyId);
                if (groupedAssessments != null) {
                    iterator = groupedAssessments.iterator();

                    while(iterator.hasNext()) {
                        detail = (SurveyDetail)iterator.next();
                        entityDao.insertLocal(detail);
                    }
                }
            }

            // Results are rebuilt from this processor's state and replace the stored results in
            // the same delete-then-insert way.
            CallbackHandler builder = new CallbackHandler(this, 1);
            ArrayList results = builder.buildSurveyResults();
            entityDao = AppServices.surveyResultEntityDao;
            Integer surveyId1 = this.survey.externalId;
            if (surveyId1 != null) {
                entityDao.deleteSurveyChildren(surveyId1);
                iterator = results.iterator();

                while(iterator.hasNext()) {
                    SurveyResult result = (SurveyResult)iterator.next();
                    entityDao.insertLocal(result);
                }
            }
        }

        return this.survey.externalId;
    }


}
