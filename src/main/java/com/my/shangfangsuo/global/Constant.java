/*
 * Collects the addresses the app calls as compile-time String constants. API endpoints are built
 * by appending a server method name to Root. Web pages come either from RootH5 plus a relative
 * path or from full literal addresses. Every field is static final and set from literals or from
 * concatenations of other constants, so the Java compiler inlines each value into every class that
 * reads it. A changed address only takes effect in classes that are recompiled.
 */
package com.my.shangfangsuo.global;

public class Constant {
    /**
     * Base for every API constant below. It ends in a slash, so the appended method names carry
     * none, and it is the only address here that uses https on an explicit port.
     */
    public static final String Root = "https://203.0.113.10:443/app/index.php/api/";
    /**
     * Base for the relative h5 page paths further down. It also ends in a slash, so each appended
     * path starts without one.
     */
    public static final String RootH5 = "http://203.0.113.10/m/";
    /*
   首页接口
    */
    public static final String BIAODEWU = "http://203.0.113.10/m/h5/biao/index.html";
    /**
     * Like BIAODEWU above, this and the other home page addresses through TUIGUANG are written out
     * in full rather than built from RootH5. Editing RootH5 therefore leaves them unchanged, even
     * though they share its prefix.
     */
    public static final String ZHAIQUAN = "http://203.0.113.10/m/h5/loan/index.html";
    public static final String NSW = "http://203.0.113.10/m/h5/hand/index.html";
    public static final String Baozhang = "http://203.0.113.10/m/h5/baozhang/index.html";
    public static final String Qiandao = "http://203.0.113.10/m/h5/sign_in/index.html";
    public static final String YAOQING = "http://203.0.113.10/m/h5/yaoqing/index.html";
    public static final String HONGBAO = "http://203.0.113.10/m/h5/hongbao/index.html";
    public static final String Zoujinwomen = "http://203.0.113.10/m/h5/zjwm/index.html";
    public static final String Fenxiang = "http://203.0.113.10/m/h5/fenxiang/index.html";
    public static final String TUIGUANG = "http://203.0.113.10/m/h5/tuiguang/index.html";
    /**
     * From here on the API constants are Root plus a method name, so moving the API server means
     * editing Root alone.
     */
    public static final String CURRENTLIST = Root + "getCurrentList";//获取活期标列表
    public static final String FIXEDBIDLIST = Root + "getFixedBidList";//获取定期标列表
    /*
    开户接口
     */
    public static final String BANGDINGCARD = Root + "bindBankCard";
    public static final String ZHBANGDING = Root + "bindBankCardConfirm";
    public static final String JIEBANG = Root + "unbindBankCard";
    public static final String MYBANK = Root + "myBankCard";
    public static final String SIGNCARD = Root + "getSignCard";
    public static final String HUIGOU = Root + "getRepurchaseRule";
    public static final String DEPOSIT = Root + "deposit";
    public static final String WITHDEAW = Root + "withdraw";
    public static final String WITHBEFORE = Root + "withdrawBefore";
    public static final String BANK = Root + "getBankList";
    public static final String CARD = Root + "getCard";
    /*
    资金接口
     */
    public static final String YUE = Root + "getUserBalance";
    public static final String ACCOUNTLOG = Root + "getAccountLog";
    public static final String ACTIVITYINCOMELOG = Root + "getActivityIncomeLog";
    public static final String INVESTINCOMELOG = Root + "getInvestIncomeLog";

    /*
      用户接口
     */
    public static final String LOGINBYPSD = Root + "loginByPassword";
    public static final String LOGINBYCODE = Root + "loginByValidCode";
    public static final String LOGINBYTOKEN = Root + "loginBytoken";
    public static final String MAINBID = Root + "mainBid";
    public static final String Register = Root + "register";
    public static final String VERSION = Root + "getVersion";
    public static final String CHANGEPASSWORD = Root + "changePassword";
    public static final String FORGOTPSD = Root + "forgetPassword";
    public static final String MsgCode = Root + "getValidCode";
    public static final String GETUSERINFO = Root + "getUserInfo";
    public static final String HEADIMAGE = Root + "setPhoto";//设置头像

    public static final String AD = Root + "getBannerList";
    public static final String NewList = Root + "getNews";
    public static final String News = Root + "news";

