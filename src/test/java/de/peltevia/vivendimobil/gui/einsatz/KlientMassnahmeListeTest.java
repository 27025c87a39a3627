package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.android.material.chip.Chip;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;
import unnamed.PrescriptionItem;

/**
 * A client's measures of the day: KlientMassnahmeListe, started from the client dashboard of Brandt
 * as its card "Touren" starts it with visit measures, lists the day's visit 9002 with its service,
 * its filter bar's chips show their words; a pull-down syncs the day.
 */
public class KlientMassnahmeListeTest extends EinsatzTestBase {
    @Test
    public void theClientsVisitOfTheDayIsListed() throws Exception {
        syncAndLogin();
        // the filter "Alle Schichten" (as the list's filter stores it): by default the list shows the current shift's visits
        AppServices.UserSettingsWriter.saveIntSetting(-1, de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType.HeutigeMassnahmenSchicht);
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Brandt");
        KlientMassnahmeListe.start(dashboard);
        KlientMassnahmeListe liste = openStarted(dashboard, KlientMassnahmeListe.class);

        AbsListView view = liste.getListView();
        Einsatz listed = null;
        for (int i = 0; i < view.getCount(); i++) {
            Object row = view.getItemAtPosition(i);
            if (row instanceof PrescriptionItem && ((PrescriptionItem) row).kind == 6) {
                assertEquals("one visit listed", null, listed);
                listed = (Einsatz) AppServices.kostentraegerFilter.dao.findById(((PrescriptionItem) row).referenceId);
            }
        }
        assertNotNull("the day's visit is listed", listed);
        assertEquals(Integer.valueOf(9002), listed.getExtId());

        // the filter bar's chips show their words: the measure types' among them
        ViewGroup chips = liste.findViewById(R.id.chips_group);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) words.add(((Chip) sized(chips.getChildAt(i))).getText().toString());
        assertTrue(words.toString(), words.contains("Maßnahmentypen (2)"));
        assertFalse(words.toString(), words.contains(""));

        // the swipe layout shows its spinner before it calls its listener: the pull still syncs the day
        liste.getSwipeLayout().setRefreshing(true);
        liste.onRefresh();
        assertTrue("the day's sync runs", liste.isAnyRefreshing());
        runUntil("the day's sync ended", () -> !liste.isAnyRefreshing());
    }
}
