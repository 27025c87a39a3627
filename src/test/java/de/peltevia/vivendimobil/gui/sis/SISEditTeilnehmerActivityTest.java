package de.peltevia.vivendimobil.gui.sis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The participants of Albers' open SIS (seed 6210): in the edit view its menu "Status" opens
 * SISEditTeilnehmerActivity, where who held the talk and the relative taking part are typed; the
 * SIS takes them over, is saved, shows them in its history list and the post sync sends them
 * (POST SISErhebung).
 */
public class SISEditTeilnehmerActivityTest extends CareDocTestBase {
    @Test
    public void theParticipantsAreSavedListedAndPosted() throws Exception {
        masterSyncAndLogin();
        SISEdit edit = openFromClientDashboard(101, R.id.klient_stammdaten_sis, SISEdit.class);
        shadowOf(edit).clickMenuItem(R.id.sis_menu_bearbeiten);

        shadowOf(edit).clickMenuItem(R.id.sis_menu_edit_status);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        SISEditTeilnehmerActivity teilnehmer = startedForResult(opened, SISEditTeilnehmerActivity.class);
        teilnehmer.statusFragment.byPicker.setText("Schwester Eva");
        teilnehmer.statusFragment.relativePicker.setText("Tochter Maria");
        teilnehmer.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, opened.intent, teilnehmer);

        shadowOf(edit).clickMenuItem(R.id.sis_menu_speichern);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back in the reading view", edit.isReadOnly());

        shadowOf(edit).clickMenuItem(R.id.sis_menu_verlauf);
        KlientSIS history = startedForResult(edit, KlientSIS.class);
        SIS shown = (SIS) shownRows(history.adapter).get(0);
        assertEquals("Tochter Maria", shown.sAngehoerigerText);
        assertEquals("Schwester Eva", shown.GespraechDurchText);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.SISErhebung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("SISErhebung");
        assertTrue(posted.toString(), posted.toString().contains("Tochter Maria") && posted.toString().contains("Schwester Eva"));
    }
}
