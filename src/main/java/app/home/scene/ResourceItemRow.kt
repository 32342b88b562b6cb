/*
 * Draws one row of a menu list whose entries come from a Compose State, so a new list value
 * recomposes the rows. Each row shows the entry's icon and name, a red count badge on the message
 * entry, and a trailing icon, followed by a divider unless it is the last row. A tap is handed to
 * MenuClickAction together with the index and all the shared state holders, so what a tap does is
 * decided there, not here.
 */
package app.home.scene

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.callbacks.MenuClickAction
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.Resource
import icons.resultText
import ui.itemClick

class ResourceItemRow(
    val activity: Activity?,
    val resources: State<List<Resource>>,
    val unreadState: State<*>,
    val verifiedState: MutableState<Boolean>,
    val badgeCount: MutableIntState,
    val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The state holders themselves are passed rather than their current values, and a new
        // action object is built on each recomposition with the current index.
        Column(
            modifier = Modifier.itemClick(
                onClick = MenuClickAction(index, activity, resources, unreadState, verifiedState, badgeCount, viewModel)
            )
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(top = 10.dp)
            ) {
                Spacer(modifier = Modifier.width(15.dp))
                // resources.value is read for both icon and name, so index must be valid against
                // the current list value; an out-of-range index throws during composition.
                Image(
                    painter = painterResource(id = resources.value[index].icon),
                    contentDescription = "",
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = resources.value[index].name,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The weighted spacer takes all leftover width, pushing the badge and trailing
                // icon to the right edge of the 64dp row.
                Spacer(modifier = Modifier.weight(1f))
                // Unread badge on the message entry
                if (badgeCount.intValue > 0 && resources.value[index].type == "MSG") {
                    // The badge is a fixed 20dp red circle with the count centred in it; for a
                    // badgeCount of 3 it shows "3", and at 0 or below nothing is drawn.
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(Color.Red, shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = badgeCount.intValue.toString(),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                }
                // The trailing icon is drawn on every row regardless of type or badge, tinted
                // white at 25dp.
                Icon(
                    imageVector = resultText(),
                    contentDescription = "",
                    modifier = Modifier.size(25.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            // Divider line between entries, skipped after the last one
            if (index != resources.value.size - 1) {
                // For a list of three entries, indices 0 and 1 get this 1dp grey line inset 15dp
                // on each side, and index 2 gets none.
                Box(
                    Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFF313030))
                )
            }
        }
    }
}
