package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;

/**
 * One visit at a time: while the first visit of the day runs, pressing Beginn on the second one
 * leaves it planned and the screen tells which visit is still running.
 */
public class EinsatzSecondStartTest extends EinsatzTestBase {
    @Test
    public void aSecondVisitDoesNotStartWhileOneRuns() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        EinsatzDetails running = openRow(liste, 0);
        running.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.BEGONNEN.Id, running.getEinsatz().Status);

        Einsatz second = (Einsatz) liste.getItemListView().getItemAtPosition(1);
        EinsatzDetails details = openRow(liste, 1);
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(EinsatzStatus.GEPLANT.Id, AppServices.kostentraegerFilter.findByExtId(second.externalId).Status);
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith(details.getString(R.string.warning_einsatz_begonnen)));
    }
}
