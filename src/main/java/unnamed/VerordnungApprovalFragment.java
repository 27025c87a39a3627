/*
 * Edits the approval state of a prescription: a status chosen from a list, the approval date, an
 * approval period and an approval number. onCreateView finds the five fields, registers this
 * fragment for the date and list pickers, then calls onViewReady to fill them from verordnung. A
 * list result in onChildResult updates verordnung directly, approves or unapproves its services
 * and refreshes the view. applyApprovalToVerordnung copies the field values back into a given
 * prescription, and which fields are editable depends on the status and the read-only flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

public class VerordnungApprovalFragment extends BaseFormFragment {

	public Verordnung verordnung = null;
	public Klient klient = null;
	
	public LabelDatePicker approvedOnPicker = null;
	public LabelDatePicker validFromPicker = null;
	public LabelDatePicker validToPicker = null;
	public LabelSpinner approvalSpinner = null;
	public LabelTextPicker approvalNumberPicker = null;
	
	@Override
	public final boolean isReadOnly()
	{
		// Editing is allowed only while the prescription module flag is set.
		return !AppContext.prescriptionModule.isFlagSet();
	}

	@Override
	public final void onChildResult(int request, int result, Intent data)
	{
		// Auswahlliste wurde beendet
		if (result == android.app.Activity.RESULT_OK)
		{
			// The request code matches because onCreateView gives the spinner data type 44.
			if (request == approvalSpinner.dataType)
			{
				// A missing selection extra yields approval 0.
				int approval = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String approvalText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				approvalSpinner.setSelectedValue(approval, approvalText);
				verordnung.Genehmigt = approval;
				
				// Datum automatisch setzen
				boolean setApprovalDate = false;
				// Only these two statuses stamp GenehmigtAm with the current time and copy the
				// prescribed period when it is present. Other statuses leave the dates as they
				// were.
				if ((approval == VerordnungStatus.WieVerordnet.Id) || (approval == VerordnungStatus.MitAenderung.Id))
				{
					verordnung.GenehmigtAm = new MyDateTime(MyDateTime.getCurrentDateTime());
					// Genehmigungszeitraum
					if (!MyDateTime.isNullOrEmpty(verordnung.AbDatum))
						verordnung.GenehmigtAb = new MyDateTime(verordnung.AbDatum);
					if (!MyDateTime.isNullOrEmpty(verordnung.BisDatum))
						verordnung.GenehmigtBis = new MyDateTime(verordnung.BisDatum);
					
					setApprovalDate = true;
				}
				
				// Leistungen genehmigen
				for (VerordLeist leist : verordnung.Leistungen)
				{
					// Leistungen mit ModFlag 3 auslassen
					if (leist.ModFlag == 3)
						continue;
					
					// Services are marked approved for the two statuses above and unapproved for
					// any other. Services with ModFlag 3 keep their state.
					leist.setGenehmigt(setApprovalDate);
				}
				
				((BaseActivity)getActivity()).setModified(true);
				verordnung.setModified();
				// Re-rendering makes the date fields and their enabling follow the new status.
				onViewReady();
			}
		}
	}

	@Override
	public final void onViewReady()
	{
		if (verordnung != null)
		{
			// Datum der Genehmigung
			approvedOnPicker.setDate(verordnung.GenehmigtAm);
			// Optionen
			VerordnungStatus approval = VerordnungStatus.getByValue(verordnung.Genehmigt);
			// Zeitraum einblenden präferiert aus Genehmigungszeitraum...
			if (approval == VerordnungStatus.WieVerordnet)
			{
				// ...im Fall Verordnung wie verordnet aus Verordnungszeitraum
				validFromPicker.setDate(verordnung.AbDatum);
				validToPicker.setDate(verordnung.BisDatum);
			}
			else
			{
				// Other statuses show GenehmigtAb and GenehmigtBis. applyApprovalToVerordnung
				// keeps these only for MitAenderung and clears them for WieVerordnet, which is why
				// that status shows the prescribed period instead.
				validFromPicker.setDate(verordnung.GenehmigtAb);
				validToPicker.setDate(verordnung.GenehmigtBis);
			}
			
			// Status Genehmigung
			approvalSpinner.setSelectedValue(approval.Id, approval.toString());
			// Genehmigungsnummer
			approvalNumberPicker.setText(verordnung.GenehmigungsNummer);
			
			// setReadOnly first enables all five fields unless the fragment is read-only, and the
			// status checks below then disable some of them. Swapping these steps would let
			// setReadOnly undo the status checks.
			setReadOnly(isReadOnly());

			// Views erneut ermitteln
			approvedOnPicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_genehmigung_am);
			validFromPicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_genehmigung_vom);
			validToPicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_genehmigung_bis);
			approvalSpinner = (LabelSpinner)rootView.findViewById(R.id.angebot_edit_genehmigung);
			approvalNumberPicker = (LabelTextPicker)rootView.findViewById(R.id.angebot_edit_genehmigung_nummer);

			// Felder abhängig vom gewählten Status freigeben
			VerordnungStatus status = VerordnungStatus.getByValue(approvalSpinner.getSelectedId());
			// The status comes from the spinner value set just above, so it equals approval. A
			// status in none of these groups keeps the enabling from setReadOnly.
			if ((status == VerordnungStatus.NichtGenehmigt) || (status == VerordnungStatus.Entwurf) || (status == VerordnungStatus.Beantragt))
			{
				approvedOnPicker.setEnabled(false);
				validFromPicker.setEnabled(false);
				validToPicker.setEnabled(false);
				approvalNumberPicker.setEnabled(false);
			}
			else if (status == VerordnungStatus.WieVerordnet)
			{
				approvedOnPicker.setEnabled(!readOnly);
				validFromPicker.setEnabled(false);
				validToPicker.setEnabled(false);
				approvalNumberPicker.setEnabled(!readOnly);
			}
			else if (status == VerordnungStatus.MitAenderung)
			{
				approvedOnPicker.setEnabled(!readOnly);
				validFromPicker.setEnabled(!readOnly);
				validToPicker.setEnabled(!readOnly);
				approvalNumberPicker.setEnabled(!readOnly);
			}
			else if ((status == VerordnungStatus.Abgelehnt) || (status == VerordnungStatus.AbgelehntMitWiderspruch) || (status == VerordnungStatus.AbgelehntMitWiderspruchPlanbar))
			{
				approvedOnPicker.setEnabled(false);
				validFromPicker.setEnabled(false);
				validToPicker.setEnabled(false);
				approvalNumberPicker.setEnabled(false);
			}
		}
	}
	
	/**
	 * The parameter shadows the field, so the prescription written is the one passed in. A null
	 * argument returns without marking anything modified.
	 */
	public final void applyApprovalToVerordnung(Verordnung verordnung)
	{
		if (verordnung == null)
			return;
		
		// Genehmigung
		verordnung.Genehmigt = approvalSpinner.getSelectedId();
		// Genehmigungsnummer
		verordnung.GenehmigungsNummer = approvalNumberPicker.getText();
		// Datum, Gültigkeitsdatum
		VerordnungStatus status = VerordnungStatus.getByValue(verordnung.Genehmigt); 
		// NichtGenehmigt, Entwurf, Beantragt and the three Abgelehnt statuses clear all three
		// dates. WieVerordnet keeps only the approval date, and MitAenderung takes all three dates
		// from the pickers. A status in no group keeps its dates.
		if ((status == VerordnungStatus.NichtGenehmigt) || (status == VerordnungStatus.Entwurf) || (status == VerordnungStatus.Beantragt))
		{
			verordnung.GenehmigtAm = null;
			verordnung.GenehmigtAb = null;
			verordnung.GenehmigtBis = null;
		}
		else if (status == VerordnungStatus.WieVerordnet)
		{
			verordnung.GenehmigtAm = approvedOnPicker.getDate();
			// Zeitraum entspricht immer Verordnungszeitraum
			verordnung.GenehmigtAb = null;
			verordnung.GenehmigtBis = null;
		}
		else if (status == VerordnungStatus.MitAenderung)
		{
			verordnung.GenehmigtAm = approvedOnPicker.getDate();
			verordnung.GenehmigtAb = validFromPicker.getDate(); 
			verordnung.GenehmigtBis = validToPicker.getDate();
		}
		else if ((status == VerordnungStatus.Abgelehnt) || (status == VerordnungStatus.AbgelehntMitWiderspruch) || (status == VerordnungStatus.AbgelehntMitWiderspruchPlanbar))
		{
			verordnung.GenehmigtAm = null;
			verordnung.GenehmigtAb = null;
			verordnung.GenehmigtBis = null;
		}
		
		// als geändert markieren
		verordnung.setModified();
	}
	
	/**
	 * Schreibschutz setzen
	 * @param isReadOnly true, wenn die Felder gesperrt werden
	 */
	public final void setReadOnly(boolean isReadOnly)
	{
		// onViewReady also reads readOnly when it enables fields per status.
		readOnly = isReadOnly;
		approvedOnPicker.setEnabled(!readOnly);
		validFromPicker.setEnabled(!readOnly);
		validToPicker.setEnabled(!readOnly);
		approvalSpinner.setEnabled(!readOnly);
		approvalNumberPicker.setEnabled(!readOnly);
	}
	
	// EVENTS
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		// inflateRootView must run first, since every lookup below reads rootView.
		inflateRootView(inflater, container, savedInstanceState, R.layout.auftrag_edit_genehmigung);

		// dialog picker
		approvedOnPicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_genehmigung_am);
		validFromPicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_genehmigung_vom);
		validToPicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_genehmigung_bis);
		approvalSpinner = (LabelSpinner)rootView.findViewById(R.id.angebot_edit_genehmigung);
		approvalNumberPicker = (LabelTextPicker)rootView.findViewById(R.id.angebot_edit_genehmigung_nummer);

		// Listener für DTP, Spinner
		approvedOnPicker.setOnShowDatePickerListener(this);
		validFromPicker.setOnShowDatePickerListener(this);
		validToPicker.setOnShowDatePickerListener(this);
		// onChildResult compares its request code with this data type to recognise the approval
		// list result.
		approvalSpinner.setDataType(44);
		approvalSpinner.setOnShowChooseListActivity(this);
		
		setContainerMode(R.id.angebot_pos_card_genehmigung, false);
		
		// If verordnung is still null, onViewReady changes nothing, and only setReadOnly below
		// sets the fields' enabling.
		onViewReady();
		setReadOnly(isReadOnly());
		return rootView;
	}	
}
