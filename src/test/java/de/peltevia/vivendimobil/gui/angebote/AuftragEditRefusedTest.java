package de.peltevia.vivendimobil.gui.angebote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppServices;
import unnamed.SyncType;

/**
 * A new prescription (the client's card "Leistungen", menu "Verordnung") without any service is
 * refused: AuftragEdit names the services as required, stays open and nothing is queued for POST
 * Verordnung.
 */
public class AuftragEditRefusedTest extends KlientMedikamenteTestBase {
    @Test
    public void aPrescriptionWithoutServicesIsRefused() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(101));
        KlientAuftraege list = Robolectric.buildActivity(KlientAuftraege.class, new Intent(app, KlientAuftraege.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressAdd(list);
        pressAddItem(list, R.id.klient_auftrag_verordnung);
        AuftragEdit edit = openStarted(list, AuftragEdit.class);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the screen stays open", edit.isFinishing());
        assertEquals(app.getString(R.string.activity_edit_muss_felder, app.getString(R.string.auftrag_edit_leistungen) + "\n"), dialogMessage());
        assertTrue("nothing to send", AppServices.leistungFilter.findByType(SyncType.Verordnung).isEmpty());
    }
}
