package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A client's visits on the seed's ambulant device 1002 (with the visits' measures, option 160, the card
 * opens the client's measures instead): the client dashboard, opened from the dashboard's client list,
 * has the card "Touren", which lists the synced visit of the client (Brandt, visit 9002 with its
 * service) in the week's range, and a tap on it opens that visit's screen.
 */
public class KlientEinsatzListeTest extends EinsatzTestBase {
    @Test
    public void theClientsVisitIsListedAndOpens() throws Exception {
        syncAndLogin("sync-1002");
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(main, "Brandt");
        KlientTestBase.pressCard(dashboard, R.id.klient_stammdaten_touren);
        KlientEinsatzListe liste = openStarted(dashboard, KlientEinsatzListe.class);

        AbsListView view = liste.getListView();
        int position = -1;
        for (int i = 0; i < view.getCount(); i++) {
            // the rows of visits (the section headers are Einsatz rows without an id)
            if (view.getItemAtPosition(i) instanceof Einsatz && ((Einsatz) view.getItemAtPosition(i)).externalId != null) {
                assertEquals("only the client's own visit", -1, position);
                position = i;
            }
        }
        assertTrue("the client's visit is listed", position >= 0);
        assertEquals(Integer.valueOf(9002), ((Einsatz) view.getItemAtPosition(position)).getExtId());

        view.performItemClick(null, position, view.getItemIdAtPosition(position));
        EinsatzDetails details = openStarted(liste, EinsatzDetails.class);
        assertEquals(Integer.valueOf(9002), details.getEinsatz().getExtId());
    }
}
