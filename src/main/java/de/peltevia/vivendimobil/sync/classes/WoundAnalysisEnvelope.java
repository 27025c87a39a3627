/*
 * Wraps any payload under the JSON key Result. With Gson, T must be supplied through a TypeToken
 * to be resolved.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WoundAnalysisEnvelope<T> implements Serializable {
    @SerializedName("Result")
    public T Result;
}
