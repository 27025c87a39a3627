package de.peltevia.vivendimobil.gui.sis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The SIS assistant: Albers' open SIS sends the conversation protocol typed on ChooseBemerkung to POST
 * assistservices/SisSummaryAssistent. The stand-in's AI answers no topic summaries, so the editor has
 * nothing to accept or discard: the topics keep their texts and the assistant offers the protocol again.
 */
public class SISSummaryTest extends CareDocTestBase {
    @Test
    public void aProtocolWithoutSummariesLeavesTheTopics() throws Exception {
        masterSyncAndLogin();
        SISEdit edit = openFromClientDashboard(101, R.id.klient_stammdaten_sis, SISEdit.class);
        // the assistant is offered: the add button's lone item, the protocol, opens at once
        pressAdd(edit);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ChooseBemerkung.class.getName(), opened.intent.getComponent().getClassName());
        Intent answer = new Intent().putExtra("IN_PARAM_TEXT", "Frau Albers berichtet, sie schlafe schlecht.")
                .putExtra("requestCode", opened.intent.getIntExtra("requestCode", 0));
        shadowOf(edit).receiveResult(opened.intent, Activity.RESULT_OK, answer);
        String done = ApplicationProvider.getApplicationContext().getString(R.string.sis_assist_summmary_erfolgreich);
        runUntil("the assistant answered", () -> ShadowToast.showedToast(done));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("no topic summaries", edit.assistSummarySet.SisKonfigResponses.isEmpty());
        assertEquals("only the protocol is offered again", R.drawable.vc_assist_ki, edit.getFabIconRes());
        assertEquals("Orientiert, spricht klar.", edit.sisPagerFragment.themenfeldText.getText().toString());
    }
}
