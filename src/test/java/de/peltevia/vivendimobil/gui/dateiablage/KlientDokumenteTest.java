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
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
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
 * screen, listed, and the post sync sends it to POST Dateiablage; the synced PDF's menu "Unterschreiben"
 * (option 188) opens the signing page the server hands out for it (GET signotecaccess/create).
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

        // the synced PDF's menu offers "Unterschreiben" (option 188): it opens the signing page, which
        // the server hands out for the document (GET signotecaccess/create)
        KlientDokumentVerknuepfung synced = (KlientDokumentVerknuepfung) list.listAdapter.getItem(0);
        pressMenu(row(list.getListView(), 0).findViewById(R.id.detail), R.id.klient_dateiablage_context_menu_sign);
        WebViewBrowser signing = startedForResult(shadowOf(list).getNextStartedActivityForResult(), WebViewBrowser.class);
        runUntil("the signing page loads", () -> {
            idle();
            return shadowOf(signing.webView).getLastLoadedUrl() != null;
        });
        assertEquals(serverUrl() + "signbox/", shadowOf(signing.webView).getLastLoadedUrl());
        assertEquals(1, backend.requests("GET signotecaccess/create"));
        assertEquals(AppServices.dateiablageHelper.toExtIdOrNull(synced.DokumentID).intValue(),
                ((SignoAccess) AppServices.signoAccessDao.dao.findAll().get(0)).extDocId);
    }

    /** Presses the row's menu button and the popup's item itemId, as a user does. */
    static void pressMenu(android.view.View menuButton, int itemId) {
        sized(menuButton).performClick();
        android.widget.ListView menu = (android.widget.ListView) shadowOf((android.app.Application)
                androidx.test.core.app.ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        boolean offered = false;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, 0);
                offered = true;
            }
        }
        assertTrue("the menu offers " + itemId, offered);
        idle();
    }
}
