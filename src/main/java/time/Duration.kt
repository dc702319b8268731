/*
 * Declares an abstract Duration whose subclasses must be comparable with other Durations.
 */
package time

abstract class Duration : Comparable<Duration> {}
