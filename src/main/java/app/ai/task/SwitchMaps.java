/*
 * Builds int tables once, when the class loads, indexed by enum ordinal, that map selected
 * ToolType and AiFeature constants to small case numbers.
 */
package app.ai.task;

import tools.AiFeature;
import tools.ToolType;

// Switch lookup tables; only the AiFeature table is kept in the field.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$L2$i_2;

    static {
        int[] toolTypeMap = new int[ToolType.values().length];
        try {
            toolTypeMap[5] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            toolTypeMap[6] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            toolTypeMap[9] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] featureMap = new int[AiFeature.values().length];
        try {
            // Only ordinal 22 of AiFeature maps to case 1; every other entry stays 0.
            featureMap[22] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$L2$i_2 = featureMap;
    }
}
