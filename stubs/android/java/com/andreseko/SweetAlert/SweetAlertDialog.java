// Stand-in for an alert-dialog library that no registry here serves. A working dialog: a title, a
// message and a confirm button; the button calls the confirm listener, then closes the dialog.
package com.andreseko.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private final TextView title;
    private final TextView content;
    private final Button confirm;
    private OnSweetClickListener confirmClickListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        title = new TextView(context);
        title.setTextSize(20);
        // Green for success, amber for a warning.
        title.setTextColor(alertType == SUCCESS_TYPE ? 0xFF2E7D32 : 0xFFE65100);
        content = new TextView(context);
        confirm = new Button(context);
        // This stub always closes the dialog after the listener runs. The SweetAlert library, once
        // a confirm listener is set, calls only that listener and leaves closing the dialog to it.
        confirm.setOnClickListener(v -> {
            if (confirmClickListener != null) confirmClickListener.onClick(this);
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(title);
        layout.addView(content);
        layout.addView(confirm);
        setContentView(layout);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
