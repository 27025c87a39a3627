package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The client's contacts: the card "Kontakte" lists the synced relative, its add button's "new" opens
 * the contact edit screen (whose phone number field shows, and whose phone numbers' info buttons, shown by
 * the device's options, show their image; without the emergency-call module its emergency-call switches don't), the new contact gets a phone number, is listed and the post sync sends it to POST Kontakt,
 * without a birth date when none was entered; its "Bezugsmitarbeiter zuordnen" assigns an employee found
 * by the search as the client's reference employee, listed and posted with that relation. "Kontakte sortieren"
 * moves the first contact down; the order is kept on reopening and posted.
 * The salutation "Herr" chosen from the seed's salutations sets the
 * gender "männlich" (the salutation's server id, 1).
 */
public class KlientKontakteTest extends KlientTestBase {

    @Test
    public void aContactAddedFromTheCardIsListedAndPosted() throws Exception {
        // the device's options show the phone numbers' info buttons
        restartBackend(seed -> {
            JsonArray configs = seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs");
            for (int option = DeviceConfig.KtAdr1Tel1Info; option <= DeviceConfig.KtAdr2FaxInfo; option++) {
                configs.add(JsonParser.parseString("{ \"Id\": " + (6000 + option) + ", \"OptionType\": " + option
                        + ", \"Aktiv\": 1, \"Num1\": 0, \"Num2\": 0, \"Str1\": \"\" }"));
            }
            // without the emergency-call module (option 155)
            for (JsonElement config : configs) {
                if (config.getAsJsonObject().get("OptionType").getAsInt() == DeviceConfig.Hausnotruf) config.getAsJsonObject().addProperty("Aktiv", 0);
            }
        });
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_kontakte);
        KlientKontakte list = openStarted(dashboard, KlientKontakte.class);
        // the son, the insurer's clerk and demo, her reference employee
        assertEquals(3, list.contactAdapter.getCount());

        pressAdd(list);
        pressAddItem(list, R.id.menu_item_add);
        KontaktEdit edit = openStarted(list, KontaktEdit.class);
        assertFalse("the emergency-call card's switches show", edit.findViewById(R.id.kontakt_edit_check_schluessel).isShown());
        // each phone number's info button shows its image
        for (int id : new int[]{R.id.kontakt_edit_telefon_info, R.id.kontakt_edit_telefon2_info, R.id.kontakt_edit_mobil_info,
                R.id.kontakt_edit_fax_info, R.id.kontakt_edit_telefon3_info, R.id.kontakt_edit_telefon4_info,
                R.id.kontakt_edit_mobil2_info, R.id.kontakt_edit_fax2_info}) {
            ImageView info = sized(edit.findViewById(id));
            assertTrue(edit.getResources().getResourceEntryName(id), info.getDrawable() != null);
        }
        edit.namePicker.setText("Albers");
        edit.vornamePicker.setText("Gerd");
        sized(edit.telefonPicker).setText("0421 123456");
        choose(edit, sized(edit.anredeSpinner), "Herr");
        assertEquals("the salutation sets the gender", "männlich", edit.geschlechtSpinner.getSelectedData());
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());
        handBack(list, lastStarted, edit);
        assertEquals("the new contact listed", 4, list.contactAdapter.getCount());

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.Kontakt, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Kontakt");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject();
        assertEquals("Gerd", value.get("Vorname").getAsString());
        assertEquals("Herr", value.get("Anrede").getAsString());
        assertEquals(1, value.get("Geschlecht").getAsInt());
        assertEquals(101, value.get("KlientId").getAsInt());
        assertEquals("0421 123456", value.getAsJsonObject("Adresse").get("Telefon").getAsString());
        JsonElement birthDate = value.get("Geburtsdatum");
        assertTrue("no birth date posted: " + birthDate,
                birthDate == null || birthDate.isJsonNull() || birthDate.getAsString().isEmpty());

        // the add button's "Bezugsmitarbeiter zuordnen" (the seed's option 15 and right 501) searches the
        // employees (right 1 lets it list them: GET suche, Type 4); the one chosen opens with the relation
        // for reference employees (catalogue 181, "119") and is listed and posted with it
        pressAdd(list);
        pressAddItem(list, R.id.menu_item_assign_bezugsmitarbeiter);
        assignReferenceEmployee(list);
        assertEquals("the reference employee listed", 5, list.contactAdapter.getCount());
        ExportQueueTestBase.RecordingListener again = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.Kontakt, again);
        runUntil("the post sync ended", () -> again.done);
        assertNull(again.error);
        String all = backend.getPosted("Kontakt").toString();
        assertTrue(all, all.contains("\"Vorname\":\"Paul\"") && all.contains("\"Beziehung\":12628"));

        // "Kontakte sortieren": the first contact goes one down ("Nach unten"); leaving the mode saves the order,
        // which the list reopened shows and the post sync sends (RangId)
        java.util.List<String> order = names(list);
        shadowOf(list).clickMenuItem(R.id.klient_neuanlage_kontakt_sort);
        list.actionMode.getMenu().performIdentifierAction(R.id.massnahmen_list_down, 0);
        tap(list.findViewById(androidx.appcompat.R.id.action_mode_close_button));
        assertNull("the sort mode ended", list.actionMode);
        list.finish();
        pressCard(dashboard, R.id.klient_stammdaten_kontakte);
        KlientKontakte reopened = openStarted(dashboard, KlientKontakte.class);
        order.add(1, order.remove(0));
        assertEquals(order, names(reopened));
        int posts = backend.getPosted("Kontakt").size();
        ExportQueueTestBase.RecordingListener sorted = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(reopened, SyncType.Kontakt, sorted);
        runUntil("the post sync ended", () -> sorted.done);
        assertNull(sorted.error);
        JsonArray rows = backend.getPosted("Kontakt");
        java.util.List<String> ranks = new java.util.ArrayList<>();
        for (int i = posts; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            ranks.add(row.get("RangId").getAsInt() + " " + row.get("Name").getAsString() + " " + row.get("Vorname").getAsString());
        }
        assertTrue(ranks.toString(), ranks.contains("1 " + order.get(0)) && ranks.contains("2 " + order.get(1)));
    }

    /** The contacts the list shows, "Name Vorname", in their order. */
    private static java.util.List<String> names(KlientKontakte list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.contactAdapter.getCount(); i++) {
            de.peltevia.vivendimobil.data.classes.Kontakt kontakt = (de.peltevia.vivendimobil.data.classes.Kontakt) list.contactAdapter.getItem(i);
            names.add(kontakt.Name + " " + kontakt.Vorname);
        }
        return names;
    }

    /**
     * On the employee search that screen's "Bezugsmitarbeiter zuordnen" opened: searches "Pflege", picks the
     * employee found; the contact screen opens with him and the relation for reference employees, and saves.
     */
    public static void assignReferenceEmployee(Activity screen) throws Exception {
        SearchChooseCheckList search = openStarted(screen, SearchChooseCheckList.class);
        android.content.Intent searchIntent = lastStarted;
        assertTrue(search.onQueryTextSubmit("Pflege"));
        android.widget.AbsListView found = search.getListView();
        runUntil("the search answered", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return found.getCount() > 0;
        });
        tapRow(found, 0);
        search.onButtonPressed(Activity.RESULT_OK);
        handBack(screen, searchIntent, search);
        KontaktEdit employee = openStarted(screen, KontaktEdit.class);
        assertEquals("Pflege", employee.namePicker.getText());
        assertEquals("Bezugsmitarbeiter", sized(employee.beziehungSpinner).getText());
        employee.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the employee's edit screen closed", employee.isFinishing());
        handBack(screen, lastStarted, employee);
    }
}
