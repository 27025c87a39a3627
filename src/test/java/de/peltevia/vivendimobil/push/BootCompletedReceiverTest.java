package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;

import org.junit.Test;
import org.robolectric.shadows.ShadowSensor;

import unnamed.AppServices;
import unnamed.AutoLogoutManager;

/**
 * The device was off while the automatic logout's time passed: at the restart the manifest's
 * BootCompletedReceiver carries out the pending logout (the user is logged out, the countdown cleared).
 */
public class BootCompletedReceiverTest extends BackgroundTestBase {

    @Test
    public void aPendingLogoutEndsAtTheRestart() throws Exception {
        restartBackend(seed -> {
            JsonObject option = new JsonObject();
            option.addProperty("Id", 83);
            option.addProperty("OptionType", 83);
            option.addProperty("Aktiv", 1);
            option.addProperty("Num1", 5);
            option.addProperty("Num2", 0);
            option.addProperty("Str1", "");
            seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs").add(option);
        });
        // the device's accelerometer (Robolectric's sensor list is empty when the app starts)
        Context context = ApplicationProvider.getApplicationContext();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AutoLogoutManager.sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        syncedDashboardLoggedIn();
        assertNotNull("the login armed the countdown",
                AppServices.hashFilter.getTypedValue("NEXT_LOGOUT_ATTEMPT", MyDateTimeSeconds.class));

        // the device was off while the logout time passed
        MyDateTimeSeconds passed = MyDateTimeSeconds.getCurrentDateTime();
        passed.addMinutes(-1);
        AppServices.hashFilter.setValue("NEXT_LOGOUT_ATTEMPT", passed);

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AppServices.hashFilter.getCurrentBenutzer());
        assertNull(AppServices.hashFilter.getTypedValue("NEXT_LOGOUT_ATTEMPT", MyDateTimeSeconds.class));
    }
}
