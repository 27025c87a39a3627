/*
 * Shows and edits the medication of a prescription owned by the MedikamentEdit host activity.
 * onCreateView binds the views, and onViewStateRestored then calls onViewReady. onViewReady reads
 * the prescription from the host, launches the medication search when no medication is set yet,
 * and otherwise fills name, active ingredient, PZN and the database section. Search results return
 * through onChildResult, which writes the chosen ids into the shared prescription, runs the host's
 * perform step and marks the host modified; cancelling a pending search sends the user back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelInfo;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditAddNewMedikament;
import de.peltevia.vivendimobil.gui.medikament.MedikamentSearch;
import de.peltevia.vivendimobil5.R;

public class MedikamentEditFragment extends BaseFormFragment
{
    /**
     * Its tag mirrors the prescription's current MedikamentId and is set both on load and after a
     * search result.
     */
    public TextView nameText = null;
    public TextView wirkstoffText = null;
    public TextView pznText = null;
    public LinearLayout medikamentLayout = null;
    /**
     * Paired with dbLayout: once a medication loads, onViewReady shows exactly one of the two.
     */
    public RelativeLayout addNewLayout = null;
    public LinearLayout dbLayout = null;
    public LabelHeader dbHeader =  null;
    public MaterialButton addNewButton = null;

    // Datenbank Textfleder
    public LabelInfo dosageFormInfo = null;
    public LabelInfo applicationInfo = null;
    public LabelInfo packingUnitInfo = null;
    public LabelInfo dosingUnitInfo = null;

    // Medikament laden
    public Medikament medikament = null;
    /**
     * Same object as the host activity's verordnung, so ids written here change the host's
     * prescription directly.
     */
    public MedikamentVerordnung verordnung = null;

    /**
     * Created anew each time a medication loads and used to format name, active ingredient and
     * PZN.
     */
    public MedikamentFormatterBase formatter = null;

    // Wenn keine Medikament aus der Liste gewählt wurde wird die Suche erneut gestartet bis die Medikamentsuche abgebrochen oder ein Medikament gefunden wurde
    public boolean searchPending = false;

    /**
     * Handles results of the search (1001) and add-new (1002) screens; only RESULT_OK changes the
     * prescription.
     */
    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 1001)
            {
                // A missing extra stores 0 rather than null, so onViewReady will not restart the
                // search.
                int extId = data.getIntExtra("OUT_PARAM_MEDIKAMENT_ID", 0);
                verordnung.MedikamentId = extId;
                nameText.setTag(verordnung.MedikamentId);
            }
            // Checked for every OK result, including request 1002.
            if (data.hasExtra("OUT_PARAM_APPLIKATION_ID"))
            {
                verordnung.ApplikationsFormId = data.getIntExtra("OUT_PARAM_APPLIKATION_ID", 0);
            }

            if (hostActivity != null)
                hostActivity.perform();

            ((BaseActivity)getActivity()).setModified(true);
        }
        else if (resultCode == Activity.RESULT_CANCELED)
        {
            // war die Medikamentensuche offen in der kein Medikament ausgewählt wurde,
            // dann zurückspringen
            if (searchPending)
            {
                ((BaseActivity) getActivity()).setModified(false);
                ((BaseActivity) getActivity()).getOnBackPressedDispatcher().onBackPressed();
            }
        }

        // Cleared after every result, so a later onViewReady with no medication can launch the
        // search again.
        searchPending = false;
    }

    /**
     * The three ids handled here belong to the views given backClickListener in onCreateView.
     */
    @Override
    public final void onMenuItemSelected(int id)
    {
        if (id == R.id.medikament_edit_medikament_isam)
        {
            // ISAM Webbrowser öffnen
            if (medikament != null)
            {
                AppContext.medicationPrescriptionModule.getClass();
                // With no medication, or when this check is false, the click does nothing.
                if (MedicationOrderMenu.isCountryDEorLX())
                {
                    Intent partnerWebService = new Intent((BaseActivity) getActivity(), WebViewBrowser.class);
                    // The PZN is handed to the browser as its content, with service selector 1.
                    partnerWebService.putExtra("IN_PARAM_WEB_SERVICE", 1);
                    partnerWebService.putExtra("IN_PARAM_CONTENT", medikament.PZN);
                    startActivity(partnerWebService);
                }
            }
        }
        else if (id == R.id.medikament_edit_medikament)
        {
            // Opens the search for a new choice, whose result comes back as request 1001.
            startActivityForCode(1001, new Intent((BaseActivity)getActivity(), MedikamentSearch.class));
        }
        else if (id == R.id.add_new_medikament_btn)
        {
            Intent addNewIntent = new Intent((BaseActivity) getActivity(), MedikamentEditAddNewMedikament.class);
            // The result returns through onChildResult with request code 1002.
            addNewIntent.putExtra("MEDICAMENT_ID", medikament.externalId);
            startActivityForCode(1002, addNewIntent);
        }
    }

    @Override
    public final void onViewReady()
    {
        // A detached fragment has no activity, so every activity call below would fail.
        if(!isAdded())
        {
            return;
        }

        // The host must be a MedikamentEdit, and the prescription is re-read on each call.
        verordnung = ((MedikamentEdit)(BaseActivity)getActivity()).verordnung;
        this.readOnly = ((BaseActivity)getActivity()).isReadOnly();

        // Editability is applied before the null check so it holds even without a prescription.
        nameText.setEnabled(isChangeAllowed());
        medikamentLayout.setEnabled(isChangeAllowed());
        setViewVisibility(R.id.medikament_edit_medikament_button, isChangeAllowed() ? View.VISIBLE : View.GONE);

        if (verordnung == null)
        {
            return;
        }

        if (verordnung.MedikamentId == null)
        {
            // searchPending keeps repeated onViewReady calls from opening the search a second time
            // while it is still open.
            if(!searchPending && isChangeAllowed())
            {
                searchPending = true;
                startActivityForCode(1001, new Intent((BaseActivity)getActivity(), MedikamentSearch.class));
            }
        }
        else
        {
            nameText.setTag(verordnung.MedikamentId);
            // Daten von der MedikamentVerordnung laden
            medikament = (Medikament)AppServices.dateRangeTwentieth.dao.findById(verordnung.MedikamentId);

            if (medikament != null)
            {
                formatter = new MedikamentFormatterBase();
                wirkstoffText.setText(formatter.toMedikamentWirkstoffString(medikament));
                // The PZN stays hidden unless the medication has a non-empty PZN.
                pznText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(medikament.PZN))
                {
                    pznText.setText(formatter.toMedikamentPZN(medikament));
                    pznText.setVisibility(View.VISIBLE);
                }
                nameText.setText(formatter.toMedikamentName(medikament));
            }
            // An external id other than -1 shows the database details, while -1 shows the add-new
            // section instead.
            if(medikament != null && medikament.getExtId() != -1)
            {
                dbHeader.setVisibility(View.VISIBLE);
                addNewLayout.setVisibility(View.GONE);
                dbLayout.setVisibility(View.VISIBLE);
                GlobalInit dosageForm = medikament.getDosageForm();
                // Each detail falls back to an empty text when its lookup returns null.
                dosageFormInfo.setText(dosageForm != null ? dosageForm.InitCont : "");
                GlobalInit applikationsForm = medikament.getApplikationsForm();
                applicationInfo.setText(applikationsForm != null ? applikationsForm.InitCont : "");
                GlobalInit packingUnit = Medikament.getEinheit(medikament.PackageUnitId);
                packingUnitInfo.setText(packingUnit != null ? packingUnit.InitCont : "");
                GlobalInit dosingUnit = Medikament.getEinheit(medikament.UnitId);
                dosingUnitInfo.setText(dosingUnit != null ? dosingUnit.InitCont : "");

            } else if(medikament != null)
            {
                dbHeader.setVisibility(View.GONE);
                addNewLayout.setVisibility(View.VISIBLE);
                dbLayout.setVisibility(View.GONE);
            }
        }
    }

    public final boolean isChangeAllowed()
    {
        // Read on every call from the host's launch intent; without the extra, changes are not
        // allowed.
        Intent intent = ((BaseActivity)getActivity()).getIntent();
        return intent.getBooleanExtra("IN_PARAM_CHANGE_MEDIKAMENT", false);
    }

    // Diese Methode wird vor onViewStateRestored() und onActivityCreated() aufgerufen
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        inflateRootView(inflater, container, savedInstanceState, R.layout.medikament_edit_medikament);

        // Bezeichnung
        nameText = (TextView)rootView.findViewById(R.id.medikament_edit_medikament_bezeichnung);
        medikamentLayout = (LinearLayout)rootView.findViewById(R.id.medikament_edit_medikament);

        // PZN
        pznText = (TextView)rootView.findViewById(R.id.medikament_edit_medikament_pzn);

        // Bereich Datenbank Bezug
        dbHeader = (LabelHeader)rootView.findViewById(R.id.medikament_edit_medikament_angaben_db_header);

        addNewButton = (MaterialButton) rootView.findViewById(R.id.add_new_medikament_btn);
        // The label gets an asterisk appended to the string resource.
        String label = getString(R.string.medikament_edit_neuanlage) + " *";
        addNewButton.setText(label);
        // Shares backClickListener with the two views wired below.
        addNewButton.setOnClickListener(backClickListener);

        addNewLayout = (RelativeLayout) rootView.findViewById(R.id.add_new_medi_layout);
        dbLayout = (LinearLayout) rootView.findViewById(R.id.medikament_edit_medi_db_layout);


        // Form
        dosageFormInfo = (LabelInfo) rootView.findViewById(R.id.medikament_edit_dosage_form);
        // Applikation
        applicationInfo = (LabelInfo) rootView.findViewById(R.id.medikament_edit_application);
        // Packungseinheit
        packingUnitInfo = (LabelInfo) rootView.findViewById(R.id.medikament_edit_packing_unit);
        // Standard Dosierung
        dosingUnitInfo = (LabelInfo) rootView.findViewById(R.id.medikament_edit_std_dosing_unit);

        wirkstoffText = (TextView) rootView.findViewById(R.id.medikament_edit_medikament_wirkstoff);

        rootView.findViewById(R.id.medikament_edit_medikament_isam).setOnClickListener(this.backClickListener);
        rootView.findViewById(R.id.medikament_edit_medikament).setOnClickListener(this.backClickListener);

        setContainerMode(R.id.medikament_edit_card_medikament, false);
        setContainerMode(R.id.medikament_edit_card_medikament_angaben_db, false);

        return rootView;
    }




    // Diese Methode wird nach onCreateView() aufgerufen
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // The views are bound by now, so onViewReady can fill them; it runs again on every
        // restore.
        this.onViewReady();
    }

}
