// Stand-in for Fabric (crash reporting; not served by the registry): starting it with no kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context) {
    }
}
