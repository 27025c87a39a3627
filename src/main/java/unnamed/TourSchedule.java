/*
 * Collects one tour's Einsatz entries for a date, sorts them, and gives each a display title and a
 * lightened colour, then finds the tour's Dienst for that day. The constructor runs load first and
 * sets pinned afterwards. load can be called again to refill the same object for another date or
 * tour. Results live in the public fields, and einsatzList is cleared and refilled in place.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseBooleanArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tour;

import java.util.Collections;
import java.util.Iterator;

public final class TourSchedule extends ObjectDB {

    public int tourId = 0;
    public Tour tour = null;
    public Dienst dienst = null;
    public DeviceState deviceState = null;
    public MyDateTime beginTime = null;
    /**
     * Kept as one final object that setDate updates on each load, rather than being replaced.
     */
    public final MyDateTime currentDate = new MyDateTime(MyDateTime.getCurrentDateTime());
    public final MyArrayList einsatzList = new MyArrayList();
    public int einsatzCount = 0;
    public int position = 0;
    public final SparseBooleanArray expandedMap = new SparseBooleanArray();
    public boolean pinned = false;

    public TourSchedule(int tourId, MyDateTime date, boolean loadFahrzeug) {
        load(date, tourId);
        this.pinned = loadFahrzeug;
    }

    public final void load(MyDateTime date, int tourId) {
        final MyArrayList list = this.einsatzList;
        list.clear();
        this.currentDate.setDate(date);
        this.tourId = tourId;
        // Tour id 0 leaves an empty list but returns before tour, einsatzCount, beginTime and
        // dienst are set, so those fields keep whatever an earlier load stored.
        if (tourId == 0) {
            return;
        }
        Tour byExtId = (Tour) AppServices.tourListFilter.dao.findById(Integer.valueOf(tourId));
        this.tour = byExtId;
        if (byExtId != null) {
            MyArrayList einsaetzeForTag = AppServices.kostentraegerFilter.getEinsaetzeForTag(byExtId.externalId, date, false);
            Iterator it = einsaetzeForTag.iterator();
            while (it.hasNext()) {
                Einsatz einsatz = (Einsatz) it.next();
                // Entries for which isSitzungEinsatz is true are left out of both the list and the
                // count.
                if (!einsatz.isSitzungEinsatz()) {
                    list.add(einsatz);
                }
            }
            Collections.sort(list, new Einsatz(1));
            this.einsatzCount = list.size();
            // beginTime is only set when at least one entry remains. It is taken from
            // getEinsatzBeginnMitFahrzeit of the first entry after sorting with the new Einsatz(1)
            // comparator.
            if (list.size() > 0) {
                this.beginTime = new MyDateTime(((Einsatz) list.get(0)).getEinsatzBeginnMitFahrzeit());
            }
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Einsatz einsatz2 = (Einsatz) it2.next();
                EinsatzFormatter einsatzFormatter = new EinsatzFormatter(Global.appContext, einsatz2);
                einsatz2.SortText = einsatzFormatter.getTitleString();
                EinsatzManager einsatzManager = AppServices.kostentraegerFilter;
                Klient klient = einsatzFormatter.klient;
                int einsatzFarbeForKlient = 0;
                // The colour table is fetched once and cached on the shared EinsatzManager, so
                // later schedules reuse it.
                if (einsatzManager.indices == null) {
                    einsatzManager.indices = EinsatzRules.getEinsatzColors();
                }
                if (einsatz2.isSonderaufgabe()) {
                    einsatzFarbeForKlient = Color.rgb(192, 192, 192);
                } else {
                    if (klient == null) {
                        klient = AppServices.contactFilter.findByExtId(einsatz2.KlientId);
                    }
                    // If no client is found, or the client has no ext id, the colour stays 0, the
                    // lightening below is skipped, and EinsatzColor ends up 0.
                    if (klient != null && klient.getExtId() != null) {
                        Integer farbe = klient.EinsatzFarbe;
                        // A missing or negative EinsatzFarbe falls back to the client's ext id,
                        // and the value mod 10 picks the table slot; for example, an EinsatzFarbe
                        // of 23 uses slot 3.
                        if (farbe == null || farbe.intValue() < 0) {
                            farbe = klient.getExtId();
                        }
                        einsatzFarbeForKlient = einsatzManager.indices[farbe.intValue() % 10];
                    }
                }
                // Each channel c becomes c * 0.39999998 + 153, truncated to int and masked to one
                // byte; for example, a channel of 0 becomes 153.
                if (einsatzFarbeForKlient != 0) {
                    // Lighten every channel, alpha included, by blending it 60 % toward 255
                    einsatzFarbeForKlient = ((int) ((einsatzFarbeForKlient >> 24 & 0xff) * 0.39999998F + 153.0F) & 0xff) << 24
                            | ((int) ((einsatzFarbeForKlient >> 16 & 0xff) * 0.39999998F + 153.0F) & 0xff) << 16
                            | ((int) ((einsatzFarbeForKlient >> 8 & 0xff) * 0.39999998F + 153.0F) & 0xff) << 8
                            | (int) ((einsatzFarbeForKlient & 0xff) * 0.39999998F + 153.0F) & 0xff;
                }
                einsatz2.EinsatzColor = einsatzFarbeForKlient;
            }
        }
        Dienst dienst = null;
        // The first Dienst of the day whose iAufgabe equals tourId is kept; if none matches,
        // dienst becomes null.
        Iterator it3 = AppServices.dienstHelper.getDiensteForDay(date, 0).iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            Dienst dienst2 = (Dienst) it3.next();
            if (dienst2.iAufgabe == tourId) {
                dienst = dienst2;
                break;
            }
        }
        this.dienst = dienst;
    }

    @Override
    public final String toString() {
        // Returns an empty string while tour is null.
        Tour tour = this.tour;
        return tour != null ? tour.Bezeichnung : "";
    }
}
