package de.peltevia.vivendimobil.gui.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Reading a tag on the NFC screen: the screen's reader mode gets a tag whose text is no client id
 * (refused as a faulty record), then one holding Albers' id 101, whose client, id and technology
 * the read pane shows.
 */
public class ReaderWriterNFCReadTest extends KlientTestBase {

    @Test
    public void aReadTagShowsItsClient() throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_nfc);
        ReaderWriterNFC nfc = Robolectric.buildActivity(ReaderWriterNFC.class, awaitStarted(dashboard, ReaderWriterNFC.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(nfc));
        assertTrue("the screen reads tags", adapter.isInReaderMode());

        adapter.dispatchTagDiscovered(ndefTag("Albers"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nfc.getString(R.string.nfc_module_fehler_datensatz), nfc.readKlientSpinner.getText());
        assertEquals("", nfc.readTagIdPicker.getText());

        adapter.dispatchTagDiscovered(ndefTag("101"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Albers, Anna", nfc.readKlientSpinner.getText());
        assertEquals("101", nfc.readTagIdPicker.getText());
        assertTrue(nfc.readTechnologyPicker.getText(), nfc.readTechnologyPicker.getText().startsWith("NfcA, Ndef"));
    }

    /** An NFC-A tag with an NDEF text record (language "en") holding text, as a tag the app wrote. */
    private static Tag ndefTag(String text) {
        Bundle ndef = new Bundle();
        ndef.putParcelable("ndefmsg", new NdefMessage(NdefRecord.createTextRecord("en", text)));
        ndef.putInt("ndefmaxlength", 137);
        ndef.putInt("ndefcardstate", 2);
        ndef.putInt("ndeftype", 2);
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[] {0x44, 0x00});
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {4, 1, 2, 3, 4, 5, 6}),
                ClassParameter.from(int[].class, new int[] {1, 6}),
                ClassParameter.from(Bundle[].class, new Bundle[] {nfcA, ndef}),
                ClassParameter.from(long.class, 1L));
    }
}
