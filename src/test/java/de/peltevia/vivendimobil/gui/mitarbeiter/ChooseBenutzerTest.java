package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.ChooseBenutzer;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;
import unnamed.PersonLabel;
import unnamed.PflegeConfigHelper;

/**
 * Choosing the user on a shared device (no device user configured): the user list offers the text
 * filter, the typed text narrows the users, and the one chosen logs in with the PIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class ChooseBenutzerTest extends AccountTestBase {

    static List<String> shownUsers(ChooseBenutzer choose) {
        List<String> users = new ArrayList<>();
        AbsListView list = choose.getItemListView();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof PersonLabel && ((PersonLabel) item).user != null) users.add(((PersonLabel) item).user.Benutzer);
        }
        return users;
    }

    @Test
    public void theFilteredUserIsChosenAndLogsIn() throws Exception {
        List<List<String>> shown = new ArrayList<>();
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("pflege", screen -> {
            if (screen instanceof ChooseBenutzer) {
                ChooseBenutzer choose = (ChooseBenutzer) screen;
                assertTrue("a shared device", PflegeConfigHelper.isDeviceLocked());
                assertTrue("the list offers the text filter", choose.searchEnabled);
                shown.add(shownUsers(choose));
                // the text typed into the list's search field
                choose.userAdapter.getFilter().filter("pfl");
                shadowOf(Looper.getMainLooper()).idle();
                shown.add(shownUsers(choose));
            }
        });
        assertTrue(shown.get(0).toString(), shown.get(0).contains("demo") && shown.get(0).contains("pflege"));
        assertEquals(List.of("pflege"), shown.get(1));

        MitarbeiterLoginTest.typePin(login, "4321");
        assertEquals("pflege", AppServices.hashFilter.getCurrentBenutzer().Benutzer);
    }
}
