package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogLevel;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.SyncSettingsFragment;

/**
 * The options' sync tab (device option 208 of the seed): its logging level is picked from its list
 * (ChooseList type 83) and "apply" stores it where the sync's log reads it (SyncDao.writeSyncLog).
 */
public class OptionenSyncTest extends KlientTestBase {

    @Test
    public void theChosenSyncLoggingLevelIsStoredOnApply() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        awaitBackgroundIdle();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_options);
        Optionen optionen = openStarted(dashboard, Optionen.class);
        SyncSettingsFragment sync = optionen.syncFragment;
        assertNotNull("the sync tab", sync);
        assertEquals(SyncLogLevel.NO_LOGGING.getId(), sync.loggingLevelSpinner.getSelectedId());

        // the logging level stands below the page's first fields: it is pressed where the page scrolls to it
        pressTab(sync);
        sized(sync.loggingLevelSpinner.editText).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(optionen).getNextStartedActivityForResult();
        ChooseList levels = startedForResult(opened, ChooseList.class);
        levels.onSingleItemClick(null, 1, 0);
        handBack(optionen, opened.intent, levels);
        assertEquals(SyncLogLevel.VERBOSE.getId(), sync.loggingLevelSpinner.getSelectedId());

        optionen.findViewById(R.id.bottombar_button_right).performClick();
        idle();
        StringValue stored = (StringValue) AppServices.hashFilter.getTypedValue("SYNC_LOGGING_LEVEL", StringValue.class);
        assertEquals(SyncLogLevel.VERBOSE.getId(), stored.Value);
    }
}
