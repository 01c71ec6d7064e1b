/*
 * ButterKnife binder for WritingSelectionActivity. Its constructor looks up four required views by
 * id and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branefen.ninetydegree.R;

public class WritingSelectionActivity_ViewBinding implements Unbinder {
  private WritingSelectionActivity target;

  public WritingSelectionActivity_ViewBinding(WritingSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WritingSelectionActivity_ViewBinding(WritingSelectionActivity target, View source) {
    this.target = target;

    // Each lookup fails when no view has the id or the view has another type. The quoted string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bangla = Utils.findRequiredViewAsType(source, R.id.bangla, "field 'bangla'", CardView.class);
    target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", CardView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WritingSelectionActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bangla = null;
    target.english = null;
    target.back = null;
  }
}
