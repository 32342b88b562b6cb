package app.home.scene

/**
 * The key of LazyColumnContent's rows (R8's singleton of a key lambda that captures nothing): a row's key is its
 * index.
 */
object LambdaSelector {
    @JvmField
    val instance: (Int) -> Any = { index -> index }
}
