/* Shrinker's name for kotlin.jvm.functions.Function3, the interface the app's lambda classes implement. */
package m4;

import kotlin.jvm.functions.Function3;

public interface f_2 extends Function3<Object, Object, Object, Object> {
}
