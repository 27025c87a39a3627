/*
 * Defines the roles an assessment can play, each with an id and the pair of user-right actions
 * that govern editing it and closing it. get finds the role for a stored id by scanning the
 * constants, and getRoleForType maps a sync type through the lookup array in AssessmentRole$1.
 * Input that matches nothing ends in UNKNOWN, whose two actions are both None.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.SyncType;

public enum AssessmentRole {

	UNKNOWN(-1, BenutzerRecht.ActionEnum.None, BenutzerRecht.ActionEnum.None),
	ASSESSMENT(0, BenutzerRecht.ActionEnum.Assessments, BenutzerRecht.ActionEnum.AssessmentsAbschluss),
	FORMULAR(1, BenutzerRecht.ActionEnum.Formulare, BenutzerRecht.ActionEnum.FormulareAbschluss),
	INFOSAMMLUNG(2, BenutzerRecht.ActionEnum.Infosammlung, BenutzerRecht.ActionEnum.InfosammlungAbschluss),
	BIOGRAPHIE(3, BenutzerRecht.ActionEnum.Biographie, BenutzerRecht.ActionEnum.BiographieAbschluss),
	PFLEGEVISITEN(4, BenutzerRecht.ActionEnum.CareVisits, BenutzerRecht.ActionEnum.PflegeVisitenAbschluss);
			

	private int id;
	private BenutzerRecht.ActionEnum editAction;
	private BenutzerRecht.ActionEnum closeAction;
	
	AssessmentRole(int id, BenutzerRecht.ActionEnum editAction, BenutzerRecht.ActionEnum closeAction) {
		this.id = id;
		this.editAction = editAction;
		this.closeAction = closeAction;
	}

	public int getId() {
		return id;
	}

	public static AssessmentRole get(int id){
		for(AssessmentRole role : AssessmentRole.values()){
			if(role.id == id){
				return role;
			}
		}
		return UNKNOWN;
	}

	public BenutzerRecht.ActionEnum getEditAction() {
		return editAction;
	}

	public BenutzerRecht.ActionEnum getCloseAction() {
		return closeAction;
	}

	public static AssessmentRole getRoleForType(SyncType typ){
		// A null typ throws on ordinal(); an ordinal whose array slot holds 0 reaches the default
		// branch and gives UNKNOWN.
		switch (AssessmentRole$1.$SwitchMap$de$connext$vivendimobil$sync$retrofit$RetrofitSyncType[typ.ordinal()]){
			case 1:
				return ASSESSMENT;
			case 2:
				return FORMULAR;
			case 3:
				return INFOSAMMLUNG;
			case 4:
				return BIOGRAPHIE;
			case 5:
				return PFLEGEVISITEN;
			default:
				return UNKNOWN;
		}
	}

}
