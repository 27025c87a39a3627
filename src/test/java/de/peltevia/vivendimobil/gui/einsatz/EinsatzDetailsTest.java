package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;

import org.junit.Test;

import unnamed.AppServices;

/**
 * The day's visits of the logged-in staff member come with the master sync and show in the visit
 * list; a visit opened from the list is started and finished with the visit screen's bottom button,
 * stored as carried out and posted to the server (POST Einsatz).
 */
public class EinsatzDetailsTest extends EinsatzTestBase {
    @Test
    public void aVisitOfTheDayIsCarriedOutAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        assertEquals(2, liste.adapter.getCount());
        Einsatz first = (Einsatz) liste.getItemListView().getItemAtPosition(0);
        assertEquals(Integer.valueOf(9001), first.getExtId());

        EinsatzDetails details = openRow(liste, 0);
        android.view.ViewGroup bb = details.findViewById(de.peltevia.vivendimobil5.R.id.bottom_bar);
        System.out.println("DBG bb=" + bb + " children=" + (bb == null ? -1 : bb.getChildCount()) + " rightParent=" + details.bottomRightButton.getParent() + " cls=" + details.bottomRightButton.getClass());
        // start (Anfahrt/Beginn), then end
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            System.out.println("DBG before " + details.getEinsatz().Status + " '" + details.bottomRightButton.getText() + "' vis=" + details.bottomRightButton.getVisibility() + " click=" + details.bottomRightButton.hasOnClickListeners());
            details.bottomRightButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("DBG after " + details.getEinsatz().Status + " started=" + details.isFinishing());
        }
        details.bottomRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(first.externalId).Status);
        runUntil("the visit was posted", () -> backend.getPosted("Einsatz").size() > 0);
        JsonArray posted = backend.getPosted("Einsatz");
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(9001, value.get("Id").getAsInt());
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, value.get("Status").getAsInt());
    }
}
