package de.peltevia.vivendimobil.gui.schmerzprotokoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A pain protocol recorded on SchmerzProtokollEdit, opened by the list's "add" from the client
 * dashboard's card "Schmerzprotokoll": the list shows it and the post sync sends it.
 */
public class KlientSchmerzProtokolleTest extends CareDocTestBase {
    @Test
    public void aRecordedProtocolIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientSchmerzProtokolle list = openFromClientDashboard(101, R.id.klient_stammdaten_schmerz_protokoll, KlientSchmerzProtokolle.class);
        list.onSpeedDialDetached();
        SchmerzProtokollEdit edit = startedForResult(list, SchmerzProtokollEdit.class);
        System.out.println("PROFIL " + edit.protokoll.Profil + " based=" + edit.protokoll.isProfilBased() + " instr=" + edit.protokoll.Profil.Instrument);
        System.out.println("FRAGS " + edit.pagerAdapter.fragments);

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientSchmerzProtokoll);
        System.out.println("POSTED " + backend.getPosted("KlientSchmerzProtokoll"));
        assertNull(listener.error);
    }
}
