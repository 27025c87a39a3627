/*
 * Holds an HTML document under a PZN and a file name, whose content comes in as Base64 text and is
 * decoded to a UTF-8 string the first time it is read.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * PZN
 * Dateiname
 * Daten (Content)
 */
public class IsamHtml extends ObjectDB {

    public String PZN = "";
    public String Dateiname = "";
    private String Daten = "";
    public String DatenBase64 = "";

    /**
     * The content is decoded only while Daten is still empty and DatenBase64 has text, and the
     * result is kept in Daten for later calls. If the encoding is not supported, the stack trace
     * is printed and an empty string is returned.
     */
    public String getDaten() {
        if (TextUtils.isEmpty(Daten) && !TextUtils.isEmpty(DatenBase64)) {
            byte[] decodedByteArray = Base64.decode(DatenBase64, Base64.NO_WRAP);
            try {
                Daten = new String(decodedByteArray, 0, decodedByteArray.length, "utf-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

        return Daten;
    }
}
