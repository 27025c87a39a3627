/*
 * Builds a three-argument layout function that passes a shared Ref.ObjectRef, a MeasureScope, a
 * Measurable and Constraints to one helper. Index 0 selects FloatingActionButtonMenuKt and any
 * other index selects FloatingButtonMenuKt; arguments of the wrong type throw ClassCastException.
 */
package unnamed

import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt
import kotlin.jvm.internal.Ref

class IndexedFunction3(private val ref: Ref.ObjectRef<*>, private val index: Int): Function3<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? = when (index) {
      0 -> FloatingActionButtonMenuKt.o(ref, scope as MeasureScope, measurable as Measurable, constraints as Constraints)
      else -> FloatingButtonMenuKt.a(ref, scope as MeasureScope, measurable as Measurable, constraints as Constraints)
    }
  }
