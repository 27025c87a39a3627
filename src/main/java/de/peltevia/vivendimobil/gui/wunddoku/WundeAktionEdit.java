/*
 * Closes a wound: the user picks an end date and a remark, and onConfirm stores both on the wound.
 * onCreate looks up and configures the views, and initContent then loads the wound from
 * IN_PARAM_WUNDE_ID and fills in its type and body sites, so initContent depends on onCreate
 * having run. The remark is chosen in ChooseBemerkung, whose result (request 1001) is written into
 * the remark view. On confirm, the date is checked before the wound is saved, and the wound id is
 * returned as OUT_PARAM_WUNDE_INDEX.
 */
package de.peltevia.vivendimobil.gui.wunddoku;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.MixedCallbackAdapter;
import unnamed.SegmentListener;
import unnamed.TextFormatUtils;

public class WundeAktionEdit extends BaseActivity implements SegmentListener {

    public static final int DEFAULT_VALUE = 0;

    public LabelSpinner wundartSpinner = null;
    public CheckedItemsView koerperstellenView = null;
    public LabelDatePicker datePicker = null;
    public BemerkungView bemerkungView;
    public Wunde wunde = null;

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void initContent() {
        wunde = AppServices.wundeDao.loadWundeWithDetails(getIntent().getIntExtra("IN_PARAM_WUNDE_ID", 0));
        if (wunde != null) {
            // klient is not declared in this class. The title is set only when the wound's client
            // is found.
            klient = AppServices.contactFilter.findByExtId(wunde.KlientId);
            if(klient != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.wunde_aktion_wunde_abschluss));
                setTitleAndSubtitleText(klient.toNameVorname(), builder.toString());
            }

            // A Wundart of 0 or below is not shown, so the spinner stays empty.
            if(wunde.Wundart > 0) {
                String wundartText = AppServices.entryFilter.describeRecord(wunde.Wundart);
                wundartSpinner.setSelectedValue(wunde.Wundart, wundartText);
            }
            koerperstellenView.setCheckedItems(wunde.Koerperstellen);
        }
        super.initContent();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // chosen bemerkung
            if (requestCode == 1001) {
                // A chosen remark replaces the current text in full.
                setPickerShown(false);
                String bemerkung = data.getStringExtra("IN_PARAM_TEXT");
                bemerkungView.setText(bemerkung);
            }
        }
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onUpdate(int type, int maxLength, final String bem) {
        if (wunde != null) {
            String headerText = getString(R.string.wund_edit_bemerkung);
            Intent intent = new Intent(this, ChooseBemerkung.class);
            intent.putExtra("IN_PARAM_TYPE", type);
            intent.putExtra("IN_PARAM_TEXT", bem);
            intent.putExtra("IN_PARAM_KLIENT_ID", wunde.KlientId);
            intent.putExtra("IN_PARAM_HEADER", headerText);
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);

            startActivityWithRequestCode(1001, intent);
        }
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        // Only a positive result validates and saves. Any other resultCode finishes at once with
        // an empty intent.
        if (resultCode == RESULT_OK) {
            // save Wunde

            if (wunde != null) {
                MyDateTime datum = new MyDateTime();
                datum.setDate(datePicker.getDate());
                // The old error text is cleared first, so it disappears once a date passes both
                // checks.
                datePicker.setErrorText("");

                if (MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime()).afterTime(datum)) {
                    datePicker.setErrorText(getString(R.string.warning_wunde_aktion_ende_zukunft));
                    // Returning false keeps the dialog open without saving anything; the same
                    // holds for the start-date check below.
                    return false;
                }
                if(!wunde.AbDatum.afterTime(datum)) {
                    // The error text includes the wound's start date (AbDatum) in formatted form,
                    // so the user sees the limit.
                    datePicker.setErrorText(getString(R.string.warning_wunde_aktion_ende_beginn, TextFormatUtils.formatDate(wunde.AbDatum)));
                    return false;
                }

                AppHelpers.logUserAction("Wunde-Abschluss");

                // The end date is a new MyDateTime built from the chosen date.
                wunde.BisDatum = new MyDateTime(datum);
                wunde.AbschlussBem = bemerkungView.getText();
                wunde.AbschlussHdz = AppServices.hashFilter.getHandzeichen();
                // The closing Handzeichen also becomes the last-modification Handzeichen.
                wunde.HdzLetzteMod = wunde.AbschlussHdz;
                // The wound is marked modified before it is saved.
                wunde.setModified();

                AppServices.wundeDao.saveWunde(wunde, true);

                intent.putExtra("OUT_PARAM_WUNDE_INDEX", wunde.externalId);
            }
        }

        // Both the save path and the non-OK path end here with true, while the validation failures
        // return false earlier.
        finishWithResult(resultCode, intent);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.wunde_aktion_edit);
        setTitleOnly(getString(R.string.wunde_aktion_wunde_abschluss));

        wundartSpinner = (LabelSpinner) findViewById(R.id.wunde_aktion_edit_wunde);
        // The wound type, body sites and date are marked as required fields.
        wundartSpinner.setRequiredField();

        koerperstellenView = (CheckedItemsView) findViewById(R.id.wunde_aktion_edit_koeperstelle);
        koerperstellenView.setRequiredField();
        koerperstellenView.setFilter(-1, getString(R.string.wunde_koeperstellen));
        koerperstellenView.updatePlaceholder(getString(R.string.wunde_choose_koerperstelle), "");
        koerperstellenView.setOnClickListener(clickListener);

        koerperstellenView.setBindItemListener(new MixedCallbackAdapter(17));

        datePicker = (LabelDatePicker) findViewById(R.id.wunde_aktion_edit_date);
        // The date picker starts at the current date and time.
        datePicker.setDate(MyDateTime.getCurrentDateTime());
        datePicker.setRequiredField();
        datePicker.setOnShowDatePickerListener(this);

        bemerkungView = (BemerkungView) findViewById(R.id.wunde_aktion_edit_bemerkung);
        bemerkungView.configure(1, 4, getString(R.string.wund_edit_bemerkung),getString(R.string.bemerkung_eingabe));
        bemerkungView.setText("");
        bemerkungView.setOnShowBemerkungActivity(this);

        // A read-only screen gets no bottom buttons, so it offers no close action.
        if (!readOnly)
            setBottomButtons(R.string.cancel, R.string.wunde_aktion_wunde_abschluss);

        setContainerState(R.id.wunde_aktion_edit_card_bemerkung, false);
        setContainerState(R.id.wunde_aktion_edit_card_zeitpunkt, false);
        setContainerState(R.id.wunde_aktion_edit_card_wunde, false);

    }

    @Override
    public final List getPflichtFelder() {
        // A new, empty list is returned on each call.
        return new MyArrayList();
    }

}
