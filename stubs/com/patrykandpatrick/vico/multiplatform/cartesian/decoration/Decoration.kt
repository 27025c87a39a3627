// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: Decoration, drawn by the core chart through an adapter.
package com.patrykandpatrick.vico.multiplatform.cartesian.decoration

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianDrawingContext

public interface Decoration {
    public fun drawUnderLayers(context: CartesianDrawingContext) {}

    public fun drawOverLayers(context: CartesianDrawingContext) {}
}

internal fun Decoration.toCore(): com.patrykandpatrick.vico.core.cartesian.decoration.Decoration {
    val decoration = this
    return object : com.patrykandpatrick.vico.core.cartesian.decoration.Decoration {
        override fun drawUnderLayers(context: com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext) {
            decoration.drawUnderLayers(CartesianDrawingContext(context))
        }

        override fun drawOverLayers(context: com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext) {
            decoration.drawOverLayers(CartesianDrawingContext(context))
        }
    }
}
