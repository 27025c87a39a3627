/*
 * Handles the reply to a PIN change request sent from MitarbeiterPinEdit. Both outcomes first
 * refresh the editor view. When a PostDataSyncTask reports success, the target user gets the new
 * PIN stored as a PBKDF2 hash and the status from the change request, is saved, and the screen
 * finishes with its result. A failed reply instead puts an error on the old-PIN field.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.PasswordHashAlgorithm;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterPinEdit;
import de.peltevia.vivendimobil.sync.classes.BenutzerChange;
import de.peltevia.vivendimobil.sync.classes.PostResult;
import de.peltevia.vivendimobil5.R;

public final class PinChangeCallback extends RequestObserver {

    public final MitarbeiterPinEdit editor;
    public final BenutzerChange change;
    public final Intent intent;

    public PinChangeCallback(MitarbeiterPinEdit owner, BenutzerChange c, Intent i) {
        super(owner);
        editor=owner;
        change=c;
        intent=i;
    }

    @Override
    public void onError(final Throwable error) {
        super.onError(error);
        int pinAuthMode = MitarbeiterPinEdit.PIN_AUTH_MODE;
        editor.refreshView();
    }

    @Override
    public void onSuccess(final SyncResult task) {
        super.onSuccess(task);
        int pinAuthMode = MitarbeiterPinEdit.PIN_AUTH_MODE;
        editor.refreshView();

        // Only PostDataSyncTask results are examined; any other task just refreshes the view.
        if (task instanceof PostDataSyncTask) {
            PostResult result = (PostResult)((PostDataSyncTask)task).storedObject;

            // A null result takes the failure branch below, the same as Success false.
            if (result != null && result.Success) {
                Benutzer employee = null;

                // Without an IN_PARAM_USER_ID extra, the logged-in user is changed; with it, the
                // user is looked up by that external id, and 0 is used if the value is absent.
                if (!editor.getIntent().getExtras().containsKey("IN_PARAM_USER_ID")) {
                    employee = AppServices.hashFilter.getCurrentBenutzer();
                } else {
                    int employeeId = editor.getIntent().getIntExtra("IN_PARAM_USER_ID", 0);
                    employee = (Benutzer) AppServices.benutzerRepository.findByExtId(employeeId);
                }

                // If no user is found, nothing is saved and the screen stays open.
                if (employee != null) {
                    final String newPassword = editor.pinNeu.getText();

                    employee.PinLaenge = 0;
                    // The clear text from pinNeu is hashed here, and PinHashAlgorithm records
                    // PBKDF2 so later checks can pick the matching algorithm.
                    employee.Pin = AppUtils.encryptPassword(newPassword);
                    employee.PinHashAlgorithm = PasswordHashAlgorithm.PBKDF2.Id;
                    employee.Status = change.NewStatus;

                    AppServices.benutzerRepository.saveRecord(employee, false);
                    // The cached current user is replaced only when noPin is false.
                    if (!editor.noPin) {
                        AppServices.hashFilter.setValue("CurrentMitarbeiter", employee);
                    }

                    AppHelpers.logUserAction("PIN-Changed");
                    // The result is set before finish so the calling screen receives it.
                    this.editor.setActivityResult(this.editor.resultCode, this.intent);
                    this.editor.finish();
                }
            } else {
                int selAuthModeId =  editor.authModeSpinner.getSelectedId();
                final LoginMethod authMode = LoginMethod.PIN;

                final LabelTextPicker targetEdit = this.editor.pinAlt;

                // Selection 0 is PIN mode; any other selected id shows the password error on the
                // same field.
                if (selAuthModeId == 0) {
                    // pin falsch
                    targetEdit.setErrorText(this.editor.getString(R.string.mitarbeiter_alte_pin_falsch));
                } else {
                    // password
                    targetEdit.setErrorText(this.editor.getString(R.string.wrong_viv_pwd));
                }
            }
        }
    }
}
