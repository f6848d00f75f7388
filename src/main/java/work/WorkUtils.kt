/*
 * Declares sixteen abstract members for subclasses and adds a companion of standalone static
 * helpers that use none of them. The helpers cover: null and range checks; integer-to-code
 * conversions that throw on unknown input; a cursor column lookup with a fallback; reading a
 * serialized list of content URI triggers; zig-zag decoding; appending a value to a StringBuilder;
 * trace helpers; lazy factories; and a weight-adjusted typeface. Two helpers keep cached state in
 * companion fields: the dynamite thread and its class loader, and the reflective isTagEnabled
 * method with its tag value. These caches persist for the life of the process.
 */
package work

import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.emoji2.text.MetadataRepo
import enums.EnumSupport
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import text.Messages
import tracing.TraceState
import androidx.work.Constraints
import triggers.UriTriggerSet

abstract class WorkUtils {
        abstract fun getPriority(): Int
        abstract fun getScrollRange(appBarLayout: CoordinatorLayout): Int
        abstract fun onFailure(call: Throwable)
        abstract fun onResult(call: MetadataRepo)
        abstract fun isBeyondThreshold(view: View, offset: Float): Boolean
        abstract fun applyMargins(params: ViewGroup.MarginLayoutParams, leading: Int, trailing: Int)
        abstract fun getMargin(params: ViewGroup.MarginLayoutParams): Int
        abstract fun toFraction(position: Int): Float
        abstract fun getMinimumOffset(): Int
        abstract fun getMaximumOffset(): Int
        abstract fun getEdgeOffset(): Int
        abstract fun getViewPosition(view: View): Int
        abstract fun getOuterOffset(): Int
        abstract fun isFast(velocity: Float): Boolean
        abstract fun isSettled(view: View): Boolean
        abstract fun isMovingOutward(dx: Float, dy: Float): Boolean
        companion object {
            @JvmField
            var defaultState: Int = 2

            @JvmStatic
            fun checkKeyValueNotNull(key: Any?, value: Any?) {
                // The key is checked first, so when both are null the key error wins: key null and
                // value null gives "null key in entry: null=null".
                if (key == null) {
                    throw NullPointerException("null key in entry: null=$value")
                }
                if (value == null) {
                    throw NullPointerException("null value in entry: $key=null")
                }
            }

            @JvmStatic
            fun checkNonNegative(value: Int, name: String) {
                // Zero passes. For example, value -1 with name "count" throws "count cannot be
                // negative but was: -1".
                if (value < 0) {
                    throw IllegalArgumentException("$name cannot be negative but was: $value")
                }
            }

            // Falls back to the backtick-quoted column name when the plain one is not found.
            @JvmStatic
            fun getColumnIndexSafe(cursor: Cursor, name: String): Int {
                // getColumnIndex returns -1 for a missing column, so only a non-negative index is
                // returned directly. If the backtick-quoted name is also missing,
                // getColumnIndexOrThrow throws IllegalArgumentException.
                val columnIndex = cursor.getColumnIndex(name)
                if (columnIndex >= 0) {
                    return columnIndex
                }

                return cursor.getColumnIndexOrThrow("`$name`")
            }

            @JvmStatic
            fun toBackoffPolicy(value: Int): Int {
                val result: Int
                // Maps 0 to 1 and 1 to 2; every other value, negatives included, throws
                // IllegalArgumentException.
                if (value != 0) {
                    result = if (value != 1) {
                        throw IllegalArgumentException(Messages.format(value, "Could not convert ", " to BackoffPolicy"))
                    } else {
                        2
                    }
                } else {
                    result = 1
                }

                return result
            }

            @JvmStatic
            fun toNetworkType(value: Int): Int {
                val result: Int
                // Moves each input up by one: 0..4 become 1..5, so 3 returns 4. Input 5 maps to 6
                // only on API 30 (R) and above; below that, 5 throws like any other unknown value.
                if (value != 0) {
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                if (value != 4) {
                                    // The SDK check comes before the test for 5, so on older
                                    // releases any value outside 0..4 throws here.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                        throw IllegalArgumentException(Messages.format(value, "Could not convert ", " to NetworkType"))
                                    }

                                    if (value != 5) {
                                        throw IllegalArgumentException(Messages.format(value, "Could not convert ", " to NetworkType"))
                                    }

                                    result = 6
                                } else {
                                    result = 5
                                }
                            } else {
                                result = 4
                            }
                        } else {
                            result = 3
                        }
                    } else {
                        result = 2
                    }
                } else {
                    result = 1
                }

                return result
            }

            @JvmStatic
            fun toOutOfQuotaPolicy(value: Int): Int {
                val result: Int
                // Same shape as toBackoffPolicy: 0 gives 1, 1 gives 2, and anything else throws.
                if (value != 0) {
                    result = if (value != 1) {
                        throw IllegalArgumentException(Messages.format(value, "Could not convert ", " to OutOfQuotaPolicy"))
                    } else {
                        2
                    }
                } else {
                    result = 1
                }

                return result
            }

            @JvmStatic
            fun toWorkState(value: Int): Int {
                val result: Int
                // The six inputs 0..5 map to 1..6 in order, so 2 returns 3. Unlike toNetworkType,
                // there is no SDK gate.
                if (value != 0) {
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                if (value != 4) {
                                    if (value != 5) {
                                        throw IllegalArgumentException(Messages.format(value, "Could not convert ", " to State"))
                                    }

                                    result = 6
                                } else {
                                    result = 5
                                }
                            } else {
                                result = 4
                            }
                        } else {
                            result = 3
                        }
                    } else {
                        result = 2
                    }
                } else {
                    result = 1
                }

                return result
            }

            @JvmStatic
            fun traverseParents(info: EditorInfo, connection: InputConnection?, view: TextView) {
                // The walk runs only when a connection exists and the editor has no hint text. The
                // loop follows parent links while each one is a View and stops at the first
                // non-View parent or at null.
                if (connection != null && info.hintText == null) {
                    var parent: ViewParent? = view.parent
                    while (parent is View) {
                        parent = parent.parent
                    }
                }
            }

            @JvmStatic
            fun mapResultCode(value: Int): Int {
                // The ordinal from EnumSupport passes through unchanged for 0..5. Any other
                // ordinal throws, with a message built from Messages.nameOf(value).
                return when (EnumSupport.ordinal(value)) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    else -> throw IllegalArgumentException("Could not convert " + Messages.nameOf(value) + " to int")
                }
            }

            @JvmStatic
            fun beginTraceSection(label: String) {
                // Trace.beginSection rejects names longer than 127 characters, so longer labels
                // are cut to their first 127; a 200-character label keeps characters 0 to 126.
                val actual = if (label.length > 127) label.substring(0, 127) else label
                Trace.beginSection(actual)
            }

            // Reads a count followed by (uri, flag) pairs.
            @JvmStatic
            fun readUriList(blob: ByteArray?): UriTriggerSet {
                val result = UriTriggerSet()
                // A null blob gives an empty set, not an error.
                if (blob == null) {
                    return result
                }
                val input = ByteArrayInputStream(blob)
                var ois: ObjectInputStream? = null
                try {
                    ois = ObjectInputStream(input)
                    // A count of zero or less adds nothing. Each step reads one UTF string, parses
                    // it as a Uri, and reads the boolean passed as the trigger's descendants flag.
                    var count = ois.readInt()
                    while (count > 0) {
                        val uriString = ois.readUTF()
                        val uri = Uri.parse(uriString)
                        val isDir = ois.readBoolean()
                        val entry = Constraints.ContentUriTrigger(uri, isDir)
                        result.entries.add(entry)
                        count--
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Each stream closes in its own try, so a failure closing the object stream
                    // still lets the byte stream close.
                    try {
                        ois?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        input.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                return result
            }

            /**
             * Undoes zig-zag encoding: the low bit gives the sign and the remaining bits the
             * magnitude, so 0→0, 1→-1, 2→1, 3→-2. Using ushr keeps the shift unsigned, so the sign
             * bit of the encoded value is not copied down.
             */
            @JvmStatic
            fun decodeZigZagInt(v: Int) = (v ushr 1) xor -(v and 1)
            /**
             * The Long form of the same decoding; for example, 5L gives -3L, since 5 ushr 1 is 2
             * and 2 xor -1 is -3.
             */
            @JvmStatic
            fun decodeZigZagLong(v: Long) = (v ushr 1) xor -(v and 1L)

            /**
             * A given transform always wins, and its result must be a CharSequence or null, or the
             * cast throws ClassCastException. Without a transform, null and CharSequence are
             * appended as text (null as "null"), a Char as one character, and anything else
             * through toString().
             */
            @JvmStatic
            @Throws(IOException::class)
            fun appendValue(sb: StringBuilder, value: Any?, transform: ((Any?) -> Any?)?) {
                when {
                    transform != null -> sb.append(transform(value) as CharSequence?)
                    value == null || value is CharSequence -> sb.append(value as CharSequence?)
                    value is Char -> sb.append(value)
                    else -> sb.append(value.toString())
                }
            }

            /**
             * Cache for getDynamiteClassLoader. Once dynamiteClassLoader is non-null, every later
             * call returns it without any thread lookup.
             */
            @JvmField
            var dynamiteThread: Thread? = null
            @JvmField
            var dynamiteClassLoader: ClassLoader? = null

            // Finds or starts the "GmsDynamite" thread and caches its context class loader.
            @Synchronized
            @JvmStatic
            fun getDynamiteClassLoader(): ClassLoader? {
                // The method is synchronized on the companion. A null loader is stored as null, so
                // the next call tries again, reusing any thread already cached in dynamiteThread.
                if (dynamiteClassLoader == null) {
                    var thread = dynamiteThread
                    var loader: ClassLoader? = null
                    // The search runs only when no thread is cached. It looks under the main
                    // thread's group for a child group named dynamiteLoader and creates one if
                    // absent. Inside that group it looks for a thread named GmsDynamite and starts
                    // a new DynamiteThread if none exists.
                    if (thread == null) {
                        val mainThreadGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainThreadGroup == null) {
                            thread = null
                        } else {
                            // The Void class object is the lock held during enumeration and any
                            // group or thread creation.
                            synchronized(Void::class.java) {
                                try {
                                    val groupCount = mainThreadGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainThreadGroup.enumerate(groups)
                                    var dynamiteGroup: ThreadGroup? = null
                                    var i = 0
                                    while (i < groupCount) {
                                        val group = groups[i]
                                        if ("dynamiteLoader" == group!!.name) {
                                            dynamiteGroup = group
                                            break
                                        }
                                        i++
                                    }
                                    if (dynamiteGroup == null) {
                                        dynamiteGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                                    }
                                    val threadCount = dynamiteGroup.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    dynamiteGroup.enumerate(threads)
                                    var j = 0
                                    while (j < threadCount) {
                                        val candidate = threads[j]
                                        if ("GmsDynamite" == candidate!!.name) {
                                            thread = candidate
                                            break
                                        }
                                        j++
                                    }
                                    if (thread == null) {
                                        val newThread = DynamiteThread(dynamiteGroup, "GmsDynamite")
                                        thread = newThread
                                        // The new thread gets a null context class loader before
                                        // it starts.
                                        newThread.setContextClassLoader(null)
                                        newThread.start()
                                    }
                                } catch (e: SecurityException) {
                                    // After a SecurityException, thread holds whatever was found
                                    // or created before the failure, possibly null, and that value
                                    // is still cached below.
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                                }
                            }
                        }
                        dynamiteThread = thread
                    }

                    val lockThread = thread
                    if (lockThread != null) {
                        // The loader is read while holding the thread's own monitor; a
                        // SecurityException leaves loader null.
                        synchronized(lockThread) {
                            try {
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                            }
                        }
                    }
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }

            @JvmField
            var traceTagApp: Long = 0
            @JvmField
            var isTagEnabledMethod: Method? = null

            // Below API 29, Trace.isTagEnabled is reached through reflection.
            @JvmStatic
            fun isTraceTagEnabled(): Boolean {
                // API 29 (Q) and up answers through TraceState.isEnabled without reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return TraceState.isEnabled()
                }
                var result: Boolean
                try {
                    // The tag value and Method are looked up on first use and reused afterwards.
                    // If getMethod fails, the method stays null and the next call looks both up
                    // again.
                    if (isTagEnabledMethod == null) {
                        traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                    }
                    result = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
                } catch (e: Exception) {
                    // An exception thrown inside isTagEnabled itself is rethrown: a
                    // RuntimeException cause as is, anything else wrapped in a RuntimeException.
                    // Lookup failures, such as a missing field or method, are logged and reported
                    // as false.
                    if (e is InvocationTargetException) {
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                    result = false
                }
                return result
            }

            /**
             * SYNCHRONIZED runs the initializer at most once, even when several threads ask for
             * the value at the same time.
             */
            @JvmStatic
            fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
                return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
            }

            /**
             * NONE takes no lock, and its behaviour when several threads read it first at the same
             * time is undefined, so it fits values used from one thread.
             */
            @JvmStatic
            fun <T> unsafeLazy(initializer: () -> T): Lazy<T> {
                return lazy(LazyThreadSafetyMode.NONE, initializer)
            }

            /**
             * Returns null unless all of these hold: the API is 31 (S) or higher,
             * fontWeightAdjustment is set and non-zero, and a typeface is given. Only then is a
             * new typeface built, keeping the original italic style.
             */
            @JvmStatic
            fun createWeightedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // At the low end, an adjustment of -500 on weight 400 gives -100, which the
                    // clamp raises to 1.
                    if (configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) {
                        if (configuration.fontWeightAdjustment != 0) {
                            if (typeface != null) {
                                val weight = typeface.weight
                                // The new weight is the base plus the adjustment, e.g. 400 + 300 =
                                // 700. It is passed with 1 and 1000 to MathUtils.clamp, and Typeface.create
                                // accepts weights only in 1..1000.
                                return Typeface.create(typeface, MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000), typeface.isItalic)
                            }
                        }
                    }
                }
                return null
            }
        }
    }
