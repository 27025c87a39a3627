/*
 * Shows one extra booking day read-only. onCreate binds the five pickers and disables both
 * sections. onResumeList finds the booking by the external id in the "IN_PARAM_BETREUUNG_ID"
 * extra, then finds its template care record by the string id in VorlageId, and copies their
 * values into the pickers. If the booking is not found, every picker keeps its previous content.
 */
package de.peltevia.vivendimobil.gui.Kita;

import android.os.Bundle;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungZusatztag;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.BaseActivity;

public class KitaBetreuungszeitZusatzbuchung extends BaseActivity
{
    public LabelDatePicker validFromPicker;
    public LabelDatePicker validToPicker;
    public LabelTextPicker bookingTypePicker;
    public LabelTextPicker careTimePicker;
    public LabelTextPicker daysPicker;

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void onResumeList()
    {
        // Activity liest in einen Parameter die externe ID des Betreuungs-Zusatztags
        int parentDataId = getIntent().getIntExtra("IN_PARAM_BETREUUNG_ID", -1);

        WochenbetreuungZusatztag extra = (WochenbetreuungZusatztag) AppServices.wochenbetreuungZusatztagHandler.findByExtId(parentDataId);
        if (extra != null)
        {
            // The template is looked up by the string form of its id; without a template only the
            // care-time name stays unset, and the other fields are still filled.
            Wochenbetreuung parentBetreuung = (Wochenbetreuung) AppServices.wochenbetreuungHandler.findByExtIdString(extra.VorlageId);
            if (parentBetreuung != null)
                careTimePicker.setText(parentBetreuung.Bezeichnung);

            // Unlike the weekly care screen, the dates are set without an empty-string check.
            validFromPicker.setDate(extra.AbDatum);
            validToPicker.setDate(extra.BisDatum);
            daysPicker.setText(String.valueOf(extra.Tage));
            // The booking type is shown through Knz.toString() and the day count as its decimal
            // string.
            bookingTypePicker.setText(extra.Knz.toString());
        }

        super.onResumeList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.klient_kita_betreuungszeit_zusatzbuchung);

        setTitleOnly(getString(R.string.kita_zusatzbuchung));

        validFromPicker = findViewById(R.id.datum_gueltig_von);
        validToPicker = findViewById(R.id.datum_gueltig_bis);
        bookingTypePicker = findViewById(R.id.buchungstyp);
        careTimePicker = findViewById(R.id.betreuungszeit);
        daysPicker = findViewById(R.id.tage);

        // Die Bereiche deaktivieren
        setContainerState(R.id.kita_zusatz_zeitraum, false);
        setContainerState(R.id.kita_zusatz_daten, false);
    }
}
