/* Shrinker's name for kotlin.jvm.functions.Function8 (an eight-argument callback); a(...) is its invoke. */
package m4;

import kotlin.jvm.functions.Function8;

public interface k_2 extends Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
    default Object a(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        return invoke(p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
