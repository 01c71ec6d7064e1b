/*
 * Binds the three row views of a ClassSelectAdapter.ViewHolder by id from the row's view. Unbind
 * sets the holder's fields to null and drops the holder reference, so a repeat call throws.
 */
package com.branefen.ninetydegree.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branefen.ninetydegree.R;

public class ClassSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassSelectAdapter.ViewHolder target;

  public ClassSelectAdapter$ViewHolder_ViewBinding(ClassSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails when the id is missing from the row layout or the view found has another
    // type.
    target.cvMenu = Utils.findRequiredViewAsType(source, R.id.cv_menu, "field 'cvMenu'", CardView.class);
    target.ivHomeMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_menu_icon, "field 'ivHomeMenuIcon'", AppCompatImageView.class);
    target.tvHomeMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_title, "field 'tvHomeMenuTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ClassSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.cvMenu = null;
    target.ivHomeMenuIcon = null;
    target.tvHomeMenuTitle = null;
  }
}
