package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.ParcelableDbObject;
import unnamed.SyncType;

/**
 * Sessions: the dashboard's "Sitzungen" opens the day's sessions; "Einzelsitzung" chooses a client
 * (Albers) and opens the session screen, where a duration of 45 minutes is typed, the place is chosen on
 * the additions' tab (the seed's ConsilBausteine) and whose OK saves the session, carried out; it is
 * listed (its row names Albers, unsigned; its minutes count in the day's total below the list; the filter
 * bar's next-day arrow shows the next day without it, the previous-day arrow today's list again) and
 * posted (POST Sitzung). A group session for Albers and Brandt: a tap on Brandt's status line chooses
 * his own status, which is posted with his session. Back leaves the list to the dashboard.
 */
public class SitzungEditTest extends SitzungTestBase {
    @Test
    public void aSessionIsRecordedAndPosted() throws Exception {
        syncAndLogin();
        SitzungEdit edit = openNewSession("Albers");
        // the files tab pulled down before saving: the session has no client yet, no sync runs, the spinner stops
        pressTab(edit.dateiablageFragment);
        edit.dateiablagePage.getSwipeLayout().setRefreshing(true);
        edit.dateiablagePage.onRefresh();
        idle();
        assertFalse("the spinner stops", edit.dateiablagePage.getSwipeLayout().isRefreshing());
        // the clients' tab shows the session's client
        pressTab(edit.klientenFragment);
        assertNoFallbackLabel(sized(edit.klientenTab.klientenList.getChildAt(0)));
        assertFalse("no consultation choice with the counselling program off",
                texts(edit.klientenTab.klientenList.getChildAt(0)).contains("Beratung auswählen"));
        edit.zeitPage.durationPicker.setText("45");
        pressTab(edit.zusaetzeFragment);
        choose(edit, edit.zusaetzePage.ortSpinner, "Beratungsstelle");
        press(edit, R.id.bottombar_button_right);
        assertTrue(edit.isFinishing());
        handBack(liste, lastStarted, edit);
        assertEquals("the session is listed", 1, liste.getListView().getCount());
        shadowOf((ListView) liste.getListView()).populateItems();
        assertEquals("the day's total", "00:45h", sized((TextView) liste.findViewById(R.id.sitzung_liste_gesamtzeit)).getText().toString());
        View row = liste.getListView().getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.text1)).getText().toString().contains("Albers"));
        assertEquals("not signed", View.GONE, row.findViewById(R.id.sitzung_liste_signed).getVisibility());
        // the filter bar's next-day arrow shows the next day, without today's session; the previous-day arrow today again
        sized(liste.findViewById(R.id.filter_next_date)).performClick();
        idle();
        MyDateTime tomorrow = MyDateTime.getCurrentDateTime();
        tomorrow.addDays(1);
        assertTrue(liste.dateFilter.getDate().equalsDate(tomorrow));
        assertEquals("no session on the next day", 0, sessionRows());
        sized(liste.findViewById(R.id.filter_prev_date)).performClick();
        idle();
        assertEquals(1, sessionRows());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Sitzung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Sitzung");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals(1, value.get("MitarbeiterId").getAsInt());
        assertEquals("carried out (the seed's status 6097)", 6097, value.get("Status").getAsInt());
        assertEquals("the place", 13404, value.get("HilfeOrt").getAsInt());

        // the session held and deleted: it leaves the list and the day's total, and its deletion is posted
        deleteRow(liste, 0);
        assertEquals("the session is gone", 0, liste.getListView().getCount());
        assertEquals("00:00h", ((TextView) liste.findViewById(R.id.sitzung_liste_gesamtzeit)).getText().toString());
        assertNull(ExportQueueTestBase.post(SyncType.Sitzung).error);
        assertEquals("deleted", 3, backend.getPosted("Sitzung").get(1).getAsJsonObject().getAsJsonArray("Values")
                .get(0).getAsJsonObject().get("ModFlag").getAsInt());

        // a group session for Albers and Brandt: a tap on Brandt's status line opens the status choice
        // (ChooseList type 10020); his chosen status is saved and posted with his session
        pressAdd(liste);
        pressAddItem(liste, R.id.menu_sitzung_gruppe);
        ChooseCheckList chooser = openStarted(liste, ChooseCheckList.class);
        Intent chooserIntent = lastStarted;
        AbsListView klienten = chooser.getItemListView();
        for (int i = 0; i < klienten.getCount(); i++) {
            Object item = klienten.getItemAtPosition(i);
            if (item instanceof ParcelableDbObject && (((ParcelableDbObject) item).name.startsWith("Albers")
                    || ((ParcelableDbObject) item).name.startsWith("Brandt"))) tapRow(klienten, i);
        }
        press(chooser, R.id.bottombar_button_right);
        handBack(liste, chooserIntent, chooser);
        SitzungEdit group = openStarted(liste, SitzungEdit.class);
        Intent groupIntent = lastStarted;
        // a group's clients' tab also shows its participant controls
        pressTab(group.klientenFragment);
        sized(group.klientenTab.teilnehmerAutoSet);
        LinearLayout rows = group.klientenTab.klientenList;
        View brandt = null;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains("Brandt")) brandt = rows.getChildAt(i);
        assertFalse(texts(brandt).contains("Beratung auswählen"));
        tapInWindow(group, brandt.findViewById(R.id.sitzung_edit_klient_status_text));
        assertEquals("the status choice", 10020, shadowOf(group).peekNextStartedActivityForResult().intent.getIntExtra("CHOOSE_LIST_TYPE", 0));
        chooseRow(group, "Nicht erschienen ohne Absage");
        assertTrue(texts(brandt), texts(brandt).contains("Nicht erschienen ohne Absage"));
        group.zeitPage.durationPicker.setText("45");
        pressTab(group.zusaetzeFragment);
        choose(group, group.zusaetzePage.ortSpinner, "Beratungsstelle");
        press(group, R.id.bottombar_button_right);
        handBack(liste, groupIntent, group);
        assertNull(ExportQueueTestBase.post(SyncType.Sitzung).error);
        JsonArray values = backend.getPosted("Sitzung").get(2).getAsJsonObject().getAsJsonArray("Values");
        assertEquals(values.toString(), 2, values.size());
        for (int i = 0; i < 2; i++) {
            JsonObject session = values.get(i).getAsJsonObject();
            assertEquals("Brandt's own status (6099), Albers' carried out",
                    session.get("KlientId").getAsInt() == 102 ? 6099 : 6097, session.get("Status").getAsInt());
        }

        liste.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue("back leaves the sessions", liste.isFinishing());
    }

    private int sessionRows() {
        int sessions = 0;
        for (int i = 0; i < liste.getListView().getCount(); i++)
            if (liste.getListView().getItemAtPosition(i) instanceof Sitzung) sessions++;
        return sessions;
    }
}
