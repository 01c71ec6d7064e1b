/*
 * Wires a RiddleAdapter.ViewHolder to its row views: the constructor looks up each required view
 * in the inflated row and stores it in the holder's fields, and unbind nulls them again. Each
 * lookup throws if the id is absent or the view is of another class, with the quoted field name in
 * the message.
 */
package com.branefen.ninetydegree.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branefen.ninetydegree.R;

public class RiddleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiddleAdapter.ViewHolder target;

  @UiThread
  public RiddleAdapter$ViewHolder_ViewBinding(RiddleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cvMenu = Utils.findRequiredViewAsType(source, R.id.cv_menu, "field 'cvMenu'", CardView.class);
    target.ivHomeMenuIcon = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_title, "field 'ivHomeMenuIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiddleAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMenu = null;
    target.ivHomeMenuIcon = null;
  }
}
