package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static de.peltevia.vivendimobil.gui.MasterSyncTestBase.sized;
import static de.peltevia.vivendimobil.gui.MasterSyncTestBase.tap;

import android.view.View;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;

/**
 * The user profile as the drawer header opens it: it shows the logged-in user with the change-PIN
 * button, and a setting switched off there is stored for the user when the profile is applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MitarbeiterProfilTest extends AccountTestBase {

    @Test
    public void theProfileShowsTheUserAndStoresAChangedSetting() throws Exception {
        logIn("demo", "1234");
        masterSync();
        MitarbeiterProfil profil = openProfil();

        assertEquals("demo", profil.getCurrentUser().Benutzer);
        assertEquals(profil.getCurrentUser().toVornameName(), profil.nameText.getText().toString());
        assertEquals(View.VISIBLE, profil.changePinButton.getVisibility());
        assertTrue(profil.markNewItemsSwitch.getChecked());
        // a switch and a button show no empty text field beside them
        assertFalse(sized(profil.markNewItemsSwitch).findViewById(R.id.input_layout).isShown());
        assertFalse(sized(profil.changePinButton).findViewById(R.id.input_layout).isShown());
        // nor an empty error row under the button
        assertFalse(profil.changePinButton.findViewById(R.id.errorView).isShown());
        // the alarm for the visit's length shows its minute pickers, without a trash button
        tap(profil.alertAssignmentSwitch.switchView);
        assertFalse(sized(profil.assignmentDurationPicker).findViewById(R.id.deleted).isShown());

        profil.markNewItemsSwitch.setChecked(false);
        ConfigurationAssistTest.press(profil, R.string.apply);

        assertTrue(profil.isFinishing());
        assertFalse(AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.MarkNewItems, true));
    }
}
