package unnamed;

import android.content.Context;
import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil5.R;

public final class PflegeConfigHelper extends ObjectPermissionChecker
{
    public Boolean cachedFlag;

    /**
     * Pflegetyp config, loaded on first use.
     */
    public DeviceConfig pflegetypConfig;

    /**
     * True unless the device user config is active with Num2 12,
     * and only while no user limit is set.
     */
    public static boolean isDeviceLocked()
    {
        DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.GeraetBenutzer);
        // Example: Aktiv 1, Num2 12 gives false. Aktiv 0 gives true, because the limit is also 0
        // then. Aktiv 1, Num2 5, Num1 3 gives false because of the limit.
        return (config == null || config.Aktiv != 1 || config.Num2 != 12) && getUserLimit() <= 0;
    }

    /**
     * Use a specific title for a menu item.
     *
     * @param actionId Context menu action id
     * @return Text or empty string
     */
    public static String getActionTitle(int actionId)
    {
        // Stays empty when the mapped action has no config.
        String title = "";
        DeviceConfig config = AppServices.katalogFilter.getConfig(
                DeviceConfigStore.optionTypeForMenuAction(actionId));
        if (config != null)
        {
            Context context = Global.appContext;
            // Only these four action ids get a default title; any other id stays empty unless Str1
            // is set.
            if (actionId == R.id.mainfrm_action_heutige_massnahmen)
            {
                // Drops the "-\n" line break that the string contains for the split layout.
                title = context.getString(getMassnahmenTitleRes()).replace("-\n", "");
            } else if (actionId == R.id.mainfrm_action_gruppenangebot)
            {
                title = context.getString(R.string.mainfrm_gruppenangebote);
            } else if (actionId == R.id.mainfrm_action_einsatzliste)
            {
                title = context.getString(R.string.mainfrm_einsatz);
            } else if (actionId == R.id.mainfrm_action_klientenliste)
            {
                title = context.getString(R.string.mainfrm_klienten);
            }
            // A non-empty Str1 overrides the default title for any action id.
            if (!TextUtils.isEmpty(config.Str1))
            {
                title = config.Str1;
            }
        }
        return title;
    }

    /**
     * Get user limit within the device configuration.
     *
     * @return User limit or zero when not configured
     */
    public static int getUserLimit()
    {
        DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.GeraetBenutzer);
        // Num1 counts only while Aktiv is 1; a zero or negative Num1 is treated as no limit by
        // isDeviceLocked.
        return config != null && config.Aktiv == 1 ? config.Num1 : 0;
    }

    /**
     * Get action title resource id for "today services".
     */
    public static int getMassnahmenTitleRes()
    {
        // The title depends on the SIS survey module flag, which is read on every call.
        return AppContext.sisSurveyModule.isFlagSet()
                ? R.string.mainfrm_durchfuehrungsnachweis
                : R.string.mainfrm_heutige_massnahmen;
    }

    public static boolean hasEinsatzOrSitzungen()
    {
        DeviceConfigStore store = AppServices.katalogFilter;
        return store.isOptionEnabled(DeviceConfig.EinsatzLeistungen, false)
                || store.isOptionEnabled(DeviceConfig.Sitzungen, false);
    }

    public static boolean hasEinsatzMassnahmen()
    {
        return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMassnahmen, false);
    }

    /**
     * Export switch.
     *
     * @return True when the export type config has Num1 10
     */
    public static boolean isExportEnabled()
    {
        DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.ExportType);
        // Only Num1 equal to 10 enables export; a missing config disables it.
        return config != null && config.Num1 == 10;
    }

    public static boolean showRisikoSymbol()
    {
        return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_RisikoMerkmalSymbol, false);
    }

    public static boolean isSchulungsmodus()
    {
        // Read from the user preferences under the key "Schulungsmodus" on every call.
        return UserPreferenceStore.getUserBoolean(Global.appContext, "Schulungsmodus");
    }

    /**
     * Check if "Einsatzmassnahmen" or "EinsatzMedikamente" is on but not "Einsatzleistungen".
     */
    public static boolean usesMedikamentOnly()
    {
        DeviceConfigStore store = AppServices.katalogFilter;
        // Example: Massnahmen on and Leistungen on gives false; Medikamente on and Leistungen off
        // gives true.
        return ((hasEinsatzMassnahmen()
                || store.isOptionEnabled(DeviceConfig.EinsatzMedikamente, false))
                && !store.isOptionEnabled(DeviceConfig.EinsatzLeistungen, false));
    }

    /**
     * Check if export is enabled or the Klienten list card is on.
     */
    public static boolean showKlientenList()
    {
        DeviceConfigStore store = AppServices.katalogFilter;
        return isExportEnabled() || store.isOptionEnabled(DeviceConfig.Card_Klientenlist, false);
    }

    /**
     * Text for the configured Pflegeart.
     *
     * @return Pflegeart text or empty string
     */
    public final String getPflegeartText()
    {
        String detailText = "";
        // Loaded lazily; if the lookup returns null it is tried again on the next call.
        if (pflegetypConfig == null)
        {
            pflegetypConfig = AppServices.katalogFilter
                    .getConfig(DeviceConfig.DevicePflegetyp);
        }

        // A missing config gives 0, and so an empty text.
        int pflegetyType = pflegetypConfig != null ? pflegetypConfig.Num1 : 0;

        if (pflegetyType != 0)
        {
            if (pflegetyType == 3)
            {
                detailText = Global.appContext.getString(R.string.pflegeart_ambulant);
            } else if (pflegetyType == 4)
            {
                detailText = Global.appContext.getString(R.string.pflegeart_tagespflege);
            } else if (pflegetyType == 1 || pflegetyType == 2)
            {
                // Types 1 and 2 both show stationaer; any other nonzero type leaves the text
                // empty.
                detailText = Global.appContext.getString(R.string.pflegeart_stationaer);
            }
        }
        return detailText;
    }

    // -------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * @param auftraggeberId AuftraggeberId
     * @param action         Action enum value
     */
    public PflegeConfigHelper(Integer auftraggeberId, BenutzerRecht.ActionEnum action)
    {
        super(auftraggeberId, action);
    }

    // j-data: Klient.getAdresse (which address a client shows when the options don't decide)
    /**
     * The second address is the default on a device set to stationary care (DevicePflegetyp 1 or
     * 2), where clients live at the facility.
     */
    public static boolean isAdresse2Default()
    {
        DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.DevicePflegetyp);
        int pflegetyp = config != null ? config.Num1 : 0;
        return pflegetyp == 1 || pflegetyp == 2;
    }
}
