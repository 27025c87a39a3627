// Stand-in for de.daldaro.pytorch_lite_multiplatform, the multiplatform wrapper around PyTorch
// Mobile Lite that the speech-assistant SDK runs its TorchScript (.ptl) models with. No registry
// serves it, and PyTorch Lite has no runtime for this JVM: tensors and values are plain Kotlin
// containers, and a TorchModule loads its model file but cannot execute it.
package de.daldaro.pytorch_lite_multiplatform

import java.io.File

/**
 * Arena the native tensors of one inference live in; here the JVM heap holds them, so closing
 * frees nothing.
 */
class PLMScope : AutoCloseable {
    override fun close() = Unit
}

/** Runs [block] in a fresh [PLMScope] that is closed afterwards. */
inline fun <R> plmScoped(block: PLMScope.() -> R): R = PLMScope().use { it.block() }

/** A tensor: flat data in row-major order and its shape. */
class Tensor private constructor(
    private val floats: FloatArray?,
    private val longs: LongArray?,
    private val shape: LongArray,
) {
    fun shape(): LongArray = shape.copyOf()

    val dataAsFloatArray: FloatArray
        get() = floats ?: longs!!.let { data -> FloatArray(data.size) { data[it].toFloat() } }

    val dataAsLongArray: LongArray
        get() = longs ?: floats!!.let { data -> LongArray(data.size) { data[it].toLong() } }

    companion object {
        fun fromBlob(data: FloatArray, shape: LongArray, context: PLMScope): Tensor =
            Tensor(data, null, shape.copyOf()).also { checkSize(data.size, shape) }

        fun fromBlob(data: LongArray, shape: LongArray, context: PLMScope): Tensor =
            Tensor(null, data, shape.copyOf()).also { checkSize(data.size, shape) }

        private fun checkSize(size: Int, shape: LongArray) {
            require(shape.fold(1L) { acc, dim -> acc * dim } == size.toLong()) {
                "Data of size $size does not fit shape ${shape.toList()}"
            }
        }
    }
}

/** A TorchScript value: a tensor, a number, a flag, a string, a list, a tuple, a dict or none. */
class IValue private constructor(private val value: Any?) {
    fun isNull(): Boolean = value == null

    fun toTensor(): Tensor = value as Tensor

    fun toLong(): Long = (value as Number).toLong()

    fun toDouble(): Double = (value as Number).toDouble()

    fun toBool(): Boolean = value as Boolean

    fun toStr(): String = value as String

    @Suppress("UNCHECKED_CAST")
    fun toList(): Array<IValue> = (value as List<IValue>).toTypedArray()

    @Suppress("UNCHECKED_CAST")
    fun toTuple(): Array<IValue> = (value as Tuple).values.toTypedArray()

    fun toTensorList(): Array<Tensor> = toList().map { it.toTensor() }.toTypedArray()

    @Suppress("UNCHECKED_CAST")
    fun toDictStringKey(): Map<String, IValue> = value as Map<String, IValue>

    private class Tuple(val values: List<IValue>)

    companion object {
        fun from(tensor: Tensor): IValue = IValue(tensor)
        fun from(value: Long): IValue = IValue(value)
        fun from(value: Int): IValue = IValue(value.toLong())
        fun from(value: Double): IValue = IValue(value)
        fun from(value: Boolean): IValue = IValue(value)
        fun from(value: String): IValue = IValue(value)
        fun listFrom(vararg values: IValue): IValue = IValue(values.toList())
        fun listFrom(vararg tensors: Tensor): IValue = IValue(tensors.map { IValue(it) })
        fun tupleFrom(vararg values: IValue): IValue = IValue(Tuple(values.toList()))
        fun dictStringKeyFrom(map: Map<String, IValue>): IValue = IValue(map.toMap())
        fun optionalNull(): IValue = IValue(null)
    }
}

/**
 * A TorchScript Lite module loaded from [path]. The file must exist; running it needs the PyTorch
 * Lite runtime, which this JVM does not have, so [forward] and [runMethod] throw.
 */
class TorchModule(val path: String) {
    private var destroyed = false

    init {
        require(File(path).isFile) { "Model file $path does not exist" }
    }

    fun forward(vararg inputs: IValue): IValue = runMethod("forward", *inputs)

    fun runMethod(methodName: String, vararg inputs: IValue): IValue {
        check(!destroyed) { "TorchModule $path was destroyed" }
        throw UnsupportedOperationException(
            "No PyTorch Lite runtime on this JVM to run $methodName of $path"
        )
    }

    fun destroy() {
        destroyed = true
    }
}
