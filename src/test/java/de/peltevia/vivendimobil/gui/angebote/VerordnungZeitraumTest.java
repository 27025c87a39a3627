package de.peltevia.vivendimobil.gui.angebote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungFeiertag;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A synced prescription's period: Brandt's prescription 6560 (Grundpflege daily until 28.02.2027),
 * opened from her card "Leistungen", gets on AuftragEdit's period tab (VerordnungEditFragment) the
 * end 31.03.2027 and holidays treated like Sundays; it is saved, listed with the new end and sent to
 * POST Verordnung.
 */
public class VerordnungZeitraumTest extends KlientMedikamenteTestBase {
    @Test
    public void aProlongedPrescriptionIsListedAndPosted() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(102));
        KlientAuftraege list = Robolectric.buildActivity(KlientAuftraege.class, new Intent(app, KlientAuftraege.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the synced prescription is listed", 1, list.getListView().getCount());
        list.onSingleItemClick(null, 0, 0);
        AuftragEdit edit = openStarted(list, AuftragEdit.class);

        MyDateTime end = new MyDateTime();
        end.setDate(2027, 3, 31);
        edit.zeitraumFragment.toDatePicker.setDate(end);
        choose(edit, edit.zeitraumFragment.holidaySpinner, "Wie Sonntag");

        edit.onButtonPressed(android.app.Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved", edit.isFinishing());
        handBack(list, lastStarted, edit);
        Verordnung listed = (Verordnung) list.getListView().getItemAtPosition(0);
        assertEquals(6560, listed.getExtId().intValue());
        assertTrue(listed.BisDatum.toString(), listed.BisDatum.equalsDate(end));
        assertEquals(VerordnungFeiertag.WieSonntag.Id, listed.Feiertage);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Verordnung);
        assertNull(listener.error);
        JsonObject body = backend.getPosted("Verordnung").get(0).getAsJsonObject();
        JsonObject value = body.has("Values") ? body.getAsJsonArray("Values").get(0).getAsJsonObject() : body;
        assertEquals(6560, value.get("Id").getAsInt());
        assertTrue(value.toString(), value.get("BisDatum").getAsString().startsWith("2027-03-31"));
        assertEquals(VerordnungFeiertag.WieSonntag.Id, value.get("Feiertage").getAsInt());
    }
}
