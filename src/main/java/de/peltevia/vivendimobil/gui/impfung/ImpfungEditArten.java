/*
 * Edits one vaccination-type entry, a vaccine chosen from a list plus an immunization type, for
 * the draft vaccination under "SAVED_IMPFUNG". onCreate loads the entry by the id extra and reads
 * the draft, and initContent fills the spinners. Chooser results update the spinners. onConfirm
 * writes the selection into the entry, appends it to the draft's ImpfungArten and stores the
 * draft, which ImpfungEdit rereads under request code 1002. Nothing is written to the database
 * here.
 */
package de.peltevia.vivendimobil.gui.impfung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.ImmunisierungTypEnum;
import de.peltevia.vivendimobil.data.classes.Impfung;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientArt;
import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.ImpfungChooseListListener;
import unnamed.AppContext;
import unnamed.PathUtils2;

public class ImpfungEditArten extends BaseActivity {

    public LabelSpinner vaccineSpinner;
    public LabelSpinner typeSpinner;

    /**
     * Null when no entry matched the id extra; onConfirm then creates one.
     */
    public ImpfungKlientArt art;
    /**
     * The draft read from hashFilter in onCreate; onConfirm adds to its ImpfungArten.
     */
    public KlientImpfung impfung;

    public static final int defaultCode = 0;

    /**
     * For an existing entry, shows its vaccine, looked up by ImpfungId and left unset when that
     * lookup finds nothing, and its immunization type. The enable rule is the same as in
     * ImpfungEdit.
     */
    @Override
    public final void initContent() {

        if(art != null) {
            final Impfung vaccine = (Impfung) AppServices.booleanTwentyFirst.dao.findById(art.ImpfungId);
            if(vaccine != null) {
                vaccineSpinner.setSelectedValue(art.ImpfungId, vaccine.Bezeichnung);
            }

            typeSpinner.setSelectedValue(art.ImmunisierungsType.Id, art.ImmunisierungsType.toString());
        }

        final boolean enabled = AppContext.vaccinationsModule.canEdit();

        vaccineSpinner.setEnabled(!readOnly && enabled);
        typeSpinner.setEnabled(!readOnly && enabled);
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        // Both codes carry a chosen id and text: 1000 goes to the vaccine spinner, 1001 to the
        // type spinner. Every result is still forwarded to onActivityResult.
        if(resultCode == Activity.RESULT_OK) {

            final int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            final String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

            if(requestCode == 1000) {
                vaccineSpinner.setSelectedValue(id, text);
            }else if(requestCode == 1001){
                typeSpinner.setSelectedValue(id, text);
            }
        }

        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onConfirm() {
        final Intent result = new Intent();

        if(resultCode == Activity.RESULT_OK) {
            // An id of 0 or below means no vaccine was picked. The warning keeps the editor open
            // and leaves the draft unchanged.
            if(vaccineSpinner.getSelectedId() <= 0) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.ernaehrung_edit_negative_title);
                builder.setMessage(R.string.impfung_warning_message);
                PathUtils2.showConfirmDialog(null, builder, R.string.ok);
                return false;
            }

            if(art == null) {
                art = new ImpfungKlientArt();
            }

            art.ImpfungId = vaccineSpinner.getSelectedId();
            // Mapped from the spinner id, which starts at ImmunisierungTypEnum.None as set in
            // onCreate.
            art.ImmunisierungsType = ImmunisierungTypEnum.getById(typeSpinner.getSelectedId());

            art.setModified();

            impfung.ImpfungArten.add(art);

            // Storing the draft again lets ImpfungEdit see the change when it rereads the draft on
            // request code 1002.
            AppServices.hashFilter.setValue("SAVED_IMPFUNG", impfung);
        }

        finishWithResult(resultCode, result);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_impfung_arten_edit);

        final int idKlient = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        klient = AppServices.contactFilter.findByExtId(idKlient);

        final String subTitle = getString(R.string.impfungen);
        setTitleAndSubtitleText(klient.toNameVorname(), subTitle);

        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        // IN_PARAM_IMPFUNG_ID carries the type's id here, not the vaccination's. When it is absent
        // the lookup uses 0. A null result makes onConfirm() create a new type.
        final int artId = getIntent().getIntExtra("IN_PARAM_IMPFUNG_ID", 0);
        art = (ImpfungKlientArt) AppServices.booleanTwentyThird.dao.findById(artId);

        vaccineSpinner = findViewById(R.id.klient_impfung_edit);
        vaccineSpinner.setDataType(80);
        // Marked required, matching the check in onConfirm.
        vaccineSpinner.setRequiredField();
        vaccineSpinner.setOnShowChooseListActivity(new ImpfungChooseListListener(this, 0));

        typeSpinner = findViewById(R.id.klient_impfung_edit_art);
        typeSpinner.setDataType(81);
        // None is preselected so a new entry has a defined type even if none is chosen.
        typeSpinner.setSelectedValue(ImmunisierungTypEnum.None.Id, ImmunisierungTypEnum.None.toString());
        typeSpinner.setOnShowChooseListActivity(new ImpfungChooseListListener(this, 1));

        impfung = AppServices.hashFilter.getTypedValue("SAVED_IMPFUNG", KlientImpfung.class);

        setContainerState(R.id.klient_impfung_arten_edit_card, false);
    }
}
