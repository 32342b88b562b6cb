@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")
/* Shrinker's name of Compose foundation's LazyLayoutItemContentFactory: b(key) = getContentType. */
package androidx.compose.foundation.lazy.layout

typealias v_2 = LazyLayoutItemContentFactory

fun LazyLayoutItemContentFactory.b(key: Any?): Any? = getContentType(key)

/* b = itemProvider; a = its private saveableStateHolder, read by reflection. */
val LazyLayoutItemContentFactory.b: () -> LazyLayoutItemProvider get() = itemProvider

val LazyLayoutItemContentFactory.a: androidx.compose.runtime.saveable.SaveableStateHolder
    get() = LazyLayoutItemContentFactory::class.java.getDeclaredField("saveableStateHolder").let {
        it.isAccessible = true
        it.get(this) as androidx.compose.runtime.saveable.SaveableStateHolder
    }
