/*
 * Binds four stored values and one Float to one of four static calls chosen by kind, and exposes
 * them as a one-argument function. invoke appends its argument, cast to DrawScope, LazyListScope,
 * LegendItem or Long, as the last parameter.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.patrykandpatrick.vico.multiplatform.common.HorizontalLegend
import com.patrykandpatrick.vico.multiplatform.common.LegendItem
import com.patrykandpatrick.vico.multiplatform.common.MeasuringContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.DosagePlanModalKt
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import kotlin.jvm.internal.Ref

/**
 * Fields are untyped, so a mismatch between kind and stored values surfaces as ClassCastException
 * inside invoke, not at construction.
 */
class DrawLambda(
    val first: Any?,
    val second: Any?,
    val value: Float,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Puts brush into third and width into value, giving kind 0.
     */
    constructor(
        rect: Rect,
        generic: Outline.Generic,
        brush: Brush,
        width: Float,
        path: Path,
    ) : this(rect, generic, width, brush, path, 0)

    /**
     * Puts animation into second and state into third, giving kind 3. Kinds 1 and 2 come only from
     * the primary constructor.
     */
    constructor(
        ref: Ref.ObjectRef<*>,
        value: Float,
        animation: Animation<*, *>,
        state: AnimationState<*, *>,
        block: Function1<*, *>,
    ) : this(ref, animation, value, state, block, 3)

    /**
     * p1 must suit the kind; for example, an instance built from a Rect is invoked with a
     * DrawScope. The chosen call's result is returned unchanged.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            BorderLogic.c(
                first as Rect,
                second as Outline.Generic,
                third as Brush,
                value,
                fourth as Path,
                p1 as DrawScope,
            )
        }

        1 -> {
            DosagePlanModalKt.d(
                first as Map<*, *>,
                second as List<*>,
                value,
                third as String,
                fourth as MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan,
                p1 as LazyListScope,
            )
        }

        2 -> {
            HorizontalLegend.a(
                first as MeasuringContext,
                second as HorizontalLegend,
                value,
                third as MeasuringContext,
                fourth as Ref.FloatRef,
                p1 as LegendItem,
            )
        }

        else -> {
            // Handles kind 3 and every value outside 0 to 2; here value goes second, ahead of the
            // animation.
            SuspendAnimationKt.a(
                first as Ref.ObjectRef<*>,
                value,
                second as Animation<*, *>,
                third as AnimationState<*, *>,
                fourth as Function1<*, *>,
                p1 as Long,
            )
        }
    }
}
