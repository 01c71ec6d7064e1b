/*
 * Fills ResetActivity's view fields from the layout and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup must find a view of the stated type,
 * or it fails with the description string. unbind can run once only.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.branefen.ninetydegree.R;

public class ResetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ResetActivity target;

  public ResetActivity_ViewBinding(ResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when the id is missing or the view has another type, and its
   * message uses the quoted field description.
   */
  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", AppCompatTextView.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", TextInputEditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", AppCompatTextView.class);
    target.noL = Utils.findRequiredViewAsType(source, R.id.noL, "field 'noL'", LinearLayoutCompat.class);
    target.passL = Utils.findRequiredViewAsType(source, R.id.passL, "field 'passL'", LinearLayoutCompat.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // A second unbind call fails here instead of clearing a target that is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding its views after unbind.
    target.register = null;
    target.etMobileNo = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.check = null;
    target.noL = null;
    target.passL = null;
    target.back = null;
  }
}
