/*
 * Packs a modifier, two strings and two integer flag words into a two-argument composable
 * function. On invoke it forwards them, with the Composer and changed flags, to one of six helpers
 * chosen by index. The helpers belong to different screens but share this argument shape, so one
 * class covers all of those call sites. The five-argument constructor always selects the video
 * block helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.components.userinitials.UserInitialsKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;

import io.intercom.android.sdk.survey.block.VideoFileBlockKt;

import kotlin.jvm.functions.Function2;

public final class ComposeRowInvoker implements Function2 {
    /**
     * Values 0 to 4 pick the settings row, data sync, recordings collection, process task and user
     * initials helpers; 5 or any other value picks the video block helper.
     */
    public final int index;
    public final Modifier modifier;
    public final String label;
    public final String subtitle;
    /**
     * Both flag words are passed unchanged as the fourth and fifth helper arguments; their meaning
     * belongs to each helper.
     */
    public final int flagsA;
    public final int flagsB;

    public ComposeRowInvoker(Modifier modifier, String label, String subtitle, int flagsA, int flagsB) {
        // Fixing the index at 5 sends every invoke on an instance built this way to the default
        // branch.
        index = 5;
        this.modifier = modifier;
        this.label = label;
        this.subtitle = subtitle;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * The argument order differs from the other constructor: strings first, then the modifier,
     * then the two flags and the index.
     */
    public ComposeRowInvoker(String label, String subtitle, Modifier modifier, int flagsA, int flagsB, int index) {
        this.index = index;
        this.label = label;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final Object invoke(Object $composer, Object $changed) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) $composer;
                // Unboxing throws NullPointerException if the flags are null, and the cast above
                // throws if the first argument is not a Composer.
                int changed = (Integer) $changed;
                return ClickableSettingsRowKt.f(this.modifier, this.label, this.subtitle, this.flagsA, this.flagsB, composer, changed);
            }

            case 1: {
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                return DataSyncContentKt.p(this.modifier, this.label, this.subtitle, this.flagsA, this.flagsB, composer, changed);
            }

            case 2: {
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                return NameRecordingsCollectionKt.l(this.modifier, this.label, this.subtitle, this.flagsA, this.flagsB, composer, changed);
            }

            case 3: {
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                return ProcessTaskItemKt.l(this.modifier, this.label, this.subtitle, this.flagsA, this.flagsB, composer, changed);
            }

            case 4: {
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                return UserInitialsKt.a(this.modifier, this.label, this.subtitle, this.flagsA, this.flagsB, composer, changed);
            }

            default: {
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                return VideoFileBlockKt.b(this.modifier, this.label, this.subtitle, this.flagsA, this.flagsB, composer, changed);
            }
        }
    }
}
