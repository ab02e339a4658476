/*
 * Binds the identity form's title bar views, the name and ID text boxes and the next button to the
 * activity's fields. A debounced click listener on the button passes the clicked view to the
 * activity's onClick. Unbind sets each of the six fields back to null.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class FillInMessageActivity$$ViewBinder<T extends FillInMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain every one of these ids or binding fails
    // at once.
    view = finder.findRequiredView(source, R.id.title_backbro, "field 'titleBackbro'");
    target.titleBackbro = finder.castView(view, R.id.title_backbro, "field 'titleBackbro'");
    view = finder.findRequiredView(source, R.id.title_txtcubro, "field 'titleTxtcubro'");
    target.titleTxtcubro = finder.castView(view, R.id.title_txtcubro, "field 'titleTxtcubro'");
    view = finder.findRequiredView(source, R.id.titlebro, "field 'titlebro'");
    target.titlebro = finder.castView(view, R.id.titlebro, "field 'titlebro'");
    view = finder.findRequiredView(source, R.id.activity_fillinmessage_name, "field 'activityFillinmessageName'");
    target.activityFillinmessageName = finder.castView(view, R.id.activity_fillinmessage_name, "field 'activityFillinmessageName'");
    view = finder.findRequiredView(source, R.id.activity_fillinmessage_ID_ed, "field 'activityFillinmessageIDEd'");
    target.activityFillinmessageIDEd = finder.castView(view, R.id.activity_fillinmessage_ID_ed, "field 'activityFillinmessageIDEd'");
    // This one lookup both fills the field and serves as the view for the click listener set just
    // below.
    view = finder.findRequiredView(source, R.id.activity_fillinmessage_next, "field 'activityFillinmessageNext' and method 'onClick'");
    target.activityFillinmessageNext = finder.castView(view, R.id.activity_fillinmessage_next, "field 'activityFillinmessageNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's hold on the views once binding ends.
   */
  @Override public void unbind(T target) {
    target.titleBackbro = null;
    target.titleTxtcubro = null;
    target.titlebro = null;
    target.activityFillinmessageName = null;
    target.activityFillinmessageIDEd = null;
    target.activityFillinmessageNext = null;
  }
}
