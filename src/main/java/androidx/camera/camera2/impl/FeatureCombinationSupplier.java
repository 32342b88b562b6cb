/*
 * Wraps a FeatureCombinationQueryImpl as a no-argument supplier. Each call to invoke passes it to
 * one of five static FeatureCombinationQueryImpl helpers, chosen by the kind fixed at
 * construction, and returns that helper's result.
 */
package androidx.camera.camera2.impl;

import m4.a_2;

public final class FeatureCombinationSupplier implements a_2 {
    public final int kind;
    public final FeatureCombinationQueryImpl queryImpl;

    public FeatureCombinationSupplier(FeatureCombinationQueryImpl featureCombinationQueryImpl, int i) {
        this.kind = i;
        this.queryImpl = featureCombinationQueryImpl;
    }

    @Override // m4.a_2
    public final Object invoke() {
        // Kinds 0 to 3 each map to one helper; any other value, negative or above 3, falls to the
        // default branch and calls a.
        switch (this.kind) {
            case 0:
                return FeatureCombinationQueryImpl.e(this.queryImpl);
            case 1:
                return FeatureCombinationQueryImpl.c(this.queryImpl);
            case 2:
                return FeatureCombinationQueryImpl.d(this.queryImpl);
            case 3:
                return FeatureCombinationQueryImpl.b(this.queryImpl);
            default:
                return FeatureCombinationQueryImpl.a(this.queryImpl);
        }
    }
}
