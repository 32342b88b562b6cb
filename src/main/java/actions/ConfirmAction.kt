package actions

/** The action a confirmation dialog runs once the user confirms. */
fun interface ConfirmAction {
    operator fun invoke()
}
