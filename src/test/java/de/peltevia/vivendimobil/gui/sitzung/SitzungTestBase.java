package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.robolectric.Robolectric;

/** Sessions: a new single session for a client, from the main screen's sessions and its client choice. */
public abstract class SitzungTestBase extends EinsatzTestBase {
    /** The session list the new session was started from. */
    protected SitzungListe liste;

    protected SitzungEdit openNewSession(String klientName) throws Exception {
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(main, R.id.mainfrm_action_sitzungen);
        liste = openStarted(main, SitzungListe.class);
        pressAdd(liste);
        pressAddItem(liste, R.id.menu_sitzung_einzel);
        KlientTestBase.chooseClient(liste, klientName);
        return openStarted(liste, SitzungEdit.class);
    }
}
