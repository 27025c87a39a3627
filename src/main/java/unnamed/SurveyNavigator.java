/*
 * Holds the state of the open survey in a lazily created singleton and walks its questions.
 * formData supplies questions by position and by item, surveyContext holds answers and condition
 * checks, and selectedAssessment marks where navigation stands. getNextAssessment and
 * getPreviousAssessment step by Position, skipping table siblings and condition questions whose
 * conditions are unmet. selectAssessment moves the cursor and keeps surveyContext and
 * currentAssessment in step with it. canEdit and isSurveyClosed combine the role's rights with the
 * survey state, and getIncompleteAssessments lists groups that still lack mandatory answers.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentLevel;
import de.peltevia.vivendimobil.data.classes.AssessmentPropertyType;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.data.classes.SurveyValue;

import java.util.ArrayList;
import java.util.List;

public final class SurveyNavigator {
    /**
     * getInstance never replaces it once created, so field values carry over between surveys
     * unless callers overwrite them.
     */
    public static SurveyNavigator instance;
    public Integer categoryId;
    /**
     * Must be set before navigation: getFirstAssessment, getNextAssessment, getPreviousAssessment
     * and getIncompleteAssessments dereference it without a null check.
     */
    public AssessmentTree formData;
    public Integer selectedId;
    public String signature;
    /**
     * getSurvey tolerates null here, but selectAssessment, removeAnswer and
     * getIncompleteAssessments dereference it directly.
     */
    public SurveyAnswerProcessor surveyContext;
    public SurveyState surveyState;
    /**
     * Set only by selectAssessment, from formData.catalogByItem keyed by the selected question's
     * externalId.
     */
    public Assessment currentAssessment;
    public Assessment selectedAssessment;
    /**
     * Starts as UNKNOWN. canEdit derives both the edit action and the category right id from it.
     */
    public AssessmentRole role;
    public boolean modified;
    /** The client whose survey is open; AssessmentEdit sets it with the session. */
    public Integer klientId;
    /** The area chosen on the evaluation page; written into the survey's Bereich detail on save. */
    public Integer areaId;

    /**
     * Most of the explicit assignments repeat Java's field defaults; only role differs, starting
     * as UNKNOWN.
     */
    public static SurveyNavigator getInstance() {
        if (instance == null) {
            SurveyNavigator surveyNavigator = new SurveyNavigator();
            instance = surveyNavigator;
            surveyNavigator.formData = null;
            instance.surveyContext = null;
            instance.surveyState = null;
            instance.selectedId = null;
            instance.signature = null;
            instance.currentAssessment = null;
            instance.selectedAssessment = null;
            instance.role = AssessmentRole.UNKNOWN;
            instance.categoryId = null;
            instance.modified = false;
        }
        return instance;
    }

    /**
     * Four gates in order. First, the role's edit action must be writable. Second, a survey must
     * be loaded. Third, its assessment must be found by AssessmentId. Fourth, if the category maps
     * to a right id above 0, that right's Write must equal 1. A right id of 0 or below skips the
     * last check.
     */
    public boolean canEdit() {
        BenutzerRecht.ActionEnum editAction = this.role.getEditAction();
        if (!AccessRights.canWrite(editAction)) {
            return false;
        }
        AssessmentRole surveyRole = this.role;
        Survey survey = getSurvey();
        if (survey == null) {
            return false;
        }
        // A missing record makes the survey read-only rather than throwing.
        Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(survey.AssessmentId);
        if (assessment == null) {
            return false;
        }
        // A category bound to a right requires write access on that right
        int rightId = AssessmentRightChecker.getRightId(surveyRole, assessment.CategoryId);
        if (rightId > 0 && AccessRights.getRightsForAction(rightId).Write != 1) {
            return false;
        }
        return true;
    }

    /**
     * Stamps a new answer with the question's externalId, the current time and the navigator's
     * signature. Nothing here adds it to surveyContext.
     */
    public SurveyValue createSurveyValue(Assessment assessment) {
        SurveyValue value = new SurveyValue();
        value.QuestionId = assessment.externalId;
        value.CreatedDateTime = MyDateTime.getCurrentDateTime();
        value.CreatedSignature = this.signature;
        return value;
    }

    /**
     * Returns the existing selection, not position 0. Only when nothing is selected does it select
     * and return the entry at position 0.
     */
    public Assessment getFirstAssessment() {
        Assessment firstAssessment = this.selectedAssessment;
        if (firstAssessment == null) {
            Assessment firstAssessment2 = (Assessment) this.formData.groupsByPosition.get(0);
            this.selectedAssessment = firstAssessment2;
            return firstAssessment2;
        }
        return firstAssessment;
    }

    /**
     * With no selection it behaves like getFirstAssessment. Otherwise it probes Position + 1, + 2
     * and so on. A null entry ends the walk with null, so positions must have no gaps. A found
     * successor is returned but not selected.
     */
    public Assessment getNextAssessment() {
        Assessment nextAssessment = this.selectedAssessment;
        AssessmentTree tree = this.formData;
        if (nextAssessment == null) {
            Assessment nextAssessment2 = (Assessment) tree.groupsByPosition.get(0);
            this.selectedAssessment = nextAssessment2;
            return nextAssessment2;
        }
        Integer parentId = null;
        // Table grouping applies only when the tree has isSpecialRoot and the selected question's
        // parent has the KarteiInTabellen flag, which defaults to false. For example, with the
        // selection at Position 4 under ParentId 20, positions 5 and 6 also under 20, and position
        // 7 under 30, the loop skips 5 and 6 and returns the question at 7.
        if (tree.isSpecialRoot) {
            Integer parent = nextAssessment.ParentId;
            if (parent != null) {
                TypedDao assessmentPropertyService = AppServices.choiceThirteenth;
                if (assessmentPropertyService.hasPropertyFlag(parent, AssessmentPropertyType.KarteiInTabellen, false)) {
                    Assessment assessment = this.selectedAssessment;
                    parentId = assessment != null ? assessment.ParentId : null;
                }
            }
        }
        // Skip siblings shown together in a table and condition questions whose conditions are not met
        while (true) {
            nextAssessment = (Assessment) this.formData.groupsByPosition.get(nextAssessment.Position + 1);
            if (nextAssessment == null) {
                return null;
            }
            if (parentId != null) {
                Integer nextParent = nextAssessment.ParentId;
                if (nextParent != null && parentId.equals(nextParent)) {
                    continue;
                }
            }
            // A non-condition question ends the loop at once; a condition question ends it only
            // when its conditions are met.
            if (!nextAssessment.isConditionQuestion() || this.surveyContext.conditionsMet(nextAssessment)) {
                break;
            }
        }
        return nextAssessment;
    }

    /**
     * Mirrors getNextAssessment but steps to Position - 1. With no selection it returns null
     * instead of selecting anything.
     */
    public Assessment getPreviousAssessment() {
        Assessment prevAssessment = this.selectedAssessment;
        if (prevAssessment == null) {
            return null;
        }
        Integer parentId = null;
        if (this.formData.isSpecialRoot) {
            Integer parent = prevAssessment.ParentId;
            if (parent != null) {
                TypedDao assessmentPropertyService = AppServices.choiceThirteenth;
                if (assessmentPropertyService.hasPropertyFlag(parent, AssessmentPropertyType.KarteiInTabellen, false)) {
                    Assessment assessment = this.selectedAssessment;
                    parentId = assessment != null ? assessment.ParentId : null;
                }
            }
        }
        // Skip siblings shown together in a table and condition questions whose conditions are not met
        while (true) {
            prevAssessment = (Assessment) this.formData.groupsByPosition.get(prevAssessment.Position - 1);
            if (prevAssessment == null) {
                return null;
            }
            if (parentId != null) {
                Integer prevParent = prevAssessment.ParentId;
                if (prevParent != null && parentId.equals(prevParent)) {
                    continue;
                }
            }
            if (!prevAssessment.isConditionQuestion() || this.surveyContext.conditionsMet(prevAssessment)) {
                break;
            }
        }
        return prevAssessment;
    }

    /**
     * Scans positions 0 to size - 1 and skips null entries. A ConditionalGroup is checked only if
     * its own conditions are met, and then every mandatory child needs at least one value. Other
     * levels ignore the group's own conditionsMet result and check only the mandatory children
     * that pass checkConditions. For example, children A (mandatory, no values) and B (optional)
     * leave complete false, so the group is listed.
     */
    public ArrayList getIncompleteAssessments() {
        ArrayList list = new ArrayList<>();
        for (int l = 0; l < this.formData.groupsByPosition.size(); l++) {
            Assessment assessment = (Assessment) this.formData.groupsByPosition.get(l);
            if (assessment != null) {
                SurveyAnswerProcessor ctx = this.surveyContext;
                boolean conditionsMet = ctx.conditionsMet(assessment);
                boolean complete = true;
                if (conditionsMet && assessment.getLevel() == AssessmentLevel.ConditionalGroup) {
                    for (Assessment child : assessment.Children) {
                        boolean answered = true;
                        if (child.IsMandatory) {
                            // A missing entry and an empty list both count as unanswered.
                            List values = (List) ctx.valuesByQuestion.get(child.externalId.intValue());
                            answered = values != null && values.size() > 0;
                        }
                        complete &= answered;
                    }
                } else if (assessment.getLevel() != AssessmentLevel.ConditionalGroup) {
                    for (Assessment child2 : assessment.Children) {
                        if (ctx.checkConditions(assessment, child2)) {
                            boolean answered = true;
                            if (child2.IsMandatory) {
                                List values = (List) ctx.valuesByQuestion.get(child2.externalId.intValue());
                                answered = values != null && values.size() > 0;
                            }
                            complete &= answered;
                        }
                    }
                }
                if (!complete) {
                    list.add(assessment);
                }
            }
        }
        return list;
    }

    public Survey getSurvey() {
        SurveyAnswerProcessor surveyAnswerProcessor = this.surveyContext;
        if (surveyAnswerProcessor != null) {
            return surveyAnswerProcessor.survey;
        }
        return null;
    }

    /**
     * canEdit runs first and already yields false when no survey is loaded. The survey's state
     * must be exactly Open for it to count as not closed.
     */
    public boolean isSurveyClosed() {
        return !canEdit() || getSurvey() == null || getSurvey().getSurveyState() != SurveyState.Open;
    }

    /**
     * Besides moving the cursor, it writes the question's externalId into
     * surveyContext.pendingCount and looks up currentAssessment by that same id. A null argument
     * changes nothing and returns false.
     */
    public boolean selectAssessment(Assessment assessment) {
        if (assessment == null) {
            return false;
        }
        this.selectedAssessment = assessment;
        this.surveyContext.pendingCount = assessment.externalId;
        int i = this.selectedAssessment.externalId;
        this.currentAssessment = (Assessment) this.formData.catalogByItem.get(i);
        return true;
    }

    /**
     * An out-of-range index removes nothing. When the removal empties the list, setValues is not
     * called.
     */
    public void removeAnswer(Assessment assessment, int i) {
        List values = this.surveyContext.getValues(assessment.externalId);
        if (i >= 0 && i < values.size()) {
            values.remove(i);
        }
        if (values.size() > 0) {
            this.surveyContext.setValues(assessment, values);
        }
    }

    // r2-c: marks the survey data as changed, so the fragments and the section tree redraw on their next onViewReady
    public void update() {
        this.modified = true;
    }
}
