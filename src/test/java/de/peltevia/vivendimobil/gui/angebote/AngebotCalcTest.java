package de.peltevia.vivendimobil.gui.angebote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.AktionSendDokumentEdit;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import unnamed.FilterDialogFragment;
import de.peltevia.vivendimobil.gui.dateiablage.SharedDokumentEdit;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AngebotCalcFragment;
import unnamed.AppServices;

/**
 * An offer's calculation: Claasen's offer (Grundpflege daily, Hauswirtschaft twice a week on Tuesdays
 * and Fridays), opened from her card "Leistungen", gets on AuftragEdit's calculation tab the care grade
 * "Pflegegrad 3"; "Berechnen" posts AngebotReport in a sync and the tab shows the server's sum for the
 * month offered first (the services counted by their rhythm at the catalogue's prices), the client's
 * share after the grade's amount and the amount's rest; the document holds the sum. Its "PDF
 * unterschreiben" (option 188) stores it for the client, to be sent (option 189): uploaded, its
 * signing page opens and the send screen mails it.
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

        // "PDF unterschreiben" (option 188) stores the PDF for Claasen through the share screen, which
        // offers to send it (option 189); ticked, the upload (POST Dateiablage) opens the signing page
        // the server hands out for it and the send screen with the PDF, which sends it (POST Email)
        sized(calc.requireView().findViewById(R.id.angebot_server_calc_sign_pdf)).performClick();
        ShadowActivity.IntentForResult signOpened = shadowOf(edit).getNextStartedActivityForResult();
        SharedDokumentEdit share = startedForResult(signOpened, SharedDokumentEdit.class);
        tap(share.sendMailCheckBox.checkBox);
        // its folder chosen in the folder field's dialog: "Verträge"
        sized(share.ordnerSpinner.editText).performClick();
        idle();
        FilterDialogFragment dialog = (FilterDialogFragment) share.getSupportFragmentManager()
                .findFragmentByTag(share.getLocalClassName() + "-filterdialog");
        filterRow(dialog, "Verträge").performClick();
        dialog.rootView.findViewById(R.id.bottombar_button_right).performClick();
        idle();
        returnResult(edit, signOpened, share);
        Intent signing = null, mail = null;
        for (int i = 0; i < 1200 && (signing == null || mail == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(edit).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(WebViewBrowser.class.getName())) signing = next;
                if (next.getComponent().getClassName().equals(AktionSendDokumentEdit.class.getName())) mail = next;
            }
            Thread.sleep(50);
        }
        assertEquals(1, backend.getPosted("Dateiablage").size());
        WebViewBrowser page = Robolectric.buildActivity(WebViewBrowser.class, signing).setup().get();
        assertEquals(serverUrl() + "signbox/", shadowOf(page.webView).getLastLoadedUrl());
        AktionSendDokumentEdit send = Robolectric.buildActivity(AktionSendDokumentEdit.class, mail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, send._selectedDocumentIds.size());
        send._empfaenger.setText("kasse@example.org");
        send._betreff.setText("Angebot Claasen");
        send.onClickBottomButtonRight(null);
        runUntil("the mail is sent", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return backend.getPosted("Email").size() == 1;
        });
        assertEquals(1, backend.getPosted("Email").get(0).getAsJsonObject().getAsJsonArray("DokumentIds").size());
    }

    /** The service's price in the device's catalogue. */
    static BigDecimal price(int service) {
        return new BigDecimal(AppServices.leistungRepository.findByExtId(service).Preis);
    }
}
