// Stand-in for the OAID library (com.github.gzuliyujiang:oaid) DeviceIdentifier.
// This device has no vendor identifier service, so no OAID is available and "" is returned.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
