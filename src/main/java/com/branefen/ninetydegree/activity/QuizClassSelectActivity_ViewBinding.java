/*
 * Binds the class list's RecyclerView and back arrow into a QuizClassSelectActivity and sets them
 * to null on unbind, which can run once. Without a root view it searches the activity's decor
 * view, and ButterKnife fails on a missing or mistyped view.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branefen.ninetydegree.R;

public class QuizClassSelectActivity_ViewBinding implements Unbinder {
  private QuizClassSelectActivity target;

  public QuizClassSelectActivity_ViewBinding(QuizClassSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizClassSelectActivity_ViewBinding(QuizClassSelectActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuizClassSelectActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
  }
}
