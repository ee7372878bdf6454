/*
 * Shows a modal error popup built from a chained Builder that collects the title, message, button
 * label, error code, OK listener and highlight flag. The constructor copies those values, creates
 * the Dialog, inflates the error layout, fills its text views and wires the OK button; show() then
 * attaches the view and displays it. Pressing OK dismisses the dialog, runs the listener and, for
 * error code "403", opens TokenActivity.
 */
package com.m4u.ayla.recharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.activation.TokenActivity;
import com.m4u.ayla.recharge.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialog {
    private final Dialog dialog;
    private final View view;
    private final Context context;
    private final CharSequence title;
    private final CharSequence message;
    private final CharSequence buttonText;
    private final CharSequence errorCode;
    /**
     * Starts as NoOpClickListener.INSTANCE from the Builder, so onOkClicked can invoke it even
     * when the caller never set a listener.
     */
    private final Function0<Unit> onClickListener;
    private final boolean highlighted;

    public final void show() {
        // The content view is attached here rather than in the constructor, so a repeated show()
        // while visible does nothing, and a show() after a dismiss re-attaches the same inflated
        // view.
        if (!dialog.isShowing()) {
            // Touching outside and pressing back are both blocked, so in the shown code the dialog
            // closes only through the OK button in onOkClicked.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();
        }
    }

    public ErrorDialog(final Builder builder) {
        this.context = builder.getContext();
        this.title = builder.getTitle();
        this.message = builder.getMessage();
        this.buttonText = builder.getButtonText();
        this.errorCode = builder.getErrorCode();
        this.onClickListener = builder.getOnClickListener();
        this.highlighted = builder.isHighlighted();
        this.dialog = new Dialog(this.context);
        // Inflated with no parent; the dialog only receives the view later in show().
        this.view = LayoutInflater.from(this.context).inflate(R.layout.error_dialog, null);
        Window window = this.dialog.getWindow();
        // A transparent window background means only the inflated layout draws, not the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) this.view.findViewById(R.id.title_text)).setText(this.title);
        ((TextView) this.view.findViewById(R.id.message_text)).setText(this.message);
        Button okButton = (Button) this.view.findViewById(R.id.ok_button);
        okButton.setOnClickListener(v -> onOkClicked(this, v));
        // With a null label the button keeps the text defined in the layout.
        if (this.buttonText != null) {
            okButton.setText(this.buttonText);
        }

        // Highlighting changes only the title color, resolving red_main through the title view's
        // own context.
        if (this.highlighted) {
            ((TextView) this.view.findViewById(R.id.title_text)).setTextColor(ContextCompat.getColor(((TextView) this.view.findViewById(R.id.title_text)).getContext(), R.color.red_main));
        }
    }

    /**
     * Order matters: the dialog is gone before the listener runs, and the 403 redirect starts
     * after the listener has returned.
     */
    private static void onOkClicked(ErrorDialog errorDialog, View view) {
        errorDialog.dialog.dismiss();
        errorDialog.onClickListener.invoke();
        // A 403 error opens the token screen.
        if (Intrinsics.areEqual(errorDialog.errorCode, "403")) {
            Context context = errorDialog.context;
            errorDialog.context.startActivity(new Intent(context instanceof BaseActivity ? (BaseActivity) context : null, TokenActivity.class));
        }
    }

    /**
     * Each setter returns the builder for chaining; the int overloads resolve string resources
     * through the context passed to the constructor.
     */
    public static final class Builder {
        private CharSequence title;
        private CharSequence message;
        private CharSequence buttonText;
        private CharSequence errorCode;
        private boolean highlighted;
        private Context context;
        private Function0<Unit> onClick;

        /**
         * The resource is read immediately with getText, so styled resource text is kept as a
         * CharSequence.
         */
        public final Builder setTitle(int value) {
            this.title = context.getText(value);
            return this;
        }

        public Builder(Context context) {
            this.context = context;
            // The default no-op listener lets build-and-show work without calling
            // setOnClickListener.
            this.onClick = NoOpClickListener.INSTANCE;
        }

        public final CharSequence getTitle() {
            return this.title;
        }

        public final Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public final CharSequence getMessage() {
            return this.message;
        }

        public final Builder setMessage(int value) {
            this.message = context.getText(value);
            return this;
        }

        public final Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public final CharSequence getButtonText() {
            return this.buttonText;
        }

        public final Builder setButtonText(int value) {
            this.buttonText = context.getText(value);
            return this;
        }

        public final CharSequence getErrorCode() {
            return this.errorCode;
        }

        public final Builder setErrorCode(CharSequence errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public final Builder setOnClickListener(Function0<Unit> onClick) {
            this.onClick = onClick;
            return this;
        }

        public final Context getContext() {
            return this.context;
        }

        public final Function0<Unit> getOnClickListener() {
            return this.onClick;
        }

        /**
         * There is no way to turn highlighting back off once this has been called.
         */
        public final Builder highlight() {
            this.highlighted = true;
            return this;
        }

        public final boolean isHighlighted() {
            return this.highlighted;
        }
    }
}
