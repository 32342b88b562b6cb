/* vectors.NodeListView stands for compose-runtime's MutableVector list view (MutableVector.asMutableList()); backing = the list it reads. */
package vectors

typealias NodeListView = List<*>

val List<*>.backing: List<*> get() = this
