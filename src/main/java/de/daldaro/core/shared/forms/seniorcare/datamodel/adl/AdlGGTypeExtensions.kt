/*
 * Maps each AdlGGType to the matching entry in four structures: the senior care form
 * configuration, the form type identifier, the naming configuration and the prompt configuration.
 * Each mapping is a `when` used as an expression over the enum with no else branch. Adding a
 * constant therefore fails to compile until all four functions handle it. The functions share no
 * state and can be called in any order. Only the config lookup tolerates a missing ADL block.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel.adl

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * Returns null when config.adlGGForms is null, because every arm uses a safe call on it. It also
 * returns null when the chosen activity's entry is itself null.
 */
fun AdlGGType.getConfig(config: SeniorCareFormConfig): SeniorCareFormConfig.AdlGG? = with(config.adlGGForms) {
    // Inside `with`, plain `this` is the adlGGForms block, so the label is needed to switch on the
    // enum value the function was called on.
    when (this@getConfig) {
        AdlGGType.Eating -> this?.eating
        AdlGGType.OralHygiene -> this?.oralHygiene
        AdlGGType.ToiletingHygiene -> this?.toiletingHygiene
        AdlGGType.SitToLying -> this?.sitToLying
        AdlGGType.LyingToSitting -> this?.lyingToSitting
        AdlGGType.SitToStand -> this?.sitToStand
        AdlGGType.TransferToChair -> this?.transferToChair
        AdlGGType.ToiletTransfer -> this?.toiletTransfer
        AdlGGType.Walk50ft -> this?.walk50ft
        AdlGGType.Walk150ft -> this?.walk150ft
    }
}

/**
 * Every constant maps to a non-null identifier here, even though the declared return type permits
 * null.
 */
fun AdlGGType.getFormTypeIdentifier(): SeniorCareFormTypeIdentifier? {
    return when (this) {
        AdlGGType.Eating -> SeniorCareFormTypeIdentifier.ADL_EATING
        AdlGGType.OralHygiene -> SeniorCareFormTypeIdentifier.ADL_ORAL_HYGIENE
        AdlGGType.ToiletingHygiene -> SeniorCareFormTypeIdentifier.ADL_TOILETING_HYGIENE
        AdlGGType.SitToLying -> SeniorCareFormTypeIdentifier.ADL_SIT_TO_LYING
        AdlGGType.LyingToSitting -> SeniorCareFormTypeIdentifier.ADL_LYING_TO_SITTING
        AdlGGType.SitToStand -> SeniorCareFormTypeIdentifier.ADL_SIT_TO_STAND
        AdlGGType.TransferToChair -> SeniorCareFormTypeIdentifier.ADL_TRANSFER_TO_CHAIR
        AdlGGType.ToiletTransfer -> SeniorCareFormTypeIdentifier.ADL_TOILET_TRANSFER
        AdlGGType.Walk50ft -> SeniorCareFormTypeIdentifier.ADL_WALK_50_FT
        AdlGGType.Walk150ft -> SeniorCareFormTypeIdentifier.ADL_WALK_150_FT
    }
}

/**
 * Unlike getConfig, forms.adlGG is read without a safe call. A null result can only come from the
 * selected per-activity entry.
 */
internal fun AdlGGType.getNamingConfig(namingConfig: SeniorCareNamingConfig): SeniorCareNamingConfig.Forms.AdlGG.AdlGGFormNaming? = with(namingConfig.forms.adlGG) {
    when (this@getNamingConfig) {
        AdlGGType.Eating -> this.eating
        AdlGGType.OralHygiene -> this.oralHygiene
        AdlGGType.ToiletingHygiene -> this.toiletingHygiene
        AdlGGType.SitToLying -> this.sitToLying
        AdlGGType.LyingToSitting -> this.lyingToSitting
        AdlGGType.SitToStand -> this.sitToStand
        AdlGGType.TransferToChair -> this.transferToChair
        AdlGGType.ToiletTransfer -> this.toiletTransfer
        AdlGGType.Walk50ft -> this.walk50ft
        AdlGGType.Walk150ft -> this.walk150ft
    }
}

/**
 * Same pattern as getNamingConfig: adlGG is read directly, and every activity has its entry.
 */
internal fun AdlGGType.getPrompts(promptConfiguration: PromptConfiguration): PromptConfiguration.AdlGG.AdlGGPromptConfiguration = with(promptConfiguration.adlGG) {
    // The return type is non-null, so each branch must yield a prompt configuration for its
    // activity.
    when (this@getPrompts) {
        AdlGGType.Eating -> this.eating
        AdlGGType.OralHygiene -> this.oralHygiene
        AdlGGType.ToiletingHygiene -> this.toiletingHygiene
        AdlGGType.SitToLying -> this.sitToLying
        AdlGGType.LyingToSitting -> this.lyingToSitting
        AdlGGType.SitToStand -> this.sitToStand
        AdlGGType.TransferToChair -> this.transferToChair
        AdlGGType.ToiletTransfer -> this.toiletTransfer
        AdlGGType.Walk50ft -> this.walk50ft
        AdlGGType.Walk150ft -> this.walk150ft
    }
}
