/*
 * Creates and shows a title-less loading dialog built from dialog_loading, with the given message.
 * It returns the dialog so the caller can later hand it to closeDialog.
 */
package com.quamerio.bd2018.Post.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quamerio.bd2018.R;

/**
 * Shows and closes a small loading dialog with a spinner and a message.
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipText = view.findViewById(R.id.dialog_loading_text);
        tipText.setText(msg);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The back key cancels the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is already showing when the caller receives it.
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null dialog or one that is already gone is ignored, so closing twice is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
