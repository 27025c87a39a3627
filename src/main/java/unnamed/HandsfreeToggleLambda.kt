package unnamed

import de.peltevia.vivendimobil.data.classes.UserSetting
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterProfil

/**
 * Stores the hands-free setting and refreshes the employee profile screen if it is shown.
 */
class HandsfreeToggleLambda(
    val daldaroInit: DaldaroSpeechAssistant,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        // The flag is stored as 1 for enabled and 0 for disabled.
        AppServices.userSettingsWriter
            .saveIntSetting(
                if (enabled) 1 else 0,
                UserSetting.UserSettingType.DaldaroHandsfreeEnable
            )
        // The hostActivity check comes first, so an open profile screen is refreshed to show the
        // new value.
        if (daldaroInit.hostActivity != null && daldaroInit.activity is MitarbeiterProfil) {
            (daldaroInit.activity as MitarbeiterProfil).refreshControls()
        }
    }
}
