package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.klient.neuanlage.KlientNeuanlageStepper;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.KlientNeuanlageStepFragment;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The client's bank details: the wizard opened from the client dashboard offers the first account
 * in its bank step, the bank's name is looked up by the IBAN's bank code (GET bank), and the
 * account saved with the client is posted to POST Klient.
 */
public class KlientBankEditTest extends KlientTestBase {

    @Test
    public void anAccountEnteredInTheWizardIsLookedUpAndPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        dashboard.onViewClicked(R.id.klient_context_menu_assistent);
        KlientNeuanlageStepper stepper = openStarted(dashboard, KlientNeuanlageStepper.class);

        stepper.continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        KlientNeuanlageStepFragment bankStep = (KlientNeuanlageStepFragment) stepper.state.getItem(1);
        pressAdd(bankStep);
        pressAddItem(bankStep, R.id.klient_erstaufnahme_bankverbindung_1);
        KlientBankEdit edit = openStarted(stepper, KlientBankEdit.class);
        assertEquals("Anna Albers", edit.ownerPicker.getText());

        edit.ibanPicker.setText("DE89 3704 0044 0532 0130 00");
        edit.scanButton.performClick();
        runUntil("the bank was found", () -> "Commerzbank Köln".equals(edit.bankNamePicker.getText()));
        assertEquals("COBADEFFXXX", edit.bicPicker.getText());
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(stepper, SyncType.Klient, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Klient");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertTrue(value.toString(), value.toString().contains("DE89370400440532013000"));
    }
}
