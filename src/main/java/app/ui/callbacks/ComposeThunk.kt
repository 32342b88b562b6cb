/*
 * Holds the arguments of one of three composable calls and replays that call when it is invoked
 * with a Composer. A constructor chooses the call by setting kind and stores its arguments in the
 * shared target, payload, text and flag fields. invoke then casts those fields back to the types
 * that constructor stored. The constructors differ in the order of their parameters as well as
 * their types, so the argument order decides which call is rebuilt.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.b_2
import app.ui.widgets.UriPickCallbackHolder
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity

// Restart block for one of three composables, chosen by kind.
class ComposeThunk : (Composer, Int) -> Unit {
    /**
     * kind 0 means NanoActivity's TemplateCard, 1 means IconTitle (b_2.h) and 2 means CountedSection. Each
     * constructor fixes what target and payload hold.
     */
    private val kind: Int
    /**
     * Holds the activity for kind 0, the Modifier for kind 1 and the action lambda for kind 2; the
     * casts in invoke rely on this pairing.
     */
    private val target: Any
    /**
     * Holds a String for kinds 0 and 2 and a TextStyle for kind 1.
     */
    private val payload: Any
    private val primaryFlag: Int
    /**
     * For kinds 1 and 2, changedFlags becomes the restart flag word and extraFlags is passed on as
     * a trailing argument; kind 0 passes changedFlags as TemplateCard's fourth argument and
     * restarts with extraFlags.
     */
    private val changedFlags: Int
    private val extraFlags: Int
    private val text: String

    constructor(
        activity: NanoActivity,
        text: String,
        payload: String,
        primaryFlag: Int,
        changedFlags: Int,
        extraFlags: Int,
    ) {
        kind = 0
        target = activity
        this.text = text
        this.payload = payload
        this.primaryFlag = primaryFlag
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    constructor(
        text: String,
        primaryFlag: Int,
        payload: String,
        action: () -> Unit,
        changedFlags: Int,
        extraFlags: Int,
    ) {
        kind = 2
        this.text = text
        this.primaryFlag = primaryFlag
        this.payload = payload
        target = action
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    constructor(
        modifier: Modifier,
        primaryFlag: Int,
        text: String,
        style: TextStyle,
        changedFlags: Int,
        extraFlags: Int,
    ) {
        kind = 1
        target = modifier
        this.primaryFlag = primaryFlag
        this.text = text
        payload = style
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    /**
     * The incoming changed value is not used. Each branch builds its flag word from stored fields,
     * ORs in 1 to set the lowest bit, which Compose treats as a forced rerun, and passes the
     * result through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Wraps the activity's member composable in a composable lambda and calls that lambda
            // directly with the current composer.
            0 -> ((@Composable { (target as NanoActivity).TemplateCard(text, payload as String, primaryFlag, changedFlags) })
                as (Composer, Int) -> Unit)(composer, updateChangedFlags(extraFlags or 1))

            1 -> b_2.h(
                target as Modifier,
                primaryFlag,
                text,
                payload as TextStyle,
                composer, updateChangedFlags(changedFlags or 1), extraFlags
            )

            else -> UriPickCallbackHolder.CountedSection(
                text,
                primaryFlag,
                payload as String,
                target as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
        }
    }
}
