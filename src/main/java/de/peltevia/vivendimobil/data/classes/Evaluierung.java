/*
 * Represents one evaluation record with its type, text, performer, performed date and next planned
 * date. It is also its own Comparator, and the sort type passed to the constructor picks the
 * ordering. getStatus derives a status from NaechsteEvaluierung and the current time, and
 * getPlannedInDays builds on that status. toString looks up a linked domain element for the types
 * that isEasyPlanDomainElement accepts.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

import unnamed.AppServices;
import unnamed.BaseDao;

public class Evaluierung extends ObjectDB implements Comparator<Evaluierung> {
	private static final long serialVersionUID = 8272654492349441006L;

	public final static int SORT_DATE_PLANNED   = 1;
	public final static int SORT_DATE_PERFORMED = 2;
	public final static int SORT_TYPE           = 3;
		
	/**
	 * Gson reads and writes this field under the JSON name PflegebedId.
	 */
	@SerializedName("PflegebedId")
	public Integer KlientId                = null;
	public Integer KonfigSetId             = null;
	public Integer EvalTendenz             = 0;

	public EvaluierungTyp EvalType         = EvaluierungTyp.GesamtePflegesituation;
	public String EvaluierungsText         = "";
	public String EvaluiertVon             = "";
	public MyDateTime EvaluiertAm          = null;
	public MyDateTime NaechsteEvaluierung  = null;
	
	@Expose(serialize=false, deserialize=false)
	public Integer                    ReferenceId        = null;
		
	@Expose(serialize=false, deserialize=false)
	private int iSortType         = 1;

	public Evaluierung() {
	}
	
	/**
	 * iSort selects the ordering used by compare. Any value other than SORT_DATE_PLANNED or
	 * SORT_TYPE makes compare return 0 for every pair.
	 */
	public Evaluierung(int iSort) {
		iSortType = iSort;
	}
	

    @Override
    public int compare(Evaluierung o1, Evaluierung o2) {

    	int              ret = 0;
    	
    	if (iSortType == SORT_DATE_PLANNED) {
    		// A later NaechsteEvaluierung sorts first; if either date is null, the pair counts as
    		// equal.
    		if (o2.NaechsteEvaluierung != null && o1.NaechsteEvaluierung != null) {
    			if (o2.NaechsteEvaluierung.after(o1.NaechsteEvaluierung)) 
    				ret = 1;
    			else if (o2.NaechsteEvaluierung.before(o1.NaechsteEvaluierung))
    				ret = -1;
    			else
    				ret = 0;
    		}
    		
    	} else if (iSortType == SORT_TYPE){
    		// Sorts descending by the localized type text, ignoring case, so the order depends on
    		// the app's string resources.
    		ret = o2.EvalType.toString().compareToIgnoreCase(o1.EvalType.toString());
    		if (ret == 0) {
    			// For the same type, the earlier EvaluiertAm sorts first; both EvaluiertAm values
    			// must be non-null here.
    			if (o2.EvaluiertAm.after(o1.EvaluiertAm))
    				ret = -1;
    			else if (o2.EvaluiertAm.before(o1.EvaluiertAm))
    				ret = 1;
    			else
    				ret = 0;
    		}

    	} else {
    		ret = 0;
    	}

        return ret;
    }
	
	/**
	 * Wenn Status Durchgefuehrt, dann ist der Wert der Planung an dieser Stelle ohne Bedeutung...
	 * */
	public int getPlannedInDays() {
		
		// getStatus returns Durchgefuehrt for a null or empty NaechsteEvaluierung, so Zeitraum
		// only ever receives a set end date. The start is today's date taken from the current
		// date-time.
		if ( getStatus() != EvaluierungStatus.Durchgefuehrt) 
			return new Zeitraum(new MyDateTime(MyDateTime.getCurrentDateTime().getDate()), NaechsteEvaluierung).getDiffFullDays();
		else 
			return 0;
	}
	
	public EvaluierungStatus getStatus() {
		
		EvaluierungStatus status;
				
		// A missing next date means Durchgefuehrt.
		if (MyDateTime.isNullOrEmpty(NaechsteEvaluierung)) {
			
			status = EvaluierungStatus.Durchgefuehrt;
		
		} else {
			// Next dates in the past are split using the seven-day reference below; all other
			// dates become Ausstehend.
			if (NaechsteEvaluierung.before(MyDateTime.getCurrentDateTime())) {
				// The reference is today's date plus seven days, built from the current date
				// rather than the current moment.
				MyDateTime aktuell7Tage = new MyDateTime(MyDateTime.getCurrentDateTime().getDate());
				aktuell7Tage.addDays(7);
				if (NaechsteEvaluierung.before(aktuell7Tage))
					status = EvaluierungStatus.Geplant;
				else
					status = EvaluierungStatus.Aktuell7Tage;
			} else
				status = EvaluierungStatus.Ausstehend;
		}
		return status;
	}
	
	public boolean isEasyPlanDomainElement() {
		return   (EvalType == EvaluierungTyp.EinzelneMassnahme || 
				  EvalType == EvaluierungTyp.Domain            || 
				  EvalType == EvaluierungTyp.Ziel);
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(EvalType.toString()).append(" ");

		if (NaechsteEvaluierung != null)
			b.append(NaechsteEvaluierung.toString()).append(" ");
		if (EvaluiertAm != null)
			b.append(EvaluiertAm.toString());

		// For these types, ReferenceId is looked up in the easyplan domain element DAO on every
		// call, and its text is appended only when an element is found.
		if (isEasyPlanDomainElement()) {
			BaseDao dao = AppServices.easyplanDomainElementDao;
			EasyplanDomainElement massnahme = (EasyplanDomainElement) dao.dao.findById(ReferenceId);
			if (massnahme != null)
				b.append(" ").append(massnahme.getString());
		}
		return b.toString();
	};
}
