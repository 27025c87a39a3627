// Stand-in for Modifier.shaderBackground of HypnoticCanvas (com.mikepenz.hypnoticcanvas), which no registry
// serves. Plain stand-in: no shader runs; the modifier only keeps track of the element's size, which a shader
// would be drawn at. Its callers are two decompiled dispatchers that call the compiled lambdas by name:
// unnamed/ValueSupplier calls c() (the remembered size state) and unnamed/StateChangeFunction calls b(state,
// coordinates) (the size update).
@file:JvmName("ShaderBackgroundKt")

package com.mikepenz.hypnoticcanvas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

public fun Modifier.shaderBackground(): Modifier = composed {
    @Suppress("UNCHECKED_CAST")
    val size = remember { c() as MutableState<IntSize> }
    onGloballyPositioned { b(size, it) }
}

@JvmName("c")
public fun c(): Any = mutableStateOf(IntSize.Zero)

@JvmName("b")
public fun b(state: MutableState<IntSize>, coordinates: LayoutCoordinates): Any {
    state.value = coordinates.size
    return Unit
}
