/*
 * Checks that ValueTimeMark equality and hashCode follow its reading, that readings one apart
 * differ, and that MonotonicClock.startNanos doesn't change between reads.
 */
package time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TimeMarkTest {
    @Test
    fun marksWithEqualReadingsAreEqualAndTheClockOriginStaysFixed() {
        val origin = MonotonicClock.startNanos
        val mark = ValueTimeMark(System.nanoTime() - origin)
        assertEquals(ValueTimeMark(mark.reading), mark)
        assertEquals(ValueTimeMark(mark.reading).hashCode(), mark.hashCode())
        assertNotEquals(ValueTimeMark(mark.reading + 1), mark)
        assertEquals(origin, MonotonicClock.startNanos)
    }
}
