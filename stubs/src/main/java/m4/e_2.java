/* Shrinker's name for kotlin.jvm.functions.Function2, the interface the app's lambda classes implement. */
package m4;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
}
