package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.KlientMedikamentDetailFragment;
import unnamed.MedikamentEditFragment;

/**
 * Medication pictures: Albers' plan fetches the pictures of her prescribed Ibuprofen (GET
 * medikamentbilder for the one medication, seed 6620); the prescription's edit screen shows them on
 * its extra tab (picture, imprint, colour). The medication field's search (MedikamentSearch) offers
 * "Medibild" for the found Ibuprofen, which opens MedikamentMediBild for its PZN; that screen loads
 * the picture from the medication database's address fixed in its code, which no test calls.
 * Switched online, the search refuses a name under five characters with a hint that names five.
 */
public class MedikamentMediBildTest extends KlientMedikamenteTestBase {
    @Test
    public void theMedicationsPicturesAreFetchedAndShown() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        MedikamentVerordnung verordnung = shownVerordnungen(plan).get(0);
        runUntil("the medication's pictures are fetched",
                () -> AppServices.medikamentBildRepository.findLatestBild(verordnung.MedikamentId) != null);
        MedikamentBild bild = AppServices.medikamentBildRepository.findLatestBild(verordnung.MedikamentId);
        assertEquals("IBU 400", bild.Kennzeichnung1);

        MedikamentEdit edit = openEdit(plan, R.id.medikamente_liste_context_menu_bearbeiten, MedikamentEdit.class);
        assertEquals("the extra tab is there", 5, edit.tabIdZusatz);
        KlientMedikamentDetailFragment details = (KlientMedikamentDetailFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdZusatz, KlientMedikamentDetailFragment.class);
        details.onViewReady();
        pressTab(details);
        sized(details.kennzeichnung1Spinner);
        assertEquals(View.VISIBLE, details.pictureView1.getVisibility());
        // the picture the stand-in served for Ibuprofen (8 x 4 pixels)
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) details.pictureView1.getDrawable()).getBitmap();
        assertEquals(8, picture.getWidth());
        assertEquals(4, picture.getHeight());
        assertEquals("IBU 400", details.kennzeichnung1Spinner.getSelectedData());
        assertEquals("weiß", details.farben1Spinner.getSelectedData());

        MedikamentEditFragment medikament = (MedikamentEditFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdMain, MedikamentEditFragment.class);
        medikament.onMenuItemSelected(R.id.medikament_edit_medikament);
        ShadowActivity.IntentForResult search = shadowOf(edit).getNextStartedActivityForResult();
        MedikamentSearch medikamentSearch = startedForResult(search, MedikamentSearch.class);
        medikamentSearch.searchField.setText("Ibuprofen");
        medikamentSearch.startSearch();
        Medikament found = (Medikament) medikamentSearch.getListView().getItemAtPosition(0);
        assertEquals("01234567", found.PZN);
        medikamentSearch.onContextAction(R.id.medikamente_search_context_menu_medibild, found);
        // MedikamentMediBild loads its picture from the medication database's web address fixed in
        // its code (no setting points it elsewhere): it is asked for the PZN, not opened here
        assertEquals("01234567", awaitStarted(medikamentSearch, MedikamentMediBild.class).getStringExtra("IN_PARAM_CONTENT"));

        // online the search needs five characters: "Macr" and a finger on the search icon show the hint naming five, nothing is asked online
        chooseRowMenuItem(sized(medikamentSearch.searchOptionsView), R.id.menu_item_search_online);
        sized(medikamentSearch.searchField.editText).setText("Macr");
        tap(medikamentSearch.searchField.inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon));
        assertEquals("Bitte geben Sie mindestens fünf Zeichen ein.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("GET isam/getmedicamentsbypnwmobile"));
    }
}
