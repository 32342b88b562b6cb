/*
 * Holds filler, and doubledFiller, which is filler repeated after a newline.
 */
package app.carousel;

import t4.p_2;

public abstract class SpacingConstants {

    public static final String filler = p_2.l0(10, "H");

    public static final String doubledFiller = SpacingConstants.filler + "\n" + SpacingConstants.filler;
}
