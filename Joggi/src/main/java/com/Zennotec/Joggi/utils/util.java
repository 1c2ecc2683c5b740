package com.Zennotec.Joggi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.Zennotec.Joggi.R;

public class util {

    // Returns true when there is no connected network
    private static boolean isOffline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // A connected network of any type (Wi-Fi, mobile, Ethernet, ...) is usable.
            return false;
        }
        return true;
    }

    /**
     * Shows a dialog while isOffline reports no connected network. OK dismisses it and
     * checks again, so the dialog comes back until a connection appears. Each call builds a new
     * dialog.
     */
    public static void checkNet(final Context context){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mView = layoutInflaterAndroid.inflate(R.layout.dialog_no_network, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
        Button OK = mView.findViewById(R.id.OK);
        alertDialogBuilderUserInput.setView(mView);
        final AlertDialog processDialog = alertDialogBuilderUserInput.create();
        // Back or an outside tap cannot dismiss it. Only OK can.
        processDialog.setCancelable(false);
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processDialog.dismiss();
                checkNet(context);
            }
        });

        if (isOffline(context)) {
            processDialog.show();

        } else {
            processDialog.dismiss();
        }
    }
}
