/*
 * Cancels an Einsatz loaded from the IN_PARAM_EINSATZ_ID extra. The user picks a time and may
 * enter a reason, edited in ChooseBemerkung, which is started from onUpdate and whose returned
 * text fills the remark view. On confirm, onClose marks the Einsatz ABGESAGT with start and end at
 * the picked time and no travel time. It resets every item to planned with zero actual duration,
 * adjusts durations and saves. getPflichtFelder reports the remark view's required field for the
 * base screen's validation.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AutoLogoutManager;
import unnamed.BaseActivity;
import unnamed.EinsatzFormatter;
import unnamed.EinsatzRules;
import unnamed.SegmentListener;

public class EinsatzAbsagen extends BaseActivity implements SegmentListener {

    public EinsatzFormatter helper = null;
    public LabelTimePicker timePicker = null;
    public BemerkungView remarksView = null;
    /**
     * Loaded lazily by getEinsatz. onCreate, onResumeList and onUpdate use it without a null
     * check.
     */
    public Einsatz einsatz = null;

    public final Einsatz getEinsatz() {
        if (einsatz == null) {
            einsatz = AppServices.einsatzManager.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));
        }
        if (einsatz == null) {
            AppHelpers.logBreadcrumb(String.format("Einsatz NULL - %s - ID:%d", getClass().getSimpleName(), getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0)));
        }
        return einsatz;
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final ContextHelp getContextHelp() {
        return super.getContextHelp().setTags(ContextHelpTag.EinsatzAbsagen);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.einsatz_absagen);

        setTitleOnly(getString(R.string.einsatz_leistungen_absagen));

        timePicker = findViewById(R.id.einsatz_absagen_zeit);
        timePicker.setOnShowTimePickerListener(this);
        // Stationary Einsätze may leave the time empty; for all others, onResumeList presets the
        // current time.
        timePicker.setNoneEnabled(getEinsatz().isStationaerEinsatz());
        remarksView = findViewById(R.id.einsatz_absagen_entry);
        remarksView.updateHint();

        remarksView.setText("");
        remarksView.setOnShowBemerkungActivity(this);
        remarksView.setLineLimits(3, 20);
        remarksView.configure(18, 20, getString(R.string.einsatz_leistungen_absagen_begruendung), getString(R.string.einsatz_leistungen_absagen_begruendung));
        setBottomButtons(R.string.cancel, R.string.einsatz_leistungen_absagen);

        setContainerState(R.id.einsatz_absagen_card_zeit, false);
        setContainerState(R.id.einsatz_absagen_card_begruendung, false);
    }

    @Override
    public final void onResumeList()
    {
        helper = new EinsatzFormatter(this, getEinsatz());

        setTitleAndSubtitleText(getString(R.string.einsatz_leistungen_absagen), helper.getTitle(false).toString());

        // This runs on every resume, so for non-stationary Einsätze the picker is set back to the
        // current time each time the screen resumes.
        if (!getEinsatz().isStationaerEinsatz())
            timePicker.setTime(MyDateTime.getCurrentDateTime());

        super.onResumeList();
    }

    @Override
    public final boolean isAutoSaveEnabled() {
        // With auto-save off, the Einsatz is changed and saved only in onClose.
        return false;
    }

    /**
     * Opens the remark editor with the field id, its current text, read-only state and a limit of
     * 255 characters. The client id is passed along unless the Einsatz is a Sonderaufgabe.
     */
    @Override
    public final void onUpdate(final int id, final int index, final String value)
    {
        String header = getString(R.string.bericht_edit);
        ObjectDB klient = null;
        if (!getEinsatz().isSonderaufgabe())
            klient = AppServices.contactFilter.findByExtId(getEinsatz().KlientId);

        final Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", id);
        intent.putExtra("IN_PARAM_TEXT", value);
        intent.putExtra("IN_PARAM_HEADER", header);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", 255);
        if (klient != null) {
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        }
        startActivityWithRequestCode(1001, intent);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == BaseActivity.RESULT_OK)
        {
            if (requestCode == 1001)
            {
                // The edited text comes back under the same key that carried it in.
                final String text =  data.getStringExtra("IN_PARAM_TEXT");
                remarksView.setText(text);
            }
        }

        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onClose()
    {
        final Intent data = new Intent();
        // Reports the modified flag even when the screen is cancelled.
        data.putExtra("OUT_PARAM_CHANGES", modified);
        if ((getEinsatz() != null) && (resultCode == BaseActivity.RESULT_OK))
        {
            // The end is copied from the start, so the cancelled Einsatz has zero length at the
            // picked time.
            getEinsatz().AbDatum.setTime(timePicker.getTime());
            getEinsatz().BisDatum.setDateTime(getEinsatz().AbDatum);
            getEinsatz().Fahrzeit = 0;
            getEinsatz().Bemerkung = remarksView.getText();
            getEinsatz().Status = EinsatzStatus.ABGESAGT.Id;
            getEinsatz().setHDZ();
            getEinsatz().setModified();

            // Every item is reset to planned with no actual duration before the durations are
            // adjusted in the next step.
            for (EinsatzItem einsatzItem : getEinsatz().getItems())
            {
                einsatzItem.IstDauer = 0;
                einsatzItem.Status = EinsatzStatus.GEPLANT.Id;
                einsatzItem.setModified();
            }
            getEinsatz().adjustLeistungsDauern(EinsatzRules.getZeitbasiertMode());

            AppServices.einsatzManager.saveEinsatzWithSplit(getEinsatz(), true);
            AppHelpers.logUserAction("Einsatz: Abgesagt");
        }

        finishWithResult(resultCode, data);

        // Auto logout is unblocked on every close, whether or not anything was saved.
        AutoLogoutManager.setPermaBlocked(false);
        return true;
    }

    @Override
    public final List getPflichtFelder()
    {
        // addWithoutNull skips a null field, so the list may be empty.
        final MyArrayList list = new MyArrayList<>();
        list.addWithoutNull(remarksView.getPflichtFeld());
        return list;
    }
}
