/*
 * Binds the views of CurrentBorrowsActivity's layout to its fields and sends clicks from six of
 * them to the activity's one onClick method. bind() looks up each view by id in the source, casts
 * it to the field's type, stores it on the target, and adds a click listener where one is
 * declared. unbind() clears the same nineteen fields. bind() has to run before the activity reads
 * any of these fields, and after unbind() they read as null.
 */
package com.my.shangfangsuo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

/**
 * The type parameter lets the binder fill the fields of CurrentBorrowsActivity and of any subclass
 * of it.
 */
public class CurrentBorrowsActivity$$ViewBinder<T extends CurrentBorrowsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to cast
    // it, store it and maybe attach a listener.
    View view;
    // findRequiredView fails at once if the id is missing from the layout, and puts the
    // description string into its error, so a layout that lacks a bound id fails when bind() runs
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.title_backbro, "field 'titleBackbro' and method 'onClick'");
    // castView checks the found view against the field's declared type, so a layout widget of the
    // wrong class is also reported when bind() runs.
    target.titleBackbro = finder.castView(view, R.id.title_backbro, "field 'titleBackbro'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the views apart by their ids.
        target.onClick(p0);
      }
    });
    // These views are bound as fields only, with no listener, so tapping them does nothing.
    view = finder.findRequiredView(source, R.id.title_txtcubro, "field 'titleTxtcubro'");
    target.titleTxtcubro = finder.castView(view, R.id.title_txtcubro, "field 'titleTxtcubro'");
    view = finder.findRequiredView(source, R.id.titlebro, "field 'titlebro'");
    target.titlebro = finder.castView(view, R.id.titlebro, "field 'titlebro'");
    view = finder.findRequiredView(source, R.id.tv_cubrorate, "field 'tvCubrorate'");
    target.tvCubrorate = finder.castView(view, R.id.tv_cubrorate, "field 'tvCubrorate'");
    view = finder.findRequiredView(source, R.id.tv_cubromoney, "field 'tvCubromoney'");
    target.tvCubromoney = finder.castView(view, R.id.tv_cubromoney, "field 'tvCubromoney'");
    // The fee row is clickable, and its handler expands or collapses the fee detail panel.
    view = finder.findRequiredView(source, R.id.layout_showMoney, "field 'layoutShowMoney' and method 'onClick'");
    target.layoutShowMoney = finder.castView(view, R.id.layout_showMoney, "field 'layoutShowMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gengduo, "field 'imgGengduo'");
    target.imgGengduo = finder.castView(view, R.id.img_gengduo, "field 'imgGengduo'");
    // The agreement rows get listeners here and at the next binding, and each opens its own
    // agreement screen.
    view = finder.findRequiredView(source, R.id.layout_selectContent, "field 'layoutSelectContent' and method 'onClick'");
    target.layoutSelectContent = finder.castView(view, R.id.layout_selectContent, "field 'layoutSelectContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gengduo1, "field 'imgGengduo1'");
    target.imgGengduo1 = finder.castView(view, R.id.img_gengduo1, "field 'imgGengduo1'");
    view = finder.findRequiredView(source, R.id.layout_selectContract, "field 'layoutSelectContract' and method 'onClick'");
    target.layoutSelectContract = finder.castView(view, R.id.layout_selectContract, "field 'layoutSelectContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invest button's listener runs even when the button shows the sold-out state, but a
    // disabled button does not deliver clicks.
    view = finder.findRequiredView(source, R.id.btn_broCuInvet, "field 'btnBroCuInvet' and method 'onClick'");
    target.btnBroCuInvet = finder.castView(view, R.id.btn_broCuInvet, "field 'btnBroCuInvet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The investor row is clickable and leads to the investor records screen, or to login when
    // there is no token.
    view = finder.findRequiredView(source, R.id.layout_person, "field 'layoutPerson' and method 'onClick'");
    target.layoutPerson = finder.castView(view, R.id.layout_person, "field 'layoutPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gengduo2, "field 'imgGengduo2'");
    target.imgGengduo2 = finder.castView(view, R.id.img_gengduo2, "field 'imgGengduo2'");
    view = finder.findRequiredView(source, R.id.iv_tixian_shouxufei, "field 'ivTixianShouxufei'");
    target.ivTixianShouxufei = finder.castView(view, R.id.iv_tixian_shouxufei, "field 'ivTixianShouxufei'");
    view = finder.findRequiredView(source, R.id.tv_shouxufei, "field 'tvShouxufei'");
    target.tvShouxufei = finder.castView(view, R.id.tv_shouxufei, "field 'tvShouxufei'");
    view = finder.findRequiredView(source, R.id.tv_invets_person, "field 'tvInvetsPerson'");
    target.tvInvetsPerson = finder.castView(view, R.id.tv_invets_person, "field 'tvInvetsPerson'");
    view = finder.findRequiredView(source, R.id.shouxifei, "field 'shouxifei'");
    target.shouxifei = finder.castView(view, R.id.shouxifei, "field 'shouxifei'");
    view = finder.findRequiredView(source, R.id.limit, "field 'limit'");
    target.limit = finder.castView(view, R.id.limit, "field 'limit'");
    // The RecyclerView is bound last, and it gets its layout manager and adapter only once the
    // records request succeeds.
    view = finder.findRequiredView(source, R.id.xiangqing, "field 'xiangqing'");
    target.xiangqing = finder.castView(view, R.id.xiangqing, "field 'xiangqing'");
  }

  /**
   * Clears every field set in bind() so the target stops referring to the views; listeners already
   * attached to the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.titleBackbro = null;
    target.titleTxtcubro = null;
    target.titlebro = null;
    target.tvCubrorate = null;
    target.tvCubromoney = null;
    target.layoutShowMoney = null;
    target.imgGengduo = null;
    target.layoutSelectContent = null;
    target.imgGengduo1 = null;
    target.layoutSelectContract = null;
    target.btnBroCuInvet = null;
    target.layoutPerson = null;
    target.imgGengduo2 = null;
    target.ivTixianShouxufei = null;
    target.tvShouxufei = null;
    target.tvInvetsPerson = null;
    target.shouxifei = null;
    target.limit = null;
    target.xiangqing = null;
  }
}
