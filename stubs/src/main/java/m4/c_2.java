/* Shrinker's name for kotlin.jvm.functions.Function1, the interface the app's lambda classes implement. */
package m4;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
}
