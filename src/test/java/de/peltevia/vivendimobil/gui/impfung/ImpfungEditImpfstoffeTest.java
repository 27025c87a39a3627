package de.peltevia.vivendimobil.gui.impfung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.ImpfungKlientImpfstoff;
import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The vaccine given: on ImpfungEdit (the card "Impfung"'s "add", type Tetanus of the synced
 * catalogue) the vaccine's speed dial opens ImpfungEditImpfstoffe, where its trade name and batch are typed; the vaccination lists the
 * vaccine, is saved, listed on the card and posted (POST KlientImpfung with the vaccine).
 */
public class ImpfungEditImpfstoffeTest extends CareDocTestBase {
    @Test
    public void aVaccineIsRecordedListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientImpfungList list = openFromClientDashboard(101, R.id.klient_stammdaten_impfung, KlientImpfungList.class);
        pressAdd(list);
        ActivityController<ImpfungEdit> editController = controllerForResult(list, ImpfungEdit.class);
        ImpfungEdit edit = editController.get();
        editIntent = lastForResult;

        // the vaccination's type (required): the vaccine chosen in the type editor
        pressAdd(edit.addArtenDial);
        editController.pause();
        ActivityController<ImpfungEditArten> artController = controllerForResult(edit, ImpfungEditArten.class);
        ImpfungEditArten art = artController.get();
        choose(art, art.vaccineSpinner, "Tetanus");
        art.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(edit).receiveResult(lastForResult, shadowOf(art).getResultCode(), shadowOf(art).getResultIntent());
        editController.resume();
        shadowOf(Looper.getMainLooper()).idle();

        // the vaccine's speed dial opens the vaccine editor
        pressAdd(edit.addImpfstoffDial);
        editController.pause();
        ActivityController<ImpfungEditImpfstoffe> stoffController = controllerForResult(edit, ImpfungEditImpfstoffe.class);
        ImpfungEditImpfstoffe stoff = stoffController.get();
        stoff.nameField.setText("Tetanol pur");
        stoff.chargeField.setText("CH-2291");
        stoff.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the vaccine editor closed", stoff.isFinishing());
        shadowOf(edit).receiveResult(lastForResult, shadowOf(stoff).getResultCode(), shadowOf(stoff).getResultIntent());
        editController.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, edit.impfstoffeAdapter.getCount());

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.adapter).size());
        KlientImpfung listed = (KlientImpfung) shownRows(list.adapter).get(0);
        boolean linked = false;
        for (Object o : AppServices.booleanTwentyFourth.dao.findAll()) {
            ImpfungKlientImpfstoff stored = (ImpfungKlientImpfstoff) o;
            linked |= listed.externalId.equals(stored.KlientImpfung) && "Tetanol pur".equals(stored.Handelsname);
        }
        assertTrue("the listed vaccination holds the vaccine", linked);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.KlientImpfung);
        assertNull(listener.error);
        JsonObject value = postedValue("KlientImpfung");
        JsonObject vaccine = value.getAsJsonArray("ImpfungStoffe").get(0).getAsJsonObject();
        assertEquals("Tetanol pur", vaccine.get("Handelsname").getAsString());
        assertEquals("CH-2291", vaccine.get("Charge").getAsString());
    }
}
