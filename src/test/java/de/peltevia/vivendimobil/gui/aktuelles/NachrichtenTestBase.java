package de.peltevia.vivendimobil.gui.aktuelles;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import unnamed.NachrichtenListFragment;
import unnamed.ParcelableDbObject;
import unnamed.FormTabPagerAdapter;

/**
 * The message centre's steps: the user demo logs in and the master sync runs from the dashboard's
 * sync button, then the dashboard's "Aktuelles" opens NachrichtenActivity with the mail folder of
 * the seed. One test per class: the app's start runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class NachrichtenTestBase extends MasterSyncTestBase {

    protected MainFrmDashboard dashboard;

    /** demo logs in with the PIN, then the dashboard's sync button runs the master sync to its end. */
    protected void loginAndSync() throws Exception {
        Intent dashboardIntent = configureDevice("sync-1001");
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");

        dashboard = syncFromDashboard(dashboardIntent);
    }

    /** The dashboard's "Aktuelles" and the message centre it opens, started. */
    protected NachrichtenActivity openMessages() throws Exception {
        // Robolectric has no Play Services: the dashboard skips their check on an emulator.
        ShadowBuild.setModel("sdk_gphone64_x86_64");
        ShadowBuild.setProduct("sdk_gphone64_x86_64");
        pressDashboardEntry(dashboard, R.id.mainfrm_action_aktuelles);
        NachrichtenActivity messages = openStarted(dashboard, NachrichtenActivity.class);
        return messages;
    }

    /** The speed dial's "mail" action of the message centre and the edit screen it opens, started. */
    protected static NachrichtenMailEditActivity writeMail(NachrichtenActivity messages) throws Exception {
        pressAdd(messages);
        pressAddItem(messages, R.id.nachricht_mail);
        NachrichtenMailEditActivity edit = openStarted(messages, NachrichtenMailEditActivity.class);
        return edit;
    }

    /** The recipient field's address list (ChooseCheckList) with the entry named checked and confirmed. */
    protected static void chooseRecipient(NachrichtenMailEditActivity edit, String name) throws Exception {
        edit.receiverText.performClick();
        ChooseCheckList choose = openStarted(edit, ChooseCheckList.class);
        AbsListView list = choose.getItemListView();
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof ParcelableDbObject
                    && ((ParcelableDbObject) list.getItemAtPosition(i)).name.contains(name)) {
                position = i;
            }
        }
        assertTrue(name + " in the address list", position >= 0);
        tapRow(list, position);
        choose.onClickBottomButtonRight(null);
        idle();
        handBack(edit, lastStarted, choose);
    }

    /** The mail page's list, once it shows the folder's mails (the folder sync runs in the background). */
    protected static AbsListView mailList(NachrichtenActivity messages) throws InterruptedException {
        return mailList(messages, 1);
    }

    /** The mail page's list, once it shows at least that many mails. */
    protected static AbsListView mailList(NachrichtenActivity messages, int mails) throws InterruptedException {
        NachrichtenListFragment page = (NachrichtenListFragment)
                ((FormTabPagerAdapter) messages.pager.getAdapter()).getItem(messages.mailPageIndex);
        runUntil("the mails are listed", () -> {
            page.onViewReady();
            return page.getListView() != null && page.getListView().getCount() >= mails;
        });
        return page.getListView();
    }

    /** The chat page's list, once it shows the folder's chats (the folder sync runs in the background). */
    protected static AbsListView chatList(NachrichtenActivity messages) throws InterruptedException {
        NachrichtenListFragment page = (NachrichtenListFragment)
                ((FormTabPagerAdapter) messages.pager.getAdapter()).getItem(messages.chatPageIndex);
        runUntil("the chats are listed", () -> {
            page.onViewReady();
            return page.getListView() != null && page.getListView().getCount() > 0;
        });
        return page.getListView();
    }

    /** The chat of the chat page's first row, opened as the user opens it: the "Chats" tab, then a tap on the row. */
    protected static NachrichtenChatViewActivity openFirstChat(NachrichtenActivity messages) throws Exception {
        sized(((ViewGroup) messages.slidingTabs.getChildAt(0)).getChildAt(messages.chatPageIndex)).performClick();
        AbsListView list = chatList(messages);
        tapRow(list, 0);
        NachrichtenChatViewActivity chat = openStarted(messages, NachrichtenChatViewActivity.class);
        return chat;
    }

    /** The rows POST {controller} received so far. */
    protected JsonArray postedRows(String controller) {
        JsonArray rows = new JsonArray();
        for (Object body : backend.getPosted(controller)) {
            JsonObject b = (JsonObject) body;
            if (b.has("Values")) rows.addAll(b.getAsJsonArray("Values"));
            else rows.add(b);
        }
        return rows;
    }

    /** Runs the main looper until POST {controller} received a row; the last one. */
    protected JsonObject awaitPosted(String controller) throws InterruptedException {
        runUntil("a row reached POST " + controller, () -> postedRows(controller).size() > 0);
        JsonArray rows = postedRows(controller);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** The rows POST Nachrichten received so far. */
    protected JsonArray postedMails() {
        JsonArray rows = new JsonArray();
        for (Object body : backend.getPosted("Nachrichten")) {
            JsonObject b = (JsonObject) body;
            if (b.has("Values")) rows.addAll(b.getAsJsonArray("Values"));
            else rows.add(b);
        }
        return rows;
    }

    /** Runs the main looper until POST Nachrichten received a row. */
    protected JsonObject awaitPostedMail() throws InterruptedException {
        runUntil("a mail reached POST Nachrichten", () -> postedMails().size() > 0);
        return postedMails().get(postedMails().size() - 1).getAsJsonObject();
    }
}
