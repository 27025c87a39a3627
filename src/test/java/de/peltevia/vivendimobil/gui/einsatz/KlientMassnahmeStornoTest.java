package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;
import unnamed.PrescriptionItem;

/**
 * Claasen's inpatient measure carried out this morning (seed visit 12780), listed in her measures of
 * the day under the filter "abgezeichnet", is struck out ("Stornieren", right 2027) on its row's menu
 * button, which lies on the screen: the visit is struck and its action goes to POST EinsatzAktion.
 */
public class KlientMassnahmeStornoTest extends EinsatzTestBase {
    @Test
    public void aCarriedOutMeasureIsStruckOutOnItsRow() throws Exception {
        syncAndLogin();
        // the filter "Alle Schichten" (as the list's filter stores it): by default the list shows the current shift's visits
        AppServices.UserSettingsWriter.saveIntSetting(-1, UserSetting.UserSettingType.HeutigeMassnahmenSchicht);
        // the user's stored filter "abgezeichnet" (as the list's filter stores it)
        AppServices.UserSettingsWriter.saveIntSetting(1, UserSetting.UserSettingType.HeutigeMassnahmenAbgezeichnet);
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Claasen");
        // the card "Touren" starts it with the visits' measures
        KlientTestBase.pressCard(dashboard, R.id.klient_stammdaten_touren);
        KlientMassnahmeListe liste = openStarted(dashboard, KlientMassnahmeListe.class);

        AbsListView view = liste.getListView();
        int position = -1;
        for (int i = 0; i < view.getCount(); i++) {
            Object row = view.getItemAtPosition(i);
            if (row instanceof PrescriptionItem && ((PrescriptionItem) row).kind == 6 && Integer.valueOf(12780).equals(
                    ((Einsatz) AppServices.kostentraegerFilter.dao.findById(((PrescriptionItem) row).referenceId)).getExtId()))
                position = i;
        }
        assertTrue("the carried-out measure is listed", position >= 0);
        strikeOut(liste, sized(row(view, position).findViewById(R.id.detail)), R.id.massnahmen_context_menu_stornieren, "Doppelt erfasst");

        // the visit is struck on the device (saved unqueued) and its action goes to POST EinsatzAktion
        runUntil("the strike's action is posted", () -> backend.getPosted("EinsatzAktion").size() > 0);
        JsonObject action = backend.getPosted("EinsatzAktion").get(0).getAsJsonObject();
        assertEquals(12780, action.get("TerminPbId").getAsInt());
        assertEquals("Doppelt erfasst", action.get("Kommentar").getAsString());
        assertEquals(EinsatzStatus.GELOESCHT.Id, AppServices.kostentraegerFilter.findByExtId(AppServices.kostentraegerFilter.getLocalId(12780)).Status);
    }
}
