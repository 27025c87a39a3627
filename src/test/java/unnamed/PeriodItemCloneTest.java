package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A copy of a plan entry (as MedikamentEinnahmeEdit hands back one per weekday) keeps the entry's
 * period and order: "every 2 weeks" on Mondays stays so, and the copy sorts level with the entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeriodItemCloneTest {

    @Test
    public void aCopyKeepsItsIntervalAndTertiaryOrder() {
        Global.appContext = ApplicationProvider.getApplicationContext();
        PeriodItem entry = new PeriodItem();
        entry.periodType = VerordnungPeriode.Woechentlich.Id;
        entry.interval = 2;
        entry.sortKey = 1;
        entry.tertiarySort = 5;

        PeriodItem copy = entry.clone();
        assertEquals(entry.buildPeriodLabel().toString(), copy.buildPeriodLabel().toString());
        assertEquals("the copy sorts level with the entry", 0, new PeriodItem(1).compare(entry, copy));
    }
}
