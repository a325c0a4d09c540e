package com.braririo.core.app.presentation;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog built from a layout. The view and the dialog exist from construction, so subclasses
 * can fill the view and set the cancelable flag before show(); setup() runs on each show().
 */
public abstract class CoreBaseDialog {
    private final Context context;
    private final View view;
    private final Dialog dialog;
    private boolean cancelable = true;

    public CoreBaseDialog(Context context) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(contentView(), null, false);
        this.dialog = new Dialog(context, style());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
    }

    public abstract int contentView();

    public abstract int style();

    public abstract void setup();

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
    }

    /** Full width, height of its content; a dialog already showing stays as it is. */
    public void show() {
        if (dialog.isShowing()) return;
        setup();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void hide() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    /** The listener runs each time the dialog closes: by its buttons, back or a touch outside. */
    public void setDismissListener(Runnable listener) {
        dialog.setOnDismissListener(closed -> listener.run());
    }
}
