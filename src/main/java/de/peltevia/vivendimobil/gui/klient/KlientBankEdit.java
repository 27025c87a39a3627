/*
 * Edits one of a client's two bank connections together with the client's payment mode.
 * initContent reads the client id, the slot number and an optional existing connection id from the
 * intent, then loads that connection, restores it from saved state or creates a new one, and fills
 * the pickers; an existing connection's fields cannot be edited. The IBAN can be scanned through
 * ScannerActivity (request 9003), after which fetchBankNameFromIban starts a SyncTask2 lookup
 * whose answer goes to BankverbindungFetchCallback. The payment mode comes from a chooser list,
 * and its BankPflicht flag makes owner and IBAN required, which getPflichtFelder checks. onConfirm
 * copies the fields into the connection, attaches it to the client in slot 1 or 2 and saves the
 * client.
 */
package de.peltevia.vivendimobil.gui.klient;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BLZLengthTypes;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.ZahlungsModalitaet;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.sync.classes.OcrType;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BankverbindungFetchCallback;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.PflichtFeld;
import unnamed.SyncResult;
import unnamed.SyncTask2;

public class KlientBankEdit extends BaseActivity
{

    /**
     * Stays null unless the intent carries IN_PARAM_KLIENT_ID.
     */
    public Integer klientId = null;
    /**
     * Slot number from the intent; in onConfirm 1 selects Bankverbindung1 and any other value,
     * including this default -1, selects Bankverbindung2.
     */
    public int bankAccountNumber = -1;
    public LabelSpinner paymentModeSpinner;
    /**
     * Connection being edited; stays null when an existing id is not found, and then onConfirm
     * saves nothing.
     */
    public KlientBankverbindung bankverbindung = null;

    /**
     * Receives the result of the bank-name lookup started in fetchBankNameFromIban.
     */
    public final BankverbindungFetchCallback ocrListener = new BankverbindungFetchCallback(this);

    /**
     * FELDER (Steuerelemente)
     */
    public LabelTextPicker ownerPicker;
    public LabelTextPicker ibanPicker;
    public LabelTextPicker bankNamePicker;
    public MyImageButton scanButton;
    /**
     * The BIC field is always disabled by initContent and only shows the value held in the record.
     */
    public LabelTextPicker bicPicker;

