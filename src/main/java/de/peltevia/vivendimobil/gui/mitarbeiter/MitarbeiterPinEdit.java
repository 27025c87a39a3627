/*
 * Changes the PIN of the current user or, when IN_PARAM_USER_ID is given, of that user. The user
 * proves identity with either the old PIN or the password. onCreate builds the two mode entries
 * and sets up the fields. A pick from the choice list comes back through onActivityResultReceived,
 * which calls onPostSync to relabel the old-secret field. onClose validates the input, hashes each
 * secret with AppUtils.hmacSignature and posts a BenutzerChange through PostDataSyncTask with a
 * PinChangeCallback.
 */
package de.peltevia.vivendimobil.gui.mitarbeiter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.sync.classes.BenutzerChange;
import de.peltevia.vivendimobil5.R;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import unnamed.PinChangeCallback;
import unnamed.LoginMethod;
import unnamed.AppUtils;
import unnamed.PostDataSyncTask;
import unnamed.BaseActivity;
import unnamed.SyncType;
import unnamed.AppServices;

public class MitarbeiterPinEdit extends BaseActivity {
	/**
	 * Spinner id of the PIN mode; the password mode uses the literal 1, here and in onCreate.
	 */
	public static final int PIN_AUTH_MODE = 0;

	public LabelTextPicker pinAlt = null;
	public LabelTextPicker pinNeu = null;
	public LabelTextPicker pinNeuBestaetigen = null;
	public LabelSpinner authModeSpinner = null;

	public boolean mustChangePin = false;

	/**
	 * Set by IN_PARAM_NO_PIN or IN_PARAM_PIN_FORGOT; it forces password mode and hides the mode
	 * spinner.
	 */
	public boolean noPin = false;

	public final MyArrayList authModes = new MyArrayList<>();

