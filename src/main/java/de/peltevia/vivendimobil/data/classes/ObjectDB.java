/*
 * Base of the stored data objects. It holds a Long id that Gson names "Id", an Integer externalId
 * named "ExternalId" and a change flag. ModFlag marks records as new, modified or deleted.
 * Equality and ordering are built from these ids and from toString.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;

public abstract class ObjectDB implements Serializable, Comparable<ObjectDB> {
    private static final long serialVersionUID = -15210025300588052L;

    public static final int UNCHANGED = 0;
    public static final int MODIFIED = 1;
    public static final int NEW = 2;
    public static final int DELETED = 3;

    @SerializedName("Id")
    public Long ext_id = null;
    @SerializedName("ExternalId")
    public Integer externalId = null;
    /**
     * Holds one of UNCHANGED, MODIFIED, NEW or DELETED.
     */
    public int ModFlag = UNCHANGED;

    public Integer getExtId() {
        // Returns the id as int only when it fits. A larger value is logged and yields null, so
        // isNew treats that record as new.
        if ((ext_id != null) && (ext_id <= Integer.MAX_VALUE))
            return ext_id.intValue();
        else {
            if (ext_id != null) {
                String strText = "Class " + this.getClass().getName() + " / Value " + ext_id.toString();
                Log.d("getExtId for LONG", strText);
            }
            return null;
        }
    }

    public boolean isNew() {
        // Null or any value up to 0 counts as new.
        return (getExtId() == null) || (getExtId() <= 0);
    }

    public void setExtId(Long extId) {
        ext_id = extId;
    }

    public void setExtId(Integer extId) {
        if (extId != null)
            ext_id = (long) extId.intValue();
        else
            ext_id = null;
    }

    public Long getExtIdAsLong() {
        return ext_id;
    }

    public void setModified() {
        // A record flagged NEW or DELETED keeps that flag when edited; only other records become
        // MODIFIED.
        if ((ModFlag != DELETED) && (ModFlag != NEW))
            ModFlag = MODIFIED;
    }

    public boolean wasChanged() {
        return ModFlag != UNCHANGED;
    }

    @Override
    public int compareTo(ObjectDB another) {
        // Orders case-insensitively by toString, e.g. by recipient, sender and subject for
        // messages.
        return toString().compareToIgnoreCase(another.toString());
    }

    public HashSet<ExportBundle> getExportBundle() {
        return new HashSet<>();
    }

    public boolean isFieldEqual(Object f1, Object f2) {
        if (f1 == null)
            return f2 == null;
        else
            return f1.equals(f2);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObjectDB))
            return false;
        ObjectDB q = (ObjectDB) other;
        // Needs externalId, the int id and ModFlag all to match, so the same record with different
        // flags is unequal.
        return isFieldEqual(externalId, q.externalId) && isFieldEqual(getExtId(), q.getExtId()) && (ModFlag == q.ModFlag);
    }

    public void setExtIdNull() {
        ext_id = null;
    }
}
