/*
 * Serializable pair of a protocol text and a list of SISKonfig, bound by Gson to the keys
 * protocolText and configs. The constructor stores both references exactly as passed.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.SISKonfig;

import java.io.Serializable;
import java.util.List;

public class SISAssistPostSummary implements Serializable {
    @SerializedName("protocolText")
    public String ProtocolText;
    @SerializedName("configs")
    public List<SISKonfig> Konfigs;

    public SISAssistPostSummary(String text , List<SISKonfig> add) {
        ProtocolText = text;
        Konfigs = add;
    }
}