    @Override
    public final boolean shouldRefreshAfter(SyncResult syncResult) {
        return false;
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void initContent()
    {
        if (getIntent().hasExtra("IN_PARAM_KLIENT_ID")) {
            klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        }
        if (getIntent().hasExtra("IN_PARAM_BANKVERBINDUNG_NUMMER")) {
            // The default 1 is never used because hasExtra was checked; the title shows the slot
            // number, e.g. the "new" label followed by " 2".
            bankAccountNumber = getIntent().getIntExtra("IN_PARAM_BANKVERBINDUNG_NUMMER", 1);
            setTitleOnly(getString(R.string.klient_banke_edit_new) + " " + bankAccountNumber);
        }

        // Bestehende Bankverbindungen sind nicht editierbar
        ownerPicker.setEnabled(!getIntent().hasExtra("IN_PARAM_BANKVERBINDUNG_ID"));
        ibanPicker.setEnabled(!getIntent().hasExtra("IN_PARAM_BANKVERBINDUNG_ID"));
        bankNamePicker.setEnabled(!getIntent().hasExtra("IN_PARAM_BANKVERBINDUNG_ID"));
        scanButton.setEnabled(!getIntent().hasExtra("IN_PARAM_BANKVERBINDUNG_ID"));

        // The BIC is never typed in by the user, for new or existing connections.
        bicPicker.setEnabled(false);

        // Laufenden Intent auf Gueltigkeit pruefen, und bei gueltiger ID mit Daten fuellen.
        if (bankverbindung == null) {
            // savedState null means a first start: load from the database or create; otherwise the
            // copy serialized in onSaveInstanceState restores the unsaved input.
            if (savedState == null) {

                if (getIntent().hasExtra("IN_PARAM_BANKVERBINDUNG_ID")) {

                    Integer id = getIntent().getIntExtra("IN_PARAM_BANKVERBINDUNG_ID", 0);
                    bankverbindung = (KlientBankverbindung) AppServices.bankverbindungen.dao.findById(id);
                    if (bankverbindung != null) {
                        // The title then shows the stored Nummer instead of the slot number from
                        // the intent.
                        setTitleOnly(getString(R.string.klient_bankverbindung) + " " + bankverbindung.Nummer);
                    }

                } else {

                    // Wir sind im "Neu"-Fall
                    bankverbindung = new KlientBankverbindung();

                    // A new connection is prefilled with the client's first name and name, looked
                    // up by klientId.
                    Person klient = AppServices.contactFilter.findByExtId(klientId);
                    bankverbindung.Inhaber = klient.toVornameName();
                }

            } else {
                bankverbindung = (KlientBankverbindung) savedState.getSerializable("SAVED_BANKVERBINDUNG");
            }
        }

        if (bankverbindung != null) {
            ownerPicker.setText(bankverbindung.Inhaber);
            // The IBAN is stored without spaces (see copyFieldsToBankverbindung) and shown
            // formatted.
            ibanPicker.setText(KlientBankverbindung.formatIBAN(bankverbindung.IBAN));
            bankNamePicker.setText(bankverbindung.Bank);
            bicPicker.setText(bankverbindung.BIC);
        }

        // Zahlungsmodalitaet ist Cross-Table, nicht Enum
        ZahlungsModalitaet zahlungsmodal = (ZahlungsModalitaet) AppServices.zahlungsModalitaeten.dao.findById(klient.Zahlungsmodal);
        if (zahlungsmodal != null) {
            paymentModeSpinner.setSelectedValue(klient.Zahlungsmodal, zahlungsmodal.toString());
        } else {
            // Modalitaet nicht gefunden, aber ein Wert gesetzt: Platzhaltertext anzeigen und Auswahl sperren
            if (klient.Zahlungsmodal > 0) {
                paymentModeSpinner.setSelectedValue(klient.Zahlungsmodal, getString(R.string.klient_bank_zahlungsmodal_other));
                paymentModeSpinner.setEnabled(false);
            }
        }

        super.initContent();
        // The flag is cleared after the fields were filled programmatically, so the form starts
        // unmodified.
        setModified(false);
    }

    public final void fetchBankNameFromIban()
    {
        // Empty or invalid IBAN: a toast and no lookup.
        if (ibanPicker.getText().isEmpty() || !KlientBankverbindung.isIBAN(ibanPicker.getText())) {
            Toast.makeText(this, R.string.klient_bank_edit_fetch_error_iban, Toast.LENGTH_SHORT).show();
            return;
        }

        String countryCode = KlientBankverbindung.getCountryCode(ibanPicker.getText());
        // The length of the bank code depends on the country code taken from the IBAN; an unknown
        // country stops here.
        BLZLengthTypes blzLength = BLZLengthTypes.getLengthType(countryCode);
        if (blzLength == BLZLengthTypes.UNKNOWN) {
            Toast.makeText(this, R.string.klient_bank_edit_fetch_error_countryCode, Toast.LENGTH_SHORT).show();
            return;
        }

        // Spaces are removed first, so a formatted IBAN such as "DE89 3704 ..." is read as
        // "DE893704...".
        String blz = KlientBankverbindung.getBLZ(ibanPicker.getText().replaceAll(" ", ""), blzLength);
        Toast.makeText(this, R.string.klient_bank_edit_fetch_bankname, Toast.LENGTH_SHORT).show();

        // The AD_HOC_GET task carries the country code as param and the bank code as extra; its
        // result is delivered to ocrListener.
        SyncTask2 task = new SyncTask2(SyncLogTrigger.AD_HOC_GET, 0);
        task.param = countryCode;
        task.extra = blz;
        task.resumeWith(ocrListener);

        // Logged when the request is started, before any answer arrives.
        AppHelpers.logUserAction("Bankkartescan: Success");
    }

    @Override
    public final void onActivityResultReceived(int requestId, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 9003 is the scanner request started in onSpeedDialDetached; the scanned text goes
            // into the IBAN field and the bank-name lookup starts at once.
            if (requestId == 9003) {
                String barcode = data.getStringExtra("OUT_PARAM_SCAN");
                ibanPicker.setText(barcode);

                fetchBankNameFromIban();

            } else if (requestId == paymentModeSpinner.dataType) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);             // Zahlungsmodal
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                paymentModeSpinner.setSelectedValue(id, text);
                ZahlungsModalitaet zahlungsmodal = (ZahlungsModalitaet) AppServices.zahlungsModalitaeten.dao.findById(paymentModeSpinner.getSelectedId());
                // Only BankPflicht 1 makes owner and IBAN required; any other mode clears that
                // state.
                if (zahlungsmodal != null && zahlungsmodal.BankPflicht == 1) {
                    ownerPicker.setRequiredField();
                    ibanPicker.setRequiredField();
                } else {
                    ownerPicker.resetLayoutField();
                    ibanPicker.resetLayoutField();
                }
            }
        }

        // Forwarded to onActivityResult for every request and result code, after the handling
        // above.
        onActivityResult(requestId, resultCode, data);
    }

    public final void copyFieldsToBankverbindung()
    {
        // Also reached from onSaveInstanceState, where bankverbindung can still be null.
        if (bankverbindung == null) {
            return;
        }

        // Every field is overwritten from the form; the IBAN loses its spaces and Nummer takes the
        // slot number from the intent.
        bankverbindung.KlientId = klientId;
        bankverbindung.Inhaber = ownerPicker.getText();
        bankverbindung.IBAN = ibanPicker.getText().replaceAll(" ", "");
        bankverbindung.Bank = bankNamePicker.getText();
        bankverbindung.Nummer = bankAccountNumber;
        bankverbindung.BIC = bicPicker.getText();
    }

    @Override
    public final boolean onConfirm() {
        Intent resultIntent = new Intent();
        // Nothing is saved unless the result is RESULT_OK, the screen is editable and a connection
        // exists.
        if (resultCode == RESULT_OK && !readOnly && bankverbindung != null) {
            copyFieldsToBankverbindung();

            //Laufenden Kunden suchen
            Klient klient = AppServices.contactFilter.findByExtId(klientId);
            if (klient != null) {

                // Slot 1 only for number 1; every other value writes the second slot.
                if (bankAccountNumber == 1) {
                    klient.Bankverbindung1 = bankverbindung;
                } else {
                    klient.Bankverbindung2 = bankverbindung;
                }

                // Zahlungsmodalitaet ist Cross-Table, nicht Enum
                ZahlungsModalitaet zahlungsmodal = (ZahlungsModalitaet) AppServices.zahlungsModalitaeten.dao.findById(paymentModeSpinner.getSelectedId());
                // The client's payment mode changes only when the selected id resolves to a
                // record.
                if (zahlungsmodal != null) {
                    klient.Zahlungsmodal = zahlungsmodal.getExtId();
                }

                klient.setModified();
                AppServices.contactFilter.saveRecord(klient, true);

                //Zurueckgeben
                resultIntent.putExtra("OUT_PARAM_BANKVERBINDUNG_ID", klient.externalId);
            }
        }
        // A result is set in every case, even when nothing was saved.
        setActivityResult(resultCode, resultIntent);
        return true;
    }

    @Override
    public final void onItemsCleared(SpeedDialView speedDialView) {
        // The main button shows a camera; tapping it leads to onSpeedDialDetached, which opens the
        // scanner.
        speedDialView.getMainFab().setImageResource(R.drawable.vc_camera);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_bank_edit);

        // Initial title; initContent replaces it once a slot number or an existing connection is
        // known.
        updateKlientTitle(getString(R.string.klient_banke_edit_new), true);

        // Feste Buttons nur im Bearbeitungsmodus
        if (!readOnly) {
            // Cancel and apply buttons exist only in edit mode.
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        // Steuerelemente
        ownerPicker = (LabelTextPicker) findViewById(R.id.klient_bank_edit_inhaber);
        ownerPicker.setOnTextChangedListener(controlChangeListener);
        ownerPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 100,  true);

        ibanPicker = (LabelTextPicker) findViewById(R.id.klient_bank_edit_iban);
        ibanPicker.setOnTextChangedListener(controlChangeListener);
        ibanPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 32, true);

        bicPicker = (LabelTextPicker) findViewById(R.id.klient_bank_edit_bis);
        bicPicker.setOnTextChangedListener(controlChangeListener);
        bicPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 100,   true);

        bankNamePicker = (LabelTextPicker) findViewById(R.id.klient_bank_edit_bank);
        bankNamePicker.setOnTextChangedListener(controlChangeListener);
        bankNamePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 100,  true);

        scanButton = (MyImageButton) findViewById(R.id.klient_bank_edit_suche);
        scanButton.setColorFilter(getResources().getColor(R.color.chat_bubble_send), PorterDuff.Mode.SRC_ATOP);
        scanButton.setVisibility(View.VISIBLE);
        // Clicks on the scan button are handled by ClickHandler with code 11.
        scanButton.setOnClickListener(new ClickHandler(this, 11));

        // Zahlungsmodal kommt als ListChooser
        paymentModeSpinner = (LabelSpinner) findViewById(R.id.klient_bank_edit_zahlmodal);
        // Data type 70 is also the request id matched in onActivityResultReceived.
        paymentModeSpinner.setDataType(70);
        paymentModeSpinner.setOnShowChooseListActivity(this);
        bindLayoutField(paymentModeSpinner, LayoutFeldType.eKlientZahlungsModal, null);

        setContainerState(R.id.klient_bank_edit_zahlmodal_card, false);

        setContainerState(R.id.klient_bank_edit_card, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        // The current input is copied into the record before serializing, so initContent restores
        // what the user typed; a null record is stored as null.
        copyFieldsToBankverbindung();
        savedInstanceState.putSerializable("SAVED_BANKVERBINDUNG", bankverbindung);
    }

    @Override
    public final void onSpeedDialDetached() {
        Intent intent = new Intent(this, ScannerActivity.class);
        // The scanner runs in bank-connection OCR mode and answers with request 9003.
        intent.putExtra("IN_PARAM_OCR_TYPE", OcrType.BANKVERBINDUNG);
        startActivityWithRequestCode(9003, intent);
    }

    @Override
    public final List getPflichtFelder()
    {
        // Pflichtfelder zuruecksetzen
        ownerPicker.resetLayoutField();
        ibanPicker.resetLayoutField();

        MyArrayList<PflichtFeld> warnings = new MyArrayList<>();

        ZahlungsModalitaet zahlungsmodal = (ZahlungsModalitaet) AppServices.zahlungsModalitaeten.dao.findById(paymentModeSpinner.getSelectedId());
        // Owner and IBAN become required when the payment mode demands a bank connection or when
        // any IBAN text was entered.
        if ((zahlungsmodal != null && zahlungsmodal.BankPflicht == 1) || !TextUtils.isEmpty(ibanPicker.getText())) {
            ownerPicker.setRequiredField();
            ibanPicker.setRequiredField();
        }

        // Inhaber
        if (ownerPicker.isRequiredField() && TextUtils.isEmpty(ownerPicker.getText().replaceAll(" ", ""))) {
            warnings.add(new PflichtFeld(ownerPicker.getLabelText(), 2, 0));
            ownerPicker.setErrorText(getString(R.string.klient_bank_edit_warnung_inhaber));
        }

        // IBAN
        if (ibanPicker.isRequiredField() && !KlientBankverbindung.isIBAN(ibanPicker.getText())) {
            warnings.add(new PflichtFeld(ibanPicker.getLabelText(), 2, 0));
            ibanPicker.setErrorText(getString(R.string.klient_bank_edit_error_iban));
        }

        // An empty list means all required fields are filled.
        return warnings;
    }

    @Override
    public final boolean supportsSpeedDial()
    {
        return !readOnly;
    }

}
