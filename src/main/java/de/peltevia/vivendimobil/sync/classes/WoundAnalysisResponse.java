/*
 * Adds to the chat response an image string, a wound type and its confidence, and a width and
 * height. Each is bound to an explicit key; the Double fields stay null when the key is absent.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WoundAnalysisResponse extends WoundAnalysisChatResponse implements Serializable {
    @SerializedName("Image")
    public String Image;
    @SerializedName("WoundType")
    public String WoundType;
    @SerializedName("WoundTypeConfidence")
    public Double WoundTypeConfidence;
    @SerializedName("WoundWidth")
    public Double WoundWidth;
    @SerializedName("WoundHeight")
    public Double WoundHeight;
}
