/*
 * Shows one weekly care record read-only. onCreate binds the two date pickers, the meal-days
 * picker and the list container, then disables the three sections. onResumeList looks the record
 * up by the external id in the "IN_PARAM_BETREUUNG_ID" extra, fills the pickers and reloads the
 * record's detail rows into a list adapter built on that container. onResumeList writes to the
 * fields onCreate assigns, so it depends on onCreate having run first.
 */
package de.peltevia.vivendimobil.gui.Kita;

import android.os.Bundle;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.KitaBetreuungszeitListAdapter;
import unnamed.TextFormatUtils;

/**
 * Diese Activity zeigt die Daten einer Wochenbetreuung an.
 */
public class KitaBetreuungszeit extends BaseActivity
{
    public LabelDatePicker validFromPicker;
    public LabelDatePicker validToPicker;
    public LabelTextPicker mealDaysPicker;
    public KitaBetreuungszeitListAdapter betreuungszeitAdapter;

    /**
     * Container found as android.R.id.list in the layout; the list adapter is built on it the
     * first time onResumeList finds a record.
     */
    public LinearLayout listContainer = null;

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void onResumeList()
    {
        // Activity liest in einen Parameter die externe ID der Betreuungsdaten
        int betreuungExtId = getIntent().getIntExtra("IN_PARAM_BETREUUNG_ID", -1);

        Wochenbetreuung parentBetreuung = (Wochenbetreuung) AppServices.wochenbetreuungHandler.findByExtId(betreuungExtId);
        // Without a matching record nothing is filled and the method only hands on to
        // super.onResumeList.
        if (parentBetreuung != null)
        {
            // Details are cleared before adding so that repeated resumes replace the detail rows
            // rather than duplicate them.
            parentBetreuung.Details.clear();
            parentBetreuung.Details.addAll(AppServices.wochenbetreuungDetailDao.getWochenbetreuungDetails(parentBetreuung.externalId));
        }

        if (parentBetreuung != null)
        {
            // An empty date string leaves the picker's current date in place.
            if (!parentBetreuung.AbDatum.isEmpty())
                validFromPicker.setDate(parentBetreuung.AbDatum);

            if (!parentBetreuung.BisDatum.isEmpty())
                validToPicker.setDate(parentBetreuung.BisDatum);

            // The three fixed codes 0, 128 and 256 each show a fixed text with an empty label;
            // every other value is passed to TextFormatUtils.formatWeekdays and shown under the
            // meal-days label.
            switch (parentBetreuung.VerpflegungId)
            {
                case 0:
                {
                    mealDaysPicker.setLabelText("");
                    mealDaysPicker.setText(getString(R.string.kita_verpflegungstage_keine));
                    break;
                }
                case 128:
                {
                    mealDaysPicker.setLabelText("");
                    mealDaysPicker.setText(getString(R.string.kita_verpflegungstage_laut_betreuung));
                    break;
                }
                case 256:
                {
                    mealDaysPicker.setLabelText("");
                    mealDaysPicker.setText(getString(R.string.kita_verpflegungstage_selbstverpflegung));
                    break;
                }
                default:
                {
                    mealDaysPicker.setLabelText(getString(R.string.kita_verpflegung_tage));
                    mealDaysPicker.setText(TextFormatUtils.formatWeekdays(parentBetreuung.VerpflegungId));
                    break;
                }
            }

            // The adapter is created once per activity and reused on later resumes, where only its
            // items are replaced.
            if (betreuungszeitAdapter == null)
                betreuungszeitAdapter = new KitaBetreuungszeitListAdapter(this, this, listContainer);

            // Details der Betreuung in die Liste laden
            betreuungszeitAdapter.items.clear();
            // The details are queried again here by the id from the intent rather than copied from
            // parentBetreuung.Details.
            betreuungszeitAdapter.items.addAll(AppServices.wochenbetreuungDetailDao.getWochenbetreuungDetails(betreuungExtId));
            betreuungszeitAdapter.commitNewItem();
        }

        super.onResumeList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.klient_kita_betreuungszeit);

        setTitleOnly(getString(R.string.kita_betreuungszeiten));

        // These views must be bound here because onResumeList writes to them directly.
        validFromPicker = findViewById(R.id.datum_gueltig_von);
        validToPicker = findViewById(R.id.datum_gueltig_bis);
        listContainer = findViewById(android.R.id.list);

        mealDaysPicker = findViewById(R.id.verpflegung_tage);

        // Die Bereiche deaktivieren
        setContainerState(R.id.kita_betreuung_zeitraum, false);
        setContainerState(R.id.kita_betreuung_zeit_tage, false);
        setContainerState(R.id.kita_betreuung_verpflegung, false);
    }
}
