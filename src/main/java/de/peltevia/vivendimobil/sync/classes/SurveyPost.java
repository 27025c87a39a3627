/*
 * Extends Data with an integer Role. The constructor copies the survey list into a new array
 * stored in the inherited Values field, and takes Role from the id of the AssessmentRole that
 * matches the sync type.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Survey;

import java.util.List;

import unnamed.SyncType;

public class SurveyPost extends Data {

    public int Role;    

    public SurveyPost(List<Survey> surveys, SyncType syncType) {
            Values = surveys.toArray(new Survey[surveys.size()]);
            Role = AssessmentRole.getRoleForType(syncType).getId();
    }
	
}
