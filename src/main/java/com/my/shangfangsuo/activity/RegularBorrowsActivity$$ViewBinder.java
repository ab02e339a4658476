/*
 * Connects each widget field of RegularBorrowsActivity to the view with the matching resource id,
 * and sends clicks on twelve views to the activity's single onClick method. bind looks up every
 * view through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. Views that take clicks also get a debouncing listener. unbind later clears the same 31
 * fields, so it belongs after bind, and the layout passed as source must contain every id or
 * binding stops with an error.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

/**
 * The type bound to RegularBorrowsActivity lets this binder write the activity's package-private
 * fields directly. The binder therefore has to live in the same package as the activity for those
 * assignments to compile.
 */
public class RegularBorrowsActivity$$ViewBinder<T extends com.my.shangfangsuo.activity.RegularBorrowsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Walks the views in a fixed order and reuses one local for each lookup. The description string
   * passed with each id only feeds the error message that findRequiredView raises when that id is
   * absent from source.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null. A layout without tv_rebroname stops
    // binding here, and every field after it is left unset.
    view = finder.findRequiredView(source, R.id.tv_rebroname, "field 'tvRebroname'");
    // castView casts to whatever type the field declares, here TextView. If the layout uses a
    // different widget class for this id, the failure happens now rather than at the field's first
    // use.
    target.tvRebroname = finder.castView(view, R.id.tv_rebroname, "field 'tvRebroname'");
    view = finder.findRequiredView(source, R.id.tv_rebrorate, "field 'tv_rebrorate'");
    target.tv_rebrorate = finder.castView(view, R.id.tv_rebrorate, "field 'tv_rebrorate'");
    view = finder.findRequiredView(source, R.id.tv_rebrorate1, "field 'tv_rebrorate1'");
    target.tv_rebrorate1 = finder.castView(view, R.id.tv_rebrorate1, "field 'tv_rebrorate1'");
    view = finder.findRequiredView(source, R.id.rebroprogressbar, "field 'rebroprogressbar'");
    target.rebroprogressbar = finder.castView(view, R.id.rebroprogressbar, "field 'rebroprogressbar'");
    view = finder.findRequiredView(source, R.id.tv_rebromoney, "field 'tvRebromoney'");
    target.tvRebromoney = finder.castView(view, R.id.tv_rebromoney, "field 'tvRebromoney'");
    view = finder.findRequiredView(source, R.id.tv_rebrojindu, "field 'tv_rebrojindu'");
    target.tv_rebrojindu = finder.castView(view, R.id.tv_rebrojindu, "field 'tv_rebrojindu'");
    view = finder.findRequiredView(source, R.id.tv_proDays, "field 'tv_proDays'");
    target.tv_proDays = finder.castView(view, R.id.tv_proDays, "field 'tv_proDays'");
    view = finder.findRequiredView(source, R.id.huigoufangshi, "field 'huigoufangshi'");
    target.huigoufangshi = finder.castView(view, R.id.huigoufangshi, "field 'huigoufangshi'");
    view = finder.findRequiredView(source, R.id.jixifangshi, "field 'jixifangshi'");
    target.jixifangshi = finder.castView(view, R.id.jixifangshi, "field 'jixifangshi'");
    view = finder.findRequiredView(source, R.id.jindu, "field 'jindu'");
    target.jindu = finder.castView(view, R.id.jindu, "field 'jindu'");
    view = finder.findRequiredView(source, R.id.show_details, "field 'show_details'");
    target.show_details = finder.castView(view, R.id.show_details, "field 'show_details'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.xins, "field 'xins'");
    target.xins = finder.castView(view, R.id.xins, "field 'xins'");
    view = finder.findRequiredView(source, R.id.ss, "field 'ss'");
    target.ss = finder.castView(view, R.id.ss, "field 'ss'");
    view = finder.findRequiredView(source, R.id.feixinshou, "field 'feixinshou'");
    target.feixinshou = finder.castView(view, R.id.feixinshou, "field 'feixinshou'");
    view = finder.findRequiredView(source, R.id.jinexiangmu, "field 'jinexiangmu'");
    target.jinexiangmu = finder.castView(view, R.id.jinexiangmu, "field 'jinexiangmu'");
    view = finder.findRequiredView(source, R.id.iv_regular__tixian_shouxufei, "field 'iv_regular__tixian_shouxufei'");
    target.iv_regular__tixian_shouxufei = finder.castView(view, R.id.iv_regular__tixian_shouxufei, "field 'iv_regular__tixian_shouxufei'");
    view = finder.findRequiredView(source, R.id.yujishouchu, "field 'yujishouchu'");
    target.yujishouchu = finder.castView(view, R.id.yujishouchu, "field 'yujishouchu'");
    // For views that have both a field and a click binding, the description names both, so a
    // missing view reports every binding it would break.
    view = finder.findRequiredView(source, R.id.xiangmuxiangqing, "field 'xiangmuxiangqing' and method 'onClick'");
    target.xiangmuxiangqing = finder.castView(view, R.id.xiangmuxiangqing, "field 'xiangmuxiangqing'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // already accepted, so a rapid double tap reaches onClick once. The anonymous class captures
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Each listener passes the clicked view itself, so onClick has to tell the sources apart
        // by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fengkong, "field 'fengkong' and method 'onClick'");
    target.fengkong = finder.castView(view, R.id.fengkong, "field 'fengkong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chuzhijindu, "field 'chuzhijindu'");
    target.chuzhijindu = finder.castView(view, R.id.chuzhijindu, "field 'chuzhijindu'");
    view = finder.findRequiredView(source, R.id.shouyigouchegn, "field 'shouyigouchegn' and method 'onClick'");
    target.shouyigouchegn = finder.castView(view, R.id.shouyigouchegn, "field 'shouyigouchegn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_regular__showMoney, "field 'layout_regular__showMoney' and method 'onClick'");
    target.layout_regular__showMoney = finder.castView(view, R.id.layout_regular__showMoney, "field 'layout_regular__showMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zujin, "field 'zujin'");
    target.zujin = finder.castView(view, R.id.zujin, "field 'zujin'");
    view = finder.findRequiredView(source, R.id.xinshou, "field 'xinshou'");
    target.xinshou = finder.castView(view, R.id.xinshou, "field 'xinshou'");
    view = finder.findRequiredView(source, R.id.zujingeifu, "field 'zujingeifu'");
    target.zujingeifu = finder.castView(view, R.id.zujingeifu, "field 'zujingeifu'");
    view = finder.findRequiredView(source, R.id.btn_broReInvet, "field 'btn_broReInvet' and method 'onClick'");
    target.btn_broReInvet = finder.castView(view, R.id.btn_broReInvet, "field 'btn_broReInvet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xiangmuxiangqing1, "field 'xiangmuxiangqing1' and method 'onClick'");
    target.xiangmuxiangqing1 = finder.castView(view, R.id.xiangmuxiangqing1, "field 'xiangmuxiangqing1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huigou, "field 'huigou' and method 'onClick'");
    target.huigou = finder.castView(view, R.id.huigou, "field 'huigou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zichanpinggu, "field 'zichanpinggu' and method 'onClick'");
    target.zichanpinggu = finder.castView(view, R.id.zichanpinggu, "field 'zichanpinggu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.falv, "field 'falv' and method 'onClick'");
    target.falv = finder.castView(view, R.id.falv, "field 'falv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three ids are click sources only. The activity keeps no field for them, so nothing
    // is cast here and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_selectContent, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_selectContract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_regular_person, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null the same 31 view fields that bind assigned, so the activity no longer holds its
   * widgets. The click listeners attached in bind stay on the views, because they are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.tvRebroname = null;
    target.tv_rebrorate = null;
    target.tv_rebrorate1 = null;
    target.rebroprogressbar = null;
    target.tvRebromoney = null;
    target.tv_rebrojindu = null;
    target.tv_proDays = null;
    target.huigoufangshi = null;
    target.jixifangshi = null;
    target.jindu = null;
    target.show_details = null;
    target.tv_money = null;
    target.xins = null;
    target.ss = null;
    target.feixinshou = null;
    target.jinexiangmu = null;
    target.iv_regular__tixian_shouxufei = null;
    target.yujishouchu = null;
    target.xiangmuxiangqing = null;
    target.fengkong = null;
    target.chuzhijindu = null;
    target.shouyigouchegn = null;
    target.layout_regular__showMoney = null;
    target.zujin = null;
    target.xinshou = null;
    target.zujingeifu = null;
    target.btn_broReInvet = null;
    target.xiangmuxiangqing1 = null;
    target.huigou = null;
    target.zichanpinggu = null;
    target.falv = null;
  }
}
