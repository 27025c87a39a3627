package de.peltevia.vivendimobil.gui.dateiablage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.SyncType;

/**
 * Documents: the card "Dokumente" lists the client's document after a pull-down (GET
 * dateiablagedefinition); a tap on it fetches its content (GET dateiablage), the next opens its PDF in
 * a viewer; a file picked through "add from file system" is stored in a folder through the share
 * screen, listed, and the post sync sends it to POST Dateiablage.
 */
public class KlientDokumenteTest extends KlientAkteTestBase {

    @Test
    public void aFileAddedFromTheFileSystemIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientDokumente list = openCard(dashboard, R.id.klient_stammdaten_dokumente, KlientDokumente.class);
        list.onRefresh();
        runUntil("the client's documents are fetched", () -> list.listAdapter != null && list.listAdapter.getCount() > 0);
        assertEquals("the synced document", 1, list.listAdapter.getCount());

        // the synced document is not yet on the device: a tap fetches it (GET dateiablage), the next opens its PDF
        tapRow(list.getListView(), 0);
        awaitBackgroundIdle();
        tapRow(list.getListView(), 0);
        ShadowActivity.IntentForResult viewer = shadowOf(list).getNextStartedActivityForResult();
        assertTrue("a viewer opens", viewer != null && Intent.ACTION_VIEW.equals(viewer.intent.getAction()));
        String opened = new String(Files.readAllBytes(new File(AppHelpers.getDocumentsPath(), "Pflegevertrag_DE.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(opened, opened.startsWith("%PDF") && opened.contains("Anna Albers"));

        // "add from file system": the document picker answers with a file
        File pdf = Files.createTempFile("Wundverlauf", ".pdf").toFile();
        Files.write(pdf.toPath(), "%PDF-1.4 Wundverlauf".getBytes(StandardCharsets.US_ASCII));
        pressAdd(list);
        pressAddItem(list, R.id.klient_dateiablage_add_filesystem);
        Intent picker = shadowOf(list).getNextStartedActivity();
        while (picker != null && !Intent.ACTION_OPEN_DOCUMENT.equals(picker.getAction())) {
            picker = shadowOf(list).getNextStartedActivity();
        }
        assertNotNull("the document picker opens", picker);
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        shadowOf(Looper.getMainLooper()).idle();

        SharedDokumentEdit edit = openStarted(list, SharedDokumentEdit.class);
        assertEquals("Albers, Anna", edit.klientSpinner.getSelectedData());
        // the folder filter's choice
        MyArrayList folder = new MyArrayList();
        folder.add(AppServices.dateiFilter.getLocalId(81));
        edit.onFilterResult(1, folder);
        edit.onClickBottomButtonRight(null);
        assertTrue("the share screen closed", edit.isFinishing());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("both documents listed", 2, list.listAdapter.getCount());

        JsonObject value = postAndGetFirst(list, SyncType.Dateiablage, "Dateiablage");
        assertEquals(101, value.get("ZielIndex1").getAsInt());
        assertEquals(81, value.get("DokumentTypId").getAsInt());
        assertTrue(value.get("Dateiname").getAsString().endsWith("_DE.pdf"));
    }
}
