/*
 * Holds one weighted score with its parent entry id and marks it root level when the assessment
 * level is Catalog, Partial or Root.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.AssessmentLevel;

import java.io.Serializable;

public final class AssessmentScore implements Serializable {
    public Integer parentId = null;
    public double weight = 1.0d;
    public double score = 0.0d;
    public boolean isRootLevel = false;

    /**
     * Every field is set here, so the field initializers never survive construction.
     */
    public AssessmentScore(Integer parentId, AssessmentLevel assessmentLevel, double weight, double score) {
        this.parentId = parentId;
        this.score = score;
        this.weight = weight;
        this.isRootLevel = assessmentLevel == AssessmentLevel.Catalog || assessmentLevel == AssessmentLevel.Partial || assessmentLevel == AssessmentLevel.Root;
    }
}
