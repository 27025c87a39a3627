/*
 * Stores the arguments for one of two composable calls and replays them as a Function2 once given
 * a Composer and an Integer. Variant 0, from the Context constructor, passes a context, a string,
 * a BlockAttachment, a density, a float and an int to PdfAttachmentBlockKt.a. Variant 1, from the
 * ScrollState constructor, passes a scroll state, a float, two Function2 values, a Function3 and
 * an int to TabRowKt.A.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PdfOrTabRowLambda implements Function2 {
    public final int variant;
    /**
     * first, second and third change type with the variant. invoke casts them back to match the
     * constructor that filled them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds a Density in variant 0 but a Function3 in variant 1.
     */
    public final Object density;
    /**
     * The float argument of both calls. In variant 1 it comes right after the scroll state in the
     * TabRowKt.A argument list.
     */
    public final float elevation;
    public final int flags;

    public PdfOrTabRowLambda(Context context, String str, BlockAttachment blockAttachment, Density density, float f, int i) {
        this.variant = 0;
        this.first = context;
        this.second = str;
        this.third = blockAttachment;
        this.density = density;
        this.elevation = f;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The order of the composer and the unboxed int is the same in both branches: they follow
        // the stored values.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return PdfAttachmentBlockKt.a((Context) this.first, (String) this.second, (BlockAttachment) this.third, (Density) this.density, this.elevation, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return TabRowKt.A((ScrollState) this.first, this.elevation, (Function2) this.second, (Function2) this.third, (Function3) this.density, this.flags, composer2, intValue2);
        }
    }

    /**
     * Variant 1 constructor. The float is the second parameter here, while it comes after the
     * attachment and density in the variant 0 constructor.
     */
    public PdfOrTabRowLambda(ScrollState scrollState, float f, Function2 function2, Function2 function22, Function3 function3, int i) {
        this.variant = 1;
        this.first = scrollState;
        this.elevation = f;
        this.second = function2;
        this.third = function22;
        this.density = function3;
        this.flags = i;
    }
}
