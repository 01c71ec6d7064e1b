/*
 * Connects LoginActivity's annotated view fields to the views in its layout, then clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root view. Each lookup needs the id to exist and the view to be of the stated
 * type, or ButterKnife throws. unbind nulls every field and works once per binding.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.branefen.ninetydegree.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's top-level view, so all of the activity's views can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this id is missing or has the
    // wrong type.
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", AppCompatTextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", AppCompatTextView.class);
    target.loginFree = Utils.findRequiredViewAsType(source, R.id.login_free, "field 'loginFree'", AppCompatTextView.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.register = null;
    target.loginFree = null;
    target.etMobileNo = null;
    target.etPassword = null;
    target.forget = null;
  }
}
