/*
 * Connects the thirteen @BindView fields of RegisterActivity to the views with the matching ids in
 * a view tree, and unbind sets those same fields back to null. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one searches any root it is
 * given. Each lookup checks both id and type, so a layout change that drops or retypes one of
 * these views fails at binding time, with the field named in the message. Because the fields are
 * assigned from this class, they must stay non-private in RegisterActivity.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.branefen.ninetydegree.R;

import org.angmarch.views.NiceSpinner;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the activity; it is null after unbind.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching from the decor view lets the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", AppCompatTextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", AppCompatTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", TextInputEditText.class);
    target.etInstitution = Utils.findRequiredViewAsType(source, R.id.et_institution, "field 'etInstitution'", TextInputEditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", TextInputEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    // The view at class_spinner must be a NiceSpinner, since the lookup checks that type.
    target.classSpinner = Utils.findRequiredViewAsType(source, R.id.class_spinner, "field 'classSpinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.login = null;
    target.register = null;
    target.radioGroup = null;
    target.male = null;
    target.female = null;
    target.etMobileNo = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etInstitution = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.classSpinner = null;
  }
}
