package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A contact without a name: the contact edit screen opened from the card "Kontakte" refuses to
 * save it, names the field and keeps the screen open; nothing is added to the list. Its gender chosen
 * by hand ("weiblich") is kept and the function chooser, which the relation ("Tochter") opens, offers
 * the functions for women or anyone; named, the contact is listed and posted with relation and function.
 */
public class KontaktEditRefusedTest extends KlientTestBase {

    @Test
    public void aContactWithoutANameIsRefusedNamedItIsPostedWithItsRelationAndFunction() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_kontakte);
        KlientKontakte list = openStarted(dashboard, KlientKontakte.class);
        int listed = list.contactAdapter.getCount();
        pressAdd(list);
        pressAddItem(list, R.id.menu_item_add);
        KontaktEdit edit = openStarted(list, KontaktEdit.class);

        edit.vornamePicker.setText("Greta");
        choose(edit, sized(edit.geschlechtSpinner), "weiblich");
        assertEquals("the gender chosen", "weiblich", edit.geschlechtSpinner.getSelectedData());
        choose(edit, sized(edit.beziehungSpinner), "Tochter");
        // the functions (catalogue 13) carry their gender code in the server's Id: "Betreuer" (1) is left out
        sized(edit.funktionSpinner).editText.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        ChooseList functions = startedForResult(opened, ChooseList.class);
        AbsListView rows = functions.getItemListView();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) offered.add(String.valueOf(rows.getItemAtPosition(i)));
        assertEquals("[Angehörige, Betreuerin]", offered.toString());
        tapRow(rows, offered.indexOf("Betreuerin"));
        handBack(edit, opened.intent, functions);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the edit screen stays open", edit.isFinishing());
        assertEquals(edit.getString(R.string.activity_edit_muss_felder, "Name\n"), dialogMessage());
        assertEquals(listed, list.contactAdapter.getCount());

        edit.namePicker.setText("Albers");
        edit.onButtonPressed(Activity.RESULT_OK);
        handBack(list, lastStarted, edit);
        assertEquals("the new contact listed", listed + 1, list.contactAdapter.getCount());
        assertNull(ExportQueueTestBase.post(SyncType.Kontakt).error);
        JsonObject value = backend.getPosted("Kontakt").get(0).getAsJsonObject();
        assertEquals(13000, value.get("Beziehung").getAsInt());
        assertEquals("Betreuerin", value.get("Funktion").getAsString());
    }
}
