/*
 * Binds the controls of the medikament_edit_anwendung layout to the MedikamentVerordnung owned by
 * the hosting MedikamentEdit activity. onCreateView inflates the layout, gives the three spinners
 * data types 2001, 2004 and 2003, and wires the chooser and checkbox listeners. onViewReady, which
 * onViewStateRestored also calls, takes the verordnung and the read-only flag from the activity
 * and fills the controls. Chooser results return through onChildResult, matched by a spinner's
 * data type or by code 1002 for the indikation text, and each one marks the activity modified.
 * createItemList reports the indikation as a required field only for NachBedarf orders.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungZeitpunkt;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil5.R;

/**
 * onUpdate starts the ChooseBemerkung request whose result comes back under code 1002 in
 * onChildResult.
 */
public class MedikamentEditAnwendungFragment extends BaseFormFragment implements SegmentListener
{

    //region Member

    public LabelSpinner applikationSpinner = null;

    public LabelSpinner zeitpunktSpinner = null;

    public BemerkungView indikationView = null;

    public MyCheckBox verabreichtCheckBox = null;

    public MyCheckBox nichtVerabreichtCheckBox = null;

    public LabelSpinner behandlungspflegeSpinner = null;

    /**
     * Filled in onViewReady from AppServices.valueFilter only while still empty, then reused; if
     * the loaded list is itself empty, the load repeats on the next onViewReady.
     */
    public MyArrayList<StringValue> standardList = new MyArrayList<>();

    /**
     * Null until onViewReady copies it from the activity. createItemList, onChildResult and
     * onUpdate dereference it, so they rely on onViewReady having run first.
     */
    public MedikamentVerordnung verordnung = null;

    //endregion

    //region Methods

    @Override
    public final MyArrayList<PflichtFeld> createItemList()
    {
        MyArrayList<PflichtFeld> results = new MyArrayList<>();

        // Only NachBedarf orders make the indikation required; for any other period the field's
        // layout is reset instead of being marked.
        if(verordnung.Periode == VerordnungPeriode.NachBedarf.Id)
        {
            indikationView.setRequiredField();
            PflichtFeld item = indikationView.getPflichtFeld();

            // getPflichtFeld may return null, and then the list stays empty even for a NachBedarf
            // order. Otherwise its label is replaced with medikament_edit_bedarfsmedikation before
            // it is added.
            if(item != null)
            {
                item.label = this.getString(R.string.medikament_edit_bedarfsmedikation);
                results.addWithoutNull(item);
            }
        }
        else
        {
            indikationView.resetLayoutField();
        }

        return results;
    }

    @Override
    public final void onChildResult(final int requestCode, final int resultCode, final Intent data)
    {
        // Results other than RESULT_OK are ignored entirely, so neither the modified flag nor
        // hostActivity.perform() fires for them.
        if(resultCode == Activity.RESULT_OK)
        {
            // Request codes are the spinners' data types (2001 applikation, 2004 zeitpunkt, 2003
            // behandlungspflege) plus 1002 for the indikation text from onUpdate.
            if(requestCode == applikationSpinner.dataType.intValue())
            {
                // A missing extra yields id 0, and that 0 is still stored as the selection.
                int valueId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                applikationSpinner.setSelectedValue(valueId, text);

                // Only the applikation choice is written into verordnung here; zeitpunkt,
                // indikation and behandlungspflege are only set on their controls in this method.
                verordnung.ApplikationsFormId = valueId;
            }
            else if(requestCode == zeitpunktSpinner.dataType.intValue())
            {
                int valueId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                zeitpunktSpinner.setSelectedValue(valueId, text);
            }
            else if(requestCode == 1002)
            {
                // Indikation
                String text = data.getStringExtra("IN_PARAM_TEXT");
                indikationView.setText(text);
            }
            else if(requestCode == behandlungspflegeSpinner.dataType.intValue())
            {
                int valueId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                behandlungspflegeSpinner.setSelectedValue(valueId, text);
            }

            ((BaseActivity) getActivity()).setModified(true);

            // hostActivity is optional; when it is set, perform() runs after every accepted
            // result.
            if(hostActivity != null)
            {
                hostActivity.perform();
            }
        }
    }

    //endregion

    //region SegmentListener

    @Override
    public final void onUpdate(final int type, final int lineLimit, final String bemerkung)
    {
        // The request carries the current text, the client id, the read-only flag, the line limit
        // and the medikament_edit_indikation header. The chosen text comes back as IN_PARAM_TEXT.
        Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_TEXT", bemerkung);
        intent.putExtra("IN_PARAM_KLIENT_ID", verordnung.Verordnung.KlientId);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", lineLimit);
        intent.putExtra("IN_PARAM_HEADER", getString(R.string.medikament_edit_indikation));

        startActivityForCode(1002, intent);
    }

    //endregion

    //region BaseFragment

