package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import de.peltevia.vivendimobil.gui.DienstTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import unnamed.EinsatzItemsFragment;

/**
 * With services stopped one by one (device option 76: 44), the visit's service opened on
 * EinsatzItemEdit and switched to time-based, off and on again, runs one timer for its duration
 * display, and none once the screen is closed.
 */
public class EinsatzItemEditTimerTest extends DienstTestBase {
    @Override
    protected String adjustSeed(String seed) {
        return super.adjustSeed(seed).replace("\"Configs\": [", "\"Configs\": [" + option(76, 44));
    }

    @Test
    public void theDurationTimerRunsOnceAndStopsWithTheScreen() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 1);
        EinsatzItemsFragment items = details.fragmentAdapter.getFragmentAs(details.tabItems, EinsatzItemsFragment.class);
        AbsListView view = items.getListView();
        shadowOf((ListView) view).populateItems();
        Set<Thread> before = timers();
        view.performItemClick(view.getChildAt(0), 0, view.getItemIdAtPosition(0));
        ActivityController<EinsatzItemEdit> screen = Robolectric.buildActivity(EinsatzItemEdit.class,
                awaitStarted(details, EinsatzItemEdit.class)).setup();
        EinsatzItemEdit edit = screen.get();
        for (int i = 0; i < 3; i++) {
            edit.switchZeitbasiert.switchView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("one timer while the screen shows", 1, started(before).size());

        edit.getOnBackPressedDispatcher().onBackPressed();
        screen.pause().stop().destroy();
        for (Thread timer : started(before)) timer.join(2000);
        assertEquals("no timer after the screen closed", 0, started(before).size());
    }

    private static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-") && t.isAlive()) timers.add(t);
        }
        return timers;
    }

    private static Set<Thread> started(Set<Thread> before) {
        Set<Thread> now = timers();
        now.removeAll(before);
        return now;
    }
}
