/*
 * Reports whether the device has any network in the CONNECTED state. It returns false for a null
 * context, when the connectivity service is unavailable, or when no network is connected.
 */
package com.android.omkar.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != manager) {
                // From API 21 each Network is checked through getNetworkInfo, which can return
                // null for a network that has gone away. Older releases read the full NetworkInfo
                // array instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    Network[] networks = manager.getAllNetworks();
                    for (Network network : networks) {
                        NetworkInfo networkInfo = manager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                } else{
                    NetworkInfo[] info = manager.getAllNetworkInfo();
                    if (info != null) {
                        for (int i = 0; i < info.length; i++) {
                            if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
