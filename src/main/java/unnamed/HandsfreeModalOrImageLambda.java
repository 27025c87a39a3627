/*
 * Captures the arguments for one of two composable calls, either the handsfree pending modal
 * content or a Coil SubcomposeAsyncImage call, and replays them when invoked with a Composer and
 * an Integer. Each constructor fixes classId itself, 0 for the list-based form and 1 for the image
 * form, and stores its arguments in shared Object-typed fields. invoke casts those fields back to
 * the types its constructor stored, so the pairing of constructor and branch must stay in step.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HandsfreeModalOrImageLambda implements Function2 {
    public final int classId;
    /**
     * Holds the first List in the modal form and the SubcomposeAsyncImageScope in the image form;
     * the other Object fields are reused the same way and are named after both roles.
     */
    public final Object scopeOrItems;
    public final Modifier modifier;
    public final Object painterOrItems;
    public final String text;
    public final Object alignmentOrFlags;
    public final Object contentScaleOrAction;
    public final float value;
    public final Object colorFilterOrCallback;
    public final int changed;
    public final int defaults;

    /**
     * Sets classId to 0. The second List goes into painterOrItems, the feature flags into
     * alignmentOrFlags, the Function0 into contentScaleOrAction and the Function1 into
     * colorFilterOrCallback, matching the casts in the case 0 branch.
     */
    public HandsfreeModalOrImageLambda(List list, String str, List list2, VehicleInspectionFormFeatureFlags vehicleInspectionFormFeatureFlags, float f, Function0 function0, Function1 function1, Modifier modifier, int i, int i2) {
        this.classId = 0;
        this.scopeOrItems = list;
        this.text = str;
        this.painterOrItems = list2;
        this.alignmentOrFlags = vehicleInspectionFormFeatureFlags;
        this.value = f;
        this.contentScaleOrAction = function0;
        this.colorFilterOrCallback = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Sets classId to 1, so invoke takes the default branch and casts each Object field back to
     * scope, painter, alignment, content scale and colour filter.
     */
    public HandsfreeModalOrImageLambda(SubcomposeAsyncImageScope subcomposeAsyncImageScope, Modifier modifier, Painter painter, String str, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, int i, int i2) {
        this.classId = 1;
        this.scopeOrItems = subcomposeAsyncImageScope;
        this.modifier = modifier;
        this.painterOrItems = painter;
        this.text = str;
        this.alignmentOrFlags = alignment;
        this.contentScaleOrAction = contentScale;
        this.value = f;
        this.colorFilterOrCallback = colorFilter;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Argument order differs from the field order: text comes second and modifier
                // eighth, after the two callbacks.
                return HandsfreePendingModalKt.invokeHandsfreePendingModalContent((List) this.scopeOrItems, this.text, (List) this.painterOrItems, (VehicleInspectionFormFeatureFlags) this.alignmentOrFlags, this.value, (Function0) this.contentScaleOrAction, (Function1) this.colorFilterOrCallback, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SubcomposeAsyncImageKt.b((SubcomposeAsyncImageScope) this.scopeOrItems, this.modifier, (Painter) this.painterOrItems, this.text, (Alignment) this.alignmentOrFlags, (ContentScale) this.contentScaleOrAction, this.value, (ColorFilter) this.colorFilterOrCallback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
