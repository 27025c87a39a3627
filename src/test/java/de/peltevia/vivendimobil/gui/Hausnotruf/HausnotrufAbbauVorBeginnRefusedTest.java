package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.TextFormatUtils;

/**
 * A device removal dated before the device was set up (2 Nov 2026) is refused: the action screen
 * stays open with the error on its date and the device stays set up.
 */
public class HausnotrufAbbauVorBeginnRefusedTest extends HausnotrufTestBase {

    @Test
    public void aRemovalBeforeTheStartIsRefused() throws Exception {
        KlientHausnotrufDeviceList list = openDeviceList();
        HNRDeviceZuord zuord = (HNRDeviceZuord) list.getListView().getItemAtPosition(0);
        HausnotrufDeviceAktionEdit action = startAction(list, zuord, R.id.hausnotruf_device_list_context_menu_device_ende);

        action.datePicker.setDate(new MyDateTime(2026, 10, 1));
        action.onClickBottomButtonRight(null);
        idle();

        assertFalse("the action screen stays open", action.isFinishing());
        assertEquals(action.getString(R.string.warning_hausnotruf_device_aktion_abbau_vor_beginn,
                TextFormatUtils.formatDate(zuord.AbDatum)), action.datePicker.errorText);
        assertTrue("the device stays set up",
                MyDateTime.isNullOrEmpty(AppServices.userFilter.findByExtId(zuord.externalId).BisDatum));
    }
}
