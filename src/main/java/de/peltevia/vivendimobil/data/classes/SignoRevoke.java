/*
 * Serializable pair of an instance token and a JWT, written by Gson under the names InstanceToken
 * and JWT.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignoRevoke implements Serializable {

    @SerializedName("InstanceToken")
    public String instanceToken;
    @SerializedName("JWT")
    public String jwt;

    public SignoRevoke(String instanceToken, String jwt) {
        this.jwt = jwt;
        this.instanceToken = instanceToken;
    }
}
