/*
 * Records the cancellation of the session held by SitzungEditController: a time, a reason text and
 * a status. onUpdate and the status spinner open chooser screens, and onActivityResultReceived
 * writes their results back into the views. On confirm with RESULT_OK, the time, reason and status
 * are written into the shared session, its duration and travel time are set to zero, it is marked
 * and saved, and a failed save keeps the screen open. getPflichtFelder names the status and reason
 * controls as required fields.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AutoLogoutManager;
import unnamed.BaseActivity;
import unnamed.MultiActionListener;
import unnamed.SegmentListener;
import unnamed.SitzungEditController;

public class SitzungAbsagen extends BaseActivity implements SegmentListener {
    public LabelTimePicker timePicker = null;
    public BemerkungView remarkView = null;
    public LabelSpinner statusSpinner;

    public SitzungAbsagen() {
        super();
    }

    @Override
    public final void onUpdate(int bZahl, int bKey, String bText) {
        // Opens ChooseBemerkung on the current reason text, passing the read-only flag, a
        // 255-character limit and the session's client id; the edited text returns as request
        // 1001.
        String bHeader = getString(R.string.bericht_edit);

        Intent nextIntent = new Intent(SitzungAbsagen.this, ChooseBemerkung.class)
                .putExtra("IN_PARAM_TYPE", bZahl)
                .putExtra("IN_PARAM_TEXT", bText)
                .putExtra("IN_PARAM_HEADER", bHeader)
                .putExtra("IN_PARAM_READONLY", readOnly)
                .putExtra("IN_PARAM_MAX_LENGTH", 255)
                .putExtra("IN_PARAM_KLIENT_ID", SitzungEditController.getInstance().sitzung.KlientId);
        startActivityWithRequestCode(1001, nextIntent);
    }

    @Override
    public final void onActivityResultReceived(int bType, int bResultCode, Intent bData) {
        if (bResultCode == Activity.RESULT_OK) {
            if (bType == 1001) { // bemerkung
                String bEntry = bData.getStringExtra("IN_PARAM_TEXT");
                remarkView.setText(bEntry);
            }
            else if (bType == statusSpinner.dataType.intValue()) {
                // A result without the extra gives status 0.
                int status = bData.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String statusText = bData.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                statusSpinner.setSelectedValue(status, statusText);
            }
        }

        onActivityResult(bType, bResultCode, bData);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init
        setContentLayout(R.layout.sitzung_absagen);

        // Header-Parameter einsetzen
        setTitleOnly(getString(R.string.sitzung_edit_absagen));

        // set listeners
        timePicker = findViewById(R.id.einsatz_absagen_zeit);
        timePicker.setOnShowTimePickerListener(this);

        remarkView = findViewById(R.id.einsatz_absagen_entry);
        remarkView.updateHint();
        // The reason starts empty, and its 255-character limit matches the one passed to
        // ChooseBemerkung in onUpdate.
        remarkView.setText("");
        remarkView.setOnShowBemerkungActivity(this);
        remarkView.setMaxLength(255);
        remarkView.setLineLimits(3, 20);
        remarkView.configure(18, 20, getString(R.string.einsatz_leistungen_absagen_begruendung), getString(R.string.einsatz_leistungen_absagen_begruendung));

        statusSpinner = findViewById(R.id.sitzung_edit_zeit_status);
        statusSpinner.setDataType(GlobalInit.GlobalInitType.SITZUNG_STATUS);
        statusSpinner.setOnShowChooseListActivity(new MultiActionListener(this, 19));
        statusSpinner.updateHint();


        bindLayoutField(statusSpinner, LayoutFeldType.SitzungStatus, null);

        setBottomButtons(R.string.cancel, R.string.sitzung_edit_absagen);

        setContainerState(R.id.einsatz_absagen_card_zeit, false);
        setContainerState(R.id.einsatz_absagen_card_begruendung, false);
    }

    @Override
    public final boolean canAddNew() {
        return false;
    }

    @Override
    public final void initContent() {
        // set textViews
        setTitleAndSubtitleText(getString(R.string.sitzung_edit_absagen), SitzungEditController.getInstance().sitzung.toString());
        // The cancellation time is preset to the current time whenever content is initialised.
        timePicker.setTime(MyDateTime.getCurrentDateTime());

        super.initContent();
    }

    @Override
    public final boolean onConfirm() {
        // The modified flag is returned on every exit, cancel included.
        Intent result = new Intent().putExtra("OUT_PARAM_CHANGES", this.modified);

        // The session is changed only when one exists and the result is RESULT_OK; the reason text
        // is stored in Titel and the time overwrites that of the session's Datum.
        if (SitzungEditController.getInstance().sitzung != null && this.resultCode == Activity.RESULT_OK) {
            SitzungEditController.getInstance().sitzung.Datum.setTime(timePicker.getTime());
            SitzungEditController.getInstance().sitzung.Dauer = 0;
            SitzungEditController.getInstance().sitzung.Fahrzeit = 0;
            SitzungEditController.getInstance().sitzung.Titel = remarkView.getText();
            SitzungEditController.getInstance().sitzung.Status = statusSpinner.getSelectedId();

            // update Sitzung: Absage erfasst von...
            SitzungEditController.getInstance().sitzung.setHDZ();
            SitzungEditController.getInstance().sitzung.setModified();

            // A failed save returns false without finishing, so the user stays on the screen with
            // the entered values.
            if (!SitzungEditController.getInstance().save(true)) {
                return false;
            } // speichern
        }

        finishWithResult(this.resultCode, result);
        // setPermaBlocked(false) runs after finishing, on every path that reaches it.
        AutoLogoutManager.setPermaBlocked(false);
        return true;
    }


    @Override
    public final List getPflichtFelder() {
        MyArrayList requiredFields = new MyArrayList<>();
        // addWithoutNull skips a control that returns no required field.
        requiredFields.addWithoutNull(statusSpinner.getPflichtFeld());
        requiredFields.addWithoutNull(remarkView.getPflichtFeld());
        return requiredFields;
    }
}
