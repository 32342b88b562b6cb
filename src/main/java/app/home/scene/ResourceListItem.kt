/*
 * Draws one row of a settings-style list from a plain List. A tap is handled by a
 * ResourceClickAction bound to the same list, index, mode, password flag and verified state. Rows
 * whose type is TEENAGER add a fixed purple pill label between the name and the trailing icon;
 * every other row uses the same icon, name, spacer and trailing-icon layout without it. A divider
 * follows each row except the last. Because the list is not a State, the rows show the list given
 * when this object was built.
 */
package app.home.scene

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ql.recovery.bean.Resource
import icons.resultText

/**
 * mode, hasPassword and verified are not used for drawing; they are only forwarded to
 * ResourceClickAction, which decides what a tap does.
 */
class ResourceListItem(
    val resources: List<Resource>,
    val activity: Activity?,
    val mode: Int,
    val hasPassword: Boolean,
    val verified: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The entry is read once so both branches use the same item; an index outside resources
        // throws here.
        val item = resources[index]
        // clickable gets a fresh ResourceClickAction on each recomposition; because it is a
        // Function0<Unit>, it serves directly as the onClick lambda.
        Column(
            modifier = Modifier
                .clickable(onClick = ResourceClickAction(resources, index, activity, mode, hasPassword, verified))
        ) {
            // Only the exact string TEENAGER takes this branch; the comparison is case-sensitive,
            // so any other spelling falls through to the plain row.
            if (item.type == "TEENAGER") {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .padding(top = 10.dp)
                ) {
                    Spacer(modifier = Modifier.width(15.dp))
                    Image(
                        painter = painterResource(id = item.icon),
                        contentDescription = "",
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = item.name,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // RoundedCornerShape(33) is a percentage of the pill's size, giving nearly
                    // round ends. The background is applied before the padding, so the purple also
                    // fills the 15dp on each side of the text.
                    Text(
                        text = "未开启",
                        modifier = Modifier
                            .background(Color(0xFF38336C), RoundedCornerShape(33))
                            .padding(horizontal = 15.dp, vertical = 2.dp),
                        color = Color(0xFFB7B0FF),
                        fontSize = 12.sp
                    )
                    Icon(
                        imageVector = resultText(),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                }
            } else {
                // Same layout as the TEENAGER row minus the pill, so any change to sizes or
                // spacing has to be made in both branches to keep the rows aligned.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .padding(top = 10.dp)
                ) {
                    Spacer(modifier = Modifier.width(15.dp))
                    Image(
                        painter = painterResource(id = item.icon),
                        contentDescription = "",
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = item.name,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        imageVector = resultText(),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
            // Divider line between entries, skipped after the last one
            if (index != resources.size - 1) {
                // With two entries only index 0 draws this line; a single-entry list draws none,
                // since index 0 equals size - 1.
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
