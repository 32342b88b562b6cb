package screens

/** The chat list's item key: a message's position in the list. */
class MessageKey : (Int) -> Any {
    override fun invoke(index: Int): Any = index

    companion object {
        @JvmField val INSTANCE = MessageKey()
    }
}
