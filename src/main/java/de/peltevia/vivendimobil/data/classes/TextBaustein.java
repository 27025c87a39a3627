/*
 * A reusable text snippet with a type code; getBausteinReplaced fills a recipient name into its
 * placeholders.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

public class TextBaustein extends ObjectDB {
    private static final long serialVersionUID = -4705652829515708703L;

    public String Eintrag = "";

    public int Typ = 0;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextBaustein)) {
            return false;
        }

        TextBaustein baustein = (TextBaustein) o;

        return super.equals(o)
                && isFieldEqual(this.Eintrag, baustein.Eintrag)
                && this.Typ == baustein.Typ;
    }

    /**
     * The order of replacements matters: %Patient is replaced before %P, so "%Patient" becomes the
     * name rather than the name followed by "atient". A null or empty recipient inserts nothing,
     * and a null Eintrag returns null.
     */
    public String getBausteinReplaced(String recipientName) {
        if (Eintrag == null) {
            return null;
        }

        String name = TextUtils.isEmpty(recipientName) ? "" : recipientName;

        return Eintrag.replace("%p", name)
                .replace("%Patient", name)
                .replace("%Klient", name)
                .replace("%P", name);
    }
}
