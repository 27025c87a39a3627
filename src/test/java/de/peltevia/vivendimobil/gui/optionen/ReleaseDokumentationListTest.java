package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.gui.ReleaseDokumentationList;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import unnamed.AppHelpers;

/**
 * The release notes as the app info's button opens them: the notes unpacked in the update folder
 * are listed under their version (only this app's module), and the filter keeps the requirements.
 */
public class ReleaseDokumentationListTest extends SettingsTestBase {

    @Test
    public void theAppsReleaseNotesAreListedAndFiltered() throws Exception {
        AppInfo info = openAppInfo();
        File dir = new File(AppHelpers.getUpdateDirPath());
        dir.mkdirs();
        Files.write(new File(dir, "releasedoku.json").toPath(), ("["
                + "{\"id\":1,\"modul\":\"Vivendi Mobil\",\"kategorie\":\"Pflege\",\"versionsnr\":\"26.9.2\",\"versionsdatum\":\"2026-12-01T00:00:00\",\"anforderungsnr\":4711,\"supportnr\":0,\"beschreibung\":\"Neue Wundansicht\"},"
                + "{\"id\":2,\"modul\":\"Vivendi Mobil\",\"kategorie\":\"Sync\",\"versionsnr\":\"26.9.2\",\"versionsdatum\":\"2026-12-01T00:00:00\",\"anforderungsnr\":0,\"supportnr\":815,\"beschreibung\":\"Sync bricht nicht mehr ab\"},"
                + "{\"id\":3,\"modul\":\"Vivendi PD\",\"kategorie\":\"PD\",\"versionsnr\":\"26.9.2\",\"versionsdatum\":\"2026-12-01T00:00:00\",\"anforderungsnr\":12,\"supportnr\":0,\"beschreibung\":\"anderes Modul\"}"
                + "]").getBytes(StandardCharsets.ISO_8859_1));

        ReleaseDokumentationList list = openFrom(info, R.id.app_info_releasedoku, ReleaseDokumentationList.class);

        ListAdapter adapter = list.getListView().getAdapter();
        assertEquals("the version's header and the app's two notes", 3, adapter.getCount());
        TextView note = adapter.getView(1, null, list.getListView()).findViewById(R.id.text2);
        assertTrue(note.getText().toString(), note.getText().toString().equals("A 4711") || note.getText().toString().equals("# 815"));

        // the filter "Anforderungen" keeps the requirement only
        choose(list, list.filterSpinner, "Anforderungen");
        adapter = list.getListView().getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("A 4711", ((TextView) adapter.getView(1, null, list.getListView()).findViewById(R.id.text2)).getText().toString());
    }
}
