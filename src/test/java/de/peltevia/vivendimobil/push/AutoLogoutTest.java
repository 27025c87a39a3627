package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.worker.AutoLogoutWorker;
import de.peltevia.vivendimobil.worker.LogoutWorker;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSensor;

import unnamed.AppServices;
import unnamed.AutoLogoutManager;

/**
 * The automatic logout: with the device option "log out after 1 minute" the login arms the
 * countdown; AutoLogoutWorker runs a minute before its end (at once), and at its end LogoutWorker
 * logs the user out.
 */
public class AutoLogoutTest extends BackgroundTestBase {

    @Test
    public void theUserIsLoggedOutWhenTheMinutesHavePassed() throws Exception {
        restartBackend(seed -> {
            JsonObject option = new JsonObject();
            option.addProperty("Id", 83);
            option.addProperty("OptionType", 83);
            option.addProperty("Aktiv", 1);
            option.addProperty("Num1", 1);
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
        assertEquals(1, AutoLogoutManager.getAutoLogoutMinutes());
        assertNotNull(AppServices.hashFilter.getCurrentBenutzer());

        // WorkManager times the work by the wall clock and posts it on the main looper: both clocks move on
        for (int second = 0; second < 100 && AppServices.hashFilter.getCurrentBenutzer() != null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(1000);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workOf(AutoLogoutWorker.class).get(0).getState());
        assertNull(AppServices.hashFilter.getCurrentBenutzer());
    }
}
