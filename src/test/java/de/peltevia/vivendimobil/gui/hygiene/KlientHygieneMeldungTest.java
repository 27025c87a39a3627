package de.peltevia.vivendimobil.gui.hygiene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.HygieneWarnwert;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The hygiene report sheet: the hygiene type "Durchfall" (seed 6403) warns after one day with
 * entries in a row; a "Durchfall" entry recorded on HygieneEdit from the card "Hygiene" raises the
 * list's warning banner, whose tap opens KlientHygieneMeldung listing the warning.
 */
public class KlientHygieneMeldungTest extends CareDocTestBase {
    @Test
    public void aRecordedEntryRaisesAListedWarning() throws Exception {
        masterSyncAndLogin();
        KlientHygiene list = openFromClientDashboard(101, R.id.klient_stammdaten_hygiene, KlientHygiene.class);
        pressAdd(list);
        HygieneEdit edit = startedForResult(list, HygieneEdit.class);
        choose(edit, edit.typeSpinner, "Durchfall");
        edit.remarkView.setText("dreimal heute");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        // the options menu, built as the toolbar shows it, builds the banner
        list.onCreateOptionsMenu(new org.robolectric.fakes.RoboMenu(list));

        assertEquals("the warning banner shows", View.VISIBLE, list.banner.getVisibility());
        list.banner.textView.performClick();
        assertTrue("the sheet opens", shadowOf(list).peekNextStartedActivity() != null);
        KlientHygieneMeldung sheet = openStarted(list, KlientHygieneMeldung.class);
        boolean listed = false;
        for (int i = 0; i < sheet.getListView().getCount(); i++) {
            HygieneWarnwert warning = (HygieneWarnwert) sheet.getListView().getItemAtPosition(i);
            listed |= warning.HygieneKategorieId != null && warning.HygieneKategorieId == 6403;
        }
        assertTrue("the sheet lists the warning", listed);
    }
}
