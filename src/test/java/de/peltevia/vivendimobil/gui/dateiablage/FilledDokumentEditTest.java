package de.peltevia.vivendimobil.gui.dateiablage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * A document from a template: the card "Dokumente" offers "add from template"; ChooseVorlage lists
 * the synced template "Pflegevertrag.pdf" (seed 6601, folder "Verträge"); FilledDokumentEdit names
 * the document and starts the fill (GET vorlagefuellen), the stand-in fills the template's
 * placeholders with Albers' data (the progress checkboxes read their labels), the document is stored for Albers and listed with her documents.
 */
public class FilledDokumentEditTest extends KlientAkteTestBase {

    @Test
    public void aTemplateIsFilledForTheClientAndListed() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientDokumente list = openCard(dashboard, R.id.klient_stammdaten_dokumente, KlientDokumente.class);
        list.onRefresh();
        runUntil("the client's documents are fetched", () -> list.listAdapter != null && list.listAdapter.getCount() > 0);
        assertEquals(1, list.listAdapter.getCount());

        pressAdd(list);
        pressAddItem(list, R.id.klient_dateiablage_add_vorlage);
        ShadowActivity.IntentForResult chooser = shadowOf(list).getNextStartedActivityForResult();
        ChooseVorlage choose = startedForResult(chooser, ChooseVorlage.class);
        assertEquals("the synced template", 1, choose.getListView().getCount());
        assertEquals("Pflegevertrag.pdf", ((DateiablageVorlage) choose.getListView().getItemAtPosition(0)).DateiName);
        choose.onSingleItemClick(null, 0, 0);
        ShadowActivity.IntentForResult opened = shadowOf(choose).getNextStartedActivityForResult();
        FilledDokumentEdit edit = startedForResult(opened, FilledDokumentEdit.class);
        assertEquals("Pflegevertrag", edit.nameField.getText());
        assertEquals("Verträge", edit.ordnerSpinner.getSelectedData());
        // the progress checkboxes read their labels
        assertEquals("Dokument wird gesendet …", edit.postCheckBox.getText());
        assertEquals("Dokument ausfüllen", edit.filloutCheckBox.getText());

        edit.nameField.setText("Pflegevertrag Albers");
        sized(edit.findViewById(R.id.bottombar_button_right)).performClick();
        // filled: the hint that no scanner app is installed, then the document is finished
        runUntil("the template is filled", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("filled", edit.isFilled);
        String pdf = new String(edit.dateiablage.File, StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(zwischen dem Pflegedienst und Anna Albers,)")
                && pdf.contains("(geboren am 12.04.1938, Klienten-Nr. K-101.)"));
        int startxref = Integer.parseInt(pdf.substring(pdf.lastIndexOf("startxref") + 10, pdf.lastIndexOf("%%EOF")).trim());
        assertTrue("the cross-reference table where the PDF names it", pdf.startsWith("xref", startxref));

        sized(edit.findViewById(R.id.bottombar_button_right)).performClick();
        handBack(choose, opened.intent, edit);
        handBack(list, chooser.intent, choose);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("both documents listed", 2, list.listAdapter.getCount());

        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.listAdapter.getCount(); i++) {
            names.add(((de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung) list.listAdapter.getItem(i)).DokumentName);
        }
        assertTrue(names.toString(), names.contains("Pflegevertrag Albers.pdf"));
    }
}
