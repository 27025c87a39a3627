// capacityFor calls library-internal collection helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Parcel
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzbv
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_text_common.zzct
import com.google.android.gms.measurement.internal.zzfy
import com.google.firebase.encoders.FieldDescriptor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

/**
 * Stateless helpers: each PathBuilder helper appends to the builder it is given, so its commands
 * land after whatever the caller has already added.
 */
object FieldDescriptorHelpers {
    /**
     * Draws a line to absolute x, closes that subpath, then starts a new one at (v, y) and adds v1
     * to y. With v=5, y=5 and v1=4, the new subpath runs from (5, 5) to (5, 9).
     */
    fun appendHorizontalClosePath(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.horizontalLineTo(x)
        builder.close()
        builder.moveTo(v, y)
        builder.verticalLineToRelative(v1)
    }

    /**
     * Seeds a zzfa builder with x and attaches what it builds as a property before building the
     * descriptor.
     */
    fun buildIntFieldDescriptor(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder): FieldDescriptor {
        val propertyBuilder = zzfa()
        propertyBuilder.zza(x)
        return fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
    }

    /**
     * Works like appendHorizontalClosePath, but the new subpath ends at (v + v1, y).
     */
    fun appendClosePathRelative(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.horizontalLineTo(x)
        builder.close()
        builder.moveTo(v, y)
        builder.horizontalLineToRelative(v1)
    }

    /**
     * Closes first, then from (x, v) draws to (y, v) and on to (y, v1), leaving that subpath open.
     */
    fun appendClosePathAndMove(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.close()
        builder.moveTo(x, v)
        builder.horizontalLineTo(y)
        builder.verticalLineTo(v1)
    }

    /**
     * Adds v to the Float hash of x and multiplies the sum by y; Int overflow wraps silently.
     */
    fun hashMix(x: Float, v: Int, y: Int): Int {
        return (x.hashCode() + v) * y
    }

    fun computeHashedSum(x: Int, v: Int, y: Int): Int {
        return zzdn.zzA(x) + v + y
    }

    /**
     * For an ArrayList the list's size is used. mapCapacity turns that size into a hash map
     * capacity, and v sets the floor: a size of 6 gives 9, which v=16 raises to 16.
     */
    fun capacityFor(list: ArrayList<*>, x: Int, v: Int): Int {
        val mapCapacity = mapCapacity(list.collectionSizeOrDefault(x))
        return mapCapacity.coerceAtLeast(v)
    }

    /**
     * Starts a fresh builder and leaves the path open. From (2, 0) with x=5, v=3 and y=1, it
     * visits (2, 5), (5, 5) and (5, 1).
     */
    fun createPathWithRelative(startX: Float, startY: Float, x: Float, v: Float, y: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.verticalLineToRelative(x)
        builder.horizontalLineToRelative(v)
        builder.verticalLineTo(y)
        return builder
    }

