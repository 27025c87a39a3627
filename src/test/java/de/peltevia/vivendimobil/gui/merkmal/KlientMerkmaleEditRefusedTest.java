package de.peltevia.vivendimobil.gui.merkmal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A client's new trait (card "Merkmale", its add) saved with no trait checked is refused: the
 * check list names the missing trait and the edit screen stays open.
 */
public class KlientMerkmaleEditRefusedTest extends KlientTestBase {

    @Test
    public void aTraitWithoutAnyCheckedTraitIsRefused() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_merkmal);
        KlientMerkmale list = openStarted(dashboard, KlientMerkmale.class);

        pressAdd(list);
        KlientMerkmaleEdit edit = openStarted(list, KlientMerkmaleEdit.class);
        edit.onClickBottomButtonRight(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the edit screen stays open", edit.isFinishing());
        assertEquals(edit.getString(R.string.kontakt_edit_fehler_merkmal), edit.merkmalCheckList.errorText);
    }
}
