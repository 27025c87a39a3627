package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import unnamed.NachrichtenListFragment;
import unnamed.TabPagerAdapter2;

/**
 * The message centre's steps: the user demo logs in and the master sync runs from the dashboard's
 * sync button, then the dashboard's "Aktuelles" opens NachrichtenActivity with the mail folder of
 * the seed. One test per class: the app's start runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class NachrichtenTestBase extends MasterSyncTestBase {

    MainFrmDashboard dashboard;

    /** demo logs in with the PIN, then the dashboard's sync button runs the master sync to its end. */
    void loginAndSync() throws Exception {
        Intent dashboardIntent = configureDevice("sync-1001");
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");

        dashboard = Robolectric.buildActivity(MainFrmDashboard.class, dashboardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.onViewClicked(R.id.mainfrm_action_sync);
        Intent syncIntent = MitarbeiterLoginTest.awaitStarted(dashboard, SyncDataRetrofit.class);
        Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup();
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);
    }

    /** The dashboard's "Aktuelles" and the message centre it opens, started. */
    NachrichtenActivity openMessages() throws Exception {
        // Robolectric has no Play Services: the dashboard skips their check on an emulator.
        ShadowBuild.setModel("sdk_gphone64_x86_64");
        ShadowBuild.setProduct("sdk_gphone64_x86_64");
        dashboard.onViewClicked(R.id.mainfrm_action_aktuelles);
        Intent intent = MitarbeiterLoginTest.awaitStarted(dashboard, NachrichtenActivity.class);
        NachrichtenActivity messages = Robolectric.buildActivity(NachrichtenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    /** The speed dial's "mail" action of the message centre and the edit screen it opens, started. */
    static NachrichtenMailEditActivity writeMail(NachrichtenActivity messages) throws Exception {
        messages.onActionSelected(R.id.nachricht_mail);
        Intent intent = MitarbeiterLoginTest.awaitStarted(messages, NachrichtenMailEditActivity.class);
        NachrichtenMailEditActivity edit = Robolectric.buildActivity(NachrichtenMailEditActivity.class, intent).setup().get();
        idle();
        return edit;
    }

    /** The mail page's list, once it shows the folder's mails (the folder sync runs in the background). */
    static AbsListView mailList(NachrichtenActivity messages) throws InterruptedException {
        NachrichtenListFragment page = (NachrichtenListFragment)
                ((TabPagerAdapter2) messages.pager.getAdapter()).getItem(messages.mailPageIndex);
        runUntil("the mails are listed", () -> {
            page.onViewReady();
            return page.getListView() != null && page.getListView().getCount() > 0;
        });
        return page.getListView();
    }

    /** The rows POST Nachrichten received so far. */
    JsonArray postedMails() {
        JsonArray rows = new JsonArray();
        for (Object body : backend.getPosted("Nachrichten")) {
            JsonObject b = (JsonObject) body;
            if (b.has("Values")) rows.addAll(b.getAsJsonArray("Values"));
            else rows.add(b);
        }
        return rows;
    }

    /** Runs the main looper until POST Nachrichten received a row. */
    JsonObject awaitPostedMail() throws InterruptedException {
        runUntil("a mail reached POST Nachrichten", () -> postedMails().size() > 0);
        return postedMails().get(postedMails().size() - 1).getAsJsonObject();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void check(String what, boolean ok) {
        assertTrue(what, ok);
    }
}
