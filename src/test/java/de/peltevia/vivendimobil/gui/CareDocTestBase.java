package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.gui.bericht.CareReportTestBase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

/**
 * The care documentation's lists and edit screens (hygiene, incontinence, vaccinations, ...): a device
 * after its master sync with demo logged in, a card of a seed client's dashboard opens the module's
 * list, the list's "add" opens the edit screen and the edit screen's result goes back to the list.
 * One test per class: the app starts once per JVM.
 */
public abstract class CareDocTestBase extends CareReportTestBase {

    /** The screen the card of the client's dashboard (KlientDashboard.onViewClicked) opens, started; the card shows (its module is on and readable). */
    protected <T extends Activity> T openFromClientDashboard(int serverKlientId, int cardId, Class<T> cls) throws InterruptedException {
        Intent dashboardIntent = new Intent(ApplicationProvider.getApplicationContext(), KlientDashboard.class)
                .putExtra("IN_PARAM_KLIENT_INDEX", AppServices.klientRepo.getLocalId(serverKlientId));
        KlientDashboard dashboard = Robolectric.buildActivity(KlientDashboard.class, dashboardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientTestBase.pressCard(dashboard, cardId);
        ActivityController<T> controller = Robolectric.buildActivity(cls, awaitStarted(dashboard, cls)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        listController = controller;
        return controller.get();
    }

    /** The controller of the screen the dashboard's card opened (it pauses while an edit screen shows). */
    protected ActivityController<? extends Activity> listController;

    /** The intent controllerForResult opened its screen with. */
    protected Intent lastForResult;

    /** The intent the last edit screen was opened with (by startActivityForResult). */
    protected Intent editIntent;

    /** The screen of the class the list started last for a result, started. */
    protected <T extends Activity> T startedForResult(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        editIntent = opened.intent;
        assertNotNull(cls.getSimpleName() + " opens", editIntent);
        org.junit.Assert.assertEquals(cls.getName(), editIntent.getComponent().getClassName());
        if (listController != null && listController.get() == from) listController.pause();
        return startedForResult(opened, cls);
    }

    /**
     * The screen of the class the screen started last for a result, with its controller (to pause
     * the opener while it shows, as the framework does).
     */
    protected <T extends Activity> ActivityController<T> controllerForResult(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        lastForResult = intent;
        if (listController != null && listController.get() == from) listController.pause();
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Hands the edit screen's result back to the list and resumes it, as the framework does when it closes. */
    protected void returnTo(Activity list, Activity edit) {
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        if (listController != null && listController.get() == list) listController.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the list shows. */
    protected static List<Object> shownRows(ListAdapter adapter) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) rows.add(adapter.getItem(i));
        return rows;
    }
}
