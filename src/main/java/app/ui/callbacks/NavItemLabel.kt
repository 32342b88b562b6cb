package app.ui.callbacks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The label of one item of the compiled bottom bar (NavBarContentLambda), a composable lambda
 * (composer, changed). kind is the R8 group's number: 1 the first item, 2 the second, 3 the centre,
 * 0 the last. The item's entry of [labels], in [selectedColor] when it is the selected tab and in
 * [unselectedColor] otherwise (both packed colour values).
 */
class NavItemLabel(
    private val labels: List<*>,
    private val selectedTab: Int,
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val index = (kind + 3) % 4
        val content: @Composable () -> Unit = {
            Text(
                labels[index] as String,
                color = Color((if (selectedTab == index) selectedColor else unselectedColor).toULong()),
                fontSize = 12.sp,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
