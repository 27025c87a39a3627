/*
 * Shows the details of one appointment on its own screen. onCreate only binds the views and sets
 * the title. updateView reads the id and start string passed in by TerminListe and looks the entry
 * up in AppServices.terminManager.terminList by both values. It then fills date, time range,
 * status, subject, location, content and category colour, hiding the location and content rows
 * when their text is empty.
 */
package de.peltevia.vivendimobil.gui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Termin;
import de.peltevia.vivendimobil5.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.TextFormatUtils;

public class TerminDetails extends BaseActivity {

    public TextView dateView;
    public TextView timeView;
    public TextView categoryView;
    public LinearLayout categoryColorLayout;
    public TextView statusView;
    public TextView subjectView;
    public TextView locationView;
    public TextView contentView;

    public int terminId;
    public String terminDate;
    public Termin termin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.termin_details);

        dateView = findViewById(R.id.termin_details_datum);
        timeView = findViewById(R.id.termin_details_uhrzeit);
        categoryView = findViewById(R.id.termin_details_kategorie);
        categoryColorLayout = findViewById(R.id.termin_details_kategorie_farbe);
        statusView = findViewById(R.id.termin_details_status);
        subjectView = findViewById(R.id.termin_details_betreff);
        locationView = findViewById(R.id.termin_details_ort);
        contentView = findViewById(R.id.termin_details_inhalt);

        setTitleOnly(getString(R.string.termin_details_title));
    }

    @Override
    public final void updateView() {
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;

        // -1 is the default when no id was passed; then no field is filled and only
        // super.updateView runs.
        terminId = extras.getInt("IN_PARAM_TERMIN_ID", -1);
        terminDate = extras.getString("IN_PARAM_DATUM");
        // An empty appointment stays in place when no list entry matches both id and start.
        termin = new Termin();

        if (terminId != -1) {
            for (Termin t : (ArrayList<Termin>) AppServices.terminManager.terminList.getItems()) {
                // Both the external id and the start string must match; the id alone does not pick
                // the entry.
                if (t.externalId.intValue() == terminId && t.Beginn.equals(terminDate)) {
                    termin = t;
                    break;
                }
            } // for

            // Tagesüberschrift und Zeitraum ermitteln
            MyDateTime termindatum = new MyDateTime();
            termindatum.parse(termin.Beginn);
            final Date beginnzeit = termindatum.getDateTime();
            // The start is formatted before addMinutes moves termindatum by the duration, so the
            // same object then yields the end time; for example, start 09:30 with Dauer 45 gives a
            // range such as 09:30 - 10:15.
            final String beginn = TextFormatUtils.formatTimeOnly(termindatum, false);
            termindatum.addMinutes(termin.Dauer);

            DateFormat sdf = TextFormatUtils.getLongDateFormat();
            // All-day appointments show a fixed text instead of the time range.
            final String zeitraum = termin.Ganztags() ? getString(R.string.termin_details_ganztags) : (new StringBuilder(beginn).append(" - ").append(TextFormatUtils.formatTimeOnly(termindatum, false)).toString());
            dateView.setText(sdf.format(beginnzeit));
            timeView.setText(zeitraum);
            statusView.setText(termin.Anzeige());
            subjectView.setText(termin.Betreff);
            locationView.setText(termin.Ort);
            // The check reads the text back from the view, so a location that shows as empty hides
            // its whole row; the else branch makes the row visible again on a later refresh.
            if (locationView.getText().toString().equals(""))
              setViewVisibility(R.id.termin_details_ort_layout, android.view.View.GONE);
            else
              setViewVisibility(R.id.termin_details_ort_layout, android.view.View.VISIBLE);
            contentView.setText(termin.Inhalt);
            if (contentView.getText().toString().equals(""))
              setViewVisibility(R.id.termin_details_inhalt_layout, android.view.View.GONE);
            else
              setViewVisibility(R.id.termin_details_inhalt_layout, android.view.View.VISIBLE);
            categoryView.setText(termin.getKategorie().InitCont);
            categoryColorLayout.setBackgroundColor(termin.KategorieFarbe());
        }

        // This runs also when no id was passed; only missing extras skip it.
        super.updateView();
    }

}
