/*
 * Forwards each received broadcast to a single static listener as a yes/no internet flag computed
 * by InternetConnectionManager, and ignores the broadcast when no listener is set.
 */
package com.branefen.ninetydegree.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Because the field is static, every receiver instance shares one listener, and whichever one
     * was assigned last gets the callbacks.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(InternetConnectionManager.isConnectedToInternet(context));
        }
    }


    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
