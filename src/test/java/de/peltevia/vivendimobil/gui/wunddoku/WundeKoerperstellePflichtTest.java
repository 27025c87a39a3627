package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A new wound's wizard refuses its "next" until a body location is chosen, and says so. */
public class WundeKoerperstellePflichtTest extends WoundsTestBase {
    @Test
    public void aNewWoundWithoutBodyLocationIsRefused() throws Exception {
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(101);
        pressAdd(list);
        pressAddItem(list, R.id.menu_item_add);
        WundeStepperActivity wizard = openStarted(list, WundeStepperActivity.class);

        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, wizard.state.index);
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.wunde_choose_koerperstelle), ShadowToast.getTextOfLatestToast());
    }
}
