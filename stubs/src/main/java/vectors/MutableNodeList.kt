/* vectors.MutableNodeList stands for compose-runtime's MutableVector<Modifier.Node>, built on the given array (empty). */
package vectors

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

typealias MutableNodeList = MutableVector<Modifier.Node>

fun MutableNodeList(content: Array<Modifier.Node?>): MutableVector<Modifier.Node> = MutableVector(content, 0)
