/*
 * Connects ProductCategoryActivity's grid, title text, toolbar and back button to its fields, and
 * sets them to null again on unbind.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branefen.ninetydegree.R;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view has another
    // class, and the message names the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.back = null;
  }
}
