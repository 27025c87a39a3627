/*
 * Shows the budget figures of the Bewilligung stored under "BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG" in
 * six labelled pickers. Only the two totals can be edited, and only when the host activity is not
 * read-only. onViewReady reads the stored Bewilligung, picks a brutto or netto caption, formats
 * amounts with exactly two decimals and sets the labels and texts. It runs from onCreateView and
 * onActivityCreated, and the host activity calls it again once it has stored the Bewilligung. When
 * nothing is stored, the texts stay as they are and only the enabled states change.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.text.NumberFormat;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.FilterDefaults;

/**
 * View class to edit a budget of an application.
 */
public class BewilligungEditBudget extends BaseFormFragment {

    /**
     * Re-read from the shared store on each onViewReady; it is null until the host has stored a
     * Bewilligung.
     */
    public Bewilligung bewilligung = null;
    public LabelTextPicker gesamtPicker = null;
    public LabelTextPicker gesamtNettoPicker = null;
    public LabelTextPicker verbrProWochePicker = null;
    public LabelTextPicker restPicker = null;
    public LabelTextPicker restProWochePicker = null;
    public LabelTextPicker wochenstundenPicker = null;


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Initialise the view.
        onViewReady();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set the page layout.
        super.inflateRootView(inflater, container, savedInstanceState, R.layout.bewilligung_edit_budget);

        // Initialise the input fields.
        gesamtPicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_budget_gesamt);
        gesamtPicker.setOnTextChangedListener(datePickerListener);
        gesamtNettoPicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_budget_gesamt_netto);
        gesamtNettoPicker.setOnTextChangedListener(datePickerListener);
        verbrProWochePicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_budget_verbr_pro_woche);
        verbrProWochePicker.setOnTextChangedListener(datePickerListener);
        restPicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_budget_rest);
        restPicker.setOnTextChangedListener(datePickerListener);
        restProWochePicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_budget_rest_pro_woche);
        restProWochePicker.setOnTextChangedListener(datePickerListener);
        // The weekly-hours picker gets no text listener, since it is always disabled below.
        wochenstundenPicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_budget_gesamt_wochenstunden);

        setContainerMode(R.id.bewilligung_edit_card_budget, false);

        // Initialise the view.
        onViewReady();

        return rootView;
    }

    @Override
    public final void onViewReady() {

        bewilligung = AppServices.hashFilter.getTypedValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG", Bewilligung.class);
        if (null != bewilligung) {
            // The chosen caption word is reused in all five amount labels, so brutto or netto
            // appears consistently across the card.
            int titleResid = bewilligung.isBruttoVerfahren()? R.string.bewilligung_edit_budget_brutto: R.string.bewilligung_edit_budget_netto;
            String textBudget = getString(titleResid);
            // Uses the default locale's number format with exactly two decimals; for example,
            // 1234.5 shows as 1,234.50 in an English locale and 1.234,50 in a German one.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMinimumFractionDigits(2);
            nf.setMaximumFractionDigits(2);

            gesamtPicker.setLabelText(textBudget);
            gesamtPicker.setText(nf.format(bewilligung.getBudgetGesamt()));
            gesamtNettoPicker.setLabelText(getString(R.string.bewilligung_edit_budget_verbraucht, textBudget));
            gesamtNettoPicker.setText(nf.format(bewilligung.BudgetVerbr));
            verbrProWochePicker.setLabelText(getString(R.string.bewilligung_edit_budget_verbr_pro_woche, textBudget));
            verbrProWochePicker.setText(nf.format(bewilligung.VerbrProWoche));
            restPicker.setLabelText(getString(R.string.bewilligung_edit_budget_rest, textBudget));
            restPicker.setText(nf.format(bewilligung.getRestNettoBudget()));
            restProWochePicker.setLabelText(getString(R.string.bewilligung_edit_budget_rest_pro_woche_lbl, textBudget));
            restProWochePicker.setText(nf.format(bewilligung.RestProWoche));
            // The weekly budget and its unit come from the Bewilligung ready to show, and the unit
            // takes the place of the label.
            wochenstundenPicker.setText(bewilligung.getWochenBudget());
            wochenstundenPicker.setLabelText(bewilligung.getWochenBudgetEinheit());
        }

        // The read-only flag is read from the host on every call, so a change takes effect the
        // next time the view is refreshed.
        readOnly = ((BaseActivity) getActivity()).isReadOnly();
        gesamtPicker.setEnabled(!readOnly);
        gesamtNettoPicker.setEnabled(!readOnly);
        // Derived amounts are shown but are never editable, whatever the read-only state.
        verbrProWochePicker.setEnabled(false);
        restPicker.setEnabled(false);
        restProWochePicker.setEnabled(false);
        wochenstundenPicker.setEnabled(false);
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
    }
}
