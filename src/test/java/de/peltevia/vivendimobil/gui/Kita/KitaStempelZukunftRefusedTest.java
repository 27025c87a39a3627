package de.peltevia.vivendimobil.gui.Kita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * A check-out stamped ahead of now (an hour, or the day's last minute) is refused: the stamp screen
 * stays open with the time error on its time field and no stamp is stored.
 */
public class KitaStempelZukunftRefusedTest extends KitaTestBase {

    @Test
    public void aStampInTheFutureIsRefused() throws Exception {
        KitaBetreuungsuebersichtList overview = openDayOverview();
        Intent intent = pressStampButton(overview, "Albers", R.id.button2);
        KitaBetreuungStempelEdit stamp = Robolectric.buildActivity(KitaBetreuungStempelEdit.class, intent).setup().get();
        idle();

        // the picker takes a time of today: an hour ahead, or its last minute in the day's last hour
        MyDateTime ahead = MyDateTime.getCurrentDateTime().addHours(1);
        if (ahead.Day != MyDateTime.getCurrentDateTime().Day) ahead.setTime(23, 59);
        stamp.timePicker.setTime(ahead);
        stamp.onClickBottomButtonRight(null);
        idle();

        assertFalse("the stamp screen stays open", stamp.isFinishing());
        assertEquals(stamp.getString(R.string.error_time), stamp.timePicker.errorText);
        assertEquals(0, AppServices.barcodeDao.dao.count(null, null));
    }
}
