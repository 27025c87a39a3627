package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

/**
 * The medication module's steps: a device master-synced through the dashboard's sync button (the
 * seed holds client 101's prescription 8001 with Ibuprofen as needed), the user demo logged in and
 * the client's medication plan opened as the client dashboard's card "Medikamente" opens it. One
 * test per class: the app starts once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class KlientMedikamenteTestBase extends MasterSyncTestBase {

    /** Master sync through the dashboard's sync button, then demo logs in with the PIN. */
    protected void syncAndLogIn() throws Exception {
        startMasterSync("sync-1001");
        runUntil("the master sync finished", () -> !SyncDataRetrofit.syncRunning);
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");
        assertTrue("logged in", login.isFinishing());
    }

    /** The next master sync (the dashboard's sync button), then the client's medication plan opened again. */
    protected KlientMedikamente syncAgainAndOpen(int serverKlientId) throws InterruptedException {
        syncFromDashboard(new Intent(RuntimeEnvironment.getApplication(), de.peltevia.vivendimobil.gui.MainFrmDashboard.class));
        return openMedikamente(serverKlientId);
    }

    /**
     * The client's medication plan as the client dashboard opens it: the dashboard keeps the
     * client's local id under CURRENT_KLIENTEN_AKTE and its card "Medikamente" starts
     * KlientMedikamente without extras. The plan is grouped off the main thread.
     */
    protected KlientMedikamente openMedikamente(int serverKlientId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(serverKlientId));
        KlientMedikamente plan = Robolectric.buildActivity(KlientMedikamente.class, new Intent(app, KlientMedikamente.class)).setup().get();
        runUntil("the plan loaded", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !plan.loadingInProgress;
        });
        return plan;
    }

    /** The prescriptions the plan shows. */
    protected static List<MedikamentVerordnung> shownVerordnungen(KlientMedikamente plan) {
        List<MedikamentVerordnung> shown = new ArrayList<>();
        for (Object item : plan.getAllItems()) {
            shown.add((MedikamentVerordnung) item);
        }
        return shown;
    }

    /** The intent the plan opened the edit screen with. */
    protected android.content.Intent editIntent;

    /** The plan's context action on its first prescription opens the screen; returns it, started. */
    protected <T extends android.app.Activity> T openEdit(KlientMedikamente plan, int actionId, Class<T> screen) throws InterruptedException {
        plan.onContextAction(actionId, shownVerordnungen(plan).get(0));
        return started(plan, screen);
    }

    /** Taps the screen's apply button and hands its result back to the plan, as the framework does. */
    protected void apply(KlientMedikamente plan, unnamed.BaseActivity edit) throws InterruptedException {
        edit.onButtonPressed(android.app.Activity.RESULT_OK);
        handBack(plan, editIntent, edit);
        runUntil("the plan reloaded", () -> !plan.loadingInProgress);
    }

    /** The screen of the class the plan started last, started itself. */
    protected <T extends android.app.Activity> T started(KlientMedikamente plan, Class<T> screen) throws InterruptedException {
        T edit = openStarted(plan, screen);
        editIntent = lastStarted;
        return edit;
    }

    /**
     * A new line of the plan ("add manually") with the medication its search finds first; online,
     * the search option (the menu's action view) offers the online search and its popup's choice
     * "online" is taken.
     */
    protected MedikamentEdit newLine(KlientMedikamente plan, String name, boolean online) throws InterruptedException {
        pressAdd(plan);
        pressAddItem(plan, de.peltevia.vivendimobil5.R.id.medikamente_add_manuell);
        MedikamentEdit edit = started(plan, MedikamentEdit.class);
        chooseMedicament(edit, name, online);
        return edit;
    }

    /**
     * The medication search the screen opened first: the name searched (online: through the search option), the
     * medication it finds first chosen and handed back.
     */
    protected static void chooseMedicament(unnamed.BaseActivity edit, String name, boolean online) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentSearch medikamentSearch = startedForResult(search, MedikamentSearch.class);
        if (online) {
            medikamentSearch.searchOptionsView.performClick();
            medikamentSearch.handleMenuItem(de.peltevia.vivendimobil5.R.id.menu_item_search_online);
        }
        medikamentSearch.searchField.setText(name);
        medikamentSearch.startSearch();
        runUntil("the search answered", () -> {
            idle();
            return medikamentSearch.getListView().getCount() > 0;
        });
        medikamentSearch.onSingleItemClick(null, 0, 0);
        returnResult(edit, search, medikamentSearch);
    }

    /** The position of the plan's row that shows the line with the server id (-1: none). */
    protected static int rowOf(KlientMedikamente plan, int serverId) {
        android.widget.ExpandableListView list = plan.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            long at = list.getExpandableListPosition(i);
            if (android.widget.ExpandableListView.getPackedPositionType(at) == android.widget.ExpandableListView.PACKED_POSITION_TYPE_CHILD
                    && Integer.valueOf(serverId).equals(((MedikamentVerordnung) list.getExpandableListAdapter().getChild(
                    android.widget.ExpandableListView.getPackedPositionGroup(at), android.widget.ExpandableListView.getPackedPositionChild(at))).getExtId())) return i;
        }
        return -1;
    }

    /** The menu button of the plan's row at position, as the row shows it. */
    protected static android.view.View menuButton(KlientMedikamente plan, int position) {
        return row(plan.getListView(), position).findViewById(de.peltevia.vivendimobil5.R.id.detail);
    }

    /** The row's menu button (shown, with a size) pressed and the item chosen: the screen it opens, started. */
    protected <T extends android.app.Activity> T rowMenu(KlientMedikamente plan, int position, int itemId, Class<T> screen) throws InterruptedException {
        chooseRowMenuItem(sized(menuButton(plan, position)), itemId);
        return started(plan, screen);
    }

    /** The ids of the items the row's menu offers, its menu button (shown, with a size) pressed. */
    protected static List<Integer> rowMenuItems(KlientMedikamente plan, int position) {
        android.widget.ListView menu = openRowMenu(sized(menuButton(plan, position)));
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) ids.add(((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId());
        return ids;
    }

    /**
     * The line's dosage schedule as needed: 1 a time, 4 in 24 hours (variable: the amount follows
     * vital values); returns the tab "Dosierung".
     */
    protected static unnamed.MedikamentZeitplanFragment asNeeded(MedikamentEdit edit, boolean variable) {
        unnamed.MedikamentZeitplanFragment zeitplan = (unnamed.MedikamentZeitplanFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdDosierung, unnamed.MedikamentZeitplanFragment.class);
        zeitplan.onUpdate(25, 0, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult schedule = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentEditDosierplan dosierplan = startedForResult(schedule, MedikamentEditDosierplan.class);
        choose(dosierplan, dosierplan.periodeSpinner, "Nach Bedarf");
        if (variable) {
            dosierplan.variableMengeSwitch.setChecked(true);
        }
        dosierplan.bedarfMengePicker.setValue(1.0);
        dosierplan.bedarfMenge24Picker.setValue(4.0);
        returnResult(edit, schedule, dosierplan);
        return zeitplan;
    }

    /**
     * The line's reason (tab "verordnet") and indication (tab "Behandlung"): each field, tapped on
     * its tab, opens the text screen, where the text is typed and applied.
     */
    protected static void reasonAndIndication(MedikamentEdit edit, String reason, String indication) {
        unnamed.MedikamentVerordnungEditFragment verordnung = (unnamed.MedikamentVerordnungEditFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdVerordnet, unnamed.MedikamentVerordnungEditFragment.class);
        pressTab(verordnung);
        typeOnTextScreen(edit, verordnung.grundView, reason);
        unnamed.MedikamentEditAnwendungFragment anwendung = (unnamed.MedikamentEditAnwendungFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdBehandlung, unnamed.MedikamentEditAnwendungFragment.class);
        pressTab(anwendung);
        typeOnTextScreen(edit, anwendung.indikationView, indication);
    }

    private static void typeOnTextScreen(MedikamentEdit edit, de.peltevia.vivendimobil.gui.base.controls.BemerkungView field, String text) {
        sized(field.editText).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult input = shadowOf(edit).getNextStartedActivityForResult();
        de.peltevia.vivendimobil.gui.ChooseBemerkung bemerkung = startedForResult(input, de.peltevia.vivendimobil.gui.ChooseBemerkung.class);
        type(bemerkung, de.peltevia.vivendimobil5.R.id.choose_bemerkung_text, text);
        returnResult(edit, input, bemerkung);
    }
}
