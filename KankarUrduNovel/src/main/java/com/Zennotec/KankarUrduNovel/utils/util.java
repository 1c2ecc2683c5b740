/*
 * Decides whether the device is offline and, only in that case, shows a dialog from
 * dialog_no_network that cannot be cancelled. isOffline treats the device as online when the
 * active network is connected or connecting. The dialog's OK button dismisses it and runs checkNet
 * again, so the dialog keeps reappearing while no connection exists.
 */
package com.Zennotec.KankarUrduNovel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.Zennotec.KankarUrduNovel.R;

public class util {


    // Returns true when the no-network dialog should be shown, i.e. when there is
    // no connected network.
    private static boolean isOffline(Context c){
        ConnectivityManager connectivity = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no network is active, and that case leads to the final return true.
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // A connected network of any type (Wi-Fi, mobile, Ethernet, ...) is usable.
            return false;
        }
        return true;
    }


    public static void checkNet(final Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_no_network, null);
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);

        Button okButton = layout.findViewById(R.id.OK);

        builder.setView(layout);
        final android.support.v7.app.AlertDialog processDialog = builder.create();

        // Because the dialog cannot be cancelled, neither back nor an outside tap closes it, and
        // only the OK handler dismisses it.
        processDialog.setCancelable(false);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processDialog.dismiss();
                // Running the check again builds a new dialog, and that dialog shows only if the
                // device is still offline.
                checkNet(context);
            }
        });

        if(isOffline(context)){
            processDialog.show();
        } else {
            processDialog.dismiss();
        }



    }
}
