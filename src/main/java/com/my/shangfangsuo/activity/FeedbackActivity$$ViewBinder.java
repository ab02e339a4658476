/*
 * Binds the feedback screen's submit button, text box and counter label to the activity's fields.
 * It also routes debounced clicks on the button to the activity's onClick, and unbind clears the
 * fields again.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.feedback_submit, "field 'feedbackSubmit' and method 'onClick'");
    target.feedbackSubmit = finder.castView(view, R.id.feedback_submit, "field 'feedbackSubmit'");
    // Debouncing drops rapid repeat taps, so one press triggers a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.tv_fonttext, "field 'tvFonttext'");
    target.tvFonttext = finder.castView(view, R.id.tv_fonttext, "field 'tvFonttext'");
  }

  @Override public void unbind(T target) {
    target.feedbackSubmit = null;
    target.etFeedback = null;
    target.tvFonttext = null;
  }
}
