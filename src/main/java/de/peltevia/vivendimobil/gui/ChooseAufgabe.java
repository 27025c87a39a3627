/*
 * Lets the logged-in employee pick one of today's duties and start it, either as a normal shift or
 * as an on-call (Rufbereitschaft) duty. onResumeList refills the shared dienste list shown by the
 * adapter built in restoreListState, and onViewClicked with onActivityResultReceived can put an
 * ad-hoc duty picked in ChooseList at its top. onConfirm checks the selection, writes start values
 * into AppServices.store and calls beginAssignment. That either records an on-call Dienst as
 * CurrentRuF or starts a shift through TypedDao, then requests a post sync.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppStateStore;
import unnamed.AppServices;
import unnamed.AufgabeListAdapter;
import unnamed.MobileEntityDao;
import unnamed.TypedDao;
import unnamed.DienstplanPermissions;
import unnamed.AppContext;
import unnamed.SearchableListFragment;
import unnamed.SyncHelper;
import unnamed.TextFormatUtils;

public class ChooseAufgabe extends SearchableListFragment {

	/**
	 * Id meaning no selection; also the fallback when the chooser result has no element.
	 */
	public static final int NONE = 0;
	
	/**
	 * Shared by reference with the adapter, so it is only changed in place (clear, add), never
	 * replaced.
	 */
	public final ArrayList<Dienst> dienste = new ArrayList<Dienst>();
	/**
	 * Only 1 also records shift start, vehicle and the start toast in onConfirm; any other value
	 * just begins the assignment.
	 */
	public int mode = 1;
	
	public AufgabeListAdapter adapter;
	public LabelSpinner mitarbeiterSpinner;
	
	@Override
	public final boolean onConfirm() {
		
		//1. Mitarbeiter prüfen
		AppStateStore store = AppServices.store;
		Benutzer mitarbeiter = store.getTypedValue("CurrentMitarbeiter", Benutzer.class);
		//2. Aufgabe ermitteln
       	int aufgabeId = getSelectedId();

    	// Only the choose button (-1) is checked and finishes the screen; any other button returns
    	// true without finishing.
    	if (pressedButton == -1) {
			if(mitarbeiter == null) {
				showToast(Toast.LENGTH_SHORT, getString(R.string.mitarbeiter_login_header));
				return false;
			}
    		
    		if(aufgabeId == NONE) {
    	    	showToast(Toast.LENGTH_SHORT, getString(R.string.choose_aufgabe));
                return false;
    		}

    		// The Dienst comes from the activated row; aufgabeId only served to check that
    		// something is selected.
    		Dienst dienst = (Dienst)getListView().getItemAtPosition(activatedPosition);
   			// With employee id 0 nothing is started, yet the activity still finishes with
   			// RESULT_OK.
   			if( !store.getMitarbeiterId().equals(0) ) {
   				store.setValue("CurrentTour", dienst.iAufgabe);
	   			if(mode == 1) {
	   				//1. setze aktuelle Zeit, wenn es sich um den Erfassungsbeginn handelt
	   				MyDateTime dtNow = MyDateTime.getCurrentDateTime();
		            // One timestamp feeds both Dienstbeginn and KARENZ_TIME, so the two start
		            // values agree exactly.
		            store.setValue("Dienstbeginn",  dtNow);
					store.setValue("KARENZ_TIME", dtNow);
					
					//2. erzeuge Meldung
					if (DienstplanPermissions.isTimeRecordingEnabled())
						showToast(Toast.LENGTH_SHORT, String.format(getString(R.string.main_frm_erfassungs_beginn), mitarbeiter.toString(), TextFormatUtils.formatTimeOnly(dtNow, false)));
					
					//3. setze das Fahrzeug des Dienstes
					Fahrzeug f = (Fahrzeug) AppServices.fahrzeugDao.dao.findById(dienst.iFahrzeug);
					store.setCurrentFahrzeug(f);
	   				// The Dienst's externalId goes in as the second argument, where
	   				// beginAssignment matches it against stored duties.
	   				beginAssignment(dienst.iAufgabe, dienst.externalId, dtNow);
	   				
	   			} else {
	   				//Nur beginnen
	   				beginAssignment(dienst.iAufgabe, dienst.externalId, MyDateTime.getCurrentDateTime());
	   			}
   			}
 			
    		Intent iResult = new Intent();
    		// Echoes the caller's requestCode extra, or -1 when none was sent.
    		iResult.putExtra("requestCode", getIntent().getIntExtra("requestCode", -1));
            finishWithResult(Activity.RESULT_OK, iResult);
    	}
		return true;
	}
	
	/**
	 * Beginnt eine Aufgabe; bei Rufbereitschaft wird ein Dienst erstellt bzw. gefunden.
	 */
	public final void beginAssignment(int aufgabeId, int mitarbeiterId, MyDateTime currentDate) {
        Tour tour = (Tour) AppServices.tourDao.dao.findById(aufgabeId);
        // An unknown tour id returns silently and skips the sync at the end.
        if(tour == null) {
        	return;
		}
        	//Ruf?
        	if(tour.Rufbereitschaft) {
        		//current Ruf?
            	AppStateStore store = AppServices.store;
            	// A running on-call duty blocks a different one: CurrentRuF with iAufgabe 7 and a
            	// tour with externalId 9 shows the warning and returns before any sync; with 9 and
            	// 9 the else branch below only restores CurrentTour.
            	if(store.getSerializableValue("CurrentRuF") != null) {
            		Dienst current = store.getTypedValue("CurrentRuF", Dienst.class);
            		if(current.iAufgabe != tour.externalId.intValue()) {
            			//Meldung
            			showToast(Toast.LENGTH_SHORT, getString(R.string.warning_rufbereitschaft));
            			return;
            		}
            	}
            	Dienst newRuF = new Dienst();
            	newRuF.ModFlag = 2;
            	Dienst dienst = newRuF;
            	// With no on-call duty stored, the first planned (GEPLANT) Dienst whose externalId
            	// equals the second argument is cloned and filled in; if none matches, the fresh
            	// Dienst is used.
            	if(store.getSerializableValue("CurrentRuF") == null) {
            		//neu anlegen
			for(Dienst dienstFromList : (ArrayList<Dienst>) AppServices.dienstHelper.dao.findAll()) {
				if(mitarbeiterId == dienstFromList.externalId.intValue() && dienstFromList.Status == EinsatzStatus.GEPLANT.Id) {
					dienst = dienstFromList.clone();
					break;
				}
			}
            		store.setValue("CurrentTour", aufgabeId);
            		dienst.iMitarbeiter = store.getMitarbeiterId();
            		dienst.iAufgabe = aufgabeId;
            		dienst.iTour = aufgabeId;
            		// Begun at currentDate with an open end; storing it as CurrentRuF is what the
            		// check above finds next time.
            		dienst.Status = EinsatzStatus.BEGONNEN.Id;
            		dienst.AbDatum.setDateTime(currentDate);
            		dienst.BisDatum.setEmpty();
            		dienst.ModFlag = 2;
            		
            		//Dienst speichern
            		store.setValue("CurrentRuF", dienst);
            		
            		//Meldung
            		Benutzer mitarbeiter = store.getTypedValue("CurrentMitarbeiter", Benutzer.class);
            		if(mitarbeiter != null)
            			showToast(Toast.LENGTH_SHORT, String.format(getString(R.string.main_frm_rufbereitschaft_beginn), mitarbeiter.toString(), TextFormatUtils.formatTimeOnly( dienst.AbDatum, false)));
            	}
            	else {
            		store.setValue("CurrentTour", store.getTypedValue("CurrentRuF", Dienst.class).iAufgabe);
            	}
        		
        	}
        	else {
    			// Normal tours start directly and leave CurrentRuF untouched.
    			TypedDao.startShift(mitarbeiterId, aufgabeId, currentDate);
        	}
        
 		SyncHelper.startAdHocPostSync(this);
	}
	
	@Override
	public final void onResumeList() {
		AppStateStore store = AppServices.store;
        // Without a logged-in employee the list keeps its old contents and item clicks are not
        // wired.
        if(!store.getMitarbeiterId().equals(0)) {
        	
	        Benutzer mitarbeiter = store.getTypedValue("CurrentMitarbeiter", Benutzer.class);
	        if(mitarbeiter != null) {
	        	mitarbeiterSpinner.setSelectedValue(mitarbeiter.externalId, mitarbeiter.toString());
	        }
	 		 		
			getListView().setOnItemClickListener(this);
			//holt alle gültigen Aufträge raus
			dienste.clear();
			// Only today's duties of the logged-in employee are listed. A duty whose tour is
			// missing is kept; otherwise the employee needs the tour's qualification rank.
			for(Dienst dienst : (ArrayList<Dienst>) AppServices.dienstHelper.getDiensteForDay(MyDateTime.getCurrentDateTime(), store.getMitarbeiterId())) {
				Tour tour = (Tour) AppServices.tourDao.dao.findById(dienst.iAufgabe);
				//Rechte prüfen
				if(tour == null || AppContext.employeeModule.hasQualifikation(tour.QualifikationRang)) {
					dienste.add(dienst);
				}
			}
			Collections.sort(dienste, new Dienst(3));
		}
		super.onResumeList();
	}

	@Override
	public final void onSingleItemClick(android.view.View view, int position, long id) {
		
		
		selectPosition(position, false);

	}
	
	//Search
	@Override public final int getFilterBarLayout() { return R.layout.filterbar_choose_aufgabe; }

	//Other
	@Override
	public final void onViewClicked(int viewId) {
		if(viewId == R.id.choose_aufgabe_other) {
	        Intent iAufgabe = new Intent(this, ChooseList.class);
			// Opens ChooseList as list type 5 with nothing preselected; the result comes back as
			// request 1001.
			iAufgabe.putExtra("CHOOSE_LIST_TYPE", 5);
			iAufgabe.putExtra("IN_SELECTED_ELEMENT_INT", 0);
	        startActivityWithRequestCode(1001, iAufgabe);
		}
	};


	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {				
			case 1001:
		        		
				//Neuen Dienst anlegen und in die List reinhaengen
				Dienst dienst = new Dienst();
				dienst.Status = 0; //offen
				dienst.AbDatum.setDateTime(MyDateTime.getCurrentDateTime());
				dienst.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());
	    		dienst.iMitarbeiter = AppServices.store.getMitarbeiterId();
	    		// The chosen element id serves as both task and tour, or NONE if the extra is
	    		// missing.
	    		dienst.iAufgabe = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", NONE);
	    		dienst.iTour = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", NONE);
	    		dienst.Ursprung = 4;
	    		
	    		//Fahrzeug ermitteln
	    		MobileEntityDao db = AppServices.dienstHelper;
	    		int fahrzeugId = NONE;
	    		// Takes the vehicle of the first duty that day, queried with employee NONE, on the
	    		// same tour; it stays NONE when none matches.
	    		for(Dienst modified : (ArrayList<Dienst>) db.getDiensteForDay(dienst.AbDatum, NONE)) {
	    			if(modified.iAufgabe == dienst.iTour) {
	    				fahrzeugId = modified.iFahrzeug;
	    				break;
	    			}
	    		}
	    		dienst.iFahrzeug = fahrzeugId;
	    		AppServices.arbeitszeitDao.saveDienst(dienst);
	    		// Saved first, then put at the top and selected so that onConfirm reads it from
	    		// the activated row; the adapter is invalidated because the shared list changed.
	    		dienste.add(0, dienst);
	    		selectPosition(0, true);
	    		adapter.notifyDataSetInvalidated();
				break;
			}
			break; //result ok
		}


		// Forwarded for every result, handled or not.
		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		onAttachedLayout(R.layout.base_list);
		setTitleOnly(getString(R.string.choose_aufgabe));
		
		
		setEmptyText(R.string.choose_list_empty);
		addButton(-1, R.string.choose);
		
        View otherAufgabe = findViewById(R.id.choose_aufgabe_other);
        otherAufgabe.setOnClickListener(clickListener);
        
        // Defaults to 1 when the caller sends no MODE.
        mode = getIntent().getIntExtra("MODE", 1);
		
		//Mitarbeiter
		mitarbeiterSpinner = (LabelSpinner)findViewById(R.id.choose_aufgabe_mitarbeiter);
		mitarbeiterSpinner.setDataType(2);
		// Display only; onResumeList fills in the current employee.
		mitarbeiterSpinner.setEnabled(false);

		View header = findViewById(R.id.choose_leistung_aufgabe_header);
		header.setVisibility(View.VISIBLE);
		if(isDialogModeTheme()){
			header.setBackgroundResource(android.R.color.transparent);
		}

	}

	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Dialog;
	}

    @Override
    public final void restoreListState() {
        // Wraps the same dienste list and restores the previously activated row.
        adapter = new AufgabeListAdapter(this, this, R.layout.choose_list_tv_img, dienste);
    	setListAdapter(adapter);
    	selectPosition(activatedPosition, true);
        super.restoreListState();
    }
	
	
}
