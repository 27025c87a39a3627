package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil5.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;

/**
 * The care plan's menu "Bericht" while online: a sync posts the report request (MassnahmenReportNg
 * for Albers on today's date); the server's document is stored for the client and opened in a viewer.
 */
public class PlanungMassnahmeReportTest extends CareDocTestBase {
    @Test
    public void theCarePlanReportIsFetchedAndShown() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);

        list.handleMenuItem(R.id.massnahmen_list_report);
        SyncDataRetrofit sync = startedForResult(list, SyncDataRetrofit.class);
        runUntil("the report's sync ended", () -> !SyncDataRetrofit.syncRunning);
        returnTo(list, sync);

        ReportDatei report = AppServices.dateiCache.findReportDatei(101, ReportTyp.MassnahmenReportNg);
        assertNotNull("stored: " + ShadowToast.getTextOfLatestToast(), report);
        String pdf = new String(report.DateiInhalt, StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Anna Albers"));
        ShadowActivity.IntentForResult viewer = shadowOf(list).getNextStartedActivityForResult();
        assertNotNull("a viewer opens", viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.intent.getAction());
        assertEquals("application/pdf", viewer.intent.getType());
    }
}
