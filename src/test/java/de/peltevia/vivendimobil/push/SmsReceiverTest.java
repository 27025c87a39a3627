package de.peltevia.vivendimobil.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.worker.CleanUpWorker;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

import unnamed.AppServices;

/**
 * A remote-wipe SMS from "cxreset" as the system delivers it to the manifest's SmsReceiver: the
 * message is stored and CleanUpWorker runs; its activation code is wrong, so the device is not
 * wiped and nothing is reported to the server.
 */
public class SmsReceiverTest extends BackgroundTestBase {

    /** GSM 7-bit packing of plain letters, digits and '#' (their GSM codes are the ASCII ones). */
    static byte[] pack7(String text) {
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            int value = text.charAt(i) & 0x7f;
            out[bit / 8] |= (byte) (value << (bit % 8));
            if (bit % 8 > 1) out[bit / 8 + 1] |= (byte) (value >> (8 - bit % 8));
        }
        return out;
    }

    /** An SMS-DELIVER PDU from the alphanumeric sender with the text. */
    static byte[] deliverPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                                 // no service centre
        pdu.write(0x04);                                 // SMS-DELIVER
        pdu.write((sender.length() * 7 + 3) / 4);        // sender length in semi-octets
        pdu.write(0xD0);                                 // alphanumeric sender
        pdu.writeBytes(pack7(sender));
        pdu.write(0x00);                                 // protocol
        pdu.write(0x00);                                 // GSM 7-bit
        pdu.writeBytes(new byte[]{0x62, 0x21, 0x51, 0x20, 0x00, 0x00, 0x00}); // 2026-12-15 02:00:00
        pdu.write(text.length());
        pdu.writeBytes(pack7(text));
        return pdu.toByteArray();
    }

    @Test
    public void aWipeSmsWithAWrongCodeWipesNothing() throws Exception {
        syncedDashboardLoggedIn();
        int users = DaoHolderMain.benutzerDao.count(null, null);

        Context context = ApplicationProvider.getApplicationContext();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{deliverPdu("cxreset", "CLEANUP#1001#000000")});
        sms.putExtra("format", "3gpp");
        context.sendBroadcast(sms);

        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(CleanUpWorker.class));
        assertEquals("CLEANUP#1001#000000", AppServices.hashFilter.getStringValue("CLEANUP_DEVICE_INFO"));
        assertEquals(0, backend.getPosted("DeviceConfig").size());
        assertEquals(users, DaoHolderMain.benutzerDao.count(null, null));
        assertTrue(users > 0);
    }
}
