package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.runtime.Composable
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState

/**
 * Each lambda is held in a field of this object, so it is built once and the same instance is
 * reused on every composition.
 */
internal object `ComposableSingletons$ActionSpeechFormCardKt` {
    // Card with "intent-1" already selected.
    val `lambda$1748227179`: @Composable (() -> Unit) =
        @Composable {
            // Arguments are positional, so their order must follow ActionSpeechFormCard's
            // parameter list; map keys repeat each option's id.
            ActionSpeechFormCard(
                HospitalForm.ActionSimpleIntentForm("intent-1"),
                HospitalFormConfig.Action.SimpleIntent(
                    true,
                    mapOf(
                        "intent-1" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-1", false, false),
                        "intent-2" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-2", false, false),
                    ),
                ),
                HospitalFormValidation.SimpleIntentValidation(true, true, true),
                false,
                { _: UpdateUserState.UserActionForm -> },
                {},
                true,
                HospitalNamingConfig.default,
            )
        }

    // Same card without a selected intent.
    val `lambda$38999102`: @Composable (() -> Unit) =
        @Composable {
            // Passing null leaves no intent selected; every other argument mirrors the card above,
            // so the two differ only in the selection.
            ActionSpeechFormCard(
                HospitalForm.ActionSimpleIntentForm(null),
                HospitalFormConfig.Action.SimpleIntent(
                    true,
                    mapOf(
                        "intent-1" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-1", false, false),
                        "intent-2" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-2", false, false),
                    ),
                ),
                HospitalFormValidation.SimpleIntentValidation(true, true, true),
                false,
                { _: UpdateUserState.UserActionForm -> },
                {},
                true,
                HospitalNamingConfig.default,
            )
        }
}
