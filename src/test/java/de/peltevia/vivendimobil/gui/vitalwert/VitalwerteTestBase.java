package de.peltevia.vivendimobil.gui.vitalwert;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

/**
 * The steps the vital value tests share: a device set up and master-synced through the dashboard's
 * sync button (the seed holds client 101's blood pressure 130/80 and the vital value types with
 * their limits), the user demo logged in, the client's vital values opened from the client
 * dashboard and a value recorded on VitalwertEdit as the list's speed dial opens it. One test per
 * class: the app starts once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class VitalwerteTestBase extends MasterSyncTestBase {

    /** Master sync through the dashboard's sync button, then demo logs in with the PIN. */
    protected void syncAndLogIn() throws Exception {
        syncAndLogIn("sync-1001");
    }

    /** As syncAndLogIn(), on the seed's device whose sync password this is. */
    protected void syncAndLogIn(String syncPassword) throws Exception {
        startMasterSync(syncPassword);
        runUntil("the master sync finished", () -> !SyncDataRetrofit.syncRunning);
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");
        assertTrue("logged in", login.isFinishing());
    }

    /**
     * The client's vital values as the client dashboard opens them: the dashboard keeps the
     * client's local id (the client list's IN_PARAM_KLIENT_INDEX) under CURRENT_KLIENTEN_AKTE and
     * its card "Vitalwerte" starts KlientVitalwerte without extras. (The dashboard itself does not
     * start yet here: DashboardButtonType asks the planning module's DateLimit.canView, which
     * throws.)
     */
    protected KlientVitalwerte openVitalwerte(int serverKlientId) {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", AppServices.klientRepo.getLocalId(serverKlientId));
        KlientVitalwerte list = Robolectric.buildActivity(KlientVitalwerte.class, new Intent(app, KlientVitalwerte.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The values the list shows, in its groups' order. */
    protected static List<String> shownValues(KlientVitalwerte list) {
        List<String> values = new ArrayList<>();
        for (ObjectDB item : list.getAllItems()) {
            values.add(((Vitalwert) item).Wert);
        }
        return values;
    }

    /** The intent the list opened the edit screen with. */
    protected Intent editIntent;

    /** The edit screen the list's speed dial action "manual entry" opens. */
    protected VitalwertEdit openNewVitalwert(KlientVitalwerte list) throws InterruptedException {
        pressAdd(list);
        VitalwertEdit edit = openStarted(list, VitalwertEdit.class);
        editIntent = lastStarted;
        return edit;
    }

    /** Types the values into the screen's fields and taps its apply button. */
    protected static void enterAndApply(VitalwertEdit edit, String wert1, String wert2) {
        edit.wert1Picker.setText(wert1);
        edit.wert2Picker.setText(wert2);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the edit screen's result back to the list, as the framework does when it closes. */
    protected void returnTo(KlientVitalwerte list, VitalwertEdit edit) {
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
