/*
 * Edits one text field of a client's remark record in a dialog-styled screen built on
 * ChooseBemerkung, where the field is picked by remark type. onCreate offers only the types whose
 * export option is enabled, loads the client by the id passed in the intent, and takes its first
 * remark record. It then fills the editor with the text stored for the requested type. Picking
 * another type through the spinner's chooser comes back through handleActivityResult, which swaps
 * the editor text to that type's value. onConfirm writes the text back under the current type,
 * creating a record when the client had none, and saves it.
 */
package de.peltevia.vivendimobil.gui.bemerkung;

import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.CallbackHandler;

public class KlientBemerkungEdit extends ChooseBemerkung {
    public LabelSpinner bemerkungTypeSpinner = null;
    public KlientBemerkung klientBemerkung = null;
    /**
     * Stays Diagnose when no record or no type reaches the code below, so onConfirm then stores
     * the text under Diagnose.
     */
    public KlientBemerkung.BemerkungType bemerkungType = KlientBemerkung.BemerkungType.Diagnose;
    /**
     * Filled once in onCreate; the spinner label lookup for a requested type searches only this
     * list.
     */
    public final MyArrayList<StringValue> typeValues = new MyArrayList<>();

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        layoutRes = R.layout.klient_bemerkung_edit;
        super.onCreate(savedInstanceState);

        for (KlientBemerkung.BemerkungType type : KlientBemerkung.BemerkungType.values()) {
            // A type whose ExportOption fails the catalog filter is not offered, though it can
            // still be set through the intent extra.
            if (AppServices.katalogFilter.isOptionEnabled(type.ExportOption, false)) {
                typeValues.addNew(new StringValue(type.toString(), type.Id));
            }
        }

        bemerkungTypeSpinner = findViewById(R.id.choose_art);
        bemerkungTypeSpinner.updateHint();
        // This data type is also the request code that handleActivityResult matches against
        // chooser results.
        bemerkungTypeSpinner.setDataType(1000);
        // Starts with no selection (-1, empty label) until a requested type is restored below or
        // the user picks one.
        bemerkungTypeSpinner.setSelectedValue(-1, "");
        bemerkungTypeSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 24));

        // The client id defaults to 0 when the extra is missing; if no client is found, the name,
        // suggestions and record all stay unset.
        Klient klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        if (klient != null) {
            klientName = klient.toVornameName();
            loadKlientSuggestions(klient.externalId);
            klientBemerkung = klient.getFirstBemerkung();
        }

        // The requested type is applied only when a record exists; otherwise the editor stays
        // empty and the spinner stays unselected.
        if (getIntent().hasExtra("IN_PARAM_BEMERKUNG_TYP") && klientBemerkung != null) {
            bemerkungType = (KlientBemerkung.BemerkungType) getIntent().getSerializableExtra("IN_PARAM_BEMERKUNG_TYP");
            if (bemerkungType != null) {
                bemerkungEdit.setText(klientBemerkung.getBemerkungByTyp(bemerkungType));
                // Puts the cursor after the loaded text.
                bemerkungEdit.setSelection(bemerkungEdit.getText().length());
                StringValue typeValue = typeValues.find(bemerkungType.Id);
                // A type that is not among the enabled ones still fills the editor, but the
                // spinner shows no selection.
                if (typeValue != null) {
                    bemerkungTypeSpinner.setSelectedValue(bemerkungType.Id, typeValue.toString());
                }
            }
        }
    }

    @Override
    public final void onResumeList() {
        super.onResumeList();

        // Read-only mode hides the keyboard and blocks focus and clicks, so the text cannot be
        // changed.
        if (readOnly) {
            setSoftKeyboardVisible(false);
            bemerkungEdit.setClickable(false);
            bemerkungEdit.setFocusable(false);
            bemerkungEdit.setFocusableInTouchMode(false);
        }

        boolean typeReadOnly = getIntent().getBooleanExtra("IN_PARAM_READONLY_ART", false);
        // The type is locked when the whole screen is read-only or the caller fixed it; the list
        // screen fixes it when an existing row is opened.
        bemerkungTypeSpinner.setEnabled(!readOnly && !typeReadOnly);

        setPickerShown(false);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only chooser results for the type spinner are handled here; every result still reaches
        // super below.
        if (resultCode == RESULT_OK && requestCode == bemerkungTypeSpinner.dataType.intValue()) {
            int selectedValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            bemerkungTypeSpinner.setSelectedValue(selectedValue, selectedText);
            // The spinner id is mapped back to the enum, so bemerkungType and the spinner stay in
            // step.
            bemerkungType = KlientBemerkung.BemerkungType.getTypeByValue(bemerkungTypeSpinner.getSelectedId());
            // Without a record, the typed text is kept and only the target type changes.
            if (klientBemerkung != null) {
                bemerkungEdit.setText(klientBemerkung.getBemerkungByTyp(bemerkungType));
                bemerkungEdit.setSelection(bemerkungEdit.getText().length());
            }
        }
        super.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();

        // On any other result nothing is saved, but the screen still finishes with that result
        // code.
        if (resultCode == RESULT_OK) {
            String bemerkung = bemerkungEdit.getText().toString();
            if (klientBemerkung == null) {
                // A client without a record gets a fresh one marked with ModFlag 2.
                klientBemerkung = new KlientBemerkung();
                klientBemerkung.ModFlag = 2;
            }

            if (klientBemerkung != null) {
                // Links the record to the client id from the intent, which is 0 when the extra is
                // absent.
                klientBemerkung.iPflegebed = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
                klientBemerkung.setBemerkungByTyp(bemerkungType, bemerkung);
                klientBemerkung.setModified();
                AppServices.klientBemerkungRepository.saveRecord(klientBemerkung, true);
            }
        }

        // Returns an empty intent; callers only see the result code.
        finishWithResult(resultCode, intent);
        return true;
    }

    @Override
    public final String getFabDescription() {
        return getString(R.string.access_add_bemerkung);
    }
}
