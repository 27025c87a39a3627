package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The wound data list's share entry offers the wound's latest measurement as text; its size line
 * gives length by width (Albers' measurement 9601: 3 cm by 2 cm).
 */
public class WunddatenTeilenTest extends WoundsTestBase {
    @Test
    public void theSharedTextGivesLengthByWidth() throws Exception {
        masterSyncAndLogin();
        WunddatenListe data = openWoundData(openClientWounds(101), 0);
        data.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = data.getActionToolbar().getMenu();
        menu.performIdentifierAction(R.id.share_item_messenger, 0);

        Intent send = shadowOf(data).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue("shared: " + text, text.contains("_3cmx2cm_"));
    }
}
