package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;

import org.robolectric.Robolectric;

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
    protected static <T extends Activity> T openCard(KlientDashboard dashboard, int cardId, Class<T> cls) {
        dashboard.onViewClicked(cardId);
        T screen = Robolectric.buildActivity(cls, nextStarted(dashboard, cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The intent of the screen openStarted opened last. */
    protected static Intent startedIntent;

    /** The next screen the caller started, set up. */
    protected static <T extends Activity> T openStarted(Activity from, Class<T> cls) {
        startedIntent = nextStarted(from, cls);
        T screen = Robolectric.buildActivity(cls, startedIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The closed edit screen's result handed back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity edit) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());
        shadowOf(caller).receiveResult(startedIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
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
