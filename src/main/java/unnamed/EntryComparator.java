/*
 * Orders several entity types with one raw Comparator. kind, fixed at construction, picks the type
 * that both arguments are cast to and the keys that are compared. A list sorted with it must
 * therefore hold only that kind's type, or the cast throws ClassCastException. Kinds 0, 4 and 7
 * order Einsatz entries by time, kinds 1 and 8 put selected ParcelableDbObject entries first, and
 * kinds 2, 3, 5 and 6 sort levelled objects, device assignments, Kostentraeger and KlientMerkmal.
 * Any other value sorts Termin entries. Kinds 0 and 7 read start times through the shared
 * TourTimeDao.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Termin;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final int kind = this.kind;
        final int n = 0;
        int n2 = 0;
        switch (kind) {
            // Used for every kind outside 0 to 8. All-day Termine come first, and the rest run
            // from the latest Beginn to the earliest. With 09:00 and 14:00, the second begin is
            // after the first, so 1 is returned and 14:00 sorts ahead.
            default: {
                final Termin termin = (Termin)o;
                final Termin termin2 = (Termin)o2;
                if (termin.Ganztags() && !termin2.Ganztags()) {
                    return -1;
                }
                if (!termin.Ganztags() && termin2.Ganztags()) {
                    return 1;
                }
                // Beginn is parsed again into new MyDateTime objects on every comparison.
                final MyDateTime myDateTime = new MyDateTime();
                final MyDateTime myDateTime2 = new MyDateTime();
                myDateTime.parse(termin.Beginn);
                myDateTime2.parse(termin2.Beginn);
                if (myDateTime2.after(myDateTime)) {
                    return 1;
                }
                if (myDateTime.after(myDateTime2)) {
                    return -1;
                }
                return 0;
            }
            // Gives the same order as kind 1: selected entries first, then description ignoring
            // case. Two selected or two unselected entries fall through to the description
            // comparison.
            case 8: {
                final ParcelableDbObject parcelableDbObject = (ParcelableDbObject)o;
                final ParcelableDbObject parcelableDbObject2 = (ParcelableDbObject)o2;
                if (parcelableDbObject.selected && !parcelableDbObject2.selected) {
                    return -1;
                }
                if (parcelableDbObject.selected || !parcelableDbObject2.selected) {
                    n2 = parcelableDbObject.description.compareToIgnoreCase(parcelableDbObject2.description);
                    return n2;
                }
                return 1;
            }
            // Latest TourTimeDao start time first, the reverse of kind 0.
            case 7: {
                final Einsatz einsatz = (Einsatz)o;
                final Einsatz einsatz2 = (Einsatz)o2;
                final TourTimeDao tourTimeDao = AppServices.tourTimeDao;
                final MyDateTime startTime = tourTimeDao.getStartTime(einsatz);
                final MyDateTime startTime2 = tourTimeDao.getStartTime(einsatz2);
                if (startTime2.beforeTime(startTime)) {
                    return -1;
                }
                if (startTime2.afterTime(startTime)) {
                    return 1;
                }
                return 0;
            }
            case 6: {
                final KlientMerkmal klientMerkmal = (KlientMerkmal)o;
                final KlientMerkmal klientMerkmal2 = (KlientMerkmal)o2;
                // If either MerkmalArt is null, the pair counts as equal.
                if (klientMerkmal.MerkmalArt != null && klientMerkmal2.MerkmalArt != null) {
                    return klientMerkmal.MerkmalArt.compareTo(klientMerkmal2.MerkmalArt);
                }
                return 0;
            }
            // Sorts by ReihenfolgeTraegerArt ascending, then by Traegerart, then by Bezeichnung,
            // both ignoring case.
            case 5: {
                final Kostentraeger kostentraeger = (Kostentraeger)o;
                final Kostentraeger kostentraeger2 = (Kostentraeger)o2;
                if (kostentraeger.ReihenfolgeTraegerArt < kostentraeger2.ReihenfolgeTraegerArt) {
                    return -1;
                }
                if (kostentraeger.ReihenfolgeTraegerArt > kostentraeger2.ReihenfolgeTraegerArt) {
                    return 1;
                }
                // A null Traegerart is written back into the entry as an empty string, so it sorts
                // ahead of any non-empty Traegerart with the same ReihenfolgeTraegerArt.
                if (kostentraeger.Traegerart == null) {
                    kostentraeger.Traegerart = "";
                }
                if (kostentraeger2.Traegerart == null) {
                    kostentraeger2.Traegerart = "";
                }
                n2 = kostentraeger.Traegerart.compareToIgnoreCase(kostentraeger2.Traegerart);
                if (n2 == 0) {
                    n2 = kostentraeger.Bezeichnung.compareToIgnoreCase(kostentraeger2.Bezeichnung);
                }
                return n2;
            }
            case 4: {
                // Einsatz is read through its Zeitraum fields, so it must extend Zeitraum.
                final Zeitraum zeitraum = (Einsatz)o;
                final Zeitraum zeitraum2 = (Einsatz)o2;
                // Earliest AbDatum first: if the second entry begins before the first, 1 moves the
                // first entry behind it.
                if (zeitraum2.AbDatum.beforeTime(zeitraum.AbDatum)) {
                    return 1;
                }
                if (zeitraum2.AbDatum.afterTime(zeitraum.AbDatum)) {
                    return -1;
                }
                return 0;
            }
            case 3: {
                final HNRDeviceZuord hnrDeviceZuord = (HNRDeviceZuord) o;
                final HNRDeviceZuord hnrDeviceZuord2 = (HNRDeviceZuord) o2;
                // The flags are mapped to 1 and 0, so entries where
                // isDeviceAlarmIdTauschPlatzhalter is true go after those where it is false.
                final int deviceAlarmIdTauschPlatzhalter = hnrDeviceZuord.isDeviceAlarmIdTauschPlatzhalter() ? 1 : 0;
                final int deviceAlarmIdTauschPlatzhalter2 = hnrDeviceZuord2.isDeviceAlarmIdTauschPlatzhalter() ? 1 : 0;
                if (deviceAlarmIdTauschPlatzhalter > deviceAlarmIdTauschPlatzhalter2) {
                    return 1;
                }
                if (deviceAlarmIdTauschPlatzhalter < deviceAlarmIdTauschPlatzhalter2) {
                    return -1;
                }
                return 0;
            }
            case 2: {
                final ParcelableDbObject parcelableDbObject3 = (ParcelableDbObject)o;
                final ParcelableDbObject parcelableDbObject4 = (ParcelableDbObject)o2;
                // Lower level first, then code, then name, both ignoring case; a null code is
                // stored back in the object as an empty string.
                if (parcelableDbObject3.level < parcelableDbObject4.level) {
                    return -1;
                }
                if (parcelableDbObject3.level > parcelableDbObject4.level) {
                    return 1;
                }
                if (parcelableDbObject3.code == null) {
                    parcelableDbObject3.code = "";
                }
                if (parcelableDbObject4.code == null) {
                    parcelableDbObject4.code = "";
                }
                n2 = parcelableDbObject3.code.compareToIgnoreCase(parcelableDbObject4.code);
                if (n2 == 0) {
                    n2 = parcelableDbObject3.name.compareToIgnoreCase(parcelableDbObject4.name);
                }
                return n2;
            }
            case 0: {
                final Einsatz einsatz = (Einsatz)o;
                final Einsatz einsatz2 = (Einsatz)o2;
                final TourTimeDao tourTimeDao = AppServices.tourTimeDao;
                final MyDateTime startTime = tourTimeDao.getStartTime(einsatz);
                final MyDateTime startTime2 = tourTimeDao.getStartTime(einsatz2);
                // Earliest start first. With starts of 08:00 and 07:00, 1 is returned and the
                // 07:00 entry goes ahead.
                if (startTime2.beforeTime(startTime)) {
                    return 1;
                }
                if (startTime2.afterTime(startTime)) {
                    return -1;
                }
                return 0;
            }
            case 1: {
                final ParcelableDbObject parcelableDbObject5 = (ParcelableDbObject)o;
                final ParcelableDbObject parcelableDbObject6 = (ParcelableDbObject)o2;
                if (parcelableDbObject5.selected && !parcelableDbObject6.selected) {
                    return -1;
                }
                // n is 0, so the sum equals the plain description comparison. Only an unselected
                // entry compared with a selected one returns 1 early.
                n2 = n;
                if (!parcelableDbObject5.selected) {
                    n2 = n;
                    if (parcelableDbObject6.selected) {
                        return 1;
                    }
                }
                return n2 + parcelableDbObject5.description.compareToIgnoreCase(parcelableDbObject6.description);
            }
        }
    }
}
