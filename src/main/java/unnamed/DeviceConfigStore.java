/*
 * Reads and writes DeviceConfig rows through the wrapped dao, keyed by option type, and also maps
 * main menu action ids to numeric codes. Most readers go through getConfig, which falls back to an
 * active, unsaved default row for DeviceConfig.Einsaetze. The typed getters then return a row's
 * values only when it is active (Aktiv == 1), and the caller's default otherwise. An option type
 * of -1 means no option and never reaches the dao. setOptionText is the writer: it creates the row
 * when needed and always marks it active.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class DeviceConfigStore extends BaseDao {
    public DeviceConfigStore(AbstractGenericDao abstractGenericDao) {
        super(abstractGenericDao);
    }

    // Maps a main menu action id to its numeric code; 0 for unknown ids.
    public static int optionTypeForMenuAction(int menuItemId) {
        if (menuItemId == R.id.mainfrm_action_beginn) {
            return 200;
        }
        if (menuItemId == R.id.mainfrm_action_change_dienst) {
            return 201;
        }
        if (menuItemId == R.id.mainfrm_action_arbeitszeiten) {
            return 202;
        }
        if (menuItemId == R.id.mainfrm_action_dienstplan) {
            return 203;
        }
        if (menuItemId == R.id.mainfrm_action_livestate) {
            return 204;
        }
        if (menuItemId == R.id.mainfrm_action_leistkatalog) {
            return 205;
        }
        if (menuItemId == R.id.mainfrm_action_kalender) {
            return 206;
        }
        if (menuItemId == R.id.mainfrm_action_options) {
            return 207;
        }
        if (menuItemId == R.id.mainfrm_action_options_sync) {
            return 208;
        }
        if (menuItemId == R.id.mainfrm_action_abmelden) {
            return 209;
        }
        if (menuItemId == R.id.mainfrm_action_info) {
            return 210;
        }
        if (menuItemId == R.id.mainfrm_action_einsatzliste) {
            return 211;
        }
        if (menuItemId == R.id.mainfrm_action_sync) {
            return 212;
        }
        if (menuItemId == R.id.mainfrm_action_adressbuch) {
            return 213;
        }
        if (menuItemId == R.id.mainfrm_action_klientenliste) {
            return 214;
        }
        if (menuItemId == R.id.mainfrm_action_tankenbuch) {
            return 215;
        }
        if (menuItemId == R.id.mainfrm_action_fahrtenbuch) {
            return 216;
        }
        // No id maps to 217; the codes go from 216 straight to 218.
        if (menuItemId == R.id.mainfrm_action_rufbereitschaft) {
            return 218;
        }
        if (menuItemId == R.id.mainfrm_action_sitzungen) {
            return 219;
        }
        if (menuItemId == R.id.mainfrm_action_uebergabebuch) {
            return 231;
        }
        if (menuItemId == R.id.mainfrm_action_aktuelles) {
            return 236;
        }
        if (menuItemId == R.id.mainfrm_action_barcodescan) {
            return 237;
        }
        if (menuItemId == R.id.mainfrm_action_einsatzplanung) {
            return 238;
        }
        if (menuItemId == R.id.mainfrm_action_dienstplanung) {
            return 239;
        }
        if (menuItemId == R.id.mainfrm_action_easyview) {
            return 240;
        }
        if (menuItemId == R.id.mainfrm_action_heutige_massnahmen) {
            return 248;
        }
        if (menuItemId == R.id.mainfrm_action_gruppenangebot) {
            return 252;
        }
        // The last id is folded into the return; any id not matched above, including 0, gives 0.
        return menuItemId == R.id.mainfrm_action_betreuungsuebersicht ? 255 : 0;
    }

    /**
     * The helper fills arrayList, and its return value sets the size of the array handed to
     * toArray, which becomes the argument for the single _id=? placeholder.
     */
    public final DeviceConfig findByRowId(int rowId) {
        ArrayList arrayList = new ArrayList();
        String[] strArr = (String[]) arrayList.toArray(new String[PathAndRequestHelpers.addNumberedEntry(rowId, "", arrayList)]);
        return (DeviceConfig) this.dao.findSingle("_id=?", strArr);
    }

    /**
     * A missing row gives null, except for Einsaetze, which gets a new active row that is not
     * saved. For example, with no stored Einsaetze row the result has Aktiv 1, and the option
     * counts as enabled.
     */
    public final DeviceConfig getConfig(int optionType) {
        DeviceConfig deviceConfig = (DeviceConfig) this.dao.findById(optionType);
        if (deviceConfig != null) {
            return deviceConfig;
        }
        if (optionType != DeviceConfig.Einsaetze) {
            return null;
        }
        DeviceConfig deviceConfig2 = new DeviceConfig();
        deviceConfig2.Aktiv = 1;
        deviceConfig2.OptionType = DeviceConfig.Einsaetze;
        return deviceConfig2;
    }

    /**
     * Returns the caller's default for -1, a missing row or an inactive row. For example,
     * getNum1(t, 5) on a row with Aktiv 0 gives 5, not its Num1.
     */
    public final int getNum1(int optionType, int defaultValue) {
        if (optionType != -1) {
            DeviceConfig config = getConfig(optionType);
            if (config == null || config.Aktiv != 1) {
                return defaultValue;
            }
            return config.Num1;
        }
        return defaultValue;
    }

    /**
     * Same rules as getNum1, but reads Num2.
     */
    public final int getNum2(int optionType, int defaultValue) {
        if (optionType != -1) {
            DeviceConfig config = getConfig(optionType);
            if (config == null || config.Aktiv != 1) {
                return defaultValue;
            }
            return config.Num2;
        }
        return defaultValue;
    }

    // Returns the stored wizard steps, creating the default ones when none exist.
    public final ArrayList ensureDefaultConfigs() {
        // The one selection argument is the NeuAnlageAssiSchritt option type as a string, and it
        // is reused for both queries.
        ArrayList arrayList = new ArrayList();
        arrayList.add(DeviceConfig.NeuAnlageAssiSchritt + "");
        ArrayList findList = this.dao.findList("option_type=?", "num2", (String[]) arrayList.toArray(new String[arrayList.size()]));
        // Defaults are added only when no row of this type exists, so a non-empty result is
        // returned as it is and never gets a second set.
        if (findList.size() == 0) {
            // Two steps are stored: Klient as step 1 but inactive, and Kontakt as step 3 and
            // active.
            DeviceConfig deviceConfig = new DeviceConfig();
            deviceConfig.Num1 = KlientEintragTyp.Klient.value;
            deviceConfig.Num2 = 1;
            deviceConfig.Aktiv = 0;
            deviceConfig.OptionType = DeviceConfig.NeuAnlageAssiSchritt;
            this.dao.save(deviceConfig);
            DeviceConfig deviceConfig2 = new DeviceConfig();
            deviceConfig2.Num1 = KlientEintragTyp.Kontakt.value;
            deviceConfig2.Num2 = 3;
            deviceConfig2.Aktiv = 1;
            deviceConfig2.OptionType = DeviceConfig.NeuAnlageAssiSchritt;
            this.dao.save(deviceConfig2);
            // The rows are queried again so the caller gets the rows as the dao stored them, not
            // the in-memory objects.
            findList = this.dao.findList("option_type=?", "num2", (String[]) arrayList.toArray(new String[arrayList.size()]));
        }
        return findList;
    }

    /**
     * Gives "" for -1, a missing row or an inactive row; an active row's Str1 is returned as
     * stored, even if that is null.
     */
    public final String getStr1(int optionType) {
        if (optionType == -1) {
            return "";
        }
        DeviceConfig config = getConfig(optionType);
        if (config != null && config.Aktiv == 1) {
            return config.Str1;
        }
        return "";
    }

    /**
     * The default is used only when no row exists. For -1 the result is true whatever the default,
     * and an inactive row gives false. For example, isOptionEnabled(-1, false) is true, and
     * isOptionEnabled(t, true) is false when t's row has Aktiv 0.
     */
    public final boolean isOptionEnabled(int optionType, boolean defaultValue) {
        if (optionType != -1) {
            DeviceConfig config = getConfig(optionType);
            if (config == null) {
                return defaultValue;
            }
            if (config.Aktiv != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Creates the row if it is missing and always sets Aktiv to 1, so a later getStr1 on the same
     * option type returns text.
     */
    public final void setOptionText(int optionType, String text) {
        DeviceConfig config = getConfig(optionType);
        if (config == null) {
            config = new DeviceConfig();
            config.OptionType = optionType;
        }
        config.Aktiv = 1;
        config.Str1 = text;
        this.dao.save(config);
    }

    @Override // unnamed.BaseDao
    public final Integer getCurrentId() {
        return 7;
    }

    /**
     * The first character of an active row's Str1 as its code; defaultValue for -1, a missing or
     * inactive row or an empty Str1.
     */
    public final int getCharCode(int optionType, int defaultValue) {
        String str1 = getStr1(optionType);
        // charAt(0) widens to int, so a Str1 of "A" gives 65; the null check covers an active row
        // whose Str1 is null.
        return str1 == null || str1.isEmpty() ? defaultValue : str1.charAt(0);
    }
}
