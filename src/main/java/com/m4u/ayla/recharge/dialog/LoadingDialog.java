/*
 * Wraps a Dialog showing the component_load layout, which the user cannot cancel by touch or back
 * press, so callers must call dismiss() to close it. Both show() and dismiss() check isShowing
 * first, so repeated or unmatched calls do nothing.
 */
package com.m4u.ayla.recharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.m4u.ayla.recharge.R;

public final class LoadingDialog {
    private final Dialog dialog;
    private final View view;

    public LoadingDialog(final Context context) {
        this.dialog = new Dialog(context);
        this.view = LayoutInflater.from(context).inflate(R.layout.component_load, null);
        Window window = this.dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void show() {
        if (!dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();
        }
    }

    public final void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
