/* k1.q_2: ui-tooling's PreviewAnimationClock (not served), the stand-in app.preview.AnimationClock. */
package k1

typealias q_2 = app.preview.AnimationClock
