/*
 * Connects the activity's layout to its fields and click handler at runtime, using the ButterKnife
 * library. `bind` resolves fourteen views from the given source by resource id, casts each one and
 * stores it in the matching field of the target. It also routes clicks on four of those views into
 * the target's single `onClick` method. `unbind` clears every one of those fields, so the activity
 * no longer holds the views after it is torn down.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

public class CurrentInvetActivity$$ViewBinder<T extends CurrentInvetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks up a view by id in `source`, then casts it to the declared type
   * of the target field. The quoted text only names the field and handler for the error message if
   * the lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails instead of yielding null, so the inflated layout must contain every
    // one of these ids before `bind` runs.
    view = finder.findRequiredView(source, R.id.title_backcuint, "field 'titleBackcuint' and method 'onClick'");
    target.titleBackcuint = finder.castView(view, R.id.title_backcuint, "field 'titleBackcuint'");
    // The debouncing listener drops a click that follows too closely on one already being handled,
    // then forwards the rest to the activity's shared `onClick`, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_txtcuint, "field 'titleTxtcuint'");
    target.titleTxtcuint = finder.castView(view, R.id.title_txtcuint, "field 'titleTxtcuint'");
    view = finder.findRequiredView(source, R.id.title_reint, "field 'titleReint'");
    target.titleReint = finder.castView(view, R.id.title_reint, "field 'titleReint'");
    view = finder.findRequiredView(source, R.id.tv_reint_summoney, "field 'tvReintSummoney'");
    target.tvReintSummoney = finder.castView(view, R.id.tv_reint_summoney, "field 'tvReintSummoney'");
    view = finder.findRequiredView(source, R.id.tv_cuint_summoney1, "field 'tvCuintSummoney1'");
    target.tvCuintSummoney1 = finder.castView(view, R.id.tv_cuint_summoney1, "field 'tvCuintSummoney1'");
    view = finder.findRequiredView(source, R.id.layout_reint_summoney, "field 'layoutReintSummoney'");
    target.layoutReintSummoney = finder.castView(view, R.id.layout_reint_summoney, "field 'layoutReintSummoney'");
    // The recharge button gets the same debounced routing to `onClick` as the back area above.
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onClick'");
    target.btnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reint_inputmoney, "field 'tvReintInputmoney'");
    target.tvReintInputmoney = finder.castView(view, R.id.tv_reint_inputmoney, "field 'tvReintInputmoney'");
    view = finder.findRequiredView(source, R.id.tv_cuint_inputmoney1, "field 'tvCuintInputmoney1'");
    target.tvCuintInputmoney1 = finder.castView(view, R.id.tv_cuint_inputmoney1, "field 'tvCuintInputmoney1'");
    view = finder.findRequiredView(source, R.id.layout_reint_inputmoney, "field 'layoutReintInputmoney'");
    target.layoutReintInputmoney = finder.castView(view, R.id.layout_reint_inputmoney, "field 'layoutReintInputmoney'");
    // The transfer-in button is bound here; the activity later enables or disables it depending on
    // the entered amount.
    view = finder.findRequiredView(source, R.id.cuint_invet, "field 'cuintInvet' and method 'onClick'");
    target.cuintInvet = finder.castView(view, R.id.cuint_invet, "field 'cuintInvet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huoqi_hint, "field 'huoqi_hint'");
    target.huoqi_hint = finder.castView(view, R.id.huoqi_hint, "field 'huoqi_hint'");
    view = finder.findRequiredView(source, R.id.huoqi_investment_amount_min, "field 'huoqi_investment_amount_min'");
    target.huoqi_investment_amount_min = finder.castView(view, R.id.huoqi_investment_amount_min, "field 'huoqi_investment_amount_min'");
    // The details text is clickable too, and its clicks reach the same `onClick` as the other
    // three views.
    view = finder.findRequiredView(source, R.id.details, "field 'details' and method 'onClick'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * All fourteen fields set in `bind` are nulled here; any field added to `bind` needs a matching
   * line.
   */
  @Override public void unbind(T target) {
    target.titleBackcuint = null;
    target.titleTxtcuint = null;
    target.titleReint = null;
    target.tvReintSummoney = null;
    target.tvCuintSummoney1 = null;
    target.layoutReintSummoney = null;
    target.btnChongzhi = null;
    target.tvReintInputmoney = null;
    target.tvCuintInputmoney1 = null;
    target.layoutReintInputmoney = null;
    target.cuintInvet = null;
    target.huoqi_hint = null;
    target.huoqi_investment_amount_min = null;
    target.details = null;
  }
}
