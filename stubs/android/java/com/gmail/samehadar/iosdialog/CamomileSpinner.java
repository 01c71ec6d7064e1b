// Stand-in for a progress-spinner view library that no registry here serves; the app only declares
// a field of this type.
package com.gmail.samehadar.iosdialog;

import android.content.Context;
import android.view.View;

public class CamomileSpinner extends View {

    public CamomileSpinner(Context context) {
        super(context);
    }
}
