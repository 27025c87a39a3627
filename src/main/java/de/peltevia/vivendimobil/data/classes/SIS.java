/*
 * Holds one SIS record for a care recipient (PflegebedId): creation, closing and change stamps,
 * free texts, detail entries and risks. The nested SisStatus enum maps backend status ids to
 * localized texts and to the statuses offered next. The status methods read SisStatusType through
 * SisStatus.getById, not the IsAbgeschlossen field. getLatestDateTime and getLatestSignature pick
 * the change stamp, then the closing stamp, then the creation stamp, and compareTo uses that date
 * to sort newest first.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TextFormatUtils;

public class SIS extends ObjectDB {

    private static final long serialVersionUID = 9113421990799323797L;

    /**
     * getText and every method built on it read Global.appContext, so that context must be set
     * before any status text is requested.
     */
    public enum SisStatus {
        OFFEN(0, R.string.state_open),
        ABGESCHLOSSEN(1, R.string.state_close),
        UNGUELTIG(2, R.string.state_invalid);

        public int id;
        private int resId;

        private SisStatus(int id, int resId) {
            this.id = id;
            this.resId = resId;
        }

        /**
         * Gibt alle möglichen Stati in den StringValue-Objekten zurück.
         */
        public static ArrayList<StringValue> getAllStringValues() {
            ArrayList<StringValue> retval = new ArrayList<StringValue>();

            // The list follows declaration order: OFFEN, ABGESCHLOSSEN, UNGUELTIG.
            for (SisStatus tempStatus : SisStatus.values()) {
                retval.add(tempStatus.getStringValue());
            }

            return retval;
        }

        /**
         * Gibt den Status als StringValue zurück.
         */
        public StringValue getStringValue() {
            return new StringValue(getText(), this.id);
        }

        /**
         * Gibt den zum aktuellen Status verfügbaren Status als Liste von StringValues zurück.
         */
        public static ArrayList<StringValue> getStringValuesByState(SisStatus status) {
            ArrayList<StringValue> retval = new ArrayList<StringValue>();

            // Each list contains the given status itself. OFFEN offers OFFEN and ABGESCHLOSSEN.
            // ABGESCHLOSSEN and UNGUELTIG both offer only ABGESCHLOSSEN and UNGUELTIG, so once a
            // record is closed, OFFEN is no longer offered. A null status throws
            // NullPointerException at the switch.
            switch (status) {
                case ABGESCHLOSSEN:
                    retval.add(ABGESCHLOSSEN.getStringValue());
                    retval.add(UNGUELTIG.getStringValue());
                    break;
                case OFFEN:
                    retval.add(OFFEN.getStringValue());
                    retval.add(ABGESCHLOSSEN.getStringValue());
                    break;
                case UNGUELTIG:
                    retval.add(ABGESCHLOSSEN.getStringValue());
                    retval.add(UNGUELTIG.getStringValue());
                    break;
                default:
                    break;
            }

            return retval;
        }

        /**
         * Gibt den zum Status gehörigen StatusType zurück.
         * @param id Im Backend verwendete ID.
         * @return Status bzw. UNGUELTIG ist die ID unbekannt.
         */
        public static SisStatus getById(int id) {
            for (SisStatus sisStatus : SisStatus.values()) {
                if (sisStatus.id == id)
                    return sisStatus;
            }

            // An id such as 5 matches no constant and maps to UNGUELTIG.
            return UNGUELTIG;
        }

        public String getText() {
            return Global.appContext.getString(this.resId);
        }

    }

    public Integer PflegebedId = null;

    @SerializedName("iKonfigSet")
    public Integer KonfigSetId;
    public String ErstelltHdz = "";
    public MyDateTime ErstelltDate = new MyDateTime();
    public boolean IsAbgeschlossen;
    public String AbgeschlossenHdz = "";
    public MyDateTime AbgeschlossenDate = new MyDateTime();
    public Integer AbgeschlossenMandant = null;
    public String sBlockSonstText = "";
    public String sAngehoerigerText = "";
    public MyDateTime GespraechAmDate = new MyDateTime();
    public String GespraechDurchText = "";
    /**
     * The default 0 resolves to OFFEN through getById.
     */
    public int SisStatusType = 0;
    public MyDateTime GeaendertAmDate = new MyDateTime();
    public String GeaendertDurchText = "";

    /**
     * Both lists start empty, and the copy constructor appends deep copies to them.
     */
    public List<SISDetail> Details = new ArrayList<SISDetail>();
    public List<SISRisiko> Risiken = new ArrayList<SISRisiko>();

    public SIS() {
    }

    /**
     * Copies only PflegebedId, the two free texts, and a new copy of each detail and risk. The
     * status, stamps, KonfigSetId and ObjectDB fields stay at their defaults, so the copy starts
     * as OFFEN. A null origin yields an empty instance.
     */
    public SIS(SIS origin) {
        if (origin != null) {
            PflegebedId = origin.PflegebedId;

            sBlockSonstText = origin.sBlockSonstText;
            sAngehoerigerText = origin.sAngehoerigerText;

            for (SISDetail detail : origin.Details) {
                Details.add(new SISDetail(detail));
            }

            for (SISRisiko risk : origin.Risiken) {
                Risiken.add(new SISRisiko(risk));
            }
        }
    }

    /**
     * Descending by latest date. An entry without a date sorts before the other; if both lack one,
     * they compare as equal.
     */
    @Override
    public int compareTo(ObjectDB another) {
        if (!(another instanceof SIS))
            return super.compareTo(another);

        SIS other = (SIS) another;

        // The null checks catch only null references; a non-null but empty MyDateTime is passed on
        // to compareDate.
        MyDateTime latestDate = getLatestDateTime();
        if (latestDate == null) {
            return other.getLatestDateTime() == null ? 0 : -1;
        }

        MyDateTime otherLatestDate = other.getLatestDateTime();
        if (otherLatestDate == null) {
            return 1;
        }

        return MyDateTime.compareDate(latestDate, otherLatestDate) * -1;    //*-1 für absteigendes Sortieren
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methoden
    ///////////////////////////////////////////////////////////////////////////

    public boolean isAbgeschlossen() {
        // Derived from SisStatusType; the IsAbgeschlossen field plays no part.
        return SisStatus.ABGESCHLOSSEN.equals(getAbgeschlossenStatus());
    }

    public SisStatus getAbgeschlossenStatus() {
        return SisStatus.getById(SisStatusType);
    }

    public boolean isUngueltig() {
        return SisStatus.UNGUELTIG.equals(getAbgeschlossenStatus());
    }

    /**
     * Gibt je nach Status entweder das letzte Änderungsdatum, das Abgeschlossendatum oder das Erstelldatum zurück.
     */
    public MyDateTime getLatestDateTime() {
        // A non-empty change date wins over everything else. With no change date and status
        // ABGESCHLOSSEN, the result is AbgeschlossenDate; with status OFFEN or UNGUELTIG, it is
        // ErstelltDate, even if a closing date is set.
        MyDateTime result = ErstelltDate;

        if (!MyDateTime.isNullOrEmpty(GeaendertAmDate)) {
            result = GeaendertAmDate;
        } else if (isAbgeschlossen()) {
            result = AbgeschlossenDate;
        }

        return result;
    }

    /**
     * Gibt das Datum aus {@link #getLatestDateTime()} als lesbaren String zurück.
     */
    public String getLatestDateTimeString() {
        String result = "";
        MyDateTime latestDateTime = getLatestDateTime();

        // Returns an empty string when the chosen date is null or empty.
        if (!MyDateTime.isNullOrEmpty(latestDateTime)) {
            result = TextFormatUtils.formatDateTime(latestDateTime, true, true, false, false);
        }

        return result;
    }

    /**
     * Gibt je nach Status entweder den letzten Änderungshdz, den Abgeschlossenhdz oder den Erstellhdz zurück.
     */
    public String getLatestSignature() {
        String result = ErstelltHdz;

        // TextUtils.isEmpty treats both null and "" as no change signature. The fallback order
        // matches getLatestDateTime.
        if (!TextUtils.isEmpty(GeaendertDurchText)) {
            result = GeaendertDurchText;
        } else if (isAbgeschlossen()) {
            result = AbgeschlossenHdz;
        }

        return result;
    }

}
