/*
 * Shrinker's name E.I1_2: a foundation gesture holder of a pending scroll amount (stand-in for the
 * private holder): e = the amount not yet handed on.
 */
package E

class I1_2 {
    @JvmField var e: Float = 0.0f
}
