/*
 * Gson model of access data for an external signing document: a document id, access URL and
 * instance token under server-side names, plus a local creation time.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

/**
 * Model für Signbox Zugriffsdaten
 */
public class SignoAccess extends ObjectDB {

    @SerializedName("DocId")
    public int extDocId;
    @SerializedName("AccessUrl")
    public String accessUrl = "";
    @SerializedName("InstanceToken")
    public String instanceToken  = "";
    /**
     * Carries no SerializedName, so by default Gson uses the field name createdAt.
     */
    public MyDateTimeSeconds createdAt  = new MyDateTimeSeconds();

    public SignoAccess() {
    }

    /**
     * Leaves createdAt at the fresh MyDateTimeSeconds set by its initializer.
     */
    public SignoAccess(int extDocId, String instanceToken, String accessUrl)
    {
        this.extDocId = extDocId;
        this.instanceToken = instanceToken;
        this.accessUrl = accessUrl;
    }
}
