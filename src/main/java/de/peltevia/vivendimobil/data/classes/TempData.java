/*
 * Stores a key/value pair as an ObjectDB record, where the value may be any Serializable; equals
 * compares the superclass state, Key and Value, and toString renders "key:value".
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class TempData extends ObjectDB {
    private static final long serialVersionUID = 2714561541736020172L;

    /**
     * The no-argument constructor fills both fields with empty strings instead of leaving them
     * null.
     */
    public TempData() {
        Key = "";
        Value = "";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TempData)) {
            return false;
        }

        TempData other = (TempData) o;

        return super.equals(o)
                && isFieldEqual(this.Key, other.Key)
                && isFieldEqual(this.Value, other.Value);
    }

    @Override
    public String toString() {
        return Key + ":" + Value;
    }

    public String Key;

    public Serializable Value;

    public TempData(String key, Serializable value) {
        Key = key;
        Value = value;
    }
}
