package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;

import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;

import org.junit.Test;

import java.util.List;

/**
 * After the master sync, the client dashboard's "Wunden" lists the client's synced wound, which opens its wound
 * data; the wound held and deleted leaves the list.
 */
public class KlientWundenTest extends WoundsTestBase {
    @Test
    public void theClientsSyncedWoundOpensItsWoundData() throws Exception {
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(101);
        List<Wunde> wounds = shownRows(list.getListView(), Wunde.class);
        assertEquals(1, wounds.size());
        assertEquals("Dekubitus Ferse links", wounds.get(0).Bemerkung);

        WunddatenListe data = openWoundData(list, positionOf(list, wounds.get(0)));
        List<Wunddaten> measurements = shownRows(data.getListView(), Wunddaten.class);
        assertEquals(1, measurements.size());
        assertEquals("Wundrand gerötet", measurements.get(0).Bemerkung);

        // the wound held and deleted: it leaves the list (its removeObject deletes it on the device, unqueued)
        deleteRow(list, positionOf(list, wounds.get(0)));
        assertEquals(0, shownRows(list.getListView(), Wunde.class).size());
    }
}
