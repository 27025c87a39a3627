package de.peltevia.vivendimobil.gui.spritzschema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.KlientDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Albers' stationary visit 6260 carries the add-on "Spritzschema" (scheme Insulin Bauchdecke); with
 * Albers' client file open, the add-on opens SpritzschemaEdit as the visit's add-ons open it (the
 * visit's local id), the injection site is chosen from the scheme's sites, and "apply" records it on
 * the visit's add-on, which the post sync sends with the visit (POST Einsatz).
 */
public class SpritzschemaEditTest extends CareDocTestBase {
    @Test
    public void anInjectionIsRecordedOnTheVisitAndPosted() throws Exception {
        masterSyncAndLogin();
        Intent dashboardIntent = new Intent(ApplicationProvider.getApplicationContext(), KlientDashboard.class)
                .putExtra("IN_PARAM_KLIENT_INDEX", AppServices.klientRepo.getLocalId(101));
        Robolectric.buildActivity(KlientDashboard.class, dashboardIntent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        int einsatzId = AppServices.kostentraegerFilter.getLocalId(6260);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SpritzschemaEdit.class)
                .putExtra("IN_PARAM_EINSATZ_ID", einsatzId).putExtra("IN_PARAM_READONLY", false);
        SpritzschemaEdit edit = Robolectric.buildActivity(SpritzschemaEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Insulin Bauchdecke", edit.schemaSpinner.getSelectedData());
        assertEquals(2, edit.stringValues.size());

        choose(edit, edit.stelleSpinner, "Bauch rechts oben");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("applied", edit.isFinishing());

        EinsatzZusatz stored = (EinsatzZusatz) AppServices.kostentraegerFilter.getEinsatzWithItemsDetail(einsatzId)
                .getAddOnsByTyp(EinsatzZusatzTyp.Spritzschema).getFirst();
        assertEquals(Integer.valueOf(6252), stored.IntValue2);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(6260, value.get("Id").getAsInt());
        assertTrue(value.toString(), value.toString().contains("Bauch rechts oben"));
    }
}
