package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.angebote.AuftragEdit;
import de.peltevia.vivendimobil.gui.angebote.KlientAuftraege;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Orders: a new order (Auftrag) opened from the client dashboard's card "Angebot" cannot be saved
 * without a service; the screen names the missing services and stays open, the list stays empty.
 */
public class AuftragEditRefusedTest extends EinsatzTestBase {
    @Test
    public void anOrderWithoutServicesIsRefused() throws Exception {
        syncAndLogin();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Albers");
        dashboard.onViewClicked(R.id.klient_stammdaten_angebot);
        KlientAuftraege liste = openStarted(dashboard, KlientAuftraege.class);
        assertEquals(0, liste.getListView().getCount());
        pressAdd(liste);
        pressAddItem(liste, R.id.klient_auftrag_auftrag);
        AuftragEdit edit = openStarted(liste, AuftragEdit.class);

        press(edit, R.id.bottombar_button_right);

        assertFalse("the order screen stays open", edit.isFinishing());
        assertEquals(edit.getString(R.string.activity_edit_muss_felder, edit.getString(R.string.auftrag_edit_leistungen) + "\n"),
                dialogMessage());
    }
}
