package app.model

/** The steps of GuideActivity's tour: ONE to FOUR are the feature videos, FIVE the first-week offer. */
enum class GuideStep { ONE, TWO, THREE, FOUR, FIVE }
