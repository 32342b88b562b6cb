/*
 * Builds an int table once, when the class loads. It is sized to CountOption's values, with ONE
 * mapped to 1 and every other ordinal left at 0.
 */
package app.ui.callbacks;

import app.model.CountOption;

// Maps CountOption ordinals to switch case labels.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$model$CountOption;

    static {
        int[] is = new int[CountOption.values().length];
        try {
            // If ONE is missing at runtime, the error is swallowed and its slot stays 0 like the
            // rest.
            is[CountOption.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$CountOption = is;
    }
}
