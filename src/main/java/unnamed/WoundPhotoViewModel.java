/*
 * An Android ViewModel that holds the LiveData and selection state of a wound photo screen, plus
 * static helpers for the photos of a LeistungsDatum. encodePhotos loads missing picture bytes and
 * returns them Base64-encoded. updatePhotoChecksums keeps the stored set of wound-analysis photo
 * checksums in step with deleted and current photos. latestWoundDate picks a date from the stored
 * entries for woundId and from woundLiveData, ordering dates with compareDates.
 */
package unnamed;

import android.app.Application;
import android.util.Base64;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class WoundPhotoViewModel extends AndroidViewModel {

    public final MutableLiveData<QuestionAnswerSet> photosLiveData = new MutableLiveData<>();
    public final MutableLiveData<LeistungsDatum> woundLiveData = new MutableLiveData<>();
    public final MutableLiveData dataLiveData = new MutableLiveData();
    public final MutableLiveData loadingFlag = new MutableLiveData(false);
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData listLiveData = new MutableLiveData(new ArrayList());
    public final TaskCallbackHandler taskQueue = new TaskCallbackHandler(1);
    public long lastUpdate = 0L;
    public boolean initialized = false;
    public int selectedIndex = 0;
    public Integer woundId = null;
    public Integer excludedId = null;
    public boolean hasChanges = false;
    public WundFoto currentPhoto = null;
    public boolean editingExisting = false;

    /**
     * Never returns null: a null argument or a null photo list gives an empty list. Null photos
     * and photos with isFromWoundAnalysis set are skipped.
     */
    public static ArrayList encodePhotos(LeistungsDatum leistungsDatum) {

        ArrayList arrayList = new ArrayList();
        if (leistungsDatum == null || leistungsDatum.photos == null) {
            return arrayList;
        }

        Iterator it = leistungsDatum.photos.iterator();
        while (it.hasNext()) {
            WundFoto wundFoto = (WundFoto) it.next();
            if (wundFoto != null && !wundFoto.isFromWoundAnalysis) {
                // Bytes not yet loaded are fetched into the photo first. If that throws, the error
                // is recorded and only this photo is skipped.
                if (wundFoto.Picture == null) {
                    try {
                        AppServices.positionFilter.getClass();
                        WundFotoSyncHandler.loadPicture(wundFoto);
                    } catch (Exception e) {
                        AppHelpers.recordThrowable(e);
                        continue;
                    }
                }
                byte[] bArr = wundFoto.Picture;
                // Missing or empty bytes add nothing, so the result can be shorter than the photo
                // list.
                if (bArr != null && bArr.length > 0) {
                    // Each string has no line breaks.
                    arrayList.add(Base64.encodeToString(bArr, Base64.NO_WRAP));
                }
            }
        }
        return arrayList;
    }

    /**
     * A null argument does nothing, but deletedPhotos and photos are iterated without null checks.
     * Only wound-analysis photos with a non-empty checksum touch the stored set, which is read
     * fresh and written back under the WundKiFotoPruefsummen key for each such photo.
     */
    public static void updatePhotoChecksums(LeistungsDatum leistungsDatum) {
        if (leistungsDatum == null) return;

        for (WundFoto wundFoto : leistungsDatum.deletedPhotos) {
            if (wundFoto != null && wundFoto.isFromWoundAnalysis && wundFoto.BildPruefSumme != null && !wundFoto.BildPruefSumme.isEmpty()) {
                LinkedHashSet photoChecksums = AppHelper.getPhotoChecksums();
                // Written back only if the checksum was present, so deleting an unknown photo
                // stores nothing.
                if (photoChecksums.remove(wundFoto.BildPruefSumme)) {
                    AppServices.hashFilter.setValue("WundKiFotoPruefsummen", photoChecksums);
                }
            }
        }

        for (WundFoto wundFoto : leistungsDatum.photos) {
            if (wundFoto != null && wundFoto.isFromWoundAnalysis && wundFoto.BildPruefSumme != null && !wundFoto.BildPruefSumme.isEmpty()) {
                LinkedHashSet photoChecksums = AppHelper.getPhotoChecksums();
                // Removing before adding moves a known checksum to the end, so the LinkedHashSet's
                // order runs from the oldest entry to the most recently seen one.
                photoChecksums.remove(wundFoto.BildPruefSumme);
                photoChecksums.add(wundFoto.BildPruefSumme);
                // Keep only the 300 most recent checksums
                Iterator it = photoChecksums.iterator();
                // The iterator starts at the oldest end. With 302 entries it drops the first two,
                // leaving 300.
                while (photoChecksums.size() > 300 && it.hasNext()) {
                    it.next();
                    it.remove();
                }
                AppServices.hashFilter.setValue("WundKiFotoPruefsummen", photoChecksums);
            }
        }
    }

    public WoundPhotoViewModel(Application application) {
        super(application);
    }

    /**
     * Compares only year, month and day, ignoring any time fields. The result is negative when the
     * first date is earlier and 0 on the same day; for example, the same year with months 5 and 7
     * gives 5 - 7 = -2. Either argument being null throws.
     */
    public static int compareDates(MyDateTime myDateTime, MyDateTime otherDateTime) {
        int year = myDateTime.Year;
        int otherYear = otherDateTime.Year;
        if (year != otherYear) {
            return year - otherYear;
        }
        int month = myDateTime.Month;
        int otherMonth = otherDateTime.Month;
        if (month != otherMonth) {
            return month - otherMonth;
        }
        return myDateTime.Day - otherDateTime.Day;
    }

    /**
     * Keeps the date that compareDates ranks lowest, that is the earliest, among stored entries
     * for woundId that have a date, a ModFlag other than 3 and an externalId other than
     * excludedId. A null excludedId excludes nothing. woundLiveData's date wins if it is earlier
     * still, and null is returned when neither source has a date.
     */
    public final MyDateTime latestWoundDate() {
        MyDateTime latestDatum = null;
        if (woundId != null) {
            for (Wunddaten wunddaten : (ArrayList<Wunddaten>) AppServices.wunddatenStore.getWunddatenListForWunde(woundId)) {
                if (wunddaten != null) {
                    MyDateTime datum = wunddaten.Datum;
                    if (datum != null && wunddaten.ModFlag != 3) {
                        Integer num = excludedId;
                        if (num == null || wunddaten.externalId != num) {
                            if (latestDatum == null || compareDates(datum, latestDatum) < 0) {
                                latestDatum = wunddaten.Datum;
                            }
                        }
                    }
                }
            }
        }
        LeistungsDatum latestWound = woundLiveData.getValue();
        if (latestWound != null) {
            MyDateTime createdDate = latestWound.date;
            if (createdDate != null && (latestDatum == null || compareDates(createdDate, latestDatum) < 0)) {
                return latestWound.date;
            }
        }
        return latestDatum;
    }

    /**
     * Sets the same value again so that observers of photosLiveData are notified without the value
     * changing. As with any LiveData setValue, this must run on the main thread.
     */
    public final void refreshPhotos() {
        photosLiveData.setValue(photosLiveData.getValue());
    }
}
