/* Shrinker's name for kotlin.jvm.functions.Function3, the interface the app's lambda classes implement. */
package m4;

import kotlin.jvm.functions.Function3;

public interface f_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
