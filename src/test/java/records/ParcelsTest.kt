/*
 * Reads hand-built and writer-built Parcels back through the records' CREATORs and through
 * ParcelCreator and AdParcelCreator of a given kind, then checks fields, defaults and errors.
 * parcel() keeps each Parcel in parcels so recycle() can release it after the test, and rewinds it
 * before any read. obj() brackets a body between beginObjectHeader and finishObjectHeader. int()
 * and long() put a header of size 4 or 8 before the value. With these, a test can lay out unknown
 * ids, oversized fields, null array elements and wrong sizes by hand.
 */
package records

import ads.internal.AdParcelCreator
import ads.internal.AdRequestConfig
import ads.internal.ResultCode
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import events.ClientConfig
import events.ConversionEvent
import events.ExtrasHolder
import events.SessionSnapshot
import events.TriggerInfo
import format.FormatOptions
import holders.IntegerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.FlagHolder
import writer.ParcelWriter

/** The safe-parcel reader SafeParcelReader and ParcelWriter behind ParcelCreator and AdParcelCreator. */
@RunWith(RobolectricTestRunner::class)
class ParcelsTest {
    /**
     * Parcels come from Android's Parcel.obtain pool, and keeping each one here lets recycle()
     * hand every one back after the test.
     */
    private val parcels = mutableListOf<Parcel>()

    /**
     * The rewind to position 0 runs after write, so every read starts at the first byte written
     * rather than at the end of the data.
     */
    private fun parcel(write: (Parcel) -> Unit): Parcel =
        Parcel.obtain().also { parcels += it; write(it); it.setDataPosition(0) }

    /** Writes one object: header 20293, the fields [body] writes, then its size. */
    private fun obj(p: Parcel, body: () -> Unit) {
        // beginObjectHeader returns the position finishObjectHeader needs to fill in the object's
        // size, so body must run between the two calls.
        val start = ParcelWriter.beginObjectHeader(p, 20293)
        body()
        ParcelWriter.finishObjectHeader(p, start)
    }

    /**
     * Writes the header with size 4 and then the int. A reader that expects a long at that id sees
     * the wrong size, as does an int reader meeting long()'s size 8.
     */
    private fun int(p: Parcel, id: Int, v: Int) { ParcelWriter.writeHeader(p, id, 4); p.writeInt(v) }
    private fun long(p: Parcel, id: Int, v: Long) { ParcelWriter.writeHeader(p, id, 8); p.writeLong(v) }

    @After
    fun recycle() = parcels.forEach { it.recycle() }

    @Test
    fun triggerInfoWrittenByWriteTriggerInfoReadsBackThroughKind5() {
        val extras = ExtrasHolder(Bundle().apply { putString("k", "v") })
        val p = parcel { TriggerInfo("trigger", extras, "src", 0L).writeToParcel(it, 0) }

        val read = TriggerInfo.CREATOR.createFromParcel(p) as TriggerInfo

        assertEquals("trigger", read.name)
        assertEquals("v", read.extras.bundle.getString("k"))
        assertEquals("src", read.source)
        assertEquals(0L, read.timestamp)
        // Position equal to size shows the reader stopped exactly at the end of what was written.
        assertEquals(p.dataSize(), p.dataPosition())
    }

    @Test
    fun conversionEventRoundTripsWithAndWithoutItsOptionalValues() {
        val full = ConversionEvent(3, "purchase", 1234L, 42L, 1.5f, "s", "app", 2.5)
        val empty = ConversionEvent(1, "open", 5L, null, null, null, "auto", null)
        // Both events share one parcel, so the second read starts where the first stopped and
        // succeeds only if that read ended at its object's end.
        val p = parcel { full.writeToParcel(it, 0); empty.writeToParcel(it, 0) }

        val a = ConversionEvent.CREATOR.createFromParcel(p) as ConversionEvent
        val b = ConversionEvent.CREATOR.createFromParcel(p) as ConversionEvent

        assertEquals(listOf(3, "purchase", 1234L, 42L, "s", "app", 2.5), listOf(a.version, a.name, a.timestamp, a.longValue, a.stringValue, a.origin, a.doubleValue))
        // writeConversionEvent never writes the float (id 5), so it reads back as null.
        assertNull(a.floatValue)
        assertEquals(listOf(1, "open", 5L, "auto"), listOf(b.version, b.name, b.timestamp, b.origin))
        assertNull(b.longValue)
        assertNull(b.doubleValue)
        assertNull(b.stringValue)
        assertEquals(p.dataSize(), p.dataPosition())
    }

