/*
 * Connects the eight views of ProductBuyActivity's form layout to its fields and sets them back to
 * null on unbind. Binding happens once per instance. Unbind may be called only once, since it
 * clears target and a second call throws.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.branefen.ninetydegree.R;

public class ProductBuyActivity_ViewBinding implements Unbinder {
  private ProductBuyActivity target;

  public ProductBuyActivity_ViewBinding(ProductBuyActivity target) {
    // Uses the activity's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProductBuyActivity_ViewBinding(ProductBuyActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent or its view is not of the
    // requested class; that message uses the quoted field name.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", AppCompatTextView.class);
    target.tlTotal = Utils.findRequiredViewAsType(source, R.id.ti_total, "field 'tlTotal'", TextInputLayout.class);
    target.etTotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'etTotal'", TextInputEditText.class);
    target.et_transaction = Utils.findRequiredViewAsType(source, R.id.et_transaction, "field 'et_transaction'", TextInputEditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", AppCompatEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ac_number = Utils.findRequiredViewAsType(source, R.id.ac_number, "field 'ac_number'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ProductBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    // Dropping the view references lets the layout be freed while the activity object lives on.
    target.submit = null;
    target.tlTotal = null;
    target.etTotal = null;
    target.et_transaction = null;
    target.et_description = null;
    target.name = null;
    target.ac_number = null;
    target.et_address = null;
  }
}
