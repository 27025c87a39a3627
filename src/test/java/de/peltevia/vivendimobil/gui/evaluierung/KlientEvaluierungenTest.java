package de.peltevia.vivendimobil.gui.evaluierung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * An evaluation of the whole care situation planned in two weeks on KlientEvaluierungenPlanEvalEdit,
 * opened by the list's "add" from the client dashboard's card "Evaluierungen": the list shows it
 * and the post sync sends it to POST KlientEvaluierung.
 */
public class KlientEvaluierungenTest extends CareDocTestBase {
    @Test
    public void aPlannedEvaluationIsListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientEvaluierungen list = openFromClientDashboard(101, R.id.klient_stammdaten_evaluierungen, KlientEvaluierungen.class);
        pressAdd(list);
        KlientEvaluierungenPlanEvalEdit edit = startedForResult(list, KlientEvaluierungenPlanEvalEdit.class);

        MyDateTime next = MyDateTime.getCurrentDateTime().addDays(14);
        edit.nextDatePicker.setDate(next);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        boolean listed = false;
        for (Object row : shownRows(list.adapter)) {
            listed |= row instanceof Evaluierung && next.equalsDate(((Evaluierung) row).NaechsteEvaluierung);
        }
        assertTrue(shownRows(list.adapter).toString(), listed);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientEvaluierung);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientEvaluierung");
        assertEquals(101, value.get("PflegebedId").getAsInt());
        assertTrue(value.get("NaechsteEvaluierung").getAsString().startsWith(String.format("%04d-%02d-%02d", next.Year, next.Month, next.Day)));
    }
}
