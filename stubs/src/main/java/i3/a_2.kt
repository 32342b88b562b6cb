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
}
