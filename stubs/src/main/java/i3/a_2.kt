/*
 * Stand-in for ui-tooling's PreviewUtils (not served): A(index, providerClass) =
 * getPreviewProviderParameters(providerClass, index), the values of a @PreviewParameter provider (all of
 * them for a negative index, else the one at index), the provider made and read by reflection.
 */
package i3

object a_2 {
    @JvmStatic
    fun A(index: Int, providerClass: Class<*>?): Array<Any?> {
        if (providerClass == null) return emptyArray()
        val constructor = providerClass.constructors.singleOrNull { it.parameterTypes.isEmpty() }
            ?: throw IllegalArgumentException("PreviewParameterProvider constructor can not have parameters")
        constructor.isAccessible = true
        val provider = constructor.newInstance()
        val values = (providerClass.getMethod("getValues").invoke(provider) as Sequence<*>).toList()
        return if (index < 0) values.toTypedArray() else arrayOf(values[index])
    }

    /*
     * c(navController, startDestination, modifier, contentAlignment, enter, exit, popEnter, popExit,
     * sizeTransform, builder, composer, changed, default) = navigation-compose's NavHost (NavHostKt), in
     * compiled form; handed on through NavHostForward. startDestination is NavHost's non-null route.
     */
    @JvmStatic
    fun c(
        navController: androidx.navigation.NavHostController, startDestination: String?,
        modifier: androidx.compose.ui.Modifier?, contentAlignment: androidx.compose.ui.Alignment?,
        enter: Function1<*, *>?, exit: Function1<*, *>?, popEnter: Function1<*, *>?, popExit: Function1<*, *>?,
        sizeTransform: Function1<*, *>?, builder: Function1<*, *>, composer: androidx.compose.runtime.Composer,
        changed: Int, default: Int
    ) {
        NavHostForward.navHost(
            navController, startDestination, modifier, contentAlignment,
            enter, exit, popEnter, popExit, sizeTransform, builder, composer
        )
    }
}
