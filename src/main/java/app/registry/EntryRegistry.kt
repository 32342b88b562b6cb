package app.registry

/**
 * A registry of entries by key, changed under its store's lock (GuideClickLambda's third kind
 * removes one).
 */
class EntryRegistry {
    class Store {
        val lock = Any()
        val entries = HashMap<String, Any?>()
    }

    val store = Store()
}
