/*
 * Invented name for ui-tooling's PreviewAnimationClock (ui-tooling is not served): the clocks of the
 * animations a preview tracks, per kind; the max duration over them is what a seek bar spans.
 */
package app.preview

import app.preview.clock.DurationClock
import app.preview.clock.RepeatingClock

class AnimationClock {
    val transitionClocks = LinkedHashMap<Any, DurationClock>()
    val visibilityClocks = LinkedHashMap<Any, DurationClock>()
    val valueClocks = LinkedHashMap<Any, DurationClock>()
    val contentClocks = LinkedHashMap<Any, DurationClock>()
    val repeatingClocks = LinkedHashMap<Any, RepeatingClock>()

    /** The callback the clock calls when the animations' time is set (PreviewAnimationClock's constructor argument). */
    var setAnimationsTimeCallback: () -> Unit = {}

    constructor()

    constructor(setAnimationsTimeCallback: () -> Unit) {
        this.setAnimationsTimeCallback = setAnimationsTimeCallback
    }
}
