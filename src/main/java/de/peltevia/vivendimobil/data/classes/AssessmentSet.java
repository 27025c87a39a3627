/*
 * Represents a versioned, named set of assessments together with its items; containsNode checks
 * each item's id and then searches that item's attached assessment tree, depth first, for an
 * external id.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;
import java.util.List;

public class AssessmentSet extends ObjectDB {
	private static final long serialVersionUID = 5360468968672093335L;

	public Integer PreviousVersionId = null;
	public Integer VersionId = null;
	public int AssessmentId = 0;
	public String Bezeichnung = "";
	public boolean IsAktiv = false;
	public boolean IsErweiterbar = false;
	public String Bereiche = "";
	
	public List<AssessmentSetItem> Items = new ArrayList<>();

	private boolean containsNodeInChildren(Assessment parent, int assessId){
		if(parent != null){
			for(Assessment child : parent.Children){
				// The search stops at the first hit; a null parent, such as an item with no
				// Assessment attached, counts as not found.
				if(child.externalId == assessId || containsNodeInChildren(child, assessId))
					return true;
			}
		}
		return false;
	}

	public boolean containsNode(int assessId){
		for(AssessmentSetItem item : Items){
			if(item.AssessmentId == assessId || containsNodeInChildren(item.Assessment, assessId))
				return true;
		}
		return false;
	}
}
