package unnamed

import androidx.compose.material3.LabelKt

import kotlin.jvm.internal.Ref

import okhttp3.internal.ws.RealWebSocket

/** Deferred call that hands the captured [ref] to the target selected by [which]. */
class RefDispatchInvoker(
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val which: Int,
) : Function0<Any?> {
    /**
     * Only 0 selects the first target; every other value, negatives included, goes to the second.
     */
    override fun invoke(): Any? = when (which) {
        0 -> LabelKt.c(ref)
        else -> RealWebSocket.c(ref)
    }
}
