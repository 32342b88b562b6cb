/*
 * content.IndexedContent stands for a compose-foundation internal holder of a lazy layout's item
 * content lambda, the callback handed to it and the index it was made for. A plain stand-in.
 */
package content

class IndexedContent(
    val content: Function3<*, *, *, *>,
    val onChange: Function1<*, *>,
    val index: Int
)
