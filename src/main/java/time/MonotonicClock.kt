/*
 * Captures System.nanoTime once, when the object is first initialized, as startNanos.
 */
package time

object MonotonicClock {
    val startNanos: Long = System.nanoTime()
}
