/*
 * Generated ButterKnife binder for MineFragment. When bind runs, it looks up each of the
 * fragment's 21 annotated views in the given source and casts it into the matching field. It also
 * hooks 12 of those views to the fragment's single onClick dispatcher through debounced listeners.
 * unbind undoes only the field assignments and sets all 21 back to null. MineFragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, which reach these two
 * methods, so the fields are non-null only between those calls.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

/**
 * The bound T extends MineFragment lets the binder write the fragment's package-private view
 * fields directly, so this class must stay in the fragment's package for that access to compile.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts how views are looked up, and source is the object searched: here, the
   * inflated layout root that onCreateView passes. The one local view is reused for every lookup,
   * so each setOnClickListener call must come right after the lookup it belongs to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description if the layout has no view
    // with this id. Renaming a layout id without updating it here stops binding at the first
    // missing view.
    view = finder.findRequiredView(source, R.id.head_bg, "field 'headBg'");
    // castView casts to the field's declared type, ImageView for this field. A view of another
    // type under this id fails with the same description.
    target.headBg = finder.castView(view, R.id.head_bg, "field 'headBg'");
    view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which forwards
    // the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can capture it. Every listener here calls the
        // same target.onClick, so a new clickable view needs both an entry here and a case in that
        // switch.
        target.onClick(p0);
      }
    });
    // A view whose description names no method, like this one, gets no listener; only its field is
    // assigned.
    view = finder.findRequiredView(source, R.id.is_audit, "field 'isAudit'");
    target.isAudit = finder.castView(view, R.id.is_audit, "field 'isAudit'");
    view = finder.findRequiredView(source, R.id.shouyi, "field 'shouyi' and method 'onClick'");
    target.shouyi = finder.castView(view, R.id.shouyi, "field 'shouyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yushouyi, "field 'yushouyi'");
    target.yushouyi = finder.castView(view, R.id.yushouyi, "field 'yushouyi'");
    view = finder.findRequiredView(source, R.id.zongshouyi_num, "field 'zongshouyi_num'");
    target.zongshouyi_num = finder.castView(view, R.id.zongshouyi_num, "field 'zongshouyi_num'");
    view = finder.findRequiredView(source, R.id.zichan, "field 'zichan'");
    target.zichan = finder.castView(view, R.id.zichan, "field 'zichan'");
    view = finder.findRequiredView(source, R.id.jiangli, "field 'jiangli' and method 'onClick'");
    target.jiangli = finder.castView(view, R.id.jiangli, "field 'jiangli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jl, "field 'jl'");
    target.jl = finder.castView(view, R.id.jl, "field 'jl'");
    view = finder.findRequiredView(source, R.id.aaa, "field 'aaa'");
    target.aaa = finder.castView(view, R.id.aaa, "field 'aaa'");
    view = finder.findRequiredView(source, R.id.keyong, "field 'keyong'");
    target.keyong = finder.castView(view, R.id.keyong, "field 'keyong'");
    view = finder.findRequiredView(source, R.id.total_assets, "field 'totalAssets'");
    target.totalAssets = finder.castView(view, R.id.total_assets, "field 'totalAssets'");
    view = finder.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
    target.tixian = finder.castView(view, R.id.tixian, "field 'tixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = finder.castView(view, R.id.chongzhi, "field 'chongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zongtouzi, "field 'zongtouzi' and method 'onClick'");
    target.zongtouzi = finder.castView(view, R.id.zongtouzi, "field 'zongtouzi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.touzi, "field 'touzi' and method 'onClick'");
    target.touzi = finder.castView(view, R.id.touzi, "field 'touzi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuanrang, "field 'zhuanrang' and method 'onClick'");
    target.zhuanrang = finder.castView(view, R.id.zhuanrang, "field 'zhuanrang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_myreward, "field 'layoutMyreward' and method 'onClick'");
    target.layoutMyreward = finder.castView(view, R.id.layout_myreward, "field 'layoutMyreward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tastemoney, "field 'layoutTastemoney' and method 'onClick'");
    target.layoutTastemoney = finder.castView(view, R.id.layout_tastemoney, "field 'layoutTastemoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_transaction_record, "field 'layoutTransactionRecord' and method 'onClick'");
    target.layoutTransactionRecord = finder.castView(view, R.id.layout_transaction_record, "field 'layoutTransactionRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onClick'");
    target.layoutSetting = finder.castView(view, R.id.layout_setting, "field 'layoutSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field bind assigned, so fragment callbacks that check head or isAudit for null
   * can tell the view is gone. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.headBg = null;
    target.head = null;
    target.isAudit = null;
    target.shouyi = null;
    target.yushouyi = null;
    target.zongshouyi_num = null;
    target.zichan = null;
    target.jiangli = null;
    target.jl = null;
    target.aaa = null;
    target.keyong = null;
    target.totalAssets = null;
    target.tixian = null;
    target.chongzhi = null;
    target.zongtouzi = null;
    target.touzi = null;
    target.zhuanrang = null;
    target.layoutMyreward = null;
    target.layoutTastemoney = null;
    target.layoutTransactionRecord = null;
    target.layoutSetting = null;
  }
}
