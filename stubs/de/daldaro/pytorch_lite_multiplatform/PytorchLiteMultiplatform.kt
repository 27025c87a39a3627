// Stand-in for de.daldaro.pytorch_lite_multiplatform, the multiplatform wrapper around PyTorch
// Mobile Lite that the speech-assistant SDK runs its TorchScript (.ptl) models with. No registry
// serves it; the served PyTorch runtime for the JVM (libtorch through DJL's pytorch-engine) runs the
// models. Tensors and values are plain Kotlin containers that are handed to libtorch for a call; a
// none value is the result of a tiny TorchScript method (DJL makes no none value itself).
package de.daldaro.pytorch_lite_multiplatform

import ai.djl.ndarray.NDManager
import ai.djl.ndarray.types.DataType
import ai.djl.ndarray.types.Shape
import ai.djl.pytorch.engine.PtNDArray
import ai.djl.pytorch.engine.PtNDManager
import ai.djl.pytorch.engine.PtSymbolBlock
import ai.djl.pytorch.jni.IValueUtils
import ai.djl.pytorch.jni.JniUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Paths
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import ai.djl.pytorch.jni.IValue as TorchValue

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

    internal fun toTorch(manager: NDManager): PtNDArray =
        (if (floats != null) manager.create(floats, Shape(*shape)) else manager.create(longs!!, Shape(*shape))) as PtNDArray

    companion object {
        fun fromBlob(data: FloatArray, shape: LongArray, context: PLMScope): Tensor =
            Tensor(data, null, shape.copyOf()).also { checkSize(data.size, shape) }

        fun fromBlob(data: LongArray, shape: LongArray, context: PLMScope): Tensor =
            Tensor(null, data, shape.copyOf()).also { checkSize(data.size, shape) }

        /** A float tensor stays float; integer and boolean tensors come back as longs. */
        internal fun fromTorch(array: PtNDArray): Tensor {
            val shape = array.shape.shape
            return when (array.dataType) {
                DataType.FLOAT32 -> Tensor(array.toFloatArray(), null, shape)
                DataType.FLOAT64, DataType.FLOAT16 -> Tensor(array.toType(DataType.FLOAT32, false).toFloatArray(), null, shape)
                else -> Tensor(null, array.toType(DataType.INT64, false).toLongArray(), shape)
            }
        }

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

    /** The libtorch value of this one; its tensors are made in [manager]. */
    @Suppress("UNCHECKED_CAST")
    internal fun toTorch(manager: NDManager): TorchValue =
        when (value) {
            is Tensor -> TorchValue.from(value.toTorch(manager))
            is Long -> TorchValue.from(value)
            is Double -> TorchValue.from(value)
            is Boolean -> TorchValue.from(value)
            is String -> TorchValue.from(value)
            is Tuple -> TorchValue.tupleFrom(*value.values.map { it.toTorch(manager) }.toTypedArray())
            is List<*> ->
                if (value.isNotEmpty() && value.all { (it as IValue).value is Tensor }) {
                    TorchValue.listFrom(*value.map { ((it as IValue).value as Tensor).toTorch(manager) }.toTypedArray())
                } else {
                    TorchValue.listFrom(*value.map { (it as IValue).toTorch(manager) }.toTypedArray())
                }
            is Map<*, *> -> TorchValue.stringIValueMapFrom((value as Map<String, IValue>).mapValues { it.value.toTorch(manager) })
            else -> IValueUtils.runMethod(NoneModule.module, "none")
        }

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

        internal fun fromTorch(value: TorchValue, manager: PtNDManager): IValue =
            when {
                value.isTensor -> IValue(Tensor.fromTorch(value.toTensor(manager)))
                value.isLong -> IValue(value.toLong())
                value.isDouble -> IValue(value.toDouble())
                value.isBoolean -> IValue(value.toBoolean())
                value.isString -> IValue(value.toStringValue())
                value.isLongList -> IValue(value.toLongArray().map { IValue(it) })
                value.isDoubleList -> IValue(value.toDoubleArray().map { IValue(it) })
                value.isBooleanList -> IValue(value.toBooleanArray().map { IValue(it) })
                value.isTensorList -> IValue(value.toTensorArray(manager).map { IValue(Tensor.fromTorch(it)) })
                value.isList -> IValue(value.toIValueArray().map { fromTorch(it, manager) })
                value.isTuple -> IValue(Tuple(value.toIValueTuple().map { fromTorch(it, manager) }))
                value.isMap -> IValue(value.toIValueMap().mapValues { fromTorch(it.value, manager) })
                value.type == "NoneType" -> IValue(null)
                else -> throw UnsupportedOperationException("TorchScript value of type ${value.type}")
            }
    }
}

/**
 * A TorchScript module archive as torch.jit.save lays it out: the class `__torch__.Model` with
 * [methods] (TorchScript `def`s, indented by two spaces), its object pickled (protocol 2) from
 * {"training": False}, no constants; libtorch compiles the methods when it loads the archive.
 */
internal fun torchScriptArchive(methods: String): ByteArray {
    val code = "class Model(Module):\n  __parameters__ = []\n  __buffers__ = []\n  training : bool\n$methods"
    val model = byteArrayOf(0x80.toByte(), 2) + "c__torch__\nModel\n)\u0081}(X\u0008\u0000\u0000\u0000training\u0089ub.".toByteArray(Charsets.ISO_8859_1)
    val archive = ByteArrayOutputStream()
    ZipOutputStream(archive).use { zip ->
        listOf(
            "archive/data.pkl" to model,
            "archive/code/__torch__.py" to code.toByteArray(),
            "archive/constants.pkl" to byteArrayOf(0x80.toByte(), 2, ')'.code.toByte(), '.'.code.toByte()),
            "archive/version" to "6\n".toByteArray(),
        ).forEach { (name, bytes) ->
            // libtorch reads the records uncompressed
            zip.putNextEntry(
                ZipEntry(name).apply {
                    method = ZipEntry.STORED
                    size = bytes.size.toLong()
                    crc = CRC32().also { it.update(bytes) }.value
                },
            )
            zip.write(bytes)
            zip.closeEntry()
        }
    }
    return archive.toByteArray()
}

/** The module whose method `none` returns TorchScript's None. */
private object NoneModule {
    val module: PtSymbolBlock by lazy {
        val archive = torchScriptArchive("  def none(self) -> Optional[Tensor]:\n    return None\n")
        JniUtils.loadModule(NDManager.newBaseManager("PyTorch") as PtNDManager, archive.inputStream(), true, false)
    }
}

/**
 * A TorchScript module loaded from [path] (the file must exist) into libtorch. Its methods run
 * with the values given, none values included.
 */
class TorchModule(val path: String) {
    private val manager = NDManager.newBaseManager("PyTorch") as PtNDManager
    private val module: PtSymbolBlock

    init {
        require(File(path).isFile) { "Model file $path does not exist" }
        module = JniUtils.loadModule(manager, Paths.get(path), true, arrayOf(), arrayOf(), false)
    }

    fun forward(vararg inputs: IValue): IValue = runMethod("forward", *inputs)

    fun runMethod(methodName: String, vararg inputs: IValue): IValue {
        check(manager.isOpen) { "TorchModule $path was destroyed" }
        return (manager.newSubManager() as PtNDManager).use { call ->
            val arguments = inputs.map { it.toTorch(call) }
            try {
                val result = IValueUtils.runMethod(module, methodName, *arguments.toTypedArray())
                result.use { IValue.fromTorch(it, call) }
            } finally {
                arguments.forEach { it.close() }
            }
        }
    }

    fun destroy() {
        module.close()
        manager.close()
    }
}
