/*
 * Shows a Bewilligung's approval date and validity range in three date pickers. onCreateView
 * inflates the layout, binds the pickers and registers this fragment as their date-picker
 * listener. onViewReady then copies BewilligtAm, AbDatum and BisDatum from the Bewilligung stored
 * in AppServices.hashFilter under a fixed key. Because onViewReady uses the pickers, it can only
 * run after onCreateView has bound them. It runs once from onCreateView and again from
 * onActivityCreated, and each run enables the pickers only when the host activity is not
 * read-only.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;

public class BewilligungEditZeitraum extends BaseFormFragment {

    /**
     * Stays null when nothing is stored under the key; in that case the pickers keep whatever
     * dates they already show.
     */
    public Bewilligung bewilligung = null;

    public LabelDatePicker bewilligtAmPicker;
    public LabelDatePicker abDatumPicker;
    public LabelDatePicker bisDatumPicker;

    // === EVENT HANDLERS ===
    // Fills the date pickers from the saved Bewilligung and locks them in read-only mode
    @Override
    public final void onViewReady() {
        this.bewilligung = AppServices.hashFilter.getTypedValue(
                "BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG", Bewilligung.class);
        if (bewilligung != null) {
            // An empty approval date hides its picker completely instead of showing a blank field;
            // a later non-empty date makes it visible again.
            if ( MyDateTime.isNullOrEmpty(bewilligung.BewilligtAm)) {
                bewilligtAmPicker.setVisibility(View.GONE);
            } else {
                bewilligtAmPicker.setVisibility(View.VISIBLE);
                bewilligtAmPicker.setDate(bewilligung.BewilligtAm);
            }
            abDatumPicker.setDate(bewilligung.AbDatum);
            bisDatumPicker.setDate(bewilligung.BisDatum);
        }

        // The read-only flag is applied even when no Bewilligung was found. The host must be a
        // BaseActivity, or this cast throws ClassCastException.
        this.readOnly = ((BaseActivity)getActivity()).isReadOnly();
        bewilligtAmPicker.setEnabled(!readOnly);
        abDatumPicker.setEnabled(!readOnly);
        bisDatumPicker.setEnabled(!readOnly);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onViewReady();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.bewilligung_edit_zeitraum);

        this.bewilligtAmPicker = this.rootView.findViewById(R.id.bewilligung_edit_zeit_am);
        bewilligtAmPicker.setOnShowDatePickerListener(this);
        this.abDatumPicker = this.rootView.findViewById(R.id.bewilligung_edit_zeit_abdatum);
        abDatumPicker.setOnShowDatePickerListener(this);
        this.bisDatumPicker = this.rootView.findViewById(R.id.bewilligung_edit_zeit_bisdatum);
        bisDatumPicker.setOnShowDatePickerListener(this);

        setContainerMode(R.id.bewilligung_edit_card_zeitraum, false);
        // Filling the pickers here means they show data as soon as the view exists; the second
        // call from onActivityCreated refreshes them once the activity is attached.
        onViewReady();
        return rootView;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // nothing to do here
    }

}
