package de.peltevia.vivendimobil.gui.inkontinenz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;

/** InkontinenzEdit refuses an amount above 99 ("Bitte prüfen Sie die Menge."), stays open and saves nothing. */
public class InkontinenzEditMengeTest extends CareDocTestBase {
    @Test
    public void anAmountAbove99IsRefused() throws Exception {
        masterSyncAndLogin();
        KlientInkontinenz list = openFromClientDashboard(101, R.id.klient_stammdaten_inkontinenz, KlientInkontinenz.class);
        pressAdd(list);
        InkontinenzEdit edit = startedForResult(list, InkontinenzEdit.class);

        edit.anzahlPicker.setValue(100);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the screen stays open", edit.isFinishing());
        assertEquals(edit.getString(R.string.warnung_menge), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppServices.booleanFourteenth.getEntriesForKlient(101).size());
    }
}