    @Test
    fun sessionSnapshotReadsNestedObjectsSkipsUnknownFieldsAndKeepsDefaults() {
        val trigger = TriggerInfo("t", null, null, 9L)
        val event = ConversionEvent(2, "e", 7L, null, null, null, null, null)
        // Two unknown ids sit among the known ones and many ids are never written, so the reader
        // must skip by size and leave unwritten fields at their null or 0 defaults.
        val p = parcel {
            obj(it) {
                ParcelWriter.writeString(it, 2, "app")
                ParcelWriter.writeParcelable(it, 4, event, 0)
                long(it, 5, 100L)
                int(it, 99, 77) // unknown id: skipped
                int(it, 6, 1)
                // An unknown field of the long size form (0xffff and the size in the next int).
                ParcelWriter.writeHeader(it, 98, 0x10000)
                // 65536 / 4 = 16384 ints of -1 fill exactly the declared size, so field 8 is found
                // only if the reader skips all 65536 bytes.
                repeat(0x10000 / 4) { _ -> it.writeInt(-1) }
                ParcelWriter.writeParcelable(it, 8, trigger, 0)
                long(it, 11, 300L)
            }
        }

        // cast throws ClassCastException unless kind 2 yields a SessionSnapshot, so the type is
        // checked before any field.
        val s = SessionSnapshot::class.java.cast(ParcelCreator(2).createFromParcel(p))

        assertEquals("app", s.appId)
        assertEquals("e", s.conversionEvent.name)
        assertEquals(7L, s.conversionEvent.timestamp)
        assertEquals(100L, s.creationTime)
        assertTrue(s.active)
        assertEquals("t", s.firstTrigger.name)
        assertEquals(9L, s.firstTrigger.timestamp)
        assertEquals(300L, s.triggeredTime)
        assertNull(s.origin)
        assertNull(s.triggerName)
        assertNull(s.secondTrigger)
        assertNull(s.thirdTrigger)
        assertEquals(0L, s.timeout)
        assertEquals(p.dataSize(), p.dataPosition())
    }

    @Test
    fun clientConfigAbsentFieldsTakeTheirOwnDefaults() {
        // Field 21 with size 0 is the null of the three-state flag.
        val p = parcel { obj(it) { ParcelWriter.writeHeader(it, 21, 0); ParcelWriter.writeString(it, 2, "id") } }

        val c = ParcelCreator(11).createFromParcel(p) as ClientConfig

        assertEquals("id", c.appId)
        assertEquals("", c.consent)
        assertEquals("", c.appVersion)
        assertEquals(100, c.consentLevel)
        assertTrue(c.measurementEnabled)
        assertTrue(c.personalizationEnabled)
        // This is Int.MIN_VALUE widened to Long, that is -2147483648L, not Long.MIN_VALUE.
        assertEquals(Int.MIN_VALUE.toLong(), c.versionCode)
        assertNull(c.storageAllowed)
        assertNull(c.appInstance)
    }

    @Test
    fun adRequestConfigReadsItsTypedArrayOfChildrenWithANullElement() {
        val p = parcel {
            obj(it) {
                ParcelWriter.writeString(it, 2, "root")
                int(it, 3, 320)
                // The array field is bracketed like an object but with header id 8, so its size
                // covers the count and both elements.
                val field = ParcelWriter.beginObjectHeader(it, 8)
                // The element count comes first, then a marker for each element: 1 followed by the
                // element's object, or 0 with nothing after it for null.
                it.writeInt(2)
                it.writeInt(1)
                obj(it) { ParcelWriter.writeString(it, 2, "child"); int(it, 16, 1) }
                it.writeInt(0)
                ParcelWriter.finishObjectHeader(it, field)
                int(it, 9, 1)
            }
        }

        val c = AdRequestConfig.CREATOR.createFromParcel(p) as AdRequestConfig

        assertEquals("root", c.name)
        assertEquals(320, c.value3)
        assertTrue(c.flag9)
        // componentType shows the reader allocated AdRequestConfig[] rather than Object[], so code
        // using children as that type gets no ClassCastException.
        assertEquals(AdRequestConfig::class.java, c.children.javaClass.componentType)
        assertEquals(2, c.children.size)
        assertEquals("child", c.children[0].name)
        assertTrue(c.children[0].flag16)
        assertNull(c.children[0].children)
        assertNull(c.children[1])
    }

