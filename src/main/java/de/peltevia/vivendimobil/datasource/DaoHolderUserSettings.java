/*
 * Creates the four DAOs for user setting data once, in a static initializer, and exposes them as
 * shared public static final fields. Each is built with its entity class, a string that reads like
 * a table name, its DAO's ALL_COLUMNS array and UserSettingsDatabase.class, unlike the catalog
 * holder, which passes CatalogDatabase.class. If one constructor throws, the class fails to
 * initialize and none of the four can be reached.
 */
package de.peltevia.vivendimobil.datasource;

import de.peltevia.vivendimobil.data.classes.UserKlientFavorit;
import de.peltevia.vivendimobil.data.classes.UserReadState;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;
import de.peltevia.vivendimobil.datasource.usersettings.DaoUserKlientFavorit;
import de.peltevia.vivendimobil.datasource.usersettings.DaoUserReadState;
import de.peltevia.vivendimobil.datasource.usersettings.DaoUserSetting;
import de.peltevia.vivendimobil.datasource.usersettings.DaoUserSettingDashboard;

import unnamed.UserSettingsDatabase;

public class DaoHolderUserSettings {

    public static final DaoUserReadState userReadState;
    public static final DaoUserSetting userSetting;
    public static final DaoUserSettingDashboard userSettingDashboard;
    public static final DaoUserKlientFavorit userKlientFavorit;

    static {
        userReadState = new DaoUserReadState(UserReadState.class, "user_read_state", DaoUserReadState
                .ALL_COLUMNS, UserSettingsDatabase.class);
        userSetting = new DaoUserSetting(UserSetting.class, "user_setting", DaoUserSetting.ALL_COLUMNS,
                UserSettingsDatabase.class);
        userSettingDashboard = new DaoUserSettingDashboard(UserSettingDashboard.class, "user_setting_dashboard",
                DaoUserSettingDashboard.ALL_COLUMNS, UserSettingsDatabase.class);
        // Three of the strings here are the entity name in snake_case, such as
        // UserSettingDashboard becoming "user_setting_dashboard". This one does not follow that
        // rule, so it cannot be derived from UserKlientFavorit.
        userKlientFavorit = new DaoUserKlientFavorit(UserKlientFavorit.class, "user_setting_klient_favoriten",
                DaoUserKlientFavorit.ALL_COLUMNS, UserSettingsDatabase.class);
    }

}
