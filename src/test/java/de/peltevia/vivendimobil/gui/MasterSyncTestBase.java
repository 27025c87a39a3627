package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import backend.MobilBackend;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseActivity2;
import unnamed.FilterDialogFragment;
import unnamed.UserPreferenceStore;

/**
 * A device that starts from its launcher, is set up for the stand-in server (started here on a
 * free port with the seed data) and opens the master sync as the sync button does.
 */
public abstract class MasterSyncTestBase {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected MobilBackend backend;

    @Before
    public void startServer() throws Exception {
        File data = temp.newFolder("backend-data");
        for (String name : new String[]{"seed.json", "shapes.json"}) {
            Files.copy(new File("stubs/backend/data", name).toPath(), new File(data, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        backend = new MobilBackend(0, data);
        backend.start();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** The first row (its Values' first) of the first set posted to the stand-in under controller. */
    protected com.google.gson.JsonObject postedValue(String controller) {
        return backend.getPosted(controller).get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
    }

    /** Restarts the stand-in server with its seed data changed by change (on a fresh port). */
    protected void restartBackend(java.util.function.Consumer<com.google.gson.JsonObject> change) throws Exception {
        backend.stop();
        backend = startBackend(temp.newFolder("backend-changed"), change);
    }

    /** Starts the stand-in server (on a fresh port) in the folder data, with its seed data changed by change. */
    public static MobilBackend startBackend(File data, java.util.function.Consumer<com.google.gson.JsonObject> change) throws Exception {
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/backend/data/seed.json").toPath()), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        java.nio.file.Files.write(new java.io.File(data, "seed.json").toPath(), seed.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.nio.file.Files.copy(new java.io.File("stubs/backend/data/shapes.json").toPath(), new java.io.File(data, "shapes.json").toPath());
        MobilBackend backend = new MobilBackend(0, data);
        backend.start();
        return backend;
    }

    protected String serverUrl() {
        return "http://127.0.0.1:" + backend.getPort() + "/vxproxy/";
    }

    /**
     * Sets the device up (configureDevice), opens the dashboard and presses its sync button
     * (SyncHelper.startSync(this, 1009, IN_PARAM_MASTER_SYNC, null)).
     * Returns the sync screen it opens, started.
     */
    protected SyncDataRetrofit startMasterSync(String syncPassword) throws InterruptedException {
        return startSync(syncPassword, dashboard -> pressDashboardEntry(dashboard, R.id.mainfrm_action_sync));
    }

    /**
     * Presses the dashboard's entry of the action as the user sees it: its card or button on the
     * dashboard (the start action's: the tour button; the sync's: also its small button), else, the
     * drawer opened, its button or entry there. Fails when the entry does not show (as an action the
     * device's options leave off).
     */
    public static void pressDashboardEntry(MainFrmDashboard dashboard, int actionId) {
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        for (boolean opened : new boolean[]{false, true}) {
            if (opened) drawer.openDrawer(GravityCompat.START, false);
            idle();
            ArrayDeque<View> views = new ArrayDeque<>(Collections.singleton(drawer));
            while (!views.isEmpty()) {
                View view = views.pop();
                boolean entry = view.getId() == actionId || view == (actionId == R.id.mainfrm_action_beginn ? dashboard.currentTourButton
                        : actionId == R.id.mainfrm_action_sync ? dashboard.syncBadgeHelper.smallSyncButton : null);
                if (entry && view.isShown() && view.hasOnClickListeners()) {
                    sized(view).performClick();
                    idle();
                    return;
                }
                for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        // an entry of the drawer's list that lies below the rows laid out
        MenuItem entry = dashboard.navigationView.getMenu().findItem(actionId);
        assertTrue("the entry shows", entry != null && entry.isVisible());
        dashboard.navigationView.getMenu().performIdentifierAction(actionId, 0);
        idle();
    }

    /** Opens the dashboard, presses its sync button and runs the master sync to its end: the dashboard then. */
    protected MainFrmDashboard syncFromDashboard(Intent dashboardIntent) throws InterruptedException {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class, dashboardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_sync);
        Intent syncIntent = awaitStarted(dashboard, SyncDataRetrofit.class);
        Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup();
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);
        // the sync's end recreates the dashboard (its result 1009): it shows the synced options' entries
        dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** Sets the device up, opens the dashboard, lets it start a sync and starts the sync screen it opens. */
    protected SyncDataRetrofit startSync(String syncPassword, java.util.function.Consumer<MainFrmDashboard> start) throws InterruptedException {
        Intent dashboardIntent = configureDevice(syncPassword);
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class, dashboardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        start.accept(dashboard);
        // the dashboard's gate has sent the user to the login first: awaitStarted passes it over
        Intent syncIntent = awaitStarted(dashboard, SyncDataRetrofit.class);
        return Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup().get();
    }

    /**
     * Starts the app from its launcher and stores the server address and the sync password as
     * ConfigurationAssist does (the seed's device whose password it is: sync-1002 is device 1002);
     * returns the dashboard's intent that the launcher started.
     */
    protected Intent configureDevice(String syncPassword) {
        grantPermissions();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dashboard = shadowOf(launcher).getNextStartedActivity();

        String url = serverUrl();
        UserPreferenceStore.putSecureValue("SyncPWD", syncPassword);
        UserPreferenceStore.putSecureValue("ProfilID", syncPassword.startsWith("sync-") ? syncPassword.substring(5) : "1001");
        AppServices.katalogFilter.setOptionText(DeviceConfig.VXProxyUrl1, url);
        UserPreferenceStore.putUserString(Global.appContext, "NG_WebServer1", url);
        return dashboard;
    }

    /** The permissions the app asks for granted, and AsyncTasks run where they are started. */
    protected static void grantPermissions() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(BaseActivity2.withSmsPermissions(new String[]{
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"}));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs the main looper while the sync's background work goes on, until done holds (at most 3 minutes). */
    public static void runUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 180_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) break;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Runs the main looper until the background work that a step started has ended (the io and
     * the single thread hold none and the main looper nothing that is due, at three checks in a
     * row; at most 3 minutes): the login's syncs then no longer reload the app's state beside the
     * test's next step.
     */
    public static void awaitBackgroundIdle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 3600 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = DeviceGlobal.backgroundIdle() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        assertTrue("the background work ended", quiet >= 3);
    }

    /** Waits (for background work, running what it posts to the main thread) until the screen starts one of cls (at most 3 minutes); the login gate's screens are passed over. */
    public static Intent awaitStarted(Activity from, Class<?> cls) throws InterruptedException {
        for (int i = 0; i < 3600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    return next;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** The intent openStarted started its screen with (to hand the screen's result back). */
    protected static Intent lastStarted;

    /** The screen of the class the activity started next (awaitStarted), created as the app starts it. */
    public static <T extends Activity> T openStarted(Activity from, Class<T> cls) throws InterruptedException {
        Intent intent = lastStarted = awaitStarted(from, cls);
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The screen a screen opened for its result (getNextStartedActivityForResult), started. */
    public static <T extends Activity> T startedForResult(ShadowActivity.IntentForResult opened, Class<T> cls) {
        assertTrue(cls.getSimpleName() + " opens", opened != null && cls.getName().equals(opened.intent.getComponent().getClassName()));
        T screen = Robolectric.buildActivity(cls, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Hands the closed screen's result back to the screen that started it with the intent, as the framework does. */
    public static void handBack(Activity caller, Intent started, Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getClass().getSimpleName() + " closed: " + ShadowToast.getTextOfLatestToast(), screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the spinner as a user does: its chooser (ChooseList) opens as the screen opens it, the row
     * showing the text is tapped and the choice goes back to the screen.
     */
    public static void choose(Activity screen, LabelSpinner spinner, String text) {
        spinner.editText.performClick();
        chooseRow(screen, text);
    }

    /** In the chooser (ChooseList) the screen opened, the row showing the text is tapped and the choice goes back to the screen. */
    public static void chooseRow(Activity screen, String text) {
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        ChooseList chooser = startedForResult(opened, ChooseList.class);
        AbsListView rows = chooser.getItemListView();
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (text.equals(String.valueOf(rows.getItemAtPosition(i)))) row = i;
        }
        assertTrue(text + " is offered", row >= 0);
        tapRow(rows, row);
        handBack(screen, opened.intent, chooser);
    }

    /** Taps the screen's apply button (bottom right) and hands its result back to the screen that opened it. */
    public static void returnResult(Activity caller, ShadowActivity.IntentForResult opened, BaseActivity screen) {
        screen.onClickBottomButtonRight(null);
        handBack(caller, opened.intent, screen);
    }

    /** Taps the screen's add button (its speed dial's main button): it opens the dial's items or adds at once. */
    public static void pressAdd(Activity screen) {
        pressAdd((SpeedDialView) screen.findViewById(R.id.buttonAdd));
    }

    /** Taps the add button of an edit screen's tab: the page's own speed dial, in its frame. */
    public static void pressAdd(androidx.fragment.app.Fragment page) {
        pressTab(page);
        pressAdd((SpeedDialView) page.requireView().findViewById(R.id.buttonFragmentAdd));
    }

    /**
     * Taps the tab of the edit screen's page as a user does, in the tab strip bound to the page's pager
     * (a wizard's pages have none: its own buttons turn them).
     */
    public static void pressTab(androidx.fragment.app.Fragment page) {
        idle();
        View pager = (View) page.requireView().getParent();
        de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout tabs = page.requireActivity().findViewById(R.id.sliding_tabs);
        if (tabs != null && tabs.viewPager == pager) {
            sized(tabs.tabStrip.getChildAt(page.requireView().getLeft() / pager.getWidth())).performClick();
            idle();
        }
    }

    /** Taps the main button of a speed dial that shows. */
    public static void pressAdd(SpeedDialView dial) {
        assertTrue("the add button shows", dial != null && dial.isShown());
        sized(dial.getMainFab()).performClick();
        idle();
    }

    /** Taps the item of the screen's opened speed dial. */
    public static void pressAddItem(Activity screen, int itemId) {
        pressAddItem(screen.findViewById(R.id.buttonAdd), itemId);
    }

    /** Taps the item of the tab's opened speed dial. */
    public static void pressAddItem(androidx.fragment.app.Fragment page, int itemId) {
        pressTab(page);
        pressAddItem(page.requireView().findViewById(R.id.buttonFragmentAdd), itemId);
    }

    private static void pressAddItem(View dial, int itemId) {
        View item = dial.findViewById(itemId);
        assertTrue("the item shows", item != null && item.isShown());
        sized(((FabWithLabelView) item).getFab()).performClick();
        idle();
    }

    /** The message of the dialog that shows, e.g. the list of required entries a refused save names. */
    public static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", dialog != null && dialog.isShowing());
        return String.valueOf(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /**
     * Strikes out a list's row as the user does: its menu button opens the row's menu, "Durchstreichen"
     * opens ChooseBemerkung, the reason is typed and applied, and the result goes back to the list.
     */
    public static void strikeOut(Activity list, View menuButton, String reason) {
        strikeOut(list, menuButton, R.id.context_menu_durchstreichen, reason);
    }

    /** The same through the row menu's item itemId (a visit's "Stornieren": massnahmen_context_menu_stornieren). */
    public static void strikeOut(Activity list, View menuButton, int itemId, String reason) {
        assertEquals("the row's menu button shows", View.VISIBLE, menuButton.getVisibility());
        chooseRowMenuItem(menuButton, itemId);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        ChooseBemerkung reasonScreen = startedForResult(opened, ChooseBemerkung.class);
        assertEquals("no empty tab strip", View.GONE, reasonScreen.findViewById(R.id.bemerkung_tab_layout).getVisibility());
        type(reasonScreen, R.id.choose_bemerkung_text, reason);
        reasonScreen.onButtonPressed(Activity.RESULT_OK);
        handBack(list, opened.intent, reasonScreen);
    }

    /** The row's menu button pressed; the item itemId chosen in the menu it opens. */
    public static void chooseRowMenuItem(View menuButton, int itemId) {
        android.widget.ListView menu = openRowMenu(menuButton);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) menu.performItemClick(null, i, 0);
        }
        idle();
    }

    /** The row's menu button pressed: the list of the menu it opens. */
    public static android.widget.ListView openRowMenu(View menuButton) {
        menuButton.performClick();
        return (android.widget.ListView) shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getLatestPopupWindow().getContentView();
    }

    /** The texts the row's views show. */
    public static String texts(View view) {
        if (view instanceof android.widget.TextView) return view.isShown() ? ((android.widget.TextView) view).getText() + "|" : "";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** No shown label control in the view reads the controls' fallback label "Feld" (design_label). */
    public static void assertNoFallbackLabel(View view) {
        String shown = "|" + labels(view);
        assertFalse("no label reads the fallback: " + shown, shown.contains("|Feld|"));
    }

    /** The labels the shown label fields read (their hints) and the texts shown: a label control without a text reads "Feld". */
    static String labels(View view) {
        if (view instanceof android.widget.TextView) return texts(view);
        String hint = view instanceof com.google.android.material.textfield.TextInputLayout && view.isShown()
                && ((com.google.android.material.textfield.TextInputLayout) view).isHintEnabled()
                ? ((com.google.android.material.textfield.TextInputLayout) view).getHint() + "|" : "";
        StringBuilder all = new StringBuilder(hint);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(labels(((android.view.ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /**
     * The view as the screen lays it out (Robolectric's 320x470 px), scrolled to as a user does:
     * shown, with a width and a height on the screen.
     */
    public static <T extends View> T sized(T view) {
        idle();
        assertTrue("shows: " + view, view != null && view.isShown());
        // a pager turns to its current page in an animation that runs as the screen draws (never
        // here): the page the pager has turned to is scrolled in as the last frame leaves it
        for (View page = view; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof androidx.viewpager.widget.ViewPager) {
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) page.getParent();
                if (pager.getWidth() > 0 && page.getLeft() / pager.getWidth() == pager.getCurrentItem())
                    pager.scrollTo(page.getLeft(), 0);
            }
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        assertTrue("has a size on the screen: " + view, view.getGlobalVisibleRect(new Rect()));
        return view;
    }

    /** Taps the view as a finger does (down and up at its middle, with a size on the screen): a disabled view takes no click. */
    public static void tap(View view) {
        sized(view);
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle();
    }

    /** A finger on the screen's window at the shown view's middle: the touch goes to whatever view lies there. */
    public static void tapInWindow(Activity screen, View view) {
        sized(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Types text into the screen's field fieldId as a user does: the one its shown view tree lays out with a size. */
    public static void type(Activity screen, int fieldId, String text) {
        sized((android.widget.EditText) screen.getWindow().getDecorView().findViewById(fieldId)).setText(text);
    }

    /** The list's row at position as the screen lays it out (scrolled to), with a size. */
    public static View row(AbsListView list, int position) {
        idle();
        if (list.getChildAt(position - list.getFirstVisiblePosition()) == null) {
            list.setSelection(position);
            idle();
        }
        return sized(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** The rows of the list's children that show whole on the screen (their tops), as the screen lays them out. */
    public static java.util.Set<Integer> wholeRowsShown(android.view.ViewGroup list) {
        idle();
        java.util.Set<Integer> tops = new java.util.TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            android.graphics.Rect shown = new android.graphics.Rect();
            if (child.isShown() && child.getHeight() > 0 && child.getGlobalVisibleRect(shown) && shown.height() == child.getHeight()) tops.add(shown.top);
        }
        return tops;
    }

    /** Taps the list's row at position as a user does: it shows with a size. */
    public static void tapRow(AbsListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /**
     * Deletes a list's row as the user does: the row held starts the selection mode, the action bar's
     * delete asks, and the dialog's "yes" confirms.
     */
    public static void deleteRow(unnamed.SelectionFragment list, int row) {
        AbsListView rows = list.getItemListView();
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, rows.getItemIdAtPosition(row));
        list.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The filter dialog's row that shows name (a group's header or a choice), scrolled to, with a size; null when none. */
    public static View filterRow(FilterDialogFragment dialog, String name) {
        RecyclerView rows = dialog.filterRecycler;
        for (int i = 0; i < dialog.filterAdapter.visibleItems.size(); i++) {
            if (name.equals(dialog.filterAdapter.visibleItems.get(i).name)) {
                rows.scrollToPosition(i);
                idle();
                return sized(rows.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        return null;
    }
}
