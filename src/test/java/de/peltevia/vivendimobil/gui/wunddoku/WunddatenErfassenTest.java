package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;
import unnamed.WundVerlaufEintragFragment;

/**
 * After the master sync and the login, the wound list's "add wound course" opens the wizard on the client's open
 * wound; the measurement typed on its course entry is saved, listed in the wound's data and posted to the server.
 */
public class WunddatenErfassenTest extends WoundsTestBase {
    @Test
    public void aMeasurementIsRecordedForTheOpenWound() throws Exception {
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(101);
        pressAdd(list);
        pressAddItem(list, R.id.menu_item_assign);
        WundeStepperActivity wizard = openStarted(list, WundeStepperActivity.class);

        // past the photo and analysis steps (the seed's option 93 and right 2240), through the wound's body
        // location and anamnesis to its course entry (the wizard's "next")
        for (int step = 0; step < 4; step++) {
            wizard.onClick(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        WundVerlaufEintragFragment entry = null;
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (f instanceof WundVerlaufEintragFragment) {
                entry = (WundVerlaufEintragFragment) f;
            }
        }
        assertEquals(4, wizard.state.index);
        // length and width show only where the wound options enable them (the seed does not)
        sized(entry.flaechePicker).setText("3,5");
        sized(entry.tiefePicker).setText("0,3");
        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the wizard closes", wizard.isFinishing());

        List<String> areas = new ArrayList<>();
        for (Wunddaten w : shownRows(openWoundData(list, 0).getListView(), Wunddaten.class)) {
            areas.add(w.Flaeche);
        }
        assertTrue("listed: " + areas, areas.contains("3,5"));

        assertNull(ExportQueueTestBase.post(SyncType.Wunddaten).error);
        JsonArray posted = backend.getPosted("Wunddaten");
        assertTrue("posted: " + posted, posted.toString().contains("\"Flaeche\":\"3,5\""));
    }
}
