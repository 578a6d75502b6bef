package app.support2

import android.os.Binder
import androidx.cardview.widget.CardView
import card.CardDelegate
import card.CardImpl
import card.RoundRectBackground
import card.ShadowPadding
import com.galnobex.proxy.vpn.R
import coroutines.context.Continuation
import dispatch.DispatchedCall
import emoji.EmojiMetadata
import flags.FlagHolder
import flags.ValueSource
import holder.SharedHolder
import measurement.BinderCall
import measurement.FlagRegistry
import measurement.MemoizingSupplier
import measurement.NonSerializableMemoizingSupplier
import measurement.ValueSupplier
import symbols.NamedSymbol
import java.io.IOException
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

object MiscUtils : CardImpl, ValueSource {

    @JvmField
    var sharedHolder: SharedHolder? = null

    @JvmField
    val deepLinkAttrs = intArrayOf(
        android.R.attr.name, R.attr.action, R.attr.data,
        R.attr.dataPattern, R.attr.targetPackage
    )

    @JvmField
    val navGraphAttrs = intArrayOf(R.attr.navGraph)

    @JvmField
    val graphAttrs = intArrayOf(R.attr.graph)

    @JvmField
    val navActionAttrs = intArrayOf(
        android.R.attr.id, R.attr.destination, R.attr.enterAnim,
        R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim,
        R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive,
        R.attr.popUpToSaveState, R.attr.restoreState
    )

    @JvmField
    val argumentAttrs = intArrayOf(
        android.R.attr.name, android.R.attr.defaultValue,
        R.attr.argType, R.attr.nullable
    )

    @JvmField
    val navDeepLinkAttrs = intArrayOf(
        android.R.attr.autoVerify, R.attr.action, R.attr.mimeType,
        R.attr.uri
    )

    @JvmField
    val navGraphStartAttrs = intArrayOf(R.attr.startDestination)

    @JvmField
    val navDestinationAttrs = intArrayOf(
        android.R.attr.label, android.R.attr.id, R.attr.route
    )

    @JvmField
    val nameAttrs = intArrayOf(android.R.attr.name)

    @JvmField
    val nameOnlyAttrs = intArrayOf(android.R.attr.name)