    @Override
    public final void onViewReady()
    {
        // Skipped while the fragment is not added, since getActivity() returns null then.
        if(isAdded())
        {

            // The casts assume the host is a MedikamentEdit that is also a BaseActivity; any other
            // host fails with ClassCastException.
            verordnung = ((MedikamentEdit) ((BaseActivity) getActivity())).verordnung;
            readOnly = ((BaseActivity) getActivity()).isReadOnly();

            // Edit Modus setzen
            indikationView.setEnabled(!readOnly);
            zeitpunktSpinner.setEnabled(!readOnly);
            applikationSpinner.setEnabled(!readOnly);
            verabreichtCheckBox.setEnabled(!readOnly);
            nichtVerabreichtCheckBox.setEnabled(!readOnly);
            behandlungspflegeSpinner.setEnabled(!readOnly);

            if(verordnung != null)
            {

                // getById must return non-null for the stored EinnahmeZeitpunkt, because
                // toString() is called on its result directly.
                String zeitpunktText = MedikamentVerordnungZeitpunkt.getById(verordnung.EinnahmeZeitpunkt).toString();
                zeitpunktSpinner.setSelectedValue(verordnung.EinnahmeZeitpunkt, zeitpunktText);

                String applikationText = DaoHolderMain.globalInitMedikamentApplikationDao.describeById(verordnung.ApplikationsFormId);
                applikationSpinner.setSelectedNullable(verordnung.ApplikationsFormId, applikationText);

                indikationView.setText(verordnung.Massnahme);

                // Read once before the checkbox branch so the standard-list lookup and both
                // fallbacks below use the same id.
                Integer massnahme = verordnung.getBehandlungspflege();

                // Exactly one checkbox is checked from the stored state. The behandlungspflege
                // spinner is filled only for administered orders, and only when
                // PflegeConfigHelper.usesMedikamentOnly() holds.
                if(verordnung.hasNichtVerabreicht())
                {
                    nichtVerabreichtCheckBox.updateChecked(true, true);
                }
                else
                {
                    verabreichtCheckBox.updateChecked(true, true);
                    if(PflegeConfigHelper.usesMedikamentOnly())
                    {
                        // Standarwerte ermitteln
                        if(standardList.size() == 0)
                        {
                            standardList = AppServices.valueFilter.getMedikamentStandardValues();
                        }

                        verordnung.getBehandlungspflege();

                        // Resolution falls back in three steps: the cached standard values, then a
                        // Standard found by id through AppServices.patientenFilter.dao, then the
                        // raw id. For example, id 17 with neither match shows 17 with the
                        // medikament_edit_unbekannte_massnahme text.
                        StringValue filtered = standardList.find(massnahme);

                        if(filtered != null)
                        {
                            behandlungspflegeSpinner.setSelectedValue(filtered.externalId, filtered.Text);
                        }
                        else
                        {
                            Standard standard = (Standard) AppServices.patientenFilter.dao.findById(massnahme);
                            if(standard != null)
                            {
                                behandlungspflegeSpinner.setSelectedValue(standard.externalId, standard.toString());
                            }
                            else
                            {
                                behandlungspflegeSpinner.setSelectedValue(massnahme, getString(R.string.medikament_edit_unbekannte_massnahme));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        inflateRootView(inflater, container, savedInstanceState, R.layout.medikament_edit_anwendung);

        applikationSpinner = rootView.findViewById(R.id.medikament_edit_applikation);
        // 2001 also serves as the request code checked in onChildResult, so it must stay distinct
        // from 2004, 2003 and 1002.
        applikationSpinner.setDataType(2001);
        applikationSpinner.setOnShowChooseListActivity(new MedikamentChooserListener(this, 0));
        // Starts with id -1 and empty text until onViewReady sets the stored value.
        applikationSpinner.setSelectedValue(-1, "");

        // Zeitpunkt
        zeitpunktSpinner = rootView.findViewById(R.id.medikament_edit_zeitpunkt);
        zeitpunktSpinner.setDataType(2004);
        zeitpunktSpinner.setOnShowChooseListActivity(this);
        zeitpunktSpinner.setSelectedValue(-1, "");
        zeitpunktSpinner.setOnShowChooseListActivity(new MedikamentChooserListener(this, 1));

        // Indikation
        indikationView = rootView.findViewById(R.id.medikament_edit_indikation);
        indikationView.configure(0, 20,
                getString(R.string.medikament_edit_indikation), getString(R.string.medikament_edit_indikation_empty));
        indikationView.setText("");
        indikationView.setOnShowBemerkungActivity(this);
        indikationView.setLineLimits(1, 20);

        verabreichtCheckBox = rootView.findViewById(R.id.medikament_edit_wird_verabreicht_check);
        // The checkboxes use MedikamentChooserListener kinds 2 and 3, and the spinners use 0, 1
        // and 4, so each control reports through its own kind.
        verabreichtCheckBox.setOnCheckedChangeListener(new MedikamentChooserListener(this, 2));

        nichtVerabreichtCheckBox = rootView.findViewById(R.id.medikament_edit_wird_nicht_verabreicht_check);
        nichtVerabreichtCheckBox.setOnCheckedChangeListener(new MedikamentChooserListener(this, 3));

        behandlungspflegeSpinner = rootView.findViewById(R.id.medikament_edit_behandlungspflege);
        behandlungspflegeSpinner.setDataType(2003);
        behandlungspflegeSpinner.setSelectedNullable(null, "");
        behandlungspflegeSpinner.setOnShowChooseListActivity(new MedikamentChooserListener(this, 4));

        // The behandlungspflege spinner is only hidden, not skipped: it is still created and
        // configured above, so onViewReady can still set its value.
        if(PflegeConfigHelper.hasEinsatzOrSitzungen())
        {
            behandlungspflegeSpinner.setVisibility(View.GONE);
        }

        setContainerMode(R.id.medikament_edit_card_anwendung, false);

        return rootView;
    }

    @Override
    public final void onViewStateRestored(final Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the framework restores view state, so the order's values replace whatever was
        // restored in the controls that onViewReady sets.
        onViewReady();
    }

    //endregion
}
