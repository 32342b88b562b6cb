/*
 * app.time.TimestampValue: kotlin.time's TimeSource.Monotonic.ValueTimeMark (a value class over the reading, with an
 * internal constructor), the mark that app.ui.callbacks.ActionRunner kind 11 (markNow) builds from ClockSource.
 */
package app.time

class TimestampValue(@JvmField val reading: Long)