    /**
     * The binder is read before the parcel is recycled, so the caller must not use the parcel
     * afterwards; a null binder yields null.
     */
    fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
        val iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return iObjectWrapper
    }

    /**
     * Completes the current field with a zzay property seeded by x, then returns a new builder
     * named v for the next field.
     */
    fun buildNamedField(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder, v: String): FieldDescriptor.Builder {
        val propertyBuilder = zzay()
        propertyBuilder.zza(x)
        fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
        return FieldDescriptor.builder(v)
    }

    fun buildAnotherIntField(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder): FieldDescriptor {
        val propertyBuilder = zzae()
        propertyBuilder.zza(x)
        return fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
    }

    /**
     * list goes to zzg.zza (the library's check that an operation has exactly x parameters)
     * before it is indexed, so v must be a valid index of the list as it stands after that call.
     */
    fun logAndGet(logger: zzbv, x: Int, list: MutableList<Any?>, v: Int): Any? {
        val name = logger.name
        zzg.zza(name, x, list as List<zzaq>)
        // A v outside 0 until list.size throws IndexOutOfBoundsException, and the cast on the line
        // above checks no element types.
        return list[v]
    }

    /**
     * A null v appends the text null: ("a", null, "b") gives anullb, while 1.5 gives a1.5b.
     */
    fun concatWithDouble(x: String, v: Double?, y: String): String {
        return StringBuilder(x).append(v).append(y).toString()
    }

    fun concatStrings(x: String, v: String): String {
        val builder = StringBuilder(x)
        builder.append(v)
        return builder.toString().toString()
    }

    /**
     * Appends into the caller's builder, which keeps the added text: w= with x=2.5 and v='%' gives
     * w=2.5%.
     */
    @JvmStatic
    fun appendFloatChar(stringBuilder: StringBuilder, x: Float, v: Char): String {
        stringBuilder.append(x)
        stringBuilder.append(v)
        return stringBuilder.toString()
    }

    /**
     * Returns the builder's whole node list, including commands added before this call.
     */
    fun buildVerticalNodes(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float): List<PathNode> {
        builder.verticalLineTo(x)
        builder.lineTo(v, y)
        builder.horizontalLineTo(v1)
        builder.close()
        return builder.nodes
    }

    /**
     * In map addition the right operand wins on equal keys, so a key x already in map replaces the
     * duration. A duration of 1500 ms in SECONDS gives 1.5.
     */
    fun mergeDurationMap(duration: Duration, unit: DurationUnit, x: String, map: Map<String, Any?>): Map<String, Any?> {
        val durationMapOf = mapOf(x to duration.toDouble(unit))
        return durationMapOf + map
    }

    /**
     * Wraps module and factory in a KoinDefinition and applies block through onOptions.
     */
    fun <T> onOptionsDefinition(module: Module, factory: SingleInstanceFactory<T>, block: BeanDefinition<T>.() -> Unit): KoinDefinition<T> {
        return KoinDefinition(module, factory).onOptions(block)
    }

    fun applyIntProperty(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder) {
        val propertyBuilder = zzay()
        propertyBuilder.zza(x)
        fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
    }

    fun buildHorizontalClosePath(builder: PathBuilder, x: Float, v: Float, y: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(v)
        builder.horizontalLineTo(y)
        builder.close()
    }

    fun appendHorizontalCloseMove(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.horizontalLineTo(x)
        builder.close()
        builder.moveTo(v, y)
        builder.horizontalLineTo(v1)
    }

    /**
     * Every call throws IllegalStateException, so no caller gets a normal return.
     */
    fun logMeasurementString(measurement: zzfy, x: String) {
        // The served play-services-measurement (22.1.0) has no logger chain under these names.
        throw IllegalStateException("unreachable: library case")
    }

    /**
     * Works like createPathWithRelative, but v is an absolute x. From (2, 0) with x=5, v=3 and
     * y=1, it visits (2, 5), (3, 5) and (3, 1).
     */
    fun createPathWithVertical(startX: Float, startY: Float, x: Float, v: Float, y: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.verticalLineToRelative(x)
        builder.horizontalLineTo(v)
        builder.verticalLineTo(y)
        return builder
    }

    /**
     * Uses the same chaining as buildNamedField, with a zzct property builder.
     */
    fun buildNamedCtField(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder, v: String): FieldDescriptor.Builder {
        val propertyBuilder = zzct()
        propertyBuilder.zza(x)
        fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
        return FieldDescriptor.builder(v)
    }

    fun buildIntFieldAy(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder): FieldDescriptor {
        val propertyBuilder = zzay()
        propertyBuilder.zza(x)
        return fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
    }

    /**
     * v and y are offsets, while x and v1 are coordinates; close then joins back to the subpath
     * start.
     */
    fun buildClosedNodes(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float): List<PathNode> {
        builder.horizontalLineTo(x)
        builder.verticalLineToRelative(v)
        builder.horizontalLineToRelative(y)
        builder.verticalLineTo(v1)
        builder.close()
        return builder.nodes
    }

    fun applyIntPropertyCt(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder) {
        val propertyBuilder = zzct()
        propertyBuilder.zza(x)
        fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
    }

    fun appendVerticalRectangle(builder: PathBuilder, x: Float, v: Float, y: Float) {
        builder.verticalLineTo(x)
        builder.horizontalLineToRelative(v)
        builder.verticalLineTo(y)
        builder.close()
    }

    /**
     * Starts a new subpath at (x, v) without closing any open one.
     */
    fun appendMoveVertical(builder: PathBuilder, x: Float, v: Float, y: Float, v1: Float) {
        builder.moveTo(x, v)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(v1)
    }

    fun buildIntFieldCt(x: Int, fieldDescriptorBuilder: FieldDescriptor.Builder): FieldDescriptor {
        val propertyBuilder = zzct()
        propertyBuilder.zza(x)
        return fieldDescriptorBuilder.withProperty(propertyBuilder.zzb()).build()
    }
}