	@Override
	public final boolean isPinCheckEnabled() {
		// -1 is the default for a missing extra, so the base PIN check runs only when no other
		// user is given.
		if (this.getIntent().getIntExtra("IN_PARAM_USER_ID", -1) == -1)
			return super.isPinCheckEnabled();
		else
			return false;
	}

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void onPostSync() {
		// The old entry is cleared so that a secret typed for one mode is not kept for the other.
		// PIN mode allows at most 8 digits, password mode at most 32 characters.
		pinAlt.setText("");

		if (authModeSpinner.getSelectedId() == PIN_AUTH_MODE) {
			pinAlt.setLabelText(getString(R.string.mitarbeiter_alte_pin));
			pinAlt.applyInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD, 8, true);
		} else {
			pinAlt.setLabelText(getString(R.string.login_viv_pwd));
			pinAlt.applyInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD, 32, true);
		}
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// The choice list is opened with the spinner's dataType (2001), so only its results
			// are applied here. A missing id defaults to 0, which is PIN mode.
			if (requestCode == authModeSpinner.dataType) {
				int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String selectedElement = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				authModeSpinner.setSelectedValue(selectedId, selectedElement);

				onPostSync();
			}
		}
	}

	@Override
	public final boolean onClose() {
		Intent intent = new Intent();

		// Only the apply path validates; any other result closes at once with the empty intent.
		if (resultCode == Activity.RESULT_OK) {
			setCloseable(false);
			pinAlt.setErrorText("");

			// prüfen pinneu
			if (pinNeu.getText().length() < 4) {
				pinNeu.setErrorFromResource(R.string.mitarbeiter_neue_pin_zu_kurz);
				return false;
			}
			if (!pinNeu.getText().equals( pinNeuBestaetigen.getText() )) {
				pinNeuBestaetigen.setErrorFromResource(R.string.mitarbeiter_neue_pin_fehlermeldung);
				return false;
			}

			BenutzerChange ba = new BenutzerChange();

			Benutzer ben;

			if (!getIntent().getExtras().containsKey("IN_PARAM_USER_ID")) {
				ben = AppServices.hashFilter.getCurrentBenutzer();
			} else {
				ben = (Benutzer) AppServices.choiceThird.findByExtId(getIntent().getIntExtra("IN_PARAM_USER_ID", 0));
			}

			// Returning false keeps the dialog open when the user cannot be found.
			if (ben == null) return false;

			if (authModeSpinner.getSelectedId() == PIN_AUTH_MODE) {
				// The old PIN must differ from the new one only in PIN mode; in password mode the
				// old entry is hashed into OldKennwort instead.
				if ( pinAlt.getText().equals( pinNeu.getText() )) {
					pinNeu.setErrorFromResource(R.string.mitarbeiter_neue_pin_gleich_alte_pin);
					return false;
				}

				try {
					ba.OldPin = AppUtils.hmacSignature(pinAlt.getText());
				} catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
					e.printStackTrace();
					return false;
				}
			} else {
				try {
					ba.OldKennwort = AppUtils.hmacSignature(pinAlt.getText());
				} catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
					e.printStackTrace();
					return false;
				}
			}
			// The network check comes after all local validation, so input errors are shown even
			// when offline.
			if (MyActivityUIHelper.checkConnection(this, false)) {
				showProgress();

				ba.externalId = ben.externalId;
				ba.setExtId(ben.getExtId());

				try {
					// NewPin is filled in both modes, so a password-verified change also sets a
					// PIN.
					ba.NewPin = AppUtils.hmacSignature(pinNeu.getText());
				} catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
					e.printStackTrace();
					return false;
				}
				// Status-Flag 8 entfernen
				ba.NewStatus = ben.Status & ~8;

				// Returns false, so the activity is not closed here; the callback receives this
				// activity, ba and the result intent.
				new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Benutzer, ba).resumeWith(new PinChangeCallback(this, ba, intent));
				return false;

			} else {
				showToast(Toast.LENGTH_LONG, getString(R.string.sync_no_network));
				return false;
			}

		} else {
			finishWithResult(resultCode, intent);
		}

		return true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.mitarbeiter_pin_edit);

		// create spinner entries
		authModes.add(new StringValue(getString(LoginMethod.PIN.labelRes), PIN_AUTH_MODE));
		// The ids 0 and 1 must match the getSelectedId checks in onPostSync and onClose.
		authModes.add(new StringValue(getString(LoginMethod.VIV_PWD.labelRes), 1));

		mustChangePin = this.getIntent().getBooleanExtra("IN_PARAM_MUST_CHANGE", false);

		String name = "";
		if (!getIntent().getExtras().containsKey("IN_PARAM_USER_ID")) {
			name = AppServices.hashFilter.getCurrentBenutzer().toVornameName();
		} else {
			Benutzer b = (Benutzer) AppServices.choiceThird.findByExtId(getIntent().getIntExtra("IN_PARAM_USER_ID", 0));
			if (b != null) name = b.toVornameName();
		}

		setTitleAndSubtitleText(getString(R.string.mitarbeiter_pin_edit), name);

		if (mustChangePin) {
			LabelHeader header = findViewById(R.id.pin_header);
			header.setVisibility(View.VISIBLE);
		}

		// If both this extra and IN_PARAM_PIN_FORGOT are set, the later block wins and the header
		// shows the forgot-PIN text.
		if (getIntent().getBooleanExtra("IN_PARAM_NO_PIN", false)) {
			noPin = true;
			LabelHeader header = findViewById(R.id.pin_header);
			header.setText(this.getString(R.string.no_pin));
			header.setVisibility(View.VISIBLE);
		}

		if (getIntent().getBooleanExtra("IN_PARAM_PIN_FORGOT", false)) {
			noPin = true;
			LabelHeader header = findViewById(R.id.pin_header);
			header.setText(this.getString(R.string.pin_forgot));
			header.setVisibility(View.VISIBLE);
		}

		setBottomButtons(R.string.cancel, R.string.apply);

		progressBarEnabled = true;

		authModeSpinner = findViewById(R.id.auth_mode);
		authModeSpinner.setDataType(2001);

		if (!noPin) {
			authModeSpinner.setSelectedValue(PIN_AUTH_MODE, getString(LoginMethod.PIN.labelRes));
			authModeSpinner.setVisibility(View.VISIBLE);
		} else {
			authModeSpinner.setSelectedValue(1, getString(LoginMethod.VIV_PWD.labelRes));
			authModeSpinner.setVisibility(View.GONE);
		}

		// The lambda ignores its arguments and always offers the same two modes under the
		// spinner's dataType.
		authModeSpinner.setOnShowChooseListActivity((listType, view, selected) -> {	showChoiceList(
				authModes,
				authModeSpinner.dataType,
				authModeSpinner.getText()); });

		pinAlt = (LabelTextPicker) findViewById(R.id.pin_alt);
		pinAlt.setOnTextChangedListener(controlChangeListener);
		// All three fields start as numeric PIN fields; afterwards only pinAlt is switched by
		// onPostSync, so the new entries stay numeric in either mode.
		pinAlt.applyInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD, 8, true);

		pinNeu = (LabelTextPicker) findViewById(R.id.pin_neu);
		pinNeu.setOnTextChangedListener(controlChangeListener);
		pinNeu.applyInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD, 8, true);

		pinNeuBestaetigen = (LabelTextPicker) findViewById(R.id.pin_neu_bestaetigen);
		pinNeuBestaetigen.setOnTextChangedListener(controlChangeListener);
		pinNeuBestaetigen.applyInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD, 8, true);

		setContainerState(R.id.pin_edit_card_change_pin, false);

	}

}
