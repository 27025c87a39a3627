package de.peltevia.vivendimobil.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;

/**
 * The wearable's state button: its explicit broadcast with the visit's id reaches the manifest's
 * ChangeEinsatzStateReceiver, which passes it on to the open visit screen; the visit starts as its own
 * start button starts it.
 */
public class ChangeEinsatzStateReceiverTest extends EinsatzTestBase {

    @Test
    public void theWearableStartsTheOpenVisit() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        Einsatz first = (Einsatz) liste.getItemListView().getItemAtPosition(0);
        EinsatzDetails details = openRow(liste, 0);
        assertEquals(EinsatzStatus.GEPLANT.Id, AppServices.kostentraegerFilter.findByExtId(first.externalId).Status);

        Context context = ApplicationProvider.getApplicationContext();
        Intent wearable = new Intent().setComponent(new ComponentName(context, ChangeEinsatzStateReceiver.class));
        wearable.putExtra("IN_PARAM_EINSATZ_ID", first.externalId.intValue());
        context.sendBroadcast(wearable);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.change_einsatz_state_einsatz_status), ShadowToast.getTextOfLatestToast());
        int status = AppServices.kostentraegerFilter.findByExtId(first.externalId).Status;
        assertTrue("the visit is under way",
                status == EinsatzStatus.ANFAHRT.Id || status == EinsatzStatus.BEGONNEN.Id);
        assertEquals(status, details.getEinsatz().Status);
    }
}
