/* Shrinker's name for kotlin.jvm.functions.Function0, the interface the app's lambda classes implement. */
package m4;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
