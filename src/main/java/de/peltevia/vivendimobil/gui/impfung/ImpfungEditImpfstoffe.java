/*
 * Edits one vaccine entry, its trade name and batch, for the draft vaccination under
 * "SAVED_IMPFUNG". onCreate loads the entry by the id extra and reads the draft, and initContent
 * fills the two text fields. onConfirm writes them into the entry, appends it to the draft's
 * ImpfungStoffe and stores the draft for ImpfungEdit to reread under request code 1003.
 */
package de.peltevia.vivendimobil.gui.impfung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.classes.ImpfungKlientImpfstoff;
import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.AppContext;

public class ImpfungEditImpfstoffe extends BaseActivity {

    public LabelTextPicker nameField;
    public LabelTextPicker chargeField;

    public KlientImpfung impfung;
    public ImpfungKlientImpfstoff impfstoff;

    @Override
    public final void initContent() {

        // The fields stay empty when no entry matched the id extra.
        if(impfstoff != null) {
            nameField.setText(impfstoff.Handelsname);
            chargeField.setText(impfstoff.Charge);
        }

        final boolean enabled = AppContext.vaccinationsModule.canEdit();

        nameField.setEnabled(!readOnly && enabled);
        chargeField.setEnabled(!readOnly && enabled);
    }

    @Override
    public final boolean onConfirm() {
        final Intent result = new Intent();

        // There is no required-field check, so an empty name and batch are accepted. Cancel only
        // finishes.
        if(resultCode == Activity.RESULT_OK) {

            if(impfstoff == null) {
                impfstoff = new ImpfungKlientImpfstoff();
            }

            impfstoff.Handelsname = nameField.getText();
            impfstoff.Charge = chargeField.getText();

            impfstoff.setModified();

            impfung.ImpfungStoffe.add(impfstoff);

            AppServices.hashFilter.setValue("SAVED_IMPFUNG", impfung);
        }

        finishWithResult(resultCode, result);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_impfung_impfstoff_edit);

        final int idKlient = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
        klient = AppServices.contactFilter.findByExtId(idKlient);

        final String subTitle = getString(R.string.impfungen);
        setTitleAndSubtitleText(klient.toNameVorname(), subTitle);

        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        // The vaccine's id arrives under IN_PARAM_IMPFUNG_ID, and the lookup uses 0 without it. A
        // null result makes onConfirm create a new entry.
        final int artId = getIntent().getIntExtra("IN_PARAM_IMPFUNG_ID", 0);
        impfstoff = (ImpfungKlientImpfstoff) AppServices.booleanTwentyFourth.dao.findById(artId);

        nameField = findViewById(R.id.klient_impfstoff_edit);
        chargeField = findViewById(R.id.klient_impfstoff_edit_charge);

        impfung = AppServices.hashFilter.getTypedValue("SAVED_IMPFUNG", KlientImpfung.class);

        setContainerState(R.id.klient_impfung_impfstoff_edit_card, false);
    }
}
