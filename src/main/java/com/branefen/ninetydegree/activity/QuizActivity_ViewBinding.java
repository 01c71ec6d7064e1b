/*
 * Copies the quiz screen's eleven views into the fields of a QuizActivity and later sets those
 * fields to null. The one-argument constructor looks the views up from the activity's decor view,
 * and the two-argument one looks them up under any given root. ButterKnife fails on a lookup when
 * an id is missing or the view has another type. QuizActivity binds the fields before onCreate
 * sets listeners on them, and unbind may be called once per binding.
 */
package com.branefen.ninetydegree.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.branefen.ninetydegree.R;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  public QuizActivity_ViewBinding(QuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", AppCompatTextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", AppCompatTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", AppCompatTextView.class);
    target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayoutCompat.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Buttons rb_one to rb_four fill optionOne to optionFour in that order, matching the option
    // index that setQuestion uses.
    target.optionOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'optionOne'", RadioButton.class);
    target.optionTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'optionTwo'", RadioButton.class);
    target.optionThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'optionThree'", RadioButton.class);
    target.optionFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'optionFour'", RadioButton.class);
    // The banner bound here is the one onCreate loads an ad request into.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.submit = null;
    target.back = null;
    target.question = null;
    target.ll_question = null;
    target.radioGroup = null;
    target.optionOne = null;
    target.optionTwo = null;
    target.optionThree = null;
    target.optionFour = null;
    target.adView = null;
  }
}
