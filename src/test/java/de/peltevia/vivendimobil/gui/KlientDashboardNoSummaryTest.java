package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import de.peltevia.vivendimobil5.R;

/**
 * The client dashboard's AI summary for a client the server holds no summary for (Brandt): GET
 * assistservices/KlientSummary answers none, and the dashboard says so instead of showing a summary.
 */
public class KlientDashboardNoSummaryTest extends KlientTestBase {

    @Test
    public void aClientWithoutSummaryGetsTheHint() throws Exception {
        // the device has the German voice installed, and its engine reports that it is ready
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Brandt");
        shadowOf(dashboard.ttsHelper.tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        runUntil("the speech engine is ready", () -> dashboard.ttsHelper.tts != null && dashboard.ttsHelper.pendingStatus == 0);
        dashboard.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.getActionToolbar().getMenu().performIdentifierAction(R.id.assist_text_vorlesen, 0);
        Intent syncIntent = awaitStarted(dashboard, SyncDataRetrofit.class);
        SyncDataRetrofit sync = Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup().get();
        runUntil("the answer arrived", sync::isFinishing);
        handBack(dashboard, syncIntent, sync);
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
        assertNull("no summary shown", ShadowDialog.getLatestDialog());
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.assist_summary_error),
                ShadowToast.getTextOfLatestToast());
    }
}
