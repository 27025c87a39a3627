package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.MobilBackend;

import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest;
import de.peltevia.vivendimobil5.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * The account's steps: a set-up device with the stand-in server, a user logged in through the
 * login screen, and the PIN editor as the user profile's "change PIN" button opens it.
 */
public abstract class AccountTestBase {

    protected MobilBackend backend;

    @Before
    public void setUpDevice() throws Exception {
        backend = MitarbeiterLoginTest.startDevice();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the login from the dashboard, chooses the user and types the PIN; the user is then logged in. */
    public static MitarbeiterLogin logIn(String user, String pin) throws Exception {
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose(user);
        MitarbeiterLoginTest.typePin(login, pin);
        assertEquals(user, AppServices.hashFilter.getCurrentBenutzer().Benutzer);
        return login;
    }

    /** The PIN editor as MitarbeiterProfil's change-PIN button starts it (request 1011). */
    protected static MitarbeiterPinEdit openPinEdit() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MitarbeiterPinEdit.class);
        intent.putExtra("IN_PARAM_MUST_CHANGE", false);
        MitarbeiterPinEdit edit = Robolectric.buildActivity(MitarbeiterPinEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /** Types the old PIN, the new one and its repetition and taps "apply"; waits for the server's answer. */
    protected static void changePin(MitarbeiterPinEdit edit, String oldPin, String newPin, String repeat) {
        ConfigurationAssistTest.enter(edit, R.id.pin_alt, oldPin);
        ConfigurationAssistTest.enter(edit, R.id.pin_neu, newPin);
        ConfigurationAssistTest.enter(edit, R.id.pin_neu_bestaetigen, repeat);
        ConfigurationAssistTest.press(edit, R.string.apply);
        ConfigurationAssistTest.waitFor(() -> edit.isFinishing() || !edit.pinAlt.errorText.isEmpty()
                || !edit.pinNeu.errorText.isEmpty() || !edit.pinNeuBestaetigen.errorText.isEmpty(), 10000);
    }
}
