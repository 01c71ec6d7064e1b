/*
 * Answers whether any network the system knows about is currently in the CONNECTED state. It uses
 * getAllNetworks on Lollipop and later, and the older getAllNetworkInfo call below that.
 */
package com.branefen.ninetydegree.broadcast_receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class InternetConnectionManager {

    public static boolean isConnectedToInternet(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network's NetworkInfo is checked and the first CONNECTED one returns true. A
        // network whose info or state is null is skipped, and an empty array falls through to
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo nwInfo = cm.getNetworkInfo(network);
                if (nwInfo != null && nwInfo.getState() != null && nwInfo.getState().equals(NetworkInfo.State.CONNECTED))
                    return true;
            }
        } else {
            // On older releases, a missing ConnectivityManager, a null info array or having no
            // CONNECTED entry all yield false.
            if (cm == null) {
                return false;
            } else {
                @SuppressWarnings("deprecation") NetworkInfo[] netInfoAll = cm.getAllNetworkInfo();
                if (netInfoAll != null){
                    for (@SuppressWarnings("deprecation") NetworkInfo netInfo : netInfoAll)
                        if (netInfo.getState() != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                }
            }
        }
        return false;
    }


}
