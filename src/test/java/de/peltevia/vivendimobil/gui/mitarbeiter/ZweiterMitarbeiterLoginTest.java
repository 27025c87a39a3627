package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.ZweiterMitarbeiterLogin;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The second-employee confirmation as a visit's double check opens it (the second employee's
 * initials preselect the user): a wrong PIN is refused with its message, the right one returns
 * the second employee; with the PIN asked, the password row (in its layout, hidden) does not show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class ZweiterMitarbeiterLoginTest extends AccountTestBase {

    static void typePin(ZweiterMitarbeiterLogin screen, String pin) {
        ViewGroup pad = screen.findViewById(R.id.zweit_ma_numpadcard);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                View child = pad.getChildAt(i);
                if (child instanceof Button && ((Button) child).getText().toString().equals(String.valueOf(digit))) {
                    child.performClick();
                }
            }
        }
        screen.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSecondEmployeeConfirmsWithThePin() throws Exception {
        MitarbeiterLogin login = logIn("demo", "1234");
        Intent intent = new Intent(login, ZweiterMitarbeiterLogin.class);
        intent.putExtra("IN_PARAM_PRESELECTED_BENUTZER_HDZ", "PF");
        ZweiterMitarbeiterLogin screen = Robolectric.buildActivity(ZweiterMitarbeiterLogin.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pflege", screen.benutzer.Benutzer);
        // PIN login: the password row lies in its layout, which the screen hides
        assertFalse(screen.findViewById(R.id.zweit_ma_viv_pwd_edit).isShown());

        typePin(screen, "1111");
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.mitarbeiter_login_wrong_pin),
                ((TextView) screen.findViewById(R.id.zweit_ma_error_message)).getText().toString());

        typePin(screen, "4321");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("OUT_PARAM_BENUTZER_ID", 0));
    }
}
