package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The client file's steps shared by its cards' tests: the card opened from Albers' client
 * dashboard, an edit screen the card starts, its result handed back, and the post sync of a type.
 */
public abstract class KlientAkteTestBase extends KlientTestBase {

    /** Albers' client dashboard after the master sync, demo logged in. */
    protected KlientDashboard albersDashboard() throws Exception {
        return openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
    }

    /** The screen the dashboard's card opens. */
    protected static <T extends Activity> T openCard(KlientDashboard dashboard, int cardId, Class<T> cls) throws InterruptedException {
        pressCard(dashboard, cardId);
        return openStarted(dashboard, cls);
    }

    /** The post sync of the type as the app starts it; the first value POSTed to the controller. */
    protected JsonObject postAndGetFirst(Activity from, SyncType type, String controller) throws Exception {
        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(from, type, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted(controller);
        assertTrue(controller + " posted", posted.size() > 0);
        JsonObject body = posted.get(0).getAsJsonObject();
        return body.has("Values") ? body.getAsJsonArray("Values").get(0).getAsJsonObject() : body;
    }
}
