package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Termin;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * Appointments of the day: an appointment stored in the termin table (no sync of the build fills
 * it: the message sync stores its appointments in nachricht_termin; no SyncApi call, sync DTO,
 * push worker or screen writes termin, and the flat-record constructor Termin(Integer, String[])
 * of the file sync, DataFile.TERMINE, has no caller) makes the dashboard offer
 * "Termine"; TerminListe lists it for today and TerminDetails shows it with its appointment
 * category (TERMIN_KATEGORIE 6102 of the master sync, looked up as the session screens look it up).
 */
public class TerminListeTest extends DienstTestBase {
    @Test
    public void theDaysAppointmentIsShownWithItsCategory() throws Exception {
        syncAndLogin();
        Termin termin = new Termin();
        termin.externalId = 6101;
        termin.Betreff = "Hausbesuch Dr. Weber";
        termin.Ort = "Praxis am Markt";
        termin.Inhalt = "";
        termin.Erinnerung = "";
        termin.Ordner = "";
        termin.iKategorie = 6102;
        MyDateTime today = MyDateTime.getCurrentDateTime();
        termin.Beginn = String.format("%02d.%02d.%04d 10:00", today.Day, today.Month, today.Year);
        termin.Dauer = 45;
        DaoHolderMain.terminDao.insert(termin);

        MainFrmDashboard main = dashboard();
        pressDashboardEntry(main, R.id.mainfrm_action_kalender);
        TerminListe liste = openStarted(main, TerminListe.class);
        AbsListView view = liste.getListView();
        assertEquals("today's appointment", 1, view.getCount());
        view.performItemClick(view.getChildAt(0), 0, view.getItemIdAtPosition(0));
        TerminDetails details = openStarted(liste, TerminDetails.class);
        assertEquals("Hausbesuch Dr. Weber", details.subjectView.getText().toString());
        assertEquals("10:00 - 10:45", details.timeView.getText().toString());
        assertEquals("Praxis am Markt", details.locationView.getText().toString());
        assertEquals("the appointment's category", "Hausbesuch", details.categoryView.getText().toString());
    }
}
