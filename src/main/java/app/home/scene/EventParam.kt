package app.home.scene

/**
 * The range of scenes the home player queues: scenes from start (absolute index) up to end
 * (exclusive), as PlaylistRangeCoroutine slices them.
 */
data class EventParam(val start: Int, val end: Int)
