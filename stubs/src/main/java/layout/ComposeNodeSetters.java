/* Invented name of androidx.compose.ui.node.ComposeUiNode.Companion's node factory and setters (Java: ComposeUiNode is internal to Kotlin callers). */
package layout;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeSetters {
    private ComposeNodeSetters() {}

    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /* The same factory and setters under the names node.UiNodeSetters uses. */
    public static final Function0<ComposeUiNode> nodeFactory = constructor;
    /**
     * setLocals and setLocalMap hold the same function object as setCompositionLocalMap, the
     * Companion's resolved-locals setter.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = setCompositionLocalMap;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = setCompositionLocalMap;
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = setCompositeKeyHash;
}