    public static final String Safe = Root + "getKnowledge";
    /**
     * Unlike its neighbours this is not an address: its value is the same text as its name, with
     * no Root or RootH5 prefix.
     */
    public static final String cacheDirPath = "cacheDirPath";
    /**
     * Pages such as this one are RootH5 plus a relative path, so they follow RootH5 when it
     * changes, unlike the full literals near the top.
     */
    public static final String AGREEMENT = RootH5 + "h5/register/agreement.html";//用户协议；
    public static final String JIEKUAN = RootH5 + "h5/register/loan.html";
    public static final String WENTI = RootH5 + "h5/faq/index.html";//问题答疑
    public static final String WENTITIYAN = RootH5 + "h5/faq/hd.html";//问题体验
    public static final String SHOUYIGOUCHNEG = RootH5 + "h5/detail/income.html";//收益构成
    /*
    消息接口
     */
    public static final String MSGRENZHENG = Root + "certification";
    /*
    分享接口
     */
    public static final String INVITE = Root + "getInviteURL";
    public static final String GETINVESTORS = Root + "getInvestors";
    public static final String SHARE = Root + "share";
    public static final String SHAREURL = Root + "getShareURL";
    public static final String ZHAIQUANJIESHAO = RootH5 + "h5/introduce/index.html";//债权介绍
    /*
    定期标申请
     */
    public static final String SHOUXUFEI = Root + "beforeInvest";
    public static final String SAVEINVESTMENT = Root + "saveInvestment";
    public static final String MYDINGQI = Root + "getInvestments";
    public static final String MYHUOQI = Root + "getCureentInvestments";
    public static final String DINGQIDETAILS = Root + "getStaticInfo";
    public static final String DINGQILOG = Root + "myInvestmentLog";
    public static final String HUOQILOG = Root + "myCurrentInvestmentLog";
    public static final String REDEEMLIST = Root + "getInvestmentsForRedeem";
    public static final String redeem = Root + "redeem";//赎回理财
    public static final String DQCESSION = Root + "cession";//定期债权转让
    /**
     * CANCELCESSION1 and CANCELCESSION differ only by a suffix yet point at different server
     * methods, cancelCession and cancelCurrentCession. Picking the wrong name silently calls the
     * other operation.
     */
    public static final String CANCELCESSION1 = Root + "cancelCession";//定期债权转让取消
    public static final String CANCELCESSION = Root + "cancelCurrentCession";//活期债权转让取消
    /**
     * This constant and redeem keep camel-case names, unlike the upper-case names around them, so
     * a search by the upper-case pattern will miss them.
     */
    public static final String isSetPayPassword = Root + "isSetPayPassword";//查询用户是否设置支付密码
    public static final String SETPAYPASSWORD = Root + "setPayPassword";//设置交易密码
    public static final String CHANGEPAYPASSWORD = Root + "changePayPassword";//修改交易密码
    public static final String FORGETPAYPASSWORD = Root + "forgetPayPassword";//忘记交易密码
    public static final String MYASSIGNINGDEBTBIDS = Root + "myAssigningDebtBids";//定期转让中债权出让列表
    public static final String MYASSIGNEDDEBTBIDS = Root + "myAssignedDebtBids";//定期已转出债权出让列表
    public static final String MYASSIGNEDCURRENTDEBTBIDS = Root + "myAssignedCurrentDebtBids";//活期已转让债权列表
    /*
    体验标申请
    */
    public static final String EXPERLIST = Root + "experienceList";//获取体验标列表
    public static final String EXPER = Root + "myExperience";//我的体验标
    public static final String EXPINVITE = Root + "saveExperienceInvestment";//体验标投资
    public static final String EXPLOG = Root + "experienceLog";//体验标投资记录
    /*
    活期申请
     */
    public static final String CESSION = Root + "acceptCession";//债权受让申请
    public static final String HUOQI = Root + "getLastCurrentBid";
    public static final String HUOQIZHUANRANG = Root + "currentCession";
    public static final String HUOQICREDITOR = Root + "currentDebtBids";
    public static final String DEBT = Root + "debtBids";

    public static final String FEEDBACK = Root + "feedback";//投诉建议

}
