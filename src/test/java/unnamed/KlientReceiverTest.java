package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.KlientTestBase;

import org.junit.Test;

/**
 * The client list's KlientReceiver: a new client stored as KlientEdit stores it (the client saved, the clients the
 * user may see marked for reloading; with client photos on it then broadcasts UPDATE_KLIENT_FOTO, for a new client
 * too) reloads the open list, which then lists that client.
 */
public class KlientReceiverTest extends KlientTestBase {

    @Test
    public void aStoredClientIsListedByTheOpenClientList() throws Exception {
        ChooseKlient list = openClientList(syncedDashboardLoggedIn());

        Klient added = new Klient();
        added.Name = "Neumann";
        added.Vorname = "Nora";
        added.setModified();
        AppServices.contactFilter.saveRecord(added, true);
        AppContext.employeeModule.klientenDirty = true;
        assertEquals("not listed yet", -1, positionOf(list, "Neumann"));
        list.sendBroadcast(new Intent("UPDATE_KLIENT_FOTO").putExtra("OUT_PARAM_KLIENT_PICTURE_HASH", added.PictureHashKey)
                .setPackage(list.getPackageName()));
        idle();

        assertTrue("listed", positionOf(list, "Neumann") >= 0);
    }
}
