/*
 * Shows alarm dialogs and schedules the alarms that later open them. The static schedule methods
 * build an intent for this activity carrying a mode and text extras, wrap it in a PendingIntent,
 * and either set it with AlarmManager or cancel it. When the alarm fires, onCreate reads the mode
 * and shows an AlarmDialogFragment over a transparent theme. scheduleEinsatzAlert derives its
 * values from an Einsatz and delegates to scheduleAlert, while scheduleLeistungAlert handles a
 * single service item on its own.
 */
package de.peltevia.vivendimobil.gui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil5.R;

import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.AlarmDialogFragment;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.NotificationSoundMode;

public class VivendiAlert extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate to take effect; the transparent theme leaves
        // only the dialog visible.
        setTheme(R.style.VivendiMobilThemeDefault_Transparent);
        super.onCreate(savedInstanceState);
        startAlertFromParam();
    }

    private void startAlertFromParam() {
        // An intent without a mode extra is handled as mode 1001.
        int mode = getIntent().getIntExtra("IN_ALERT_MODE", 1001);
        // Mode 1004 expects a StringValue and shows a fixed title without sound; Text3 and Text
        // form the first line, and Text2 follows after a blank line.
        if ((mode == 1004)) {
            StringValue details = (StringValue) getIntent().getSerializableExtra("IN_ALERT_DETAILS");
            if (details != null) {
                AlarmDialogFragment dialogInfo = new AlarmDialogFragment();
                dialogInfo.title = "Tour aktualisiert";
                dialogInfo.message = details.Text3 + " " + details.Text + "\r\n\r\n" + details.Text2;
                dialogInfo.playSound = false;
                dialogInfo.show(getFragmentManager(), "Test");
            }
        }
        else if (mode == 1005) {
            String details = (String) getIntent().getSerializableExtra("IN_ALERT_DETAILS");
            if (details != null) {
                AlarmDialogFragment dialogInfo = new AlarmDialogFragment();
                dialogInfo.title = "Nachricht";
                dialogInfo.message = details;
                dialogInfo.playSound = true;
                dialogInfo.show(getFragmentManager(), "Test");
            }
        }
        else if (mode == 1001) {
            AlarmDialogFragment dialogInfo = new AlarmDialogFragment();
            dialogInfo.title = getIntent().getStringExtra("IN_ALERT_TITLE");
            dialogInfo.message = getIntent().getStringExtra("IN_ALERT_MESSAGE");
            dialogInfo.playSound = getIntent().getBooleanExtra("IN_ALERT_PLAYSOUND", false);

            dialogInfo.show(getFragmentManager(), "Test");

        }
        else if (mode == 1006) {
            AlarmDialogFragment dialogInfo = new AlarmDialogFragment();
            dialogInfo.title = getIntent().getStringExtra("IN_ALERT_TITLE");
            dialogInfo.message = getIntent().getStringExtra("IN_ALERT_MESSAGE");
            dialogInfo.playSound = getIntent().getBooleanExtra("IN_ALERT_PLAYSOUND", false);
            dialogInfo.timeoutMinutes = getIntent().getIntExtra("IN_ALERT_COUNTDOWN_MINUTES", 0);

            dialogInfo.show(getFragmentManager(), "Test");

        }

    }

    public static void scheduleEinsatzAlert(boolean fahrerEingeloggt, Einsatz einsatz, BaseActivity sender) {
        if (einsatz == null)
            return;

        // Parameter besorgen
        int gesamtDauerPlan = einsatz.getGesamtDauerLeistungen(false);
        Date startTime = einsatz.AbDatum.getDateTime();
        String einsatzData = einsatz.toString();
        scheduleAlert(fahrerEingeloggt, gesamtDauerPlan, startTime, einsatzData, sender);
    }

    public static void scheduleLeistungAlert(boolean fahrerEingeloggt, EinsatzItem leistung, Context sender) {
        // Nothing is set or cancelled when the setting is off or the planned duration is one
        // minute or less.
        if (AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.AlertZeitbasiertLeistung, false))
            if (leistung.SollDauer > 1) {
                // For example, SollDauer 30 and IstDauer 10 give 19, so the alarm fires 19 minutes
                // after tempStart, one minute before the remaining 20 minutes run out.
                int alarmDiff = leistung.SollDauer - leistung.IstDauer - 1;     // eine Minute vor Ablaufen der Zeit

                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(leistung.tempStart);
                cal.add(GregorianCalendar.MINUTE, alarmDiff);

                // The message is the item's text, a blank line, then the planned minutes followed
                // by the minute word.
                StringBuilder message = new StringBuilder(leistung.toString() + "\r\n\r\n").append(leistung.SollDauer).append(" ");
                String messageText = message.append(sender.getString(R.string.vivendi_alert_minute)).toString();

                Intent intent = new Intent(sender, VivendiAlert.class);
                intent.putExtra("IN_ALERT_MODE", 1001);
                intent.putExtra("IN_ALERT_TITLE", sender.getString(R.string.warn_leistzuord_details_alert_title));
                intent.putExtra("IN_ALERT_MESSAGE", messageText);
                intent.putExtra("IN_ALERT_PLAYSOUND", true);
                // The fixed request code 1001 makes each call reuse and update the one pending
                // intent of this kind, so only one item alarm exists at a time.
                PendingIntent pi = PendingIntent.getActivity(sender, 1001, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager am = (AlarmManager) sender.getSystemService(Context.ALARM_SERVICE);

                // ggf. Alarm löschen
                if ((!fahrerEingeloggt) || (alarmDiff <= 0)) {
                    am.cancel(pi);
                } else {
                    // alten Alarm sofort löschen und Alarm erzeugen
                    am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
                }

            } // if LeistungAlarm
    }

    public static void scheduleAlert(boolean fahrerEingeloggt, int fristMinuten, Date startZeit, String textZeile1, BaseActivity sender) {
        // Einsatzdauer
        UserSetting EinsatzDauerAlarm = AppServices.UserSettingsWriter.getOrCreateSetting(UserSetting.UserSettingType.AlertEinsatzDauer);
        // Aktiv switches this alarm on; Num2 is the lead time in minutes before the deadline, and
        // Num1 is the smallest deadline that is alarmed for a logged-in driver.
        if (EinsatzDauerAlarm.Aktiv != 0) {
            NotificationSoundMode notifMode = NotificationSoundMode.fromValue(AppServices.UserSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.Notification));
            // Bei eingeloggtem Fahrer soll der Alarm nur abgesetzt werden, wenn die min. und max. Zeiten eingehalten werden.
            // Wenn kein Fahrer eingeloggt, soll - relativ zur Dauer des Einsatzes - alarmiert werden
            if ((!fahrerEingeloggt) || ((fristMinuten > EinsatzDauerAlarm.Num2) && (fristMinuten >= EinsatzDauerAlarm.Num1))) {
                // Alarmzeit berechnen
                int alarmDiff = fristMinuten - EinsatzDauerAlarm.Num2;
                // A logged-in driver gets an alarm only when the deadline exceeds Num2 and reaches
                // Num1, while a logged-out driver always enters this branch and ends at cancel.
                // For example, a deadline of 60 with Num2 10 and Num1 30 gives alarmDiff 50, so
                // the alarm fires 50 minutes after the start.
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(startZeit);
                cal.add(GregorianCalendar.MINUTE, alarmDiff);

                // Intent aufbauen
                String text = textZeile1 + "\r\n\r\n" + sender.getString(R.string.vivendi_alert_remaining);
                Intent intent = new Intent(sender, VivendiAlert.class);
                intent.putExtra("IN_ALERT_MODE", 1006);
                intent.putExtra("IN_ALERT_TITLE", sender.getString(R.string.warn_einsatz_alert_title));
                intent.putExtra("IN_ALERT_MESSAGE", text);
                intent.putExtra("IN_ALERT_PLAYSOUND", (notifMode == NotificationSoundMode.SOUND));
                // The dialog receives the lead time as its timeout.
                intent.putExtra("IN_ALERT_COUNTDOWN_MINUTES", EinsatzDauerAlarm.Num2);
                // FLAG_CANCEL_CURRENT discards an earlier pending intent with request code 1006
                // before this one is created, so the new extras are used.
                PendingIntent pi = PendingIntent.getActivity(sender, 1006, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                AlarmManager am = (AlarmManager) sender.getSystemService(Context.ALARM_SERVICE);

                // ggf. Alarm löschen
                if ((!fahrerEingeloggt) || (alarmDiff <= 0))
                    am.cancel(pi);
                else
                    // alten Alarm sofort löschen und Alarm erzeugen
                    am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
            }
        }
    }

}
