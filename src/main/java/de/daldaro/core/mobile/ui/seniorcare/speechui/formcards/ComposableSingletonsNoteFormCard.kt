/*
 * Keeps the note form card's composable lambdas as single shared instances on an object. One
 * lambda draws the checked or unchecked icon for an animated content switch, picking both icon and
 * tint from the Boolean it receives. The other three nest into a preview: lambda$1317127410 puts a
 * surface behind lambda$1053852716, which pads and clips lambda$847805019 and wraps it in a dummy
 * speech text editor provider. That innermost lambda renders NoteFormCard with a fixed sample note
 * and no-op callbacks.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.checkCircleFill
import de.daldaro.core.mobile.ui.voizeicons.offSmall
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

internal object `ComposableSingletons$NoteFormCardKt` {

    // Icon shown for the checked state, switched with an animated content transition.
    internal val `lambda$-145266748`: @Composable AnimatedContentScope.(Boolean) -> Unit = { checked ->
        Icon(
            imageVector = if (checked) DaldaroIcons.checkCircleFill else DaldaroIcons.offSmall,
            contentDescription = null,
            tint = if (checked) {
                // The checked state takes the accent tint so the filled circle stands out, and
                // both branches read their colors from the current theme.
                MaterialTheme.daldaroColors.primaryAccent
            } else {
                MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
            },
        )
    }

    // Preview content: a note form card with a sample note.
    internal val `lambda$847805019`: @Composable () -> Unit = {
        val form = SeniorCareForm.NoteForm("Neue Schuhe bestellen", false)
        val namingConfig = SeniorCareNamingConfig.default
        val note = FakeSeniorCareFormConfig.full.note
        NoteFormCard(
            form,
            note,
            0,
            { _: UpdateUserState -> },
            {},
            true,
            namingConfig,
            false,
        )
    }

    /**
     * Padding comes before clip in the chain, so the large rounded shape clips the inset area and
     * not the outer edge with the Space.s20 margin.
     */
    internal val `lambda$1053852716`: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(Space.s20).clip(MaterialTheme.shapes.large), contentAlignment = Alignment.TopStart) {
            // The sample card composes inside this provider rather than directly, so whatever
            // locals it supplies are present while NoteFormCard runs.
            DummySpeechTextEditorCompositionLocalProvider(`lambda$847805019`)
        }
    }

    /**
     * Outermost preview layer, where the surfaceContainer color shows through the padded margin
     * around the clipped card.
     */
    internal val `lambda$1317127410`: @Composable () -> Unit = {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
            content = `lambda$1053852716`,
        )
    }
}
