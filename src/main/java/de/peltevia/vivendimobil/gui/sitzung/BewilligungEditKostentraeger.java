/*
 * Shows who carries the costs of the stored Bewilligung, along with its status, file reference,
 * identifier and remark, and opens ChooseBemerkung to edit the remark. onViewReady reads the
 * Bewilligung from the shared store and looks up the Kostentraeger for its carrier and klient ids.
 * When no Kostentraeger exists, it shows the klient with the own-share text instead. Only the
 * status spinner and the remark view follow the read-only flag; the file reference and identifier
 * stay disabled. A remark edit started in onUpdate returns through onChildResult, which marks the
 * Bewilligung modified only on RESULT_OK.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.FilterDefaults;
import unnamed.SegmentListener;
import unnamed.ViewUtils2;

/**
 * View class to edit a carrier of an application.
 */
public class BewilligungEditKostentraeger extends BaseFormFragment implements SegmentListener {

    public Bewilligung bewilligung = null;
    /**
     * Null when the Bewilligung has no matching carrier for its klient; the card then shows the
     * klient instead.
     */
    public Kostentraeger kostentraeger = null;
    public ImageView image;
    public LabelSpinner statusSpinner = null;
    public LabelTextPicker azPicker = null;
    public LabelTextPicker kennungPicker = null;
    public BemerkungView bemerkungView = null;


    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results leave the Bewilligung unchanged. The request code is not checked, so
        // any OK child result marks the Bewilligung.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // bewilligung is non-null here for remark edits, because onUpdate only starts the child
        // activity after onViewReady has set it.
        bewilligung.setModified();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Initialise the view.
        onViewReady();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set the page layout.
        super.inflateRootView(inflater, container, savedInstanceState, R.layout.bewilligung_edit_kostentraeger);

        // Initialise the input fields.
        image = (ImageView) rootView.findViewById(R.id.bewilligung_edit_kostentraeger_image);

        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.bewilligung_edit_kostentraeger_container);
        layout.setClickable(true);
        // The whole carrier area is clickable and uses backClickListener.
        layout.setOnClickListener(backClickListener);

        azPicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_kostentraeger_az);
        azPicker.setOnTextChangedListener(datePickerListener);
        kennungPicker = (LabelTextPicker) rootView.findViewById(R.id.bewilligung_edit_kostentraeger_kennung);
        kennungPicker.setOnTextChangedListener(datePickerListener);

        statusSpinner = (LabelSpinner) rootView.findViewById(R.id.bewilligung_edit_kostentraeger_status);
        // The spinner offers the BEWILLIGUNG_STATUS values and opens its choice list through this
        // fragment.
        statusSpinner.setDataType(GlobalInit.GlobalInitType.BEWILLIGUNG_STATUS);
        statusSpinner.setOnShowChooseListActivity(this);

        bemerkungView = (BemerkungView)rootView.findViewById(R.id.bewilligung_edit_kostentraeger_bemerkung);
        bemerkungView.setRemark(0, 4, getString(R.string.bemerkung_eingabe));
        // Starts empty; onViewReady fills it only when the Bewilligung has a comment.
        bemerkungView.setText("");
        bemerkungView.setOnShowBemerkungActivity(this);

        setContainerMode(R.id.bewilligung_edit_card_kostentraeger, false);

        // Initialise the view.
        onViewReady();

        return rootView;
    }

    @Override
    public final void onViewReady() {

        // Both texts default to empty, so without a Bewilligung the two fields are cleared rather
        // than left with earlier content.
        String textBez = "";
        String textAdr = "";
        bewilligung = AppServices.hashFilter.getTypedValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG", Bewilligung.class);
        if (null != bewilligung) {
            kostentraeger = AppServices.kostentraegerListFilter.findByKostentraegerAndKlient(bewilligung.KostentraegerId, bewilligung.KlientId);
            if (null != kostentraeger) {
                ViewUtils2.setIcon((BaseActivity) getActivity(), image, R.id.icon_kostentraeger);
                textBez = kostentraeger.Bezeichnung;
                textAdr = kostentraeger.Zusatz;
            }
            else {
                // Without a Kostentraeger the Klient pays the own share.
                ViewUtils2.setIcon((BaseActivity) getActivity(), image, R.id.icon_kontakte);
                // For example, for a Bewilligung without a matching carrier, the first line shows
                // the klient's record description and the second the own-share text.
                textBez = AppServices.contactFilter.describeRecord(bewilligung.KlientId);
                textAdr = getString(R.string.bewilligung_edit_budget_eigenanteil);
            }
        }
        setFieldText(R.id.bewilligung_edit_kostentraeger_bez, textBez);
        setFieldText(R.id.bewilligung_edit_kostentraeger_adr, textAdr);

        if (null != bewilligung) {
            // The status caption is looked up by id so the spinner shows text together with the
            // value.
            String statusMemo = DaoHolderMain.globalInitBewilligungStatusDao.describeById(bewilligung.BewStatus);
            statusSpinner.setSelectedValue(bewilligung.BewStatus, statusMemo);

            // Empty values leave the field's current text and visibility untouched; only present
            // values overwrite it and make it visible.
            if (!TextUtils.isEmpty(bewilligung.Kommentar)) {
                bemerkungView.setText(bewilligung.Kommentar);
                bemerkungView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bewilligung.Aktenzeichen)) {
                azPicker.setText(bewilligung.Aktenzeichen);
                azPicker.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bewilligung.Kennung)) {
                kennungPicker.setText(bewilligung.Kennung);
                kennungPicker.setVisibility(View.VISIBLE);
            }
        }

        readOnly = ((BaseActivity) getActivity()).isReadOnly();
        // Only the status and the remark follow the read-only flag; the two text pickers stay
        // disabled in every case.
        statusSpinner.setEnabled(!readOnly);
        azPicker.setEnabled(false);
        kennungPicker.setEnabled(false);
        bemerkungView.setEnabled(!readOnly);
    }

    /**
     *
     * @param type The type of remark to edit.
     * @param resId The maximum length of the remark.
     * @param text The current text of the remark.
     */
    @Override
    public final void onUpdate(int type, int resId, String text) {

        // Without a loaded Bewilligung no editor is opened, so no remark result can arrive for a
        // missing Bewilligung.
        if (null != bewilligung) {

            String header = getString(R.string.choose_bemerkung_header);
            Intent chooseBemerkungIntent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
            chooseBemerkungIntent.putExtra("IN_PARAM_TYPE", type);
            chooseBemerkungIntent.putExtra("IN_PARAM_TEXT", text);
            chooseBemerkungIntent.putExtra("IN_PARAM_HEADER", header);
            // The editor receives the read-only flag, so in a read-only form the remark can still
            // be opened for viewing.
            chooseBemerkungIntent.putExtra("IN_PARAM_READONLY", readOnly);
            chooseBemerkungIntent.putExtra("IN_PARAM_MAX_LENGTH", resId);

            // The result comes back to onChildResult.
            startActivityForCode(1002, chooseBemerkungIntent);
        }
    }

}
