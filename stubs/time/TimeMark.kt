// Stand-in for kotlin.time's internal TimeMark type, under the name the merged time/ code uses.
package time

interface TimeMark
