// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself:
// the dialog that its splash, interstitial and video ads show in.
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

public class AdDialog {
    /** Shows text in a dialog; a tap on it runs onClick, dismissing it runs onClose. */
    public static Dialog show(Activity activity, String text, Runnable onClick, Runnable onClose) {
        TextView ad = new TextView(activity);
        ad.setText(text);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xD7));
        ad.setPadding(48, 48, 48, 48);
        ad.setOnClickListener(v -> onClick.run());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
