/*
 * Packs the arguments of six composable functions into one Compose Function2. invoke picks the
 * target by mode and forwards payload, modifier, tint and the two int fields along with the
 * Composer and changed flags. payload is stored untyped and only cast in invoke to the type the
 * chosen target expects. Mode and payload type therefore have to be paired at construction, and a
 * mismatch only surfaces as a ClassCastException when the composition calls invoke.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.settings.components.StatusIconsKt;
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingIconLegendKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SoundWaveVisualizationKt;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class ComposableParamsDispatcher implements Function2 {
    // Selects which composable invoke() calls
    public final int mode;
    public final long tint;
    public final Object payload;
    public final Modifier modifier;
    public final int bitsA;
    public final int bitsB;

    /**
     * Takes the mode from the caller; it differs from the next constructor only in whether payload
     * or modifier comes first.
     */
    public ComposableParamsDispatcher(Object payload, Modifier modifier, long tint, int bitsA, int bitsB, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.modifier = modifier;
        this.tint = tint;
        this.bitsA = bitsA;
        this.bitsB = bitsB;
    }

    public ComposableParamsDispatcher(Modifier modifier, Object payload, long tint, int bitsA, int bitsB, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.payload = payload;
        this.tint = tint;
        this.bitsA = bitsA;
        this.bitsB = bitsB;
    }

    /**
     * Fixes mode 2, matching the UiText cast that case 2 applies before calling
     * IncomingIconLegendKt.b.
     */
    public ComposableParamsDispatcher(UiText payload, long tint, Modifier modifier, int bitsA, int bitsB) {
        this.mode = 2;
        this.payload = payload;
        this.tint = tint;
        this.modifier = modifier;
        this.bitsA = bitsA;
        this.bitsB = bitsB;
    }

    /**
     * Fixes mode 4, so the ImageVector payload reaches StatusIconsKt.b, which takes tint as its
     * first argument.
     */
    public ComposableParamsDispatcher(long tint, ImageVector payload, Modifier modifier, int bitsA, int bitsB) {
        this.mode = 4;
        this.tint = tint;
        this.payload = payload;
        this.modifier = modifier;
        this.bitsA = bitsA;
        this.bitsB = bitsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The targets take their arguments in different orders, so each call places tint, payload
        // and modifier by hand; bitsA and bitsB always follow them unchanged.
        switch (mode) {
            // Every mode outside 0 to 4 ends here and needs a
            // ValidationError.ValidationStringError payload.
            default: {
                return ValidationErrorComponentKt.a(this.modifier, (ValidationError.ValidationStringError)this.payload, this.tint, this.bitsA, this.bitsB, composer, changed);
            }
            case 4: {
                return StatusIconsKt.b(this.tint, (ImageVector)this.payload, this.modifier, this.bitsA, this.bitsB, composer, changed);
            }
            case 3: {
                return SoundWaveVisualizationKt.a((StateFlow)this.payload, this.modifier, this.tint, this.bitsA, this.bitsB, composer, changed);
            }
            case 2: {
                return IncomingIconLegendKt.b((UiText)this.payload, this.tint, this.modifier, this.bitsA, this.bitsB, composer, changed);
            }
            case 1: {
                return AttachmentBlockKt.c(this.modifier, (BlockAttachment)this.payload, this.tint, this.bitsA, this.bitsB, composer, changed);
            }
            // Mode 0 falls out of the switch to the OffsetProvider call below.
            case 0: 
        }
        return AndroidCursorHandle_androidKt.e((OffsetProvider)this.payload, this.modifier, this.tint, this.bitsA, this.bitsB, composer, changed);
    }
}
