/*
 * Compose preview content for CareAssessmentYesNoUnanswerableSlot. One lambda lays out three
 * copies of the slot in a padded column, and the other lambda passes that column to DaldaroSurface
 * as its content. The three copies share the same labels, key set and variant, so only the answer
 * state changes the output.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

/**
 * Both lambdas are held as fields of this object, so each call site reuses the same instance. The
 * surface lambda reads the column lambda only when it runs.
 */
object `ComposableSingletons$CareAssessmentYesNoUnanswerableSlotKt` {

    // Preview content: the slot in the selected, choosing and empty answer states.
    internal val `lambda$891625625`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(Space.s16),
            verticalArrangement = Arrangement.spacedBy(Space.s16),
            horizontalAlignment = Alignment.Start,
        ) {
            // The variant's option keys "1", "4" and "9" are exactly the keys of the label map, so
            // each option has a display text. The change callback is kept with remember so the
            // same no-op instance survives recomposition.
            CareAssessmentYesNoUnanswerableSlot(
                false,
                CareAssessmentYesNoUnanswerableSlotConfig(
                    "Subcategory 1",
                    AnswerState.Selected("1"),
                    remember { { _: String? -> } },
                    mapOf("1" to "Ja", "4" to "Nein", "9" to "n.b."),
                    AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable(
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("1"),
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("4"),
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("9"),
                    ),
                    false,
                ),
            )
            // This state uses the same key "1" as the first slot, so the two renderings differ
            // only in Selected versus Choosing.
            CareAssessmentYesNoUnanswerableSlot(
                false,
                CareAssessmentYesNoUnanswerableSlotConfig(
                    "Subcategory 2",
                    AnswerState.Choosing("1"),
                    remember { { _: String? -> } },
                    mapOf("1" to "Ja", "4" to "Nein", "9" to "n.b."),
                    AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable(
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("1"),
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("4"),
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("9"),
                    ),
                    false,
                ),
            )
            // Empty carries no option key, which shows the slot before any answer is given.
            CareAssessmentYesNoUnanswerableSlot(
                false,
                CareAssessmentYesNoUnanswerableSlotConfig(
                    "Subcategory 3",
                    AnswerState.Empty,
                    remember { { _: String? -> } },
                    mapOf("1" to "Ja", "4" to "Nein", "9" to "n.b."),
                    AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable(
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("1"),
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("4"),
                        AssessmentConfig.AssessmentConfigQuestion.Dictionary.OptionKey("9"),
                    ),
                    false,
                ),
            )
        }
    }

    /**
     * Wraps the three-slot column in DaldaroSurface. Use this lambda, not the bare column, when the
     * surface is wanted.
     */
    internal val `lambda$-1701335533`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$891625625`)
    }
}
