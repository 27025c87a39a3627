package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;
import de.peltevia.vivendimobil5.R;

/**
 * The client dashboard's AI summary for a client the server holds no summary for (Brandt): GET
 * assistservices/KlientSummary answers none, and the dashboard says so instead of showing a summary. His person cell
 * shows his mobile number (the seed's Mobilfon), and so do his details, whose mobile row dials it; each of their
 * data rows shown has a text and a label, and he has no alarm ID row.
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
        View person = sized(dashboard.stammdatenFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(texts(person), texts(person).contains("0171 4455667"));
        sized((View) person.findViewById(R.id.stammdaten_card_person)).performClick();
        PersonDetails details = openStarted(dashboard, PersonDetails.class);
        View shown = ((PersonDetailFragment) details.getSupportFragmentManager().findFragmentById(R.id.item_detail_container)).rootView;
        assertTrue(texts(shown), texts(shown).contains("0171 4455667"));
        // he has no alarm ID: its row doesn't show
        assertFalse("no alarm ID row", shown.findViewById(R.id.klient_stammdaten_hnr_alarm_id).isShown());
        // each data row shown has a text under a label: no row stays empty
        ViewGroup rows = (ViewGroup) shown.findViewById(R.id.persondlg_beziehung).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!(rows.getChildAt(i) instanceof PersonInfoFeld) || !rows.getChildAt(i).isShown()) continue;
            PersonInfoFeld row = (PersonInfoFeld) rows.getChildAt(i);
            String name = row.getResources().getResourceEntryName(row.getId());
            assertTrue(name + " shows a text", row.textView.isShown() && row.textView.length() > 0);
            assertTrue(name + " shows a label", row.labelView.isShown() && row.labelView.length() > 0);
        }
        tap(shown.findViewById(R.id.person_mobil));
        assertEquals("tel:01714455667", shadowOf(details).getNextStartedActivity().getDataString());
    }
}
