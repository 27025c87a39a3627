/*
 * Lets one Comparator type delegate each comparison to one of seven static helpers, chosen by
 * classId, with target passed to the helper as its context. The resulting order, including how it
 * treats nulls and whether it agrees with equals, is exactly that of the chosen helper.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.config.AudioConfigUtil;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.common.collect.ImmutableSortedMap;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.DosageCalculationKt;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class SwitchingComparator implements Comparator {
    public final int classId;
    /**
     * Its required type depends on classId: a Comparator for 2, a Function2 for 4, a SurfaceSorter
     * for 5, a Rect for 6 and above, and the cast type in each other case.
     */
    public final Object target;

    public SwitchingComparator(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.classId) {
            case 0:
                return AudioConfigUtil.a((ComposableDispatch2) this.target, left, right);
            case 1:
                return DosageCalculationKt.a((ScreenComposableInvoker) this.target, left, right);
            case 2:
                return ImmutableSortedMap.a((Comparator) this.target, (Map.Entry) left, (Map.Entry) right);
            case 3:
                return SelectionRegistrarImpl.b((FunctionDispatcher6) this.target, left, right);
            case 4:
                return SemanticsSortKt.a((Function2) this.target, left, right);
            case 5:
                return SurfaceSorter.a((SurfaceSorter) this.target, (SessionConfig.OutputConfig) left, (SessionConfig.OutputConfig) right);
            default:
                // Negative classId values also land here, so both operands must be Size objects.
                return VideoCapture.c((Rect) this.target, (Size) left, (Size) right);
        }
    }
}
