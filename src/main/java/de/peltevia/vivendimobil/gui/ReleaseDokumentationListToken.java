/*
 * Binds Gson's TypeToken to List<ReleaseDokumentation>, so the generic element type is available
 * at runtime when JSON lists are deserialized.
 */
package de.peltevia.vivendimobil.gui;

import com.google.gson.reflect.TypeToken;

import de.peltevia.vivendimobil.sync.classes.ReleaseDokumentation;

import java.util.List;

class ReleaseDokumentationListToken extends TypeToken<List<ReleaseDokumentation>> {
    public ReleaseDokumentationListToken() {}
}
