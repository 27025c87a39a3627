/*
 * Guava Function that turns media3 track objects into Bundles and back, chosen by $kind. Kinds 0,
 * 2 and 4 call toBundle on a TrackGroup, TrackSelectionOverride or Tracks.Group, and 1, 3 and 5
 * rebuild the same types from a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class BundleConverter implements Function {
    public final int $kind;

    public BundleConverter(int i) {
        this.$kind = i;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.$kind) {
            case 0:
                return ((TrackGroup) t).toBundle();
            case 1:
                return TrackGroup.fromBundle((Bundle) t);
            case 2:
                return ((TrackSelectionOverride) t).toBundle();
            case 3:
                return TrackSelectionOverride.fromBundle((Bundle) t);
            case 4:
                return ((Tracks.Group) t).toBundle();
            case 5:
                return Tracks.Group.fromBundle((Bundle) t);
            // Every kind above 5 or below 0 ends here and passes the input, cast to Map, to
            // TreeBasedTable.a.
            default:
                return TreeBasedTable.a((Map) t);
        }
    }
}
