package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.MedikamentEditFragment;

/**
 * The medication field's search offers "Medibild" for the found Ibuprofen, which opens
 * MedikamentMediBild; over a slow network (its download held back for up to five seconds) the
 * screen shows at once with an empty label, and when the download ends (the medication database's
 * address is not reached here) it tells that there is no picture.
 */
public class MedikamentMediBildLadenTest extends KlientMedikamenteTestBase {
    @Test
    public void thePictureScreenShowsWhileItsDownloadIsSlow() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentEdit edit = openEdit(plan, R.id.medikamente_liste_context_menu_bearbeiten, MedikamentEdit.class);
        MedikamentEditFragment medikament = (MedikamentEditFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdMain, MedikamentEditFragment.class);
        medikament.onMenuItemSelected(R.id.medikament_edit_medikament);
        ShadowActivity.IntentForResult search = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentSearch medikamentSearch = startedForResult(search, MedikamentSearch.class);
        medikamentSearch.searchField.setText("Ibuprofen");
        medikamentSearch.startSearch();
        assertEquals("01234567", ((Medikament) medikamentSearch.getListView().getItemAtPosition(0)).PZN);

        CountDownLatch network = new CountDownLatch(1);
        ShadowPausedAsyncTask.overrideExecutor(download -> new Thread(() -> {
            try {
                network.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            download.run();
        }).start());
        chooseRowMenuItem(row(medikamentSearch.getListView(), 0).findViewById(R.id.detail), R.id.medikamente_search_context_menu_medibild);
        MedikamentMediBild bild = openStarted(medikamentSearch, MedikamentMediBild.class);
        TextView label = bild.findViewById(R.id.textView);
        assertEquals("the screen shows while the picture still loads", "", label.getText().toString());

        network.countDown();
        runUntil("the screen tells there is no picture", () -> "Kein Bild vorhanden".equals(label.getText().toString()));
    }
}
