/*
 * Captures the full generic type List<UserSetting> for Gson, which type erasure would otherwise
 * lose when parsing a JSON list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import de.peltevia.vivendimobil.data.classes.UserSetting;

import java.util.List;

class UserSettingListToken extends TypeToken<List<UserSetting>> {
    public UserSettingListToken() {}
}
