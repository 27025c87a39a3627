package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.FilterDialogFragment;
import unnamed.SyncType;

/**
 * The driver's logbook: the dashboard's "Fahrtenbuch" lists the trips of the week of the vehicle
 * chosen in the filter bar's dialog (its type field opens the list of types), fetched from the
 * server (GET fahrtenbuch) when none is stored; a new trip whose end reading lies below its start
 * is refused, the vehicle chosen again in its field resets its readings, corrected it is finalized, listed
 * and posted (POST Fahrtenbuch).
 */
public class FahrtenbuchListeTest extends DienstTestBase {

    @Test
    public void aTripWithTheEndBelowTheStartIsRefusedCorrectedItIsListedAndPosted() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_fahrtenbuch);
        FahrtenbuchListe list = openStarted(dashboard, FahrtenbuchListe.class);
        // the filter bar opens the filter dialog: the vehicle "HB-PD 21" (21) chosen and applied
        sized(list.findViewById(R.id.icon_filter)).performClick();
        idle();
        FilterDialogFragment dialog = (FilterDialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag(list.getLocalClassName() + "-filterdialog");
        // the type field (vehicle/employee) tapped opens its list
        AutoCompleteTextView type = (AutoCompleteTextView) dialog.filterRecycler.findViewById(R.id.auto);
        tap(type);
        assertTrue("the type list shows", type.isPopupShowing());
        assertEquals("vehicle, employee", 2, type.getAdapter().getCount());
        View vehicle = filterRow(dialog, "HB-PD 21");
        assertNotNull("the vehicle is offered", vehicle);
        vehicle.performClick();
        dialog.rootView.findViewById(R.id.bottombar_button_right).performClick();
        idle();
        assertEquals("the vehicle chosen", 21, list.selectedId);
        runUntil("the week's trips fetched", () -> list.getListView().getCount() == 1);

        pressAdd(list);
        FahrtenbuchEdit trip = openStarted(list, FahrtenbuchEdit.class);
        assertEquals("the vehicle's reading", 12000, trip.startKmPicker.getNumber());
        trip.zielKmPicker.setNumber(11980);
        trip.findViewById(R.id.bottombar_button_middle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("refused", trip.isFinishing());
        assertEquals(trip.getString(R.string.warning_fahrtenbuch_end_km), trip.startKmPicker.errorText);
        // the vehicle field's list (type 15) offers the vehicles; the one chosen resets the readings to its own
        choose(trip, sized(trip.fahrzeugSpinner), "HB-PD 21");
        assertEquals("HB-PD 21", trip.fahrzeugSpinner.getSelectedData());
        assertEquals(12000, trip.zielKmPicker.getNumber());

        trip.zielKmPicker.setNumber(12035);
        trip.findViewById(R.id.bottombar_button_middle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        handBack(list, lastStarted, trip);
        assertEquals("the new trip is listed", 2, list.getListView().getCount());

        assertNull(ExportQueueTestBase.post(SyncType.Fahrtenbuch).error);
        JsonArray posted = backend.getPosted("Fahrtenbuch");
        assertEquals(posted.toString(), 1, posted.size());
        JsonObject logged = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(12000, logged.get("KMStart").getAsInt());
        assertEquals(12035, logged.get("KMZiel").getAsInt());
    }
}
