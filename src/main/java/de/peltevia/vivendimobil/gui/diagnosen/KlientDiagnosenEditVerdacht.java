/*
 * Edits the suspected-diagnosis text of a client diagnosis in a single BemerkungView. onCreateView
 * configures the view and calls onViewReady, which fetches the Diagnosen object stored in
 * AppServices.hashFilter under DIAGNOSE_EDIT_SAVED_DIAGNOSE, applies the host activity's read-only
 * state and shows the stored Verdacht. Tapping the field reaches onUpdate, which opens
 * ChooseBemerkung with request code 1006. onChildResult writes the returned text back into the
 * view, and createItemList hands the field's required-field entry to validation.
 */
package de.peltevia.vivendimobil.gui.diagnosen;

import android.app.Activity;
import android.content.Intent;
import unnamed.AppServices;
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

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.SegmentListener;
import unnamed.FilterDefaults;

/**
 * Ansicht des Verdachtes.
 */
public class KlientDiagnosenEditVerdacht extends BaseFormFragment implements SegmentListener {
	/**
	 * Loaded in onViewReady; it stays null when the filter holds no diagnosis, and then onUpdate
	 * opens nothing and the view text is left unset.
	 */
	public Diagnosen diagnose = null;
	/**
	 * Assigned in onCreateView; onViewReady, onChildResult and createItemList dereference it, so
	 * they only work after the view has been created.
	 */
	public BemerkungView verdachtView;

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		// Wenn es einen Rückgabe-Wert vom Text-Edit Dialog gibt, dann das Ergebnis in die entsprechende Ansicht schreiben
		if(resultCode == Activity.RESULT_OK) {
			String text;
			switch (requestCode) {
				case 1006:
					text = data.getStringExtra("IN_PARAM_TEXT");

					// The view is overwritten only when it is empty or the returned text differs,
					// including differences only in letter case.
					if (TextUtils.isEmpty(verdachtView.getText()) || text.compareTo(verdachtView.getText()) != 0) {
						verdachtView.setText(text);
					}
					break;
			}
		}
	}

	@Override
	public final void onUpdate(int type, int maxlength, String text) {
		// A missing diagnosis, or one whose KlientId is 0 or less, opens no dialog.
		if(diagnose != null && diagnose.KlientId > 0) {
			String header = getString(R.string.diagnose_edit_verdacht);

			Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
			intent.putExtra("IN_PARAM_TYPE", type);
			intent.putExtra("IN_PARAM_TEXT", text);
			intent.putExtra("IN_PARAM_KLIENT_ID", diagnose.KlientId);
			intent.putExtra("IN_PARAM_HEADER", header);
			intent.putExtra("IN_PARAM_READONLY", readOnly);
			intent.putExtra("IN_PARAM_MAX_LENGTH", maxlength);

			// The code 1006 must match the case in onChildResult, or the edited text is dropped.
			startActivityForCode(1006, intent);
		}
	}

	@Override
	public final void onViewReady() {
		// onViewReady runs from both onCreateView and onViewStateRestored; the isAdded check skips
		// the work while the fragment has no activity, since getActivity is cast below.
		if (isAdded()) {
			// Ermittle das aktuelle Diagnose-Objekt aus den TempFilter-Daten
			diagnose = AppServices.hashFilter.getTypedValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", Diagnosen.class);
			readOnly = ((BaseActivity)getActivity()).isReadOnly();
			verdachtView.setEnabled(!readOnly);

			if (diagnose != null) {
				verdachtView.setText(diagnose.Verdacht);
			}
		}
	}


	/**
	 * Gibt die Pflichtfelder zurück, deren Eingabe geprüft werden soll.
	 */
	@Override
	public final MyArrayList createItemList() {
		MyArrayList list = new MyArrayList();
		list.addWithoutNull(verdachtView.getPflichtFeld());
		return list;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
		inflateRootView(inflater, container, savedInstanceState, R.layout.diagnosen_edit_verdacht);

		LabelHeader labelHeader = (LabelHeader) rootView.findViewById(R.id.diagnose_edit_head_verdacht);
		onFieldClick(labelHeader, LayoutFeldType.DiagnoseVerdacht);

		verdachtView = (BemerkungView) rootView.findViewById(R.id.diagnose_edit_verdacht);
		verdachtView.setRemark(0, -1, getString(R.string.verdacht_eingabe));
		verdachtView.setMaxLength(2000);
		verdachtView.setOnShowBemerkungActivity(this);
		onFieldClick(verdachtView, LayoutFeldType.DiagnoseVerdacht);

		verdachtView.setPlaceholder(getString(R.string.verdacht_eingabe));

		// Blendet die Container-Labels standardmässig ein/aus.
		setContainerMode(R.id.diagnose_edit_card_verdacht, false);

		onViewReady();

		return rootView;
	}

	@Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// super restores the saved view state first, then onViewReady overwrites the field with
		// the stored Verdacht whenever a diagnosis is found.
		onViewReady();
	}

}
