package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.receiver.SmsReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * An alarm SMS from the alarm centre's number reaches SmsReceiver; VivendiReceiver opens the new
 * call-out, which finds Albers by the device number of the SMS (a tap on her name opens her); confirmed
 * for the tour, the visit goes out with the post sync to POST Einsatz.
 */
public class HausnotrufNeuerEinsatzTest extends HausnotrufTestBase {

    @Test
    public void anAlarmSmsBecomesAVisit() throws Exception {
        syncedDashboardLoggedIn();
        Application app = ApplicationProvider.getApplicationContext();

        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{deliverPdu("15550000000", "Notruf\nGerät: A-101\nAlbers, Anna\nTel 040 5550101")});
        sms.putExtra("format", "3gpp");
        new SmsReceiver().onReceive(app, sms);
        idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !HausnotrufNeuerEinsatz.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the call-out opens", started);
        HausnotrufNeuerEinsatz callOut = Robolectric.buildActivity(HausnotrufNeuerEinsatz.class, started).setup().get();
        runUntil("the client of the device is found", () -> callOut.klient != null);
        assertEquals("101", callOut.alarmId);
        assertEquals("0405550101", callOut.telefonNummer);
        tapInWindow(callOut, callOut.klientNameView);
        // a tap on the client's name opens the client
        awaitStarted(callOut, KlientDashboard.class);

        choose(callOut, callOut.tourSpinner, "Tour Nord");
        callOut.onClickBottomButtonRight(null);
        idle();

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(callOut, SyncType.Einsatz, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        String posted = backend.getPosted("Einsatz").toString();
        assertTrue(posted, posted.contains("\"iPatient\":101"));
    }

    /** A GSM SMS-DELIVER PDU from the number, its text in UCS-2. */
    static byte[] deliverPdu(String number, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                 // no service centre
        pdu.write(0x04);                 // SMS-DELIVER
        pdu.write(number.length());      // address digits
        pdu.write(0x91);                 // international number
        String digits = number.length() % 2 == 0 ? number : number + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00);                 // protocol
        pdu.write(0x08);                 // UCS-2
        pdu.writeBytes(new byte[]{0x62, 0x21, 0x51, 0x20, 0x00, 0x00, 0x00}); // time stamp
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }
}
