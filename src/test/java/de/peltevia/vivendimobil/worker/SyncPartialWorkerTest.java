package de.peltevia.vivendimobil.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit;
import de.peltevia.vivendimobil.gui.vitalwert.VitalwerteTestBase;
import de.peltevia.vivendimobil.push.BackgroundTestBase;

import org.junit.Test;

/**
 * The device option "send data: device" (Sync_Send_Mode "2", no interval): each local save queues
 * the partial sync at once, which posts the export queue in the background as soon as the device is
 * online; the user presses no sync button.
 */
public class SyncPartialWorkerTest extends VitalwerteTestBase {

    @Test
    public void aSavedValueIsSentInTheBackground() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs").add(
                JsonParser.parseString("{ \"Id\": 91, \"OptionType\": 91, \"Aktiv\": 1, \"Num1\": 0, \"Num2\": 0, \"Str1\": \"2\" }")));
        syncAndLogIn();
        KlientVitalwerte list = openVitalwerte(101);
        VitalwertEdit edit = openNewVitalwert(list);
        enterAndApply(edit, "125", "85");
        assertTrue("saved", edit.isFinishing());
        assertEquals("not sent yet", 0, backend.getPosted("KlientVitalwert").size());

        BackgroundTestBase.online();
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundTestBase.awaitWork(SyncPartialWorker.class));
        JsonArray posted = backend.getPosted("KlientVitalwert");
        assertEquals(1, posted.size());
        assertEquals("125/85", posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject().get("Wert").getAsString());
    }
}
