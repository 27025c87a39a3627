package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenMailEditActivity;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The outbox: a mail written without a network stays unsent; the dashboard's "Postausgang" lists it,
 * and its send button runs the sync that posts it to POST Nachrichten.
 */
public class SendDataListeTest extends NachrichtenTestBase {

    @Test
    public void anUnsentMailIsListedAndSentFromTheOutbox() throws Exception {
        loginAndSync();
        NachrichtenMailEditActivity edit = writeMail(openMessages());
        chooseRecipient(edit, "Pflege");
        edit.subjectInput.setText("Dienstplan");
        edit.bodyInput.setText("Ich tausche den Samstag.");

        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        edit.onClickBottomButtonRight(null);
        idle();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertEquals("not sent without a network", 0, postedMails().size());

        pressDashboardEntry(dashboard, R.id.mainfrm_action_outbox);
        SendDataListe outbox = openStarted(dashboard, SendDataListe.class);
        assertEquals(1, outbox.getItemListView().getCount());
        assertEquals(unnamed.SyncType.Nachrichten, ((ExportData) outbox.getItemListView().getItemAtPosition(0)).Type);

        outbox.onClickBottomButtonRight(null);
        Intent syncIntent = awaitStarted(outbox, SyncDataRetrofit.class);
        Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup();
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);

        JsonObject posted = awaitPostedMail();
        assertEquals("Dienstplan", posted.get("Betreff").getAsString());
        assertTrue("the outbox is empty", !unnamed.AppServices.leistungFilter.hasAnyRecords());
    }
}
