/*
 * Fragment panel for the remark text of a diagnosis inside KlientDiagnosenEdit. It reads the
 * record the editor keeps in hashFilter under DIAGNOSE_EDIT_SAVED_DIAGNOSE and shows its
 * Bemerkung, disabled while the host activity is read-only. The editor reads bemerkungView back in
 * collectData. When bemerkungView calls onUpdate, which is registered through
 * setOnShowBemerkungActivity, ChooseBemerkung starts with request code 1002, and onChildResult
 * writes the chosen text into the view.
 */
package de.peltevia.vivendimobil.gui.diagnosen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.SegmentListener;

public class KlientDiagnosenEditBemerkung extends BaseFormFragment implements SegmentListener {

    public BemerkungView bemerkungView;

    /**
     * Taken from hashFilter in onViewReady. onUpdate opens the chooser only when this is set and
     * has a positive KlientId.
     */
    public Diagnosen diagnosen = null;

    @Override
    public final MyArrayList createItemList() {
        MyArrayList items = new MyArrayList<>();
        // Only the remark view's required-field item goes in, through addWithoutNull.
        items.addWithoutNull(bemerkungView.getPflichtFeld());
        return items;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent intent) {
        // 1002 is the request code from onUpdate. Text equal to the current
        // remark is not written back.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            String text = intent.getStringExtra("IN_PARAM_TEXT");
            // Example: current text "abc" and returned "abc" returns early. An empty current text
            // is replaced by whatever text comes back.
            if (!TextUtils.isEmpty(bemerkungView.getText()) && text.compareTo(bemerkungView.getText()) == 0) {
                return;
            }
            bemerkungView.setText(text);
        }
    }

    @Override
    public final void onUpdate(int type, int maxLength, String toShow) {
        if (diagnosen != null && diagnosen.KlientId > 0) {
            String title = getString(R.string.choose_bemerkung_header);

            Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);

            intent.putExtra("IN_PARAM_TYPE", type);
            intent.putExtra("IN_PARAM_TEXT", toShow);
            intent.putExtra("IN_PARAM_KLIENT_ID", diagnosen.KlientId);
            intent.putExtra("IN_PARAM_HEADER", title);
            // The chooser gets this panel's read-only flag and the length limit handed to onUpdate
            // by the view.
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);

            startActivityForCode(1002, intent);
        }
    }

    @Override
    public final void onViewReady() {
        // isAdded covers calls from the editor's populateForms that arrive before the fragment is
        // attached, when getActivity would not yet return the host.
        if (isAdded()) {
            diagnosen = AppServices.hashFilter.getTypedValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", Diagnosen.class);
            // The read-only flag is taken from the host activity again on every call.
            readOnly = ((BaseActivity) getActivity()).isReadOnly();

            // verhalten je nach edit mode setzen
            bemerkungView.setEnabled(!readOnly);

            if (diagnosen != null) {
                bemerkungView.setText(diagnosen.Bemerkung);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        inflateRootView(inflater, container, savedInstanceState, R.layout.diagnosen_edit_bemerkung);

        LabelHeader head = (LabelHeader) rootView.findViewById(R.id.diagnose_edit_head_bemerkungView);
        onFieldClick(head, LayoutFeldType.DiagnoseBemerkung);

        bemerkungView = ((BemerkungView) rootView.findViewById(R.id.diagnose_edit_bemerkungView));

        bemerkungView.setRemark(20, -1, getString(R.string.bemerkung_eingabe));
        bemerkungView.setMaxLength(2000);
        bemerkungView.setOnShowBemerkungActivity(this);

        onFieldClick(bemerkungView, LayoutFeldType.DiagnoseBemerkung);

        bemerkungView.setPlaceholder(getString(R.string.bemerkung_eingabe));

        setContainerMode(R.id.diagnose_edit_card_bemerkung, false);

        // Fills the view at once if the record is already in hashFilter.
        onViewReady();

        return rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs again after the views have restored their own state, so the record's remark
        // replaces any text that state put back.
        onViewReady();
    }
}
