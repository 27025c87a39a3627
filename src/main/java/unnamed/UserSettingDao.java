/*
 * Keeps per-user settings rows keyed by user id and setting type. saveSetting is the common writer
 * that creates or overwrites a row, and the list, int and bool helpers go through it with their
 * value in Str1 or Num1. The readers look up the current user's row and return a caller default
 * when there is none. The current user comes from the session, with 0 when no one is logged in.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.List;

public final class UserSettingDao extends BaseDao {

    // Filter-Optionen für Klienten/Gruppen-Liste
    public static List getKlientGroupFilterIds() {
        // An empty result, whether from no stored row or from an empty stored list, is replaced by
        // 0, Integer.MAX_VALUE and every KlientGruppe externalId; this default is returned but not
        // saved.
        List toplevels = AppServices.userSettings.getListSetting(UserSetting.UserSettingType.KlientenGruppenFilter);
        if (toplevels.size() == 0) {
            toplevels.add(0);
            toplevels.add(Integer.MAX_VALUE);
            for (KlientGruppe g : (ArrayList<KlientGruppe>) AppServices.klientGruppeRepository.dao.findAll()) {
                toplevels.add(g.externalId);
            }
        }
        return toplevels;
    }

    public UserSettingDao(AbstractGenericDao dao) {
        super(dao);
    }

    public final UserSetting findSetting(int userId, UserSetting.UserSettingType type) {
        ArrayList<String> args = new ArrayList<String>();
        args.add("" + userId);
        args.add("" + type.getId());
        // Both ids go in as strings for the two placeholders; callers treat null as no row.
        return (UserSetting) dao.findSingle("userId=? AND type=?", args.toArray(new String[args.size()]));
    }

    public final UserSetting getOrCreateSetting(UserSetting.UserSettingType type) {
        UserSetting setting = findSetting(getCurrentUserId(), type);
        // A new setting is returned unsaved, with Aktiv 0, Num1 15 and Num2 5; the caller must
        // save it.
        if (setting == null) {
            setting = new UserSetting();
            setting.UserID = getCurrentUserId();
            setting.Type = type.getId();
            setting.Aktiv = 0;
            setting.Num1 = 15;
            setting.Num2 = 5;
        }

        return setting;
    }

    // Gesamt-Funktion für Speicherung, die andere Funktionen verwenden
    public final void saveSetting(UserSetting.UserSettingType type, boolean aktiv, String str1, int num1, int num2, int userId) {

        // ggf, den eigenen User verwenden
        if (userId == 0) {
            // 0 means the current user; when no one is logged in, the id stays 0.
            userId = getCurrentUserId();
        }

        UserSetting setting = findSetting(userId, type);
        if (setting == null) {
            setting = new UserSetting();
        }
        // Every field is overwritten, so saveIntSetting leaves Str1 empty and saveListSetting sets
        // Num1 and Num2 to 0.
        setting.UserID = userId;
        setting.Type = type.getId();
        setting.Aktiv = aktiv ? 1 : 0;
        setting.Str1 = str1;
        setting.Num1 = num1;
        setting.Num2 = num2;

        dao.save(setting);
    }


    // String-List-Setting
    public final void saveListSetting(UserSetting.UserSettingType type, List ids) {
        String result = DaoHelper.joinIntList(ids);
        saveSetting(type, false, result, 0, 0, 0);
    }
    public final List getListSetting(UserSetting.UserSettingType type) {
        return getListSettingOrDefault(type, new ArrayList());
    }

    public final List getListSettingOrDefault(UserSetting.UserSettingType type, ArrayList ids) {
        UserSetting setting = findSetting(getCurrentUserId(), type);
        if (setting != null) {
            // A stored row wins even when its Str1 is empty; the default list is returned only
            // when no row exists.
            return DaoHelper.parseIntList(setting.Str1);
        }

        return ids;
    }

    // Int-Setting
    public final void saveIntSetting(int value, UserSetting.UserSettingType type) {
        saveSetting(type, false, "", value, 0, 0);
    }

    public final int getIntSetting(int defaultValue, UserSetting.UserSettingType type) {
        UserSetting setting = findSetting(getCurrentUserId(), type);
        if (setting != null) {
            return setting.Num1;
        }

        return defaultValue;
    }

    // Boolschsetting
    public final boolean getBoolSetting(UserSetting.UserSettingType type, boolean defaultValue) {
        UserSetting setting = findSetting(getCurrentUserId(), type);
        if (setting != null) {
            // Only Num1 equal to 1 counts as true; a stored 2, for example, reads as false.
            return setting.Num1 == 1;
        }

        return defaultValue;
    }

    public final int getCurrentUserId() {
        ObjectDB currentUser = AppServices.session.getCurrentBenutzer();
        if (currentUser != null) {
            return currentUser.getExtId();
        }

        return 0;
    }

    public final void loadSettingsForUser(Integer userId, List<UserSetting> settings) {

        ArrayList<String> idsFilter = new ArrayList<String>();
        IdArgFiller.addConcatenated(userId, "", idsFilter);

        // The map is looked up by setting type, and a type with no stored row gives 0.
        SparseIntArray existingSettingIds = dao.queryIdMap("userId=?", new String[]{"type", "_id"}, idsFilter.toArray(new String[idsFilter.size()]));
        for (UserSetting newSetting : settings) {
            int newId = existingSettingIds.get(newSetting.Type);
            // Only a positive stored id replaces externalId, so an incoming setting of a new type
            // keeps its own id.
            if (newId > 0) {
                newSetting.externalId = newId;
            }
            saveRecord(newSetting, false);
        }
    }

}
