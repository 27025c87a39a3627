/*
 * Selects assessments by their ids for a request.
 */
package de.peltevia.vivendimobil.sync.classes;

import java.util.List;

public class PostAssessmentSelector {
    List<Integer> AssessmentIds;

    public PostAssessmentSelector(List<Integer> assessmentIds)
    {
        // Stores the caller's list itself, not a copy, so later changes to that list show up here.
        AssessmentIds = assessmentIds;
    }
}
