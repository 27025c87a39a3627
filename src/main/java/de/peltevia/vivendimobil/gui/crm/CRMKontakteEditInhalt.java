/*
 * Tab fragment that shows a CRM contact's subject and message in two BemerkungViews, editable only
 * for a new contact. Tapping a view opens ChooseBemerkung through openEditor with request code
 * 1004 for the subject or 1005 for the message. onChildResult writes the returned text into the
 * matching view and the contact, and marks the contact and the activity as modified. The contact
 * is loaded from the state store key SAVED_CRM_KONTAKT when the view is ready.
 */
package de.peltevia.vivendimobil.gui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ContactEditResultListener;

public class CRMKontakteEditInhalt extends BaseFormFragment {
	public BemerkungView betreffView = null, inhaltView = null;
	public CRMKontakt kontakt = null;

	/**
	 * Any contact that is not new is read-only; kontakt must be non-null here.
	 */
	@Override
    public final boolean isReadOnly() {
        return !kontakt.isNew();
    }

    @Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		setHasOptionsMenu(false);
		// Cancelled editors leave the texts unchanged.
		if (resultCode != Activity.RESULT_OK) return;
		
		// 1004: Betreff, 1005: Mitteilung
		if (requestCode == 1004) {
			if (betreffView != null) {
				final String value = data.getStringExtra("IN_PARAM_TEXT");
				betreffView.setText(value);
				// The contact takes the text back from the view, so both hold the same value.
				kontakt.Betreff = betreffView.getText();
                kontakt.setModified();
			}
		} else if (requestCode == 1005) {
			if (inhaltView != null) {
				final String value = data.getStringExtra("IN_PARAM_TEXT");
				inhaltView.setText(value);
				kontakt.Mitteilung = inhaltView.getText();
                kontakt.setModified();
			}
		}
		
		((BaseActivity) getActivity()).setModified(true);
	}

	@Override
	public final void onViewReady() {
		// Does nothing when the fragment is not attached to its activity.
		if (!isAdded()) return;
		
		// A contact already set is kept; only a missing one is loaded from the store.
		if (kontakt == null) {
			kontakt = AppServices.stateStore.getTypedValue("SAVED_CRM_KONTAKT", CRMKontakt.class);
		}
		
		if (kontakt != null) {
			betreffView.setText(kontakt.Betreff);
			inhaltView.setText(kontakt.Mitteilung);
		}
		
		// Editing is enabled only when a contact is loaded and it is new.
		boolean enabled = kontakt != null && !isReadOnly();
		betreffView.setEnabled(enabled);
		inhaltView.setEnabled(enabled);
		setHasOptionsMenu(false);
	}

	/**
	 * Request code 1005 picks the content header, any other code the subject header. The read-only
	 * state and the length limit are passed on, and the client id is added only when a contact
	 * exists.
	 */
	public final void openEditor(int taxtMode, int requestCode, int maxlength, String initialText) {
		boolean isInhalt = requestCode == 1005;
		String header = getString(isInhalt ?
				R.string.massnahmen_planung_edit_inhalt : R.string.crm_edit_betreff);
		
		Intent in = new Intent((BaseActivity)getActivity(), ChooseBemerkung.class);
		in.putExtra("IN_PARAM_TEXT", initialText);
		in.putExtra("IN_PARAM_TYPE", taxtMode);
		in.putExtra("IN_PARAM_HEADER", header);
		in.putExtra("IN_PARAM_READONLY", isReadOnly());
		in.putExtra("IN_PARAM_MAX_LENGTH", maxlength);

		if(kontakt != null)
			in.putExtra("IN_PARAM_KLIENT_ID", kontakt.KlientId);
		startActivityForCode(requestCode, in);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates the layout into rootView, where both text views are then looked up.
		inflateRootView(inflater, container, savedInstanceState, R.layout.crm_inhalt);
		
		betreffView = (BemerkungView) rootView.findViewById(R.id.crm_inhalt_betreff);
		betreffView.configure(16, 0, getString(R.string.betreff), getString(R.string.crm_inhalt_betreff_info));
		betreffView.setText("");
		betreffView.setOnShowBemerkungActivity(new ContactEditResultListener(this, 0));
		
		inhaltView = (BemerkungView) rootView.findViewById(R.id.crm_inhalt_text);
		inhaltView.configure(16, 0, getString(R.string.inhalt), getString(R.string.crm_inhalt_inhalt_info));
		inhaltView.setText("");
		inhaltView.setOnShowBemerkungActivity(new ContactEditResultListener(this, 1));
		
		setContainerMode(R.id.crm_inhalt_card_betreff, false);
		setContainerMode(R.id.crm_inhalt_card_inhalt, false);
		return rootView;
	}

}
