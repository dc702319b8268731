/*
 * Wraps a single Long reading as a TimeMark, with data-class equality and copying.
 */
package time

data class ValueTimeMark (val reading: Long) : TimeMark {}
