/*
 * Serializable result holding reply text, a string-to-string map of extracted features and a list
 * of suggested prompts, each bound to an explicit JSON key.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WoundAnalysisChatResponse implements Serializable {
    @SerializedName("ChatResponse")
    public String ChatResponse;
    @SerializedName("ExtractedFeatures")
    public Map<String, String> ExtractedFeatures;
    @SerializedName("SuggestedPrompts")
    public List<String> SuggestedPrompts;
}
