/*
 * Implements media3's TextOutput so that each CueGroup passed to onCues is handed unchanged to a
 * static method on DefaultRendererCapabilitiesList.Factory.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.text.TextOutput;

public final class TextOutputCueForwarder implements TextOutput {
    @Override // androidx.media3.exoplayer.text.TextOutput
    public final void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.b(cueGroup);
    }
}
