package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.FilterDialogFragment;

/**
 * Albers' signatures ("Unterschriften" card of her dashboard): the filter dialog, opened from the filter bar and
 * applied as it opens, leaves the list as it was (its group-by choice is preset to the grouping shown).
 */
public class KlientUnterschriftenGroupByTest extends CareDocTestBase {
    @Test
    public void applyingTheFilterDialogAsItOpensKeepsTheGrouping() throws Exception {
        masterSyncAndLogin();
        AppServices.userSettings.saveIntSetting(ZeitraumType.MONAT.Tage, UserSettingType.UnterschriftenZeitraum);
        KlientUnterschriften list = openFromClientDashboard(101, R.id.klient_stammdaten_sign, KlientUnterschriften.class);
        AbsListView view = list.getListView();
        runUntil("the client's signatures arrived", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !list.isAnyRefreshing() && KlientUnterschriftenTest.signPosition(view) >= 0;
        });
        List<String> shown = rows(view);

        sized(list.findViewById(R.id.icon_filter)).performClick();
        idle();
        FilterDialogFragment dialog = (FilterDialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag(list.getLocalClassName() + "-filterdialog");
        assertNotNull("the filter dialog opens", dialog);
        dialog.rootView.findViewById(R.id.bottombar_button_right).performClick();
        runUntil("the list is shown again", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !list.isAnyRefreshing();
        });
        // as many signatures, and no section rows added or dropped
        assertEquals(shown, rows(view));
    }

    /** The kind of each of the list's rows: a section row (no id) or a signature. */
    private static List<String> rows(AbsListView view) {
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) kinds.add(((Sign) view.getItemAtPosition(i)).externalId == null ? "section" : "signature");
        return kinds;
    }
}