    @Test
    fun newArrayAllocatesTheTypeEachKindReads() {
        assertEquals(TriggerInfo::class.java, ParcelCreator(5).newArray(2).javaClass.componentType)
        assertEquals(ClientConfig::class.java, ParcelCreator(11).newArray(2).javaClass.componentType)
        assertEquals(IntegerHolder::class.java, ParcelCreator(24).newArray(2).javaClass.componentType)
        assertEquals(FormatOptions::class.java, ParcelCreator(100).newArray(2).javaClass.componentType)
        assertEquals(FormatOptions::class.java, FormatOptions.CREATOR.newArray(0).javaClass.componentType)
        assertEquals(AdRequestConfig::class.java, AdParcelCreator(9).newArray(1).javaClass.componentType)
        assertEquals(ResultCode::class.java, AdParcelCreator(99).newArray(1).javaClass.componentType)
        // A FormatOptions read by the default kind fits the array it allocates.
        val p = parcel { obj(it) { ParcelWriter.writeString(it, 2, "fmt"); int(it, 3, 4); int(it, 5, 1) } }
        val array = ParcelCreator(100).newArray(1)
        // The JVM checks stores into arrays, so this throws ArrayStoreException unless kind 100
        // reads the type its own newArray allocates.
        array[0] = ParcelCreator(100).createFromParcel(p)
        assertEquals(FormatOptions("fmt", 4, 0, true, false), array[0])
    }

    @Test
    fun malformedParcelsThrow() {
        // A fixed-size field with the wrong size.
        val wrongSize = parcel { obj(it) { long(it, 3, 4L) } }
        // long() gives field 3 size 8, while FormatOptions holds an int there, written with size 4
        // in the test above, so reading throws.
        assertThrows(BadParcelableException::class.java) { FormatOptions.CREATOR.createFromParcel(wrongSize) }
        // No 20293 object header.
        val noHeader = parcel { int(it, 2, 1) }
        assertThrows(BadParcelableException::class.java) { ParcelCreator(17).createFromParcel(noHeader) }
        // An object whose size runs past the parcel's end.
        val tooLong = parcel { ParcelWriter.writeHeader(it, 20293, 400); it.writeInt(0) }
        assertThrows(BadParcelableException::class.java) { ParcelCreator(23).createFromParcel(tooLong) }
    }

    @Test
    fun savedStateHoldersRoundTripAfterTheirSuperState() {
        val flags = parcel { it.writeParcelable(null, 0); it.writeByte(1) }
        val flagHolder = FlagHolder.CREATOR.createFromParcel(flags) as FlagHolder
        assertTrue(flagHolder.flag)
        // Writing the read holder and reading it again shows writeToParcel emits the layout the
        // CREATOR expects.
        val again = parcel { flagHolder.writeToParcel(it, 0) }
        assertTrue((FlagHolder.CREATOR.createFromParcel(again) as FlagHolder).flag)

        val ints = parcel { it.writeParcelable(null, 0); it.writeValue(42) }
        val holder = IntegerHolder.CREATOR.createFromParcel(ints) as IntegerHolder
        assertEquals(42, holder.value)
        // A null value must survive writeToParcel and the CREATOR, and must not turn into 0.
        holder.value = null
        val nulls = parcel { holder.writeToParcel(it, 0) }
        assertNull((IntegerHolder.CREATOR.createFromParcel(nulls) as IntegerHolder).value)
    }
}
