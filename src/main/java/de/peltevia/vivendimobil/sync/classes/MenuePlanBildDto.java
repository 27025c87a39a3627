/*
 * Carries a menu-plan image for transfer as the string Bild.
 */
package de.peltevia.vivendimobil.sync.classes;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MenuePlanBildDto extends RequestDataBase implements Serializable {

    private static final long serialVersionUID = -882702794336513906L;

    /**
     * The transient modifier keeps the raw bytes out of Java serialization and, by Gson's default,
     * out of JSON.
     */
    @Expose(serialize = false, deserialize = false)
    public transient byte[] BildByte;

    public String Bild;
}
