/*
 * Records one time stamp for a child as a Barcode row; the klient comes from IN_PARAM_KLIENT_ID
 * and the stamp kind from IN_PARAM_ZEIT_ART. onCreate binds the name and time pickers and sets up
 * the step buttons, and onResumeList then loads the klient into them. onClose checks the picked
 * time against the current time and against the opposite KitaBringzeit or KitaHolzeit stamp of the
 * same klient before it saves.
 */
package de.peltevia.vivendimobil.gui.Kita;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimeStepPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.AppHelper;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.LabelTimeStepPickerLongClickListener;
import unnamed.TextFormatUtils;
import unnamed.TimeStepClickListener;
import unnamed.TimeStepPickerTouchListener;

public class KitaBetreuungStempelEdit extends BaseActivity {

    public LabelTextPicker kindPicker;
    public LabelTimeStepPicker timePicker;

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onResumeList() {
        // The id is -1 when the extra is missing; the klient has to be found, because its name
        // goes straight into the picker and the subtitle.
        int InKlientId = this.getIntent().getIntExtra("IN_PARAM_KLIENT_ID", -1);
        klient = AppServices.contactFilter.findByExtId(InKlientId);
        kindPicker.setText(klient.toNameVorname());
        setTitleAndSubtitleText(this.getString(R.string.kita_stempeln), klient.toNameVornameTitle());
        super.onResumeList();
    }

    @Override
    public final boolean onClose() {
        final Intent data = new Intent();
        // Only an OK close checks and saves; any other result is passed back with an empty intent.
        if (resultCode == Activity.RESULT_OK) {
            MyDateTime current = MyDateTime.getCurrentDateTime();
            MyDateTime selected = timePicker.getTime();
            // If the current time is after the picked one, the picker shows an error and false
            // keeps the dialog open.
            if (current.afterTime(selected)) {
                timePicker.setErrorText(this.getString(R.string.error_time));
                return false;
            }

            int activityTime = getIntent().getIntExtra("IN_PARAM_ZEIT_ART", 0);
            // From here on, current carries the picked time and serves both for the lookups and as
            // the stamp's Datum.
            current.setTime(selected);

            // Prüfen, ob eine Bringzeit eigetragen werden darf
            if (activityTime == BarcodeAktion.BarcodeActionEnum.KitaBringzeit.getId()) {

                // Aktion für Holzeit holen
                ObjectDB holzeitAktion = AppServices.barcodeAktionDao.findBarcodeAktion(BarcodeAktion.BarcodeActionEnum.KitaHolzeit.getId());
                // If no action exists for KitaHolzeit, the stamp is saved without this check.
                if (holzeitAktion != null) {

                    // Holzeit holen
                    Barcode holzeitStempel = AppServices.barcodeDao.findBarcode(current, klient.externalId, holzeitAktion.externalId);
                    // An existing KitaHolzeit stamp of this klient whose time is after the new one
                    // blocks the save, and the error text shows that stamp's time.
                    if (holzeitStempel != null && holzeitStempel.Datum.afterTime(current)) {
                        timePicker.setErrorText(this.getString(R.string.kita_bringzeit_error, TextFormatUtils.formatTimeOnly(holzeitStempel.Datum, false)));
                        return false;
                    }
                }
            } else if (activityTime == BarcodeAktion.BarcodeActionEnum.KitaHolzeit.getId()) {

                // Aktion für Bringzeit holen
                ObjectDB bringzeitAktion = AppServices.barcodeAktionDao.findBarcodeAktion(BarcodeAktion.BarcodeActionEnum.KitaBringzeit.getId());
                if (bringzeitAktion != null) {

                    // Bringzeit holen
                    Barcode bringzeitStempel = AppServices.barcodeDao.findBarcode(current, klient.externalId, bringzeitAktion.externalId);
                    // In the same way, an existing KitaBringzeit stamp whose time is before the
                    // new one blocks the save.
                    if (bringzeitStempel != null && bringzeitStempel.Datum.beforeTime(current)) {
                        timePicker.setErrorText(this.getString(R.string.kita_holzeit_error, TextFormatUtils.formatTimeOnly(bringzeitStempel.Datum, false)));
                        return false;
                    }
                }
            }

            Barcode barcode = new Barcode();
            barcode.ModFlag = 2;
            barcode.KlientId = klient.externalId;
            barcode.Benutzer = AppServices.hashFilter.getCurrentBenutzer().toString();
            barcode.Device = AppHelper.getProfileId();
            barcode.Datum = current;

            // AktionId stays unset when no action matches the requested kind.
            ObjectDB aktion = AppServices.barcodeAktionDao.findBarcodeAktion(activityTime);
            if (aktion != null) {
                barcode.AktionId = aktion.externalId;
            }
            AppServices.barcodeDao.saveRecord(barcode, true);
        }
        // Reached after a save and on cancel alike, and returning true lets the dialog close.
        setActivityResult(resultCode, data);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.kita_stempelzeit_edit);
        kindPicker = findViewById(R.id.kita_stempel_kind);
        timePicker = findViewById(R.id.kita_stempel_zeit);
        timePicker.setOnShowTimePickerListener(this);
        LabelTimeStepPicker picker = timePicker;
        picker.updateHint();
        // Plus- und Minus-Buttons für die Zeitschritte einrichten
        picker.increaseButton = (ImageButton) picker.findViewById(R.id.plus);
        picker.increaseButton.setVisibility(View.VISIBLE);
        picker.increaseButton.setOnClickListener(new TimeStepClickListener(picker, 0));
        picker.increaseButton.setOnLongClickListener(new LabelTimeStepPickerLongClickListener(picker, 0));
        picker.increaseButton.setOnTouchListener(new TimeStepPickerTouchListener(picker, 0));
        picker.decreaseButton = (ImageButton) picker.findViewById(R.id.minus);
        picker.decreaseButton.setVisibility(View.VISIBLE);
        picker.decreaseButton.setOnClickListener(new TimeStepClickListener(picker, 1));
        picker.decreaseButton.setOnLongClickListener(new LabelTimeStepPickerLongClickListener(picker, 1));
        picker.decreaseButton.setOnTouchListener(new TimeStepPickerTouchListener(picker, 1));

        timePicker.inputLayout.setErrorIconDrawable(null);
        // Preset to the current time; onClose compares against a fresh current time when the stamp
        // is saved.
        timePicker.setTime(MyDateTime.getCurrentDateTime());
        setBottomButtons(R.string.cancel, R.string.kita_stempeln);

        setContainerState(R.id.kita_stempel_container, false);

    }

}
