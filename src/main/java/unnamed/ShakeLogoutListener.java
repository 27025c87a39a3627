/*
 * On each reading, compares the first three sensor values with the last stored ones. A jump above
 * 2.0 on any axis stores the new reading and, once 60 seconds have passed since the last activity
 * while the sensor is still registered, replaces the pending AutoLogoutWorker job with a fresh
 * one.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.work.WorkManager;

import de.peltevia.vivendimobil.common.Global;

/**
 * Restarts the auto-logout timer when the device is moved noticeably.
 */
public final class ShakeLogoutListener implements SensorEventListener {
    /**
     * All three start at 0, so the first reading with any value beyond ±2.0 counts as movement.
     */
    public float lastX;
    public float lastY;
    public float lastZ;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        float deltaX = Math.abs(this.lastX - values[0]);
        float deltaY = Math.abs(this.lastY - values[1]);
        float deltaZ = Math.abs(this.lastZ - values[2]);
        // The stored values change only on a large jump, so slow drift adds up against them. For
        // example, stored (0, 0, 9.8) and a reading of (0, 2.5, 9.8) give deltaY 2.5, which
        // passes.
        if (deltaX > 2.0f || deltaY > 2.0f || deltaZ > 2.0f) {
            float[] newValues = sensorEvent.values;
            this.lastX = newValues[0];
            this.lastY = newValues[1];
            this.lastZ = newValues[2];
            if (AutoLogoutManager.sensorUnregistered || System.currentTimeMillis() - AutoLogoutManager.lastActivityTime < 60000L) {
                return;
            }
            AppServices.hashFilter.removeValue("NEXT_LOGOUT_ATTEMPT");
            WorkManager.getInstance(Global.appContext).cancelUniqueWork("AutoLogoutWorker");
            AutoLogoutManager.scheduleAutoLogout();
        }
    }
}
