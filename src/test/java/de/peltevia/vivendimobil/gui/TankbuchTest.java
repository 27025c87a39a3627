package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Tankbuch;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ChooseBemerkungMenuClickListener;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * The fuel book: the dashboard's "Tanken" lists the chosen vehicle's entries (TankbuchListe); a new
 * entry (TankbuchEdit) takes the fuel station from its pick list (ChooseList) and the remark from
 * a text module (ChooseBemerkung), is listed after saving and posted (POST Tankbuch).
 */
public class TankbuchTest extends DienstTestBase {

    @Test
    public void aNewFuelEntryIsListedAndPosted() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_tankenbuch);
        TankbuchListe list = openStarted(dashboard, TankbuchListe.class);
        MyArrayList vehicle = new MyArrayList();
        vehicle.add(21);
        list.onFilterResult(0, vehicle);
        list.restoreListState();
        assertEquals(0, list.getListView().getCount());

        pressAdd(list);
        TankbuchEdit edit = openStarted(list, TankbuchEdit.class);
        Intent editIntent = lastStarted;

        // the fuel station from its pick list
        edit.fuelStationPicker.editText.performClick();
        ChooseList stations = openStarted(edit, ChooseList.class);
        AbsListView view = stations.getItemListView();
        assertEquals(1, view.getCount());
        view.performItemClick(null, 0, view.getItemIdAtPosition(0));
        handBack(edit, lastStarted, stations);
        assertEquals("Tankstelle am Ring", edit.fuelStationPicker.getSelectedData());

        // the remark from a text module
        edit.remarkView.editText.performClick();
        ChooseBemerkung remark = openStarted(edit, ChooseBemerkung.class);
        Intent remarkIntent = lastStarted;
        assertEquals(1, remark.textBlocks.size());
        new ChooseBemerkungMenuClickListener(remark, 2).onMenuItemClick(null);
        ChooseList modules = openStarted(remark, ChooseList.class);
        modules.getItemListView().performItemClick(null, 0, modules.getItemListView().getItemIdAtPosition(0));
        handBack(remark, lastStarted, modules);
        remark.onClickBottomButtonRight(null);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(edit, remarkIntent, remark);
        assertEquals("Quittung liegt bei", edit.remarkView.getText().trim());

        edit.amountPicker.setText("61,50");
        edit.literPicker.setText("35,2");
        edit.mileagePicker.setNumber(12100);
        edit.onClickBottomButtonRight(null);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(list, editIntent, edit);
        assertEquals("the new entry is listed", 1, list.getListView().getCount());
        assertEquals("61,50", ((Tankbuch) list.getListView().getItemAtPosition(0)).Betrag);

        assertNull(ExportQueueTestBase.post(SyncType.Tankbuch).error);
        JsonArray posted = backend.getPosted("Tankbuch");
        assertEquals(posted.toString(), 1, posted.size());
        JsonObject entry = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(21, entry.get("FahrzeugId").getAsInt());
        assertEquals("Tankstelle am Ring", entry.get("Tankstelle").getAsString());
        assertEquals("Quittung liegt bei", entry.get("Bemerkung").getAsString().trim());
        assertTrue(entry.get("KMStand").getAsInt() == 12100);
    }
}
