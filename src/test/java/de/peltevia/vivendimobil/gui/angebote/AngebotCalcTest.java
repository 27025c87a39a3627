package de.peltevia.vivendimobil.gui.angebote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AngebotCalcFragment;
import unnamed.AppServices;

/**
 * An offer's calculation: Claasen's offer (Grundpflege daily, Hauswirtschaft twice a week on Tuesdays
 * and Fridays), opened from her card "Leistungen", gets on AuftragEdit's calculation tab the care grade
 * "Pflegegrad 3"; "Berechnen" posts AngebotReport in a sync and the tab shows the server's sum for the
 * month offered first (the services counted by their rhythm at the catalogue's prices), the client's
 * share after the grade's amount and the amount's rest; the document holds the sum.
 */
public class AngebotCalcTest extends KlientTestBase {
    @Test
    public void theOfferIsCalculatedForTheMonth() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Claasen");
        pressCard(dashboard, R.id.klient_stammdaten_leistungen);
        KlientAuftraege list = openStarted(dashboard, KlientAuftraege.class);
        tapRow(list.getListView(), 0);
        AuftragEdit edit = openStarted(list, AuftragEdit.class);
        AngebotCalcFragment calc = edit.angebotModulFragment;
        pressTab(calc);
        choose(edit, calc.pflegegradSpinner, "Pflegegrad 3");

        sized(calc.requireView().findViewById(R.id.angebot_server_calc)).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        SyncDataRetrofit sync = startedForResult(opened, SyncDataRetrofit.class);
        runUntil("the calculation's sync ended", () -> !SyncDataRetrofit.syncRunning);
        handBack(edit, opened.intent, sync);

        // the month offered first is the next one
        LocalDate month = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        long tuesdaysAndFridays = month.datesUntil(month.plusMonths(1))
                .filter(d -> d.getDayOfWeek() == DayOfWeek.TUESDAY || d.getDayOfWeek() == DayOfWeek.FRIDAY).count();
        BigDecimal sum = price(501).multiply(BigDecimal.valueOf(month.lengthOfMonth())).add(price(502).multiply(BigDecimal.valueOf(tuesdaysAndFridays)));
        BigDecimal grade = BigDecimal.valueOf(1497); // the seed's amount of Pflegegrad 3
        NumberFormat euro = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        assertEquals(euro.format(sum), sized(calc.gesamtView).getText().toString());
        assertEquals(euro.format(sum.subtract(grade).max(BigDecimal.ZERO)), calc.eigenanteilView.getText().toString());
        assertEquals(euro.format(grade.subtract(sum).max(BigDecimal.ZERO)), calc.pflegegeldView.getText().toString());
        String pdf = new String(calc.reportDatei.DateiInhalt, StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Summe " + sum.toPlainString() + " EUR"));
    }

    /** The service's price in the device's catalogue. */
    static BigDecimal price(int service) {
        return new BigDecimal(AppServices.leistungRepository.findByExtId(service).Preis);
    }
}
