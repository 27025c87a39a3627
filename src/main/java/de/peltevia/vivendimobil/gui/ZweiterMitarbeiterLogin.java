/*
 * Dialog-style activity in which a second employee proves their identity by PIN or password; on
 * success it returns that employee's externalId as OUT_PARAM_BENUTZER_ID. onCreate binds the
 * views, may preselect a user by Handzeichen, and calls updateView. Choosing a user or a login
 * type comes back through handleActivityResult (codes 41 and 1998). Numpad clicks build
 * enteredInput, onClickOK runs confirmLogin, and showError decides where each message appears and
 * resets the PIN input when an error is shown. The logged-in user cannot confirm themselves, and
 * both the chosen user and the login type survive re-creation.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.PinEntryEditText;
import de.peltevia.vivendimobil5.R;

import unnamed.TypedDao;
import unnamed.LoginClickListener;
import unnamed.MenuActionListener;
import unnamed.ViewUtils2;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;

public class ZweiterMitarbeiterLogin extends BaseActivity {

    /**
     * Null until a user is chosen; hasPin, hasPassword and isOwnUser all return false while it is
     * null.
     */
    public Benutzer benutzer = null;

    /**
     * updateView can change this to the method the chosen user actually has.
     */
    public MitarbeiterLoginType loginType = MitarbeiterLoginType.LoginPin;

    public View mitarbeiterView;
    public ImageView avatarImage;
    public TextView nameText;
    public TextView initialsText;

    public TextView errorText;
    public PinEntryEditText pinEntry;
    public ViewSwitcher pinSwitcher;

    public AppCompatButton okButton;

    // Inhalt der aktuellen PIN-Eingabe
    public String enteredInput = "";
    // Länge der aktuellen PIN-Eingabe
    public int inputLength = 0;

    public LabelTextPicker vivPwdPicker;

    /**
     * Marks "no saved user" in restoreState; only ids above 0 are looked up.
     */
    public static final int defaultValue = 0;

    @Override
    public final void restoreState(Bundle orig) {
        int benutzerId = orig.getInt("SAVED_BENUTZER", defaultValue);
        if (benutzerId > 0) {
            this.benutzer = (Benutzer) AppServices.BENUTZER.dao.findById(benutzerId);
        }
        // A missing saved type falls back to the id of LoginPin.
        this.loginType = MitarbeiterLoginType.getById(orig.getInt("SAVED_LOGIN_TYPE", MitarbeiterLoginType.LoginPin.id));
        super.restoreState(orig);
    }


    @Override
    public final DialogWhenLargeMode presentationMode() {
        // Makes this screen appear as a dialog.
        return DialogWhenLargeMode.Dialog;
    }


    @Override
    public final void updateView() {

        super.updateView();

        // Switches to the method the user actually has. For example, HasPin false, HasPwd true and
        // type LoginPin gives LoginVivPwd. With neither method, or with both, the type is kept.
        if (this.loginType == MitarbeiterLoginType.LoginVivPwd && !hasPassword() && hasPin()) {
            this.loginType = MitarbeiterLoginType.LoginPin;
        } else if (this.loginType == MitarbeiterLoginType.LoginPin && !hasPin() && hasPassword()) {
            this.loginType = MitarbeiterLoginType.LoginVivPwd;
        }

        ViewUtils2.setAccountIcon(this.benutzer, avatarImage, R.id.icon_account, this);

        if (this.benutzer == null) {
            nameText.setText(getString(R.string.zweit_ma_login_auswahl));
            initialsText.setVisibility(View.GONE);
            mitarbeiterView.setContentDescription(getString(R.string.access_select_user));
        } else {
            nameText.setText(this.benutzer.toVornameName());
            initialsText.setText(this.benutzer.Handzeichen);
            initialsText.setVisibility(TextUtils.isEmpty(this.benutzer.Handzeichen) ? View.GONE : View.VISIBLE);
            mitarbeiterView.setContentDescription(getString(R.string.access_select_user_selected)
                    + this.benutzer.toVornameName());
        }

        boolean showPin = false, showPwd = false;
        // No input area is shown when there is no method or the user is confirming themselves.
        if (hasLoginMethod() && !isOwnUser()) {
            showPin = loginType == MitarbeiterLoginType.LoginPin;
            showPwd = loginType == MitarbeiterLoginType.LoginVivPwd;
        }

        // The PIN switcher also stays visible when there is no method or it is the own user,
        // because showError routes those messages there.
        setViewVisibility(R.id.zweit_ma_pinswitcher, showPin || !hasLoginMethod() || isOwnUser() ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.zweit_ma_numpadcard, showPin ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.zweit_ma_viv_pwd_layout, showPwd ? View.VISIBLE : View.GONE);

        // Login-Typ-Switch im Menü
        if (getToolbar() != null ) {
            MenuItem loginTypeMenuItem = getToolbar().getMenu().findItem(R.id.login_type);
            if(loginTypeMenuItem != null) {
                loginTypeMenuItem.setIcon(loginType.iconRes);
                // The switch is offered only when the user has both a PIN and a password.
                loginTypeMenuItem.setVisible(hasPin() && hasPassword());
            }
        }

        // The standing errors are shown again on every update.
        if (isOwnUser()) {
            this.showError(getString(R.string.error_zweit_hdz_selbst));
        } else if (benutzer != null && !hasLoginMethod()) {
            this.showError(getString(R.string.zweit_ma_no_method));
        }
    }


    public final boolean hasLoginMethod() {
        return hasPin() || hasPassword();
    }


    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Code 1998 returns the chosen login type and code 41 returns the chosen user. A
            // missing id becomes 0, and in both cases old input is cleared before redrawing.
            if (requestCode == 1998) {
                this.loginType = MitarbeiterLoginType.getById(data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0));
                resetInput();
                updateView();
            } else if (requestCode == 41) {
                int benutzerId = data.getIntExtra(
                        "OUT_PARAM_SELECTED_BENUTZER_ID", 0);
                this.benutzer = (Benutzer) AppServices.BENUTZER.dao.findById(benutzerId);
                resetInput();
                updateView();
            }
        }
    }


    public final boolean hasPin() {
        return this.benutzer != null && this.benutzer.HasPin;
    }


    public final boolean hasPassword() {
        return this.benutzer != null && this.benutzer.HasPwd;
    }


    public final boolean isOwnUser() {
        if (this.benutzer == null) {
            return false;
        }
        // Compares the externalId values with equals; if either the selected user or the current
        // user is missing, the result is false.
        ObjectDB mitarbeiter = AppServices.hashFilter.getCurrentBenutzer();
        if (mitarbeiter == null || mitarbeiter.externalId == null) {
            return false;
        }
        return mitarbeiter.externalId.equals(this.benutzer.externalId);
    }


    /**
     * Kontrolliert ob die Daten korrekt sind, und liefert dann den Benutzer als Ergebnis zurück.
     */
    public final void confirmLogin() {
        // The checks run in this order: user chosen, not the own user, a method exists. Empty
        // input returns silently without an error.
        if (this.benutzer == null) {
            this.showError(getString(R.string.zweit_ma_login_no_user));
            return;
        }
        if (this.isOwnUser()) {
            this.showError(getString(R.string.error_zweit_hdz_selbst));
            return;
        }
        if (!hasLoginMethod()) {
            this.showError(getString(R.string.zweit_ma_no_method));
            return;
        }
        String loginInput = this.loginType == MitarbeiterLoginType.LoginVivPwd ?
                vivPwdPicker.getText() : this.enteredInput;
        if (TextUtils.isEmpty(loginInput)) {
            return;
        }

        Benutzer tempuser = this.benutzer;

        // On success the reauthentication flag is cleared, the user's externalId is returned as an
        // int, and the activity finishes. On failure the message matches the login type.
        if (TypedDao.checkLogin(this.benutzer, loginInput, this.loginType).success) {
            setReauthenticationRequired(false);
            Intent resultValue = new Intent();
            resultValue.putExtra("OUT_PARAM_BENUTZER_ID", tempuser.externalId.intValue());
            setActivityResult(RESULT_OK, resultValue);
            finish();
        } else {
            this.showError(getString(this.loginType == MitarbeiterLoginType.LoginVivPwd ? R.string.wrong_viv_pwd
                    : R.string.mitarbeiter_login_wrong_pin));
        }
    }


    /**
     * Clears both inputs and disables OK, then shows the error that still applies, or an empty
     * message, which flips the switcher back to its first child.
     */
    public final void resetInput() {
        enteredInput = "";
        inputLength = 0;
        pinEntry.setText("");
        vivPwdPicker.setText("");
        okButton.setEnabled(false);

        if (isOwnUser()) {
            this.showError(getString(R.string.error_zweit_hdz_selbst));
        } else if (this.benutzer != null && !hasLoginMethod()) {
            this.showError(getString(R.string.zweit_ma_no_method));
        } else {
            this.showError("");
        }
    }


    public final void showError(String errorMessage) {
        // Display error on same screen if in "VIV Pwd"-mode
        boolean keyboardMode = this.loginType != MitarbeiterLoginType.LoginVivPwd;
        boolean hasLoginMethod = !isOwnUser() &&
                (keyboardMode ? hasPin() : hasPassword());
        if (!keyboardMode && hasLoginMethod) {
            vivPwdPicker.setErrorText(errorMessage);
            return;
        }

        errorText.setText(errorMessage);
        int displayedChildIndex = TextUtils.isEmpty(errorMessage) ? 0 : 1;
        if (pinSwitcher.getDisplayedChild() != displayedChildIndex) {
            pinSwitcher.setDisplayedChild(displayedChildIndex);
        }
        // An error discards the PIN typed so far and disables OK; the field text is reset by the
        // next digit.
        if (displayedChildIndex == 1) {
            enteredInput = "";
            inputLength = 0;
            okButton.setEnabled(false);
        }
    }


    public void onButtonClick(View view) {
        String number = ((Button) view).getText().toString();
        // Only buttons with a one-character label count as digits.
        if (number.length() == 1 && pinEntry.getText() != null) {
            // If an error is showing, the next digit starts a new PIN. Otherwise the input stops
            // at 8 characters, so a ninth press is ignored.
            if (pinSwitcher.getDisplayedChild() == 1) {
                // Fehlermeldung wurde angezeigt, neue Nummer beginnen
                enteredInput = "";
                inputLength = 0;
            } else if (pinEntry.getText().length() >= 8) {
                return;
            }
            ++inputLength;
            enteredInput += number;

            // The empty message switches the view back from the error to the PIN field before the
            // new text is shown.
            this.showError("");
            pinEntry.setText(enteredInput);
            okButton.setEnabled(enteredInput.length() > 0);
        }
    }

    public void onButtonBackClick(View view) {
        // inputLength mirrors the length of enteredInput, so the substring drops the last digit.
        // For example, "1234" with length 4 becomes "123".
        if (inputLength <= 0) {
            // Nichts mehr zum Löschen
            return;
        }
        --inputLength;
        enteredInput = enteredInput.substring(0, inputLength);
        pinEntry.animateNextText = false;
        pinEntry.setText(enteredInput);
        okButton.setEnabled(enteredInput.length() > 0);
    }

    public void onClickOK(View view) {
        this.confirmLogin();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.zweiter_mitarbeiter_login);

        setTitleOnly(getString(R.string.zweit_ma_login_title));

        initToolbar();

        avatarImage = (ImageView) findViewById(R.id.zweit_ma_login_avatar);
        nameText = (TextView) findViewById(R.id.zweit_ma_login_name);
        initialsText = (TextView) findViewById(R.id.zweit_ma_login_kuerzel);

        errorText = (TextView) findViewById(R.id.zweit_ma_error_message);

        mitarbeiterView = findViewById(R.id.zweit_ma_login_mitarbeiter);
        mitarbeiterView.setOnClickListener(new LoginClickListener(this, 0));

        pinEntry = (PinEntryEditText) findViewById(R.id.zweit_ma_login_number);
        pinEntry.setAnimateText(true);
        pinEntry.setText("");

        pinSwitcher = (ViewSwitcher) findViewById(R.id.zweit_ma_pinswitcher);
        pinSwitcher.setDisplayedChild(0);

        okButton = (AppCompatButton) findViewById(R.id.ok);

        vivPwdPicker = (LabelTextPicker) findViewById(R.id.zweit_ma_viv_pwd_edit);
        // The password field uses a text password input type.
        vivPwdPicker.applyInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                32, true);

        Button vivPwdButton = (Button) findViewById(R.id.zweit_ma_viv_pwd_button);
        vivPwdButton.setOnClickListener(new LoginClickListener(this, 1));

        // A caller can preselect the user by Handzeichen; an unknown value leaves benutzer as
        // null.
        String preselectedUserIdentifier = this.getIntent().getStringExtra("IN_PARAM_PRESELECTED_BENUTZER_HDZ");
        if (!TextUtils.isEmpty(preselectedUserIdentifier)) {
            this.benutzer = AppServices.BENUTZER.findByHandzeichen(preselectedUserIdentifier);
        }

        // The keyboard starts hidden, because PIN entry uses the on-screen numpad.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The switcher fades between the PIN view and the error view over 250 ms in each
        // direction.
        Animation in = new AlphaAnimation(0.0f, 1.0f);
        Animation out = new AlphaAnimation(1.0f, 0.0f);
        in.setDuration(250);
        out.setDuration(250);
        pinSwitcher.setInAnimation(in);
        pinSwitcher.setOutAnimation(out);

        updateView();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // The item uses the id login_type, which is how updateView finds it later to change its
        // icon and visibility.
        MenuItem loginTypeMenuItem = menu.add(Menu.NONE, R.id.login_type, 1, R.string.login_PIN);
        loginTypeMenuItem.setIcon(loginType.iconRes);
        loginTypeMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        loginTypeMenuItem.setVisible(hasPin() && hasPassword());
        loginTypeMenuItem.setOnMenuItemClickListener(new MenuActionListener(this, 5));

        return true;
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The user id is written only when a user is chosen; restoreState reads the missing key as
        // defaultValue.
        if(this.benutzer != null) {
            outState.putInt("SAVED_BENUTZER", this.benutzer.externalId);
        }
        outState.putInt("SAVED_LOGIN_TYPE", this.loginType.id);
        super.onSaveInstanceState(outState);
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Every time the screen becomes visible, any partly entered PIN or password is discarded.
        this.resetInput();
    }
}
