/*
 * Connects a WritingCategoryAdapter.ViewHolder to its card, icon and title views: the constructor
 * finds each required view in the row and assigns it to the holder, and unbind sets those fields
 * back to null and drops the target. Each lookup throws if the id is missing or the view is of
 * another class, with the quoted field name in the message.
 */
package com.branefen.ninetydegree.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branefen.ninetydegree.R;

public class WritingCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WritingCategoryAdapter.ViewHolder target;

  @UiThread
  public WritingCategoryAdapter$ViewHolder_ViewBinding(WritingCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cvMenu = Utils.findRequiredViewAsType(source, R.id.cv_menu, "field 'cvMenu'", CardView.class);
    target.ivHomeMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_menu_icon, "field 'ivHomeMenuIcon'", AppCompatImageView.class);
    target.tvHomeMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_title, "field 'tvHomeMenuTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingCategoryAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMenu = null;
    target.ivHomeMenuIcon = null;
    target.tvHomeMenuTitle = null;
  }
}
