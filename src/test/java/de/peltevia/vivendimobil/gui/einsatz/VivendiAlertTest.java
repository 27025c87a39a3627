package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.VivendiAlert;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppServices;

/**
 * The visit's duration alarm (the profile's AlertEinsatzDauer: on, for visits of 10 minutes and more, 5 minutes
 * before the planned end): starting the visit with its 20-minute service sets the alarm 15 minutes after the
 * visit's begin; when it goes off, VivendiAlert shows the visit and the minutes left over any screen, and its
 * OK closes it.
 */
public class VivendiAlertTest extends EinsatzTestBase {

    @Test
    public void theVisitsAlarmShowsTheMinutesLeft() throws Exception {
        syncAndLogin();
        AppServices.UserSettingsWriter.saveSetting(UserSetting.UserSettingType.AlertEinsatzDauer, true, "", 10, 5, 0);
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        EinsatzDetails details = openRow(liste, 1);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            press(details, R.id.bottombar_button_right);
        }
        Einsatz einsatz = details.getEinsatz();
        assertEquals(EinsatzStatus.BEGONNEN.Id, einsatz.Status);

        AlarmManager alarms = (AlarmManager) details.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            if (scheduled.operation != null && VivendiAlert.class.getName().equals(
                    shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName())) alarm = scheduled;
        }
        assertEquals(einsatz.AbDatum.getDateTime().getTime() + 15 * 60000L, alarm.triggerAtTime);

        Intent alert = shadowOf(alarm.operation).getSavedIntent();
        // the device's alarm sound, which the alert plays (sound notifications are the setting's default)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(details, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        VivendiAlert screen = Robolectric.buildActivity(VivendiAlert.class, alert).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(einsatz + "\r\n\r\nVerbleibend: 5 Minuten", message.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the alert closed", screen.isFinishing());
    }
}
