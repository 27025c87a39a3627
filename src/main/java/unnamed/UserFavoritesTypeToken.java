package unnamed;

import com.google.gson.reflect.TypeToken;

import de.peltevia.vivendimobil.data.classes.UserKlientFavorit;

import java.util.List;

/**
 * Definiert den Typ für eine benutzerspezifische Liste von Favoriten.
 */
class UserFavoritesTypeToken extends TypeToken<List<UserKlientFavorit>> {
    /**
     * The subclass carries the List<UserKlientFavorit> type so Gson can read it.
     */
    public UserFavoritesTypeToken() {
        // Leer
    }
}
