package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;

/**
 * A running visit whose services are all done (here: it has none) cannot be interrupted: the
 * interrupt screen says there is nothing to carry over, stays open and the visit keeps running.
 */
public class EinsatzUnterbrechenTest extends EinsatzTestBase {
    @Test
    public void aVisitWithNothingLeftIsNotInterrupted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        Einsatz first = (Einsatz) liste.getItemListView().getItemAtPosition(0);
        EinsatzDetails details = openRow(liste, 0);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            details.bottomRightButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(EinsatzStatus.BEGONNEN.Id, details.getEinsatz().Status);

        press(details, R.id.bottombar_button_left);
        EinsatzUnterbrechen unterbrechen = openStarted(details, EinsatzUnterbrechen.class);
        press(unterbrechen, R.id.bottombar_button_right);

        assertEquals(unterbrechen.getString(R.string.warning_einsatz_unterbrechen2), ShadowToast.getTextOfLatestToast());
        assertFalse(unterbrechen.isFinishing());
        assertEquals(EinsatzStatus.BEGONNEN.Id, AppServices.kostentraegerFilter.findByExtId(first.externalId).Status);
    }
}
