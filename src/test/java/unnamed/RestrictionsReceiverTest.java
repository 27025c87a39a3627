package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil.shadows.ShadowGooglePlayServicesUtilLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device management hands the app its server and profile while the configuration assistant is
 * open: the restrictions-changed broadcast reaches the assistant's RestrictionsReceiver, which fills
 * the server and profile fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class,
        shadows = {ShadowFirebaseInstallations.class, ShadowGooglePlayServicesUtilLight.class},
        instrumentedPackages = {"com.google.firebase.installations", "com.google.android.gms.common"})
public class RestrictionsReceiverTest {

    @Test
    public void theManagedServerAndProfileAreEntered() {
        ConfigurationAssist assist = ConfigurationAssistTest.startAssistant(screen -> { });

        Bundle managed = new Bundle();
        managed.putString("configWebServerUrl", "https://mobil.example.org/vxproxy/");
        managed.putString("configProfilID", "1001");
        shadowOf((RestrictionsManager) assist.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(managed);
        assist.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://mobil.example.org/vxproxy/", assist.webServer1Picker.getText());
        assertEquals("1001", assist.deviceIdPicker.getText());
    }
}
