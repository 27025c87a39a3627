/*
 * Static helpers for report parameters, path segments, Ktor body typing, hash combining, calling a
 * lambda on unsigned array elements, string concatenation, Compose group markers, regex string
 * pairs, Kotlin Result checks and Koin definitions. They share no state, and each returns or
 * mutates only what the caller passes in.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextStyle

import de.peltevia.vivendimobil.data.classes.ReportParameter

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.reflect.TypeInfo

import kotlin.NoWhenBranchMatchedException
import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KType

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

object MiscUtilHelpers {

    /**
     * ReportParameter receives the name first and the index second, the reverse of this method's
     * parameter order.
     */
    @JvmStatic fun addReportParameter(index: Int, name: String, list: MutableList<ReportParameter>) { list.add(ReportParameter(name, index)) }
    @JvmStatic fun appendHorizontalClosedPath(builder: PathBuilder, horizontal1: Float, vertical1: Float, endX: Float) { builder.apply { horizontalLineToRelative(horizontal1); verticalLineToRelative(vertical1); horizontalLineTo(endX); close() } }
    @JvmStatic fun closeAndRestartPath(builder: PathBuilder, lineX: Float, moveX: Float, moveY: Float, horizontalOffset: Float) { builder.apply { horizontalLineToRelative(lineX); close(); moveTo(moveX, moveY); horizontalLineToRelative(horizontalOffset) } }
    /**
     * Stores the body's class together with its full KType so that Ktor can serialize the body by
     * its declared type.
     */
    @OptIn(io.ktor.utils.io.InternalAPI::class)
    @JvmStatic fun setTypedBodyType(typeInfo: KClass<*>, type: KType, builder: HttpRequestBuilder) { builder.bodyType = TypeInfo(typeInfo, type) }
    /**
     * One step of a running hash: with result 1, a hash of 5 and prime 31, it returns 186. Int
     * overflow wraps silently. The steps below follow the same pattern.
     */
    @JvmStatic fun combineDoubleHash(acc: Double, result: Int, prime: Int): Int = (result + acc.hashCode()) * prime
    @JvmStatic fun combineStringHash(result: Int, prime: Int, acc: String): Int = (result + acc.hashCode()) * prime
    @JvmStatic fun combineTextStyleHash(acc: TextStyle, result: Int, prime: Int): Int = (result + acc.hashCode()) * prime
    @JvmStatic fun combineMapHash(acc: Map<*, *>, result: Int, prime: Int): Int = (result + acc.hashCode()) * prime
    @JvmStatic fun combineSetHash(acc: Set<*>, result: Int, prime: Int): Int = (result + acc.hashCode()) * prime
    /**
     * Returns the element count of sizeSource. The same holds for the three overloads below.
     */
    @JvmStatic fun getUByteArraySize(array: UByteArray, block: Function1<UByte?, Any?>, sizeSource: UByteArray): Int = sizeSource.size
    @JvmStatic fun getUIntArraySize(array: UIntArray, block: Function1<UInt?, Any?>, sizeSource: UIntArray): Int = sizeSource.size
    @JvmStatic fun getULongArraySize(array: ULongArray, block: Function1<ULong?, Any?>, sizeSource: ULongArray): Int = sizeSource.size
    @JvmStatic fun getUShortArraySize(array: UShortArray, block: Function1<UShort?, Any?>, sizeSource: UShortArray): Int = sizeSource.size
    @JvmStatic fun buildLineVerticalPath(startX: Float, startY: Float, lineX: Float, lineY: Float, horizontalTo: Float) = PathBuilder().apply { moveTo(startX, startY); lineTo(lineX, lineY); verticalLineTo(horizontalTo) }
    /**
     * Boxes the unsigned element and passes it to block. An index outside the array throws before
     * block is called.
     */
    @JvmStatic fun invokeWithUByte(array: UByteArray, index: Int, block: Function1<UByte?, Any?>): Any? = block.invoke(array[index])
    @JvmStatic fun invokeWithUInt(array: UIntArray, index: Int, block: Function1<UInt?, Any?>): Any? = block.invoke(array[index])
    @JvmStatic fun invokeWithULong(array: ULongArray, index: Int, block: Function1<ULong?, Any?>): Any? = block.invoke(array[index])
    @JvmStatic fun invokeWithUShort(array: UShortArray, index: Int, block: Function1<UShort?, Any?>): Any? = block.invoke(array[index])
    /**
     * Joins prefix, value, suffix and index in that order: 3, 7, "n=" and ",i=" give "n=3,i=7".
     */
    @JvmStatic fun concatIntsAndStrings(value: Int, index: Int, prefix: String, suffix: String) = (StringBuilder(prefix).append(value).append(suffix).append(index)).toString()
    @JvmStatic fun concatStringIntChar(prefix: String, index: Int, suffix: Char) = (StringBuilder(prefix).append(index).append(suffix)).toString()
    @JvmStatic fun concatTwoStrings(prefix: String, suffix: String) = (StringBuilder(prefix).append(suffix)).toString()
    /**
     * The result is second followed by suffix, so "a", "b", "c" gives "bc".
     */
    @JvmStatic fun concatSecondAndThird(first: String, second: String, suffix: String) = (StringBuilder(second).append(suffix)).toString()
    @JvmStatic fun concatFourStrings(prefix: String, suffix: String, thirdSuffix: String, fourthSuffix: String) = prefix + suffix + thirdSuffix + fourthSuffix
    @JvmStatic fun concatFiveStrings(prefix: String, suffix: String, thirdSuffix: String, fourthSuffix: String, fifthSuffix: String) = (StringBuilder(prefix).append(suffix).append(thirdSuffix).append(fourthSuffix).append(fifthSuffix)).toString()
    @JvmStatic fun appendStringAndInt(builder: StringBuilder, suffix: String, value: Int) = builder.append(suffix).append(value).toString()
    /**
     * Opens and immediately closes a replace group with key, keeping the composer's group
     * structure balanced, then returns a new exception without throwing it.
     */
    @JvmStatic fun createNoWhenBranchException(composer: Composer, key: Int): NoWhenBranchMatchedException { composer.startReplaceGroup(key); composer.endReplaceGroup(); return NoWhenBranchMatchedException() }
    /**
     * The infix to binds after +, so the pair is (pattern text + namespace, methodName). For
     * example, Regex("a+"), "x" and "y" give ("a+x", "y").
     */
    @JvmStatic fun pairRegexWithString(namespace: String, methodName: String, patternWrapper: Regex) = patternWrapper.toString() + namespace to methodName
    /**
     * The first element joins the first regex's pattern, the separator and the second regex's
     * pattern. The second element is pattern unchanged.
     */
    @JvmStatic fun pairRegexConcat(regex: Regex, separator: String, flags: Regex, pattern: String) = regex.toString() + separator + flags.toString() to pattern
    /**
     * throwOnFailure throws when result is a Result failure value. Otherwise the method returns a
     * new ObjectRef whose element is null.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun createObjectRef(result: Any?): Ref.ObjectRef<Any?> { Result<Any?>(result).throwOnFailure(); return Ref.ObjectRef() }
    /**
     * Wraps the factory in a KoinDefinition for the module and passes the optional options block
     * to onOptions.
     */
    @JvmStatic fun <T> createKoinDefinition(module: Module, factory: FactoryInstanceFactory<T>, definition: Function1<BeanDefinition<T>, Unit>?) = KoinDefinition(module, factory).onOptions(definition)
}
