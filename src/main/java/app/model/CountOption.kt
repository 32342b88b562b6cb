package app.model

/**
 * A count choice; ModeSwitchMap maps its ordinals to switch cases (ONE is the one it names).
 */
enum class CountOption {
    ONE
}
