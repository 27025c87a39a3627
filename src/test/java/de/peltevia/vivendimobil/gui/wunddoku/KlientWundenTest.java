package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.SchmerzProtokollEdit;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * After the master sync on the medication-only device 1003, the client dashboard's "Wunden" lists the client's
 * synced wound, which opens its wound data; the measurement's row carries the pain protocol's badge (the wound
 * options' Wunddaten_mit_Schmerzprotokoll_Erfassen), whose "Schmerzprotokoll erfassen" opens the pain protocol
 * for the wound after the profile choice; the wound's row hides the photo block of its photoless measurement; the
 * wound held and deleted leaves the list.
 */
public class KlientWundenTest extends WoundsTestBase {
    @Test
    public void theClientsSyncedWoundOpensItsWoundData() throws Exception {
        masterSyncAndLogin("sync-1003");
        KlientWunden list = openClientWounds(101);
        List<Wunde> wounds = shownRows(list.getListView(), Wunde.class);
        assertEquals(1, wounds.size());
        assertEquals("Dekubitus Ferse links", wounds.get(0).Bemerkung);
        // its measurement has no photo: the row's photo block (foto_container) is gone with its photo link
        assertFalse("the photo link hidden with its block", row(list.getListView(), 0).findViewById(R.id.text10).isShown());

        WunddatenListe data = openWoundData(list, positionOf(list, wounds.get(0)));
        List<Wunddaten> measurements = shownRows(data.getListView(), Wunddaten.class);
        assertEquals(1, measurements.size());
        assertEquals("Wundrand gerötet", measurements.get(0).Bemerkung);

        View badge = row(data.getListView(), 0).findViewById(R.id.detailMenuButton);
        assertEquals("the pain protocol's badge", View.VISIBLE, badge.getVisibility());
        sized(badge).performClick();
        ListView menu = (ListView) shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        assertEquals(R.id.wunddaten_schmerzprotokoll_erfassen, ((MenuItem) menu.getAdapter().getItem(0)).getItemId());
        menu.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SchmerzProtokollEdit pain = startedForResult(shadowOf(data).getNextStartedActivityForResult(), SchmerzProtokollEdit.class);
        assertEquals((int) unnamed.AppServices.klientRepo.getLocalId(101), pain.getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        assertEquals("the wound preselected", (int) wounds.get(0).externalId, pain.getIntent().getIntExtra("IN_PARAM_WUND_ID", -1));

        // the wound held and deleted: it leaves the list (its removeObject deletes it on the device, unqueued)
        deleteRow(list, positionOf(list, wounds.get(0)));
        assertEquals(0, shownRows(list.getListView(), Wunde.class).size());
    }
}