    @JvmField
    val defaultNavHostAttrs = intArrayOf(R.attr.defaultNavHost)

    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmField
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'
    )

    @JvmField
    val completingAlreadySymbol = NamedSymbol("COMPLETING_ALREADY")
    @JvmField
    val completingWaitingChildrenSymbol = NamedSymbol("COMPLETING_WAITING_CHILDREN")
    @JvmField
    val completingRetrySymbol = NamedSymbol("COMPLETING_RETRY")
    @JvmField
    val tooLateToCancelSymbol = NamedSymbol("TOO_LATE_TO_CANCEL")
    @JvmField
    val sealedSymbol = NamedSymbol("SEALED")

    @JvmField
    val falseMarker = EmptyState(false)
    @JvmField
    val trueMarker = EmptyState(true)

    @JvmField
    val nullSymbol = NamedSymbol("NULL")
    @JvmField
    val conditionFalseSymbol: Any = NamedSymbol("CONDITION_FALSE")

    @JvmField
    val colorAttrs = intArrayOf(
        android.R.attr.color, android.R.attr.alpha,
        android.R.attr.lStar, R.attr.alpha, R.attr.lStar
    )

    @JvmField
    val fontProviderAttrs = intArrayOf(
        R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
        R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout,
        R.attr.fontProviderPackage, R.attr.fontProviderQuery,
        R.attr.fontProviderSystemFontFamily
    )

    @JvmField
    val fontAttrs = intArrayOf(
        android.R.attr.font, android.R.attr.fontWeight,
        android.R.attr.fontStyle, android.R.attr.ttcIndex,
        android.R.attr.fontVariationSettings, R.attr.font,
        R.attr.fontStyle, R.attr.fontVariationSettings,
        R.attr.fontWeight, R.attr.ttcIndex
    )

    @JvmField
    val gradientAttrs = intArrayOf(
        android.R.attr.startColor, android.R.attr.endColor,
        android.R.attr.type, android.R.attr.centerX,
        android.R.attr.centerY, android.R.attr.gradientRadius,
        android.R.attr.tileMode, android.R.attr.centerColor,
        android.R.attr.startX, android.R.attr.startY,
        android.R.attr.endX, android.R.attr.endY
    )

    @JvmField
    val gradientStopAttrs = intArrayOf(
        android.R.attr.color, android.R.attr.offset
    )

    @JvmStatic
    fun hexDigitValue(c: Char): Int = when (c) {
        in '0'..'9' -> c.code - '0'.code
        in 'a'..'f' -> c.code - 'a'.code + 10
        in 'A'..'F' -> c.code - 'A'.code + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readMetadata(buffer: ByteBuffer): EmojiMetadata {
        // Works on a duplicate so the caller's position and byte order are left untouched.
        val buf = buffer.duplicate()
        buf.order(ByteOrder.BIG_ENDIAN)
        (buf as Buffer).position(buf.position() + 4)
        // Masking reads the count as unsigned 16-bit, so 0xFFFF gives 65535, not -1.
        val tableCount = buf.short.toInt() and 0xFFFF

        // Counts above 100 are rejected before the table loop can walk past the data.
        if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
        }

        (buf as Buffer).position(buf.position() + 6)
        var tableOffset: Long = -1
        var i = 0
        var offset: Int
        // Each table record is 16 bytes: tag, 4 skipped bytes, offset, 4 skipped bytes.
        while (i < tableCount) {
            val tagId = buf.int
            (buf as Buffer).position(buf.position() + 4)
            offset = buf.int
            (buf as Buffer).position(buf.position() + 4)
            if (0x6d657461 == tagId) {
                // Masking keeps offsets at or above 2^31 positive, e.g. stored -1 becomes
                // 4294967295.
                tableOffset = offset.toLong() and 0xFFFFFFFFL
                break
            }
            i++
        }
        // The -1 sentinel survives only when no record carried the wanted tag.
        if (tableOffset == -1L) {
            throw IOException("Cannot read metadata.")
        }

        (buf as Buffer).position(buf.position() + (tableOffset - buf.position()).toInt()) // Skip to 'meta' table.
        (buf as Buffer).position(buf.position() + 12)
        val numberOfRecords = buf.int.toLong() and 0xFFFFFFFFL
        i = 0
        // Each record here is 12 bytes: tag, offset and one unused int.
        while (i < numberOfRecords) {
            val tag = buf.int
            offset = buf.int
            buf.int // unused record field
            if (0x456d6a69 == tag || 0x656d6a69 == tag) {
                (buf as Buffer).position((tableOffset + offset).toInt())
                val metadata = EmojiMetadata()
                // Data from this point on is little-endian, unlike the headers above.
                buf.order(ByteOrder.LITTLE_ENDIAN)
                // Absolute read, so the position stays at the record start; the offset read is
                // added to it.
                val offsetToMapData = buf.getInt(buf.position())
                metadata.bind(buf.position() + offsetToMapData, buf)
                return metadata
            }
            i++
        }
        // Reached only when no record carries either accepted tag.
        throw IOException("Cannot read metadata.")
    }

    override fun getValue(): Any {
        // reading the holder makes sure its class is initialized first
        val b1 = FlagHolder.defaults
        val sv = FlagRegistry.registry.get()
        return sv.currentValue()
    }

    fun getState(delegate: CardDelegate): RoundRectBackground {
        return delegate.cardBackground as RoundRectBackground
    }

    fun getRadius(delegate: CardDelegate): Float {
        return getState(delegate).radius
    }

    fun getElevation(delegate: CardDelegate): Float {
        return getState(delegate).elevation
    }

    fun setRadiusAndPadding(delegate: CardDelegate, radius: Float) {
        val state = getState(delegate)
        val useCompatPadding = delegate.cardView.useCompatPadding
        val preventCornerOverlap = delegate.getPreventCornerOverlap()
        // State is written and redrawn only when one of the three inputs changed.
        if (radius != state.radius || state.useCompatPadding != useCompatPadding || state.preventCornerOverlap != preventCornerOverlap) {
            state.radius = radius
            state.useCompatPadding = useCompatPadding
            state.preventCornerOverlap = preventCornerOverlap
            state.updateBounds(null)
            state.invalidateSelf()
        }
        // Padding is reset on every call, even when the state above was unchanged.
        if (!delegate.cardView.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val cornerRadius = getState(delegate).radius
            val elevation = getState(delegate).elevation
            // Rounded up so a fractional shadow still gets a whole pixel, e.g. 2.1 becomes 3.
            val hPadding =
                Math.ceil(ShadowPadding.horizontal(cornerRadius, elevation, delegate.getPreventCornerOverlap()).toDouble()).toInt()
            val vPadding =
                Math.ceil(ShadowPadding.vertical(cornerRadius, elevation, delegate.getPreventCornerOverlap()).toDouble()).toInt()
            delegate.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
        }
    }

    @JvmStatic
    fun getSimpleClassName(obj: Any): String = obj.javaClass.simpleName

    @JvmStatic
    fun identityHashHex(obj: Any) = Integer.toHexString(System.identityHashCode(obj))

    @JvmStatic
    fun toObjectArray(c: Collection<*>): Array<Any?> {
        // The iterator may yield more or fewer items than size reports, so the array grows or is
        // trimmed to what it actually returns.
        val size = c.size
        // Empty input shares the single zero-length instance.
        if (size == 0) return EMPTY_ARRAY
        val it = c.iterator()
        if (!it.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }
                // Grows by about half: i = 10 gives 15. If the sum overflows, newSize is not above
                // i and is clamped.
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    // No room left to grow beyond the clamp.
                    if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Integer.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else {
                if (!it.hasNext()) {
                    // Fewer items than expected: return a copy of exactly i elements.
                    return result.copyOf(i)
                }
            }
        }
    }

    @JvmStatic
    fun <T> toTypedArray(c: Collection<T>, array: Array<T>): Array<T> {
        var result = array
        val size = c.size
        // As in Collection.toArray(T[]), an empty result nulls the first slot of a non-empty
        // array.
        if (size == 0) {
            if (result.isNotEmpty())
                result[0] = null as T
            return result
        }
        val it = c.iterator()
        if (!it.hasNext()) {
            if (0 < result.size)
                result[0] = null as T
            return result
        }
        var r = if (size <= result.size) result else
            java.lang.reflect.Array.newInstance(result.javaClass.componentType!!, size) as Array<T>
        var i = 0
        while (true) {
            r[i++] = it.next()
            if (i >= r.size) {
                if (!it.hasNext()) {
                    result = r
                    break
                }
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Integer.MAX_VALUE - 2
                }
                r = r.copyOf(newSize) as Array<T>
            } else {
                if (!it.hasNext()) {
                    // Still filling the caller's array: the slot after the last item is nulled as
                    // a terminator.
                    if (r === result) {
                        result[i] = null as T
                        break
                    }

                    // An allocated array that ended short is trimmed to i elements.
                    result = r.copyOf(i) as Array<T>
                    break
                }
            }
        }
        return result
    }

    /**
     * Returns a string representation of this continuation: its own [toString] plus
     * its identity hash, or its class name plus identity hash if that fails.
     */
    @JvmStatic
    fun safeToString(continuation: Continuation<*>): String {
        // DispatchedCall keeps its own text with no identity hash appended.
        return if (continuation is DispatchedCall) continuation.toString() else Result.runCatching {
            continuation.toString() + '@' + identityHashHex(continuation)
        }.getOrElse { continuation.javaClass.name + '@' + identityHashHex(continuation) } as String
    }

    @JvmStatic
    fun callWithClearedIdentity(action: BinderCall): Any? {
        // The first attempt uses the current calling identity. Only SecurityException triggers the
        // retry; other exceptions propagate.
        try {
            return action.call()
        } catch (ex: SecurityException) {
            // Retries under this process's own identity.
            val clearedIdentity = Binder.clearCallingIdentity()
            try {
                return action.call()
            } finally {
                // Restored in finally so the thread never keeps the cleared identity, even if the
                // retry throws.
                Binder.restoreCallingIdentity(clearedIdentity)
            }
        }
    }

    @JvmStatic
    fun wrapSerializable(value: ValueSupplier) : ValueSupplier {
        return when {
            // Suppliers that already memoize are returned as is to avoid double wrapping.
            value !is NonSerializableMemoizingSupplier
                && value !is MemoizingSupplier -> {
                    // The wrapper choice follows whether the wrapped supplier is Serializable.
                    if (value is Serializable)
                        MemoizingSupplier(value) else NonSerializableMemoizingSupplier(value)
            }
            else -> value
        }
    }

}
