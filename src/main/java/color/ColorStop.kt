package color

import androidx.compose.ui.graphics.Color

/** The app's theme colours that the subscription management screen reads. */
object ColorStop {
    /** The light grey page background of the subscription screens (#F5F5F9). */
    val backgroundColor = Color(0xFFF5F5F9)

    /** The black page background of the avatar screen (AINumberActivity). */
    val defaultColor = Color.Black
}
