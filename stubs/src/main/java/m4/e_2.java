/* Shrinker's name for kotlin.jvm.functions.Function2, the interface the app's lambda classes implement. */
package m4;

import kotlin.jvm.functions.Function2;

public interface e_2<P1, P2, R> extends Function2<P1, P2, R> {
}
