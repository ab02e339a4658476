/*
 * Copies each view the fragment uses out of its inflated layout into the fragment's fields, and
 * later detaches them. bind looks up every id with findRequiredView and casts the result to the
 * field's declared type with castView. For ids that onClick also handles, it installs a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick. unbind nulls the
 * same fields, and the fragment's late callbacks test those fields for null to learn that its view
 * is gone. The quoted strings only name the field or method in the finder's error messages.
 */
package com.my.shangfangsuo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.my.shangfangsuo.R;

/**
 * T is bounded by HomePageFragment so bind and unbind can write its fields directly; this works
 * because those fields have no access modifier and this class is in the same package.
 */
public class HomePageFragment$$ViewBinder<T extends com.my.shangfangsuo.fragment.HomePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view inflated in onCreateView. findRequiredView throws when an id is absent
   * from that layout, so every id below must exist in it; a failed lookup stops binding part way,
   * with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup, so each listener below is attached to the view
    // found just before it, which is the same object stored in the field.
    view = finder.findRequiredView(source, R.id.ad_viewpager, "field 'ad_viewpager'");
    target.ad_viewpager = finder.castView(view, R.id.ad_viewpager, "field 'ad_viewpager'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
    target.qiandao = finder.castView(view, R.id.qiandao, "field 'qiandao'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. A second tap before that post runs, on this or
    // any other debounced view, is ignored, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable id forwards to the same onClick, which tells the views apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onClick'");
    target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.laba, "field 'laba'");
    target.laba = finder.castView(view, R.id.laba, "field 'laba'");
    view = finder.findRequiredView(source, R.id.lunbo, "field 'lunbo'");
    target.lunbo = finder.castView(view, R.id.lunbo, "field 'lunbo'");
    // gengduochakan here and gengduo next are separate views whose ids share one case in onClick,
    // so both lead to the same screen.
    view = finder.findRequiredView(source, R.id.gengduochakan, "field 'gengduochakan' and method 'onClick'");
    target.gengduochakan = finder.castView(view, R.id.gengduochakan, "field 'gengduochakan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gengduo, "field 'gengduo' and method 'onClick'");
    target.gengduo = finder.castView(view, R.id.gengduo, "field 'gengduo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinshoubiao, "field 'xinshoubiao'");
    target.xinshoubiao = finder.castView(view, R.id.xinshoubiao, "field 'xinshoubiao'");
    view = finder.findRequiredView(source, R.id.biaoming, "field 'biaoming'");
    target.biaoming = finder.castView(view, R.id.biaoming, "field 'biaoming'");
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.castView(view, R.id.jine, "field 'jine'");
    view = finder.findRequiredView(source, R.id.nianhualv, "field 'nianhualv'");
    target.nianhualv = finder.castView(view, R.id.nianhualv, "field 'nianhualv'");
    view = finder.findRequiredView(source, R.id.yujinianhualv, "field 'yujinianhualv'");
    target.yujinianhualv = finder.castView(view, R.id.yujinianhualv, "field 'yujinianhualv'");
    view = finder.findRequiredView(source, R.id.shegnyu, "field 'shegnyu'");
    target.shegnyu = finder.castView(view, R.id.shegnyu, "field 'shegnyu'");
    view = finder.findRequiredView(source, R.id.qixian, "field 'qixian'");
    target.qixian = finder.castView(view, R.id.qixian, "field 'qixian'");
    view = finder.findRequiredView(source, R.id.qitou, "field 'qitou'");
    target.qitou = finder.castView(view, R.id.qitou, "field 'qitou'");
    view = finder.findRequiredView(source, R.id.shengyuketou, "field 'shengyuketou'");
    target.shengyuketou = finder.castView(view, R.id.shengyuketou, "field 'shengyuketou'");
    view = finder.findRequiredView(source, R.id.yujiqixina, "field 'yujiqixina'");
    target.yujiqixina = finder.castView(view, R.id.yujiqixina, "field 'yujiqixina'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.jindu, "field 'jindu'");
    target.jindu = finder.castView(view, R.id.jindu, "field 'jindu'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // The id invit_bg is bound to the field invitBg; the finder messages and unbind use the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.invit_bg, "field 'invitBg' and method 'onClick'");
    target.invitBg = finder.castView(view, R.id.invit_bg, "field 'invitBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toxiangqing, "field 'toxiangqing' and method 'onClick'");
    target.toxiangqing = finder.castView(view, R.id.toxiangqing, "field 'toxiangqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hezuojigou, "field 'hezuojigou' and method 'onClick'");
    target.hezuojigou = finder.castView(view, R.id.hezuojigou, "field 'hezuojigou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yunyingmoshi, "field 'yunyingmoshi' and method 'onClick'");
    target.yunyingmoshi = finder.castView(view, R.id.yunyingmoshi, "field 'yunyingmoshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.anquanbaozhang, "field 'anquanbaozhang' and method 'onClick'");
    target.anquanbaozhang = finder.castView(view, R.id.anquanbaozhang, "field 'anquanbaozhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tozouzi, "field 'tozouzi' and method 'onClick'");
    target.tozouzi = finder.castView(view, R.id.tozouzi, "field 'tozouzi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView casts to the LineView type of the zhexian field; if the layout held a different
    // view class under this id, castView would report the mismatch with an exception here.
    view = finder.findRequiredView(source, R.id.zhexian, "field 'zhexian'");
    target.zhexian = finder.castView(view, R.id.zhexian, "field 'zhexian'");
    view = finder.findRequiredView(source, R.id.rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.rate_txt, "field 'rateTxt'");
    target.rateTxt = finder.castView(view, R.id.rate_txt, "field 'rateTxt'");
    view = finder.findRequiredView(source, R.id.donghua, "field 'donghua'");
    target.donghua = finder.castView(view, R.id.donghua, "field 'donghua'");
    // zhexiantu is the last of eleven ids given a listener here: qiandao, fenxiang, gengduochakan,
    // gengduo, invit_bg, toxiangqing, hezuojigou, yunyingmoshi, anquanbaozhang, tozouzi and
    // zhexiantu. These are the same eleven listed in the fragment's @OnClick.
    view = finder.findRequiredView(source, R.id.zhexiantu, "field 'zhexiantu' and method 'onClick'");
    target.zhexiantu = finder.castView(view, R.id.zhexiantu, "field 'zhexiantu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grathrath, "field 'grathrath'");
    target.grathrath = finder.castView(view, R.id.grathrath, "field 'grathrath'");
    view = finder.findRequiredView(source, R.id.biaomin, "field 'biaomin'");
    target.biaomin = finder.castView(view, R.id.biaomin, "field 'biaomin'");
  }

  /**
   * Nulls all 34 fields that bind set and leaves the views' click listeners in place; the fragment
   * calls this from onDestroyView.
   */
  @Override public void unbind(T target) {
    // ad_viewpager going null stops the fragment's pager thread and handler from paging; tozouzi,
    // lunbo and donghua play the same role for the bid, news and animation callbacks.
    target.ad_viewpager = null;
    target.banner = null;
    target.qiandao = null;
    target.fenxiang = null;
    target.laba = null;
    target.lunbo = null;
    target.gengduochakan = null;
    target.gengduo = null;
    target.xinshoubiao = null;
    target.biaoming = null;
    target.jine = null;
    target.nianhualv = null;
    target.yujinianhualv = null;
    target.shegnyu = null;
    target.qixian = null;
    target.qitou = null;
    target.shengyuketou = null;
    target.yujiqixina = null;
    target.progressbar = null;
    target.jindu = null;
    target.bar = null;
    target.invitBg = null;
    target.toxiangqing = null;
    target.hezuojigou = null;
    target.yunyingmoshi = null;
    target.anquanbaozhang = null;
    target.tozouzi = null;
    target.zhexian = null;
    target.rate = null;
    target.rateTxt = null;
    target.donghua = null;
    target.zhexiantu = null;
    target.grathrath = null;
    target.biaomin = null;
  }
}
