package de.peltevia.vivendimobil.gui.optionen;

import static de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest.enter;
import static de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest.findButton;
import static de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest.press;
import static de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest.startAssistant;
import static de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest.startBackend;
import static de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.MobilBackend;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil.shadows.ShadowGooglePlayServicesUtilLight;
import de.peltevia.vivendimobil5.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;
import unnamed.UserPreferenceStore;

/**
 * The assistant refuses an empty profile id with its message under the field; the server refuses a
 * wrong sync password: the assistant stays open and fetches nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class,
        shadows = {ShadowFirebaseInstallations.class, ShadowGooglePlayServicesUtilLight.class},
        instrumentedPackages = {"com.google.firebase.installations", "com.google.android.gms.common"})
public class ConfigurationAssistRefusedTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    MobilBackend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anEmptyProfileIdAndAWrongSyncPasswordAreRefused() throws IOException {
        backend = startBackend(temp);
        String serverUrl = "http://127.0.0.1:" + backend.getPort() + "/vxproxy/";
        String dbPassword = UserPreferenceStore.getSecureValue("DBPWD");

        ConfigurationAssist assist = startAssistant();
        enter(assist, R.id.configuration_assist_webserver1, serverUrl);
        enter(assist, R.id.configuration_assist_pwd, "sync-1002");
        // the profile id left empty: the button is refused with the message under that field
        MasterSyncTestBase.sized(findButton(assist.getWindow().getDecorView(), assist.getString(R.string.apply))).performClick();
        MasterSyncTestBase.sized(textShown(assist.findViewById(R.id.configuration_assist_deviceid),
                assist.getString(R.string.warning_sync_profil_id)));
        assertFalse("the assistant stays open", assist.isFinishing());
        enter(assist, R.id.configuration_assist_deviceid, "1001");
        press(assist, R.string.apply);

        // the refusal comes back within moments from the local server; nothing on screen marks it
        waitFor(() -> assist.isFinishing() || assist.test2CheckBox.isEnabled(), 60000);

        assertFalse("the assistant stays open", assist.isFinishing());
        assertTrue(assist.test1CheckBox.getChecked());    // the network is there
        assertFalse(assist.test2CheckBox.getChecked());   // the server refused the device
        assertFalse(assist.test0CheckBox.getChecked());
        assertFalse(AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Vitalwert, false));
        assertEquals(dbPassword, UserPreferenceStore.getSecureValue("DBPWD"));
        assertEquals(0, backend.getPosted("Update").size());
    }

    /** The text view under view that reads text, or null. */
    static TextView textShown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textShown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
