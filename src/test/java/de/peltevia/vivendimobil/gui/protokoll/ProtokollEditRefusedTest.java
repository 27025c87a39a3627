package de.peltevia.vivendimobil.gui.protokoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.medikament.KlientMedikamenteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;
import unnamed.SyncType;

/**
 * The protocol "Trinkprotokoll" saved with its required question unanswered is refused:
 * ProtokollEdit says so, stays open and nothing is queued for POST ProtZuord.
 */
public class ProtokollEditRefusedTest extends KlientMedikamenteTestBase {
    @Test
    public void aProtocolWithoutItsRequiredAnswerIsRefused() throws Exception {
        syncAndLogIn();
        Application app = RuntimeEnvironment.getApplication();
        ProtokollEdit edit = ProtokollEditTest.openForVisit(AppServices.klientRepo.getLocalId(101), 9001);

        tap(edit.findViewById(R.id.bottombar_button_middle));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the screen stays open", edit.isFinishing());
        assertEquals(app.getString(R.string.warning_protokoll_required_questions), ShadowToast.getTextOfLatestToast());
        assertTrue("nothing to send", AppServices.leistungFilter.findByType(SyncType.ProtZuord).isEmpty());
    }
}
