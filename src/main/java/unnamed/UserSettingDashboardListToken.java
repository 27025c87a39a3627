/*
 * Gson type token that carries the generic type List<UserSettingDashboard>, so deserialization
 * keeps the element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;

import java.util.List;

class UserSettingDashboardListToken extends TypeToken<List<UserSettingDashboard>> {
   public UserSettingDashboardListToken() {
   }
}
