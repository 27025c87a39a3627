package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.gui.schmerzprotokoll.ChooseKoerperstellen;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.WoundBodyLocationStep;
import unnamed.WundAnamneseFragment;

/**
 * Brandt has no wound: the wound list's add button opens a new wound's wizard at once, which refuses its
 * "next" until a body location is chosen, and says so; the chooser opened again keeps the chosen one
 * checked; with it the wound is saved, and the list's
 * add button then offers its items (a new wound, a course entry of the open wound) at one press.
 */
public class WundeKoerperstellePflichtTest extends WoundsTestBase {
    @Test
    public void theFirstWoundIsSavedWithItsBodyLocation() throws Exception {
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(102);
        pressAdd(list);
        WundeStepperActivity wizard = openStarted(list, WundeStepperActivity.class);

        // past the photo and analysis steps (the seed's option 93 and right 2240) to the body location
        wizard.onClick(null);
        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, wizard.state.index);
        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, wizard.state.index);
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.wunde_choose_koerperstelle), ShadowToast.getTextOfLatestToast());

        WoundBodyLocationStep step = (WoundBodyLocationStep) WundAnalyseTest.page(wizard, WoundBodyLocationStep.class);
        sized(step.checkedItemsView.editText).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(wizard).getNextStartedActivityForResult();
        ChooseKoerperstellen koerperstellen = startedForResult(chooser, ChooseKoerperstellen.class);
        AbsListView places = koerperstellen.getListView();
        shadowOf((android.widget.ListView) places).populateItems(); // Ferse links
        places.performItemClick(places.getChildAt(0), 0, places.getItemIdAtPosition(0));
        koerperstellen.onButtonPressed(Activity.RESULT_OK);
        handBack(wizard, chooser.intent, koerperstellen);
        // opened again, the chooser keeps Ferse links checked, so its OK keeps it
        sized(step.checkedItemsView.editText).performClick();
        chooser = shadowOf(wizard).getNextStartedActivityForResult();
        koerperstellen = startedForResult(chooser, ChooseKoerperstellen.class);
        koerperstellen.onButtonPressed(Activity.RESULT_OK);
        handBack(wizard, chooser.intent, koerperstellen);
        assertTrue("kept: " + texts(step.checkedItemsView), texts(step.checkedItemsView).contains("Ferse links"));
        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        WundAnamneseFragment anamnese = (WundAnamneseFragment) WundAnalyseTest.page(wizard, WundAnamneseFragment.class);
        choose(wizard, anamnese.woundTypeSpinner, "Dekubitus");
        choose(wizard, anamnese.acquiredSpinner, "in der Einrichtung");
        // on to the course entry, which saves the wound
        wizard.onClick(null);
        wizard.onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the wizard closes: " + ShadowToast.getTextOfLatestToast(), wizard.isFinishing());
        handBack(list, lastStarted, wizard);

        pressAdd(list);
        pressAddItem(list, R.id.menu_item_assign);
        assertTrue("a course entry of the new wound", awaitStarted(list, WundeStepperActivity.class).getIntExtra("IN_PARAM_WUNDE_ID", 0) != 0);
    }
}
