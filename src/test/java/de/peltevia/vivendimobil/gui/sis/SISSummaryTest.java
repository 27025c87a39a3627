package de.peltevia.vivendimobil.gui.sis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The SIS assistant: Albers' open SIS sends the conversation protocol typed on ChooseBemerkung to POST
 * assistservices/SisSummaryAssistent. The server's AI answers a summary of the first topic; one press of
 * the add button offers edit, discard and accept, and the accepted summary is added to the topic's text;
 * the next press opens the protocol again.
 */
public class SISSummaryTest extends CareDocTestBase {
    @Test
    public void theAssistantsSummaryIsAccepted() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").add("assistservices/sissummaryassistent", JsonParser.parseString(
                "{ \"SisKonfigResponses\": [{ \"SisKonfigId\": 6201, \"Question\": \"\", \"Response\": \"Schläft schlecht.\" }] }")));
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

        pressAdd(edit);
        pressAddItem(edit, R.id.klient_sis_summary_annehmen);
        String shown = edit.sisPagerFragment.themenfeldText.getText().toString();
        assertTrue(shown, shown.startsWith("Orientiert, spricht klar.") && shown.endsWith("Schläft schlecht."));
        // the summary handled, the protocol is the add button's lone item again: one press opens it
        pressAdd(edit);
        startedForResult(shadowOf(edit).getNextStartedActivityForResult(), ChooseBemerkung.class);
    }
}
