/*
 * Copies nine views of a product details layout into fields of a ProductDetailsActivity and later
 * sets those fields to null. The one-argument constructor searches the activity's whole window,
 * starting at its decor view. The two-argument constructor looks each id up under the given root,
 * and ButterKnife fails when a view is missing or has another type. unbind may run only once per
 * binding.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branefen.ninetydegree.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The image view with id img goes into the field mPosterImg, so here the field name and the
    // layout id differ.
    target.mPosterImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPosterImg'", ImageView.class);
    target.prev = Utils.findRequiredViewAsType(source, R.id.prev, "field 'prev'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.buyNow = Utils.findRequiredViewAsType(source, R.id.buyNow, "field 'buyNow'", AppCompatTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvDescription = null;
    target.mPosterImg = null;
    target.prev = null;
    target.next = null;
    target.buyNow = null;
    target.back = null;
  }
}
