package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.ReleaseDokumentationList;
import de.peltevia.vivendimobil.sync.classes.ReleaseDokumentation;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The release documentation as AppInfo opens it: with no documentation on the device the list has it
 * downloaded by the DownloadManager; when that download completes, the list's DownloadCompleteReceiver
 * lists the downloaded entries of the app's module.
 */
public class DownloadCompleteReceiverTest extends KlientTestBase {

    @Test
    public void theCompletedDownloadIsListed() throws Exception {
        syncedDashboardLoggedIn();
        Context app = ApplicationProvider.getApplicationContext();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // the device's download service counts its downloads from 1 (Robolectric's from 0): an earlier one
        downloads.enqueue(new DownloadManager.Request(Uri.parse("https://downloads.example/earlier.pdf")));
        File index = new File(AppHelpers.getUpdateDirPath() + "releasedoku.json");
        ReleaseDokumentationList list = Robolectric.buildActivity(ReleaseDokumentationList.class,
                new Intent(app, ReleaseDokumentationList.class).putExtra("IN_PARAM_RELEASEDOKUMENTATION_INDEX", index.toString())).setup().get();
        idle();
        assertEquals("the documentation is being downloaded", 2, shadowOf(downloads).getRequestCount());
        assertEquals("nothing listed yet", 0, list.adapter.itemList.size());

        // the download service writes the file and reports the download complete
        index.getParentFile().mkdirs();
        Files.write(index.toPath(), ("[{\"id\": 6701, \"modul\": \"Vivendi Mobil\", \"kategorie\": \"Anforderung\", \"versionsnr\": \"26.9.2\","
                + " \"versionsdatum\": \"2026-12-01T00:00:00\", \"anforderungsnr\": 6702, \"beschreibung\": \"Blutdruck per Sprache erfassen\"},"
                + " {\"id\": 6703, \"modul\": \"Abrechnung\", \"versionsnr\": \"26.9.2\", \"versionsdatum\": \"2026-12-01T00:00:00\", \"beschreibung\": \"Rechnungslauf\"}]").getBytes(StandardCharsets.ISO_8859_1));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        idle();

        List<String> listed = new ArrayList<>();
        for (Object row : list.adapter.itemList) {
            if (row instanceof ReleaseDokumentation) listed.add(((ReleaseDokumentation) row).beschreibung);
        }
        assertEquals(List.of("Blutdruck per Sprache erfassen"), listed);
    }
}
