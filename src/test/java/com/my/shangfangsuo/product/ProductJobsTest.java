/*
 * Walks the home page and the product screens under Robolectric over the fixtures from
 * ProductTestBase: banners, notices, the featured bid, fixed-term bids, debt transfers, demand
 * products, contracts and the in-app pages of SigninActivity. Most tests run a screen first while
 * logged out, where investing, signing in, sharing and inviting lead to LoginActivity. They then
 * sign up and repeat the action on the same or a rebuilt screen to reach the real target. The
 * helpers open, openRow and started follow the screen a click starts, and assertPage checks the
 * title of a page. Bid fixtures can be changed with bid before the screens load.
 */
package com.my.shangfangsuo.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.ContractBorrowActivity;
import com.my.shangfangsuo.activity.CreditInvetActivity;
import com.my.shangfangsuo.activity.CurrentInvetActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.NewSignInviteActivity;
import com.my.shangfangsuo.activity.RegularInvetActivity;
import com.my.shangfangsuo.activity.NewsActivity;
import com.my.shangfangsuo.activity.SigninActivity;
import com.my.shangfangsuo.bean.Credit;
import com.my.shangfangsuo.bean.DataBean;
import com.my.shangfangsuo.bean.HuoQi;
import com.my.shangfangsuo.global.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page and product jobs, from the app's start through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends ProductTestBase {

    @Test
    public void homePageShowsBannersNewsAndTheFeaturedBidAndOpensItsPages() throws Exception {
        Activity main = mainScreen();
        ViewPager ads = (ViewPager) main.findViewById(R.id.ad_viewpager);
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.banner);
        // Two banner pages with one indicator dot each, and the first dot starts out selected.
        assertEquals(2, ads.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        // Real time is allowed to pass before settling; the banner must then have moved to page 1
        // and the selection moved to the second dot.
        Thread.sleep(3300);
        settle();
        assertEquals(1, ads.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
        // Clicking the first banner page opens its activity page, whose web view must have loaded
        // a URL ending in the banner path.
        ads.getChildAt(0).performClick();
        Activity ad = next(main);
        assertEquals("示例活动一", title(ad));
        assertTrue(shadowOf((WebView) ad.findViewById(R.id.ad_web)).getLastLoadedUrl().endsWith("/page/banner1"));

        assertTrue(visibleText(main).contains("示例公告一"));
        assertEquals("新手示例标", text(main, R.id.biaoming));
        assertEquals("10.00%", text(main, R.id.nianhualv));
        // The details screen joins the bid name and its bid_sn into one label.
        assertEquals("新手示例标DQ0001", text(open(main, R.id.toxiangqing), R.id.tv_rebroname));
        // While logged out, sign-in, share and invite each start LoginActivity.
        for (int id : new int[]{R.id.qiandao, R.id.fenxiang, R.id.invit_bg}) {
            started(main, id, LoginActivity.class);
        }
        assertPage(main, R.id.anquanbaozhang, "安全保障");
        assertPage(main, R.id.hezuojigou, "合作机构");
        assertPage(main, R.id.yunyingmoshi, "运营模式");
        started(main, R.id.gengduochakan, NewsActivity.class);
        started(main, R.id.gengduo, NewsActivity.class);

        // The main screen is rebuilt after sign-up. Sign-in and share now open their pages, and
        // invite starts NewSignInviteActivity with where set to home and the featured bid DQ0001
        // as key.
        signUp("13800000601", "abc123");
        main = mainScreen();
        assertEquals("新手示例标", text(main, R.id.biaoming));
        assertPage(main, R.id.qiandao, "签到");
        assertPage(main, R.id.fenxiang, "分享");
        Intent invest = started(main, R.id.invit_bg, NewSignInviteActivity.class);
        assertEquals("home", invest.getStringExtra("where"));
        assertEquals("DQ0001", ((DataBean) invest.getSerializableExtra("key")).getBid_sn());
    }

    @Test
    public void newsListShowsEveryPageAndOpensANewsItem() throws Exception {
        Activity news = open(mainScreen(), R.id.gengduochakan);
        // Here rows yields a count. The first page holds 10 notices, and scrolling to the end
        // brings 12 and the end-of-list toast.
        assertEquals(10, rows(news, R.id.news_recycle));
        scrollToEnd((RecyclerView) news.findViewById(R.id.news_recycle));
        assertEquals(12, rows(news, R.id.news_recycle));
        assertEquals("已全部加载", ShadowToast.getTextOfLatestToast());
        // Row 11 is the twelfth and last notice; its details page shows title and body joined by "
        // | ".
        Activity item = openRow(news, R.id.news_recycle, 11);
        assertEquals("新闻详情", title(item));
        assertTrue(visibleText(item).contains("示例公告十二 | 示例正文十二"));
    }

    @Test
    public void fixedTermBidsOpenTheirDetailsPagesInvestorsAndInvesting() throws Exception {
        // Status "2" is set on DQ0002 before any screen loads, which is what makes investing in it
        // below end in the bid-full hint.
        bid("DQ0002").put("status", "2");
        Activity main = mainScreen();
        click(main, R.id.licai);
        // Four rows in fixed order, two demand products and then the newcomer and fixed-term bids,
        // so rows 2 and 3 below mean those two bids.
        assertEquals(4, rows(main, R.id.propertylist));
        String[] names = {"活期示例一", "活期示例二", "新手示例标", "定期示例标"};
        for (int i = 0; i < names.length; i++) {
            assertTrue(names[i], texts(row(main, R.id.propertylist, i)).contains(names[i]));
        }
        Activity details = openRow(main, R.id.propertylist, 3);
        assertEquals("项目详情", title(details));
        assertEquals("定期示例标DQ0002", text(details, R.id.tv_rebroname));
        assertEquals("8.00%", text(details, R.id.tv_rebrorate));
        // rows and titles are paired by index; two different entries both open a page titled 项目详情.
        int[] rows = {R.id.xiangmuxiangqing1, R.id.xiangmuxiangqing, R.id.huigou, R.id.zichanpinggu, R.id.falv,
                R.id.fengkong, R.id.shouyigouchegn, R.id.layout_regular__showMoney};
        String[] titles = {"项目详情", "项目详情", "回购方式", "资产评估", "法律保障", "风控信息", "收益构成", "保障方式"};
        for (int i = 0; i < rows.length; i++) {
            assertPage(details, rows[i], titles[i]);
        }
        started(details, R.id.layout_selectContract, ContractBorrowActivity.class);
        Activity investors = open(details, R.id.layout_regular_person);
        assertEquals(2, rows(investors, R.id.invets_log_list));
        assertTrue(texts(row(investors, R.id.invets_log_list, 1)).contains("2000.00"));

        // Logged out, the invest button starts LoginActivity. After sign-up the same details
        // screen shows the bid-full hint and finishes once it is confirmed.
        started(details, R.id.btn_broReInvet, LoginActivity.class);
        signUp("13800000602", "abc123");
        click(details, R.id.btn_broReInvet);
        assertEquals("本标已满，请期待下期。", hint());
        sure();
        assertTrue(details.isFinishing());
        // The newcomer bid in row 2 starts NewSignInviteActivity with where set to dingqi.
        Intent invest = started(openRow(main, R.id.propertylist, 2), R.id.btn_broReInvet, NewSignInviteActivity.class);
        assertEquals("dingqi", invest.getStringExtra("where"));
    }

    @Test
    public void debtTransfersOpenTheirDetailsAndHandTheTransferOn() throws Exception {
        Activity main = mainScreen();
        click(main, R.id.licai);
        click(main, R.id.zhuanrangdating);
        // Three transfers; clicking one while logged out must start LoginActivity, read straight
        // from the shadow's next started activity.
        assertEquals(3, rows(main, R.id.recycle_credit));
        row(main, R.id.recycle_credit, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signUp("13800000603", "abc123");
        Activity credit = openRow(main, R.id.recycle_credit, 0);
        assertEquals("债权转让详情", title(credit));
        assertEquals("5000.00元", text(credit, R.id.creditor_num));
        // From a transfer, the bid details switch to transfer mode: the button reads 立即承接 and the
        // contract list hides the loan contract and offers the transfer contract.
        Activity details = open(credit, R.id.checkbefore);
        assertEquals("立即承接", text(details, R.id.btn_broReInvet));
        assertEquals("定期示例标DQ0002", text(details, R.id.tv_rebroname));
        Activity contracts = open(details, R.id.layout_selectContract);
        assertEquals(View.GONE, contracts.findViewById(R.id.layout_gongkuanhetong).getVisibility());
        assertEquals("债权转让合同", title(open(contracts, R.id.layout_zhaiquanzhuanrang)));
        // Both the button on the details screen and goCreditor on the transfer screen hand
        // CreditInvetActivity the same transfer, id 9001.
        Intent take = started(details, R.id.btn_broReInvet, CreditInvetActivity.class);
        assertEquals("9001", ((Credit.DataBean) take.getSerializableExtra("key")).getId());
        take = started(credit, R.id.goCreditor, CreditInvetActivity.class);
        assertEquals("9001", ((Credit.DataBean) take.getSerializableExtra("key")).getId());

        // The third transfer opens details showing 30天, and its invest entry leads to
        // RegularInvetActivity showing 100000.00元.
        Activity newcomer = open(openRow(main, R.id.recycle_credit, 2), R.id.checkbefore);
        assertEquals("30天", text(newcomer, R.id.qixian_day));
        Activity invest = open(newcomer, R.id.invest_details);
        assertTrue(invest instanceof RegularInvetActivity);
        assertEquals("100000.00元", text(invest, R.id.tv_reint_money1));
    }

    @Test
    public void demandProductShowsItsDetailsRecordsAndEarlierProducts() throws Exception {
        Activity main = mainScreen();
        click(main, R.id.licai);
        click(main, R.id.huoqidating);
        // The demand tab shows 活期示例二 at 5.50%, the same rate its details screen shows.
        assertEquals("活期示例二", text(main, R.id.fragment_regular_tvname));
        assertEquals("5.50%", text(main, R.id.fragment_regular_tvjindu));
        started(main, R.id.fragment_regular_invet, LoginActivity.class);
        Activity details = open(main, R.id.details);
        assertEquals("5.50%", text(details, R.id.tv_cubrorate));
        assertEquals("0.00", text(details, R.id.shouxifei));
        assertEquals(2, rows(details, R.id.xiangqing));
        assertPage(details, R.id.layout_selectContent, "安全保障");
        started(details, R.id.layout_selectContract, ContractBorrowActivity.class);
        started(details, R.id.layout_person, LoginActivity.class);

        signUp("13800000604", "abc123");
        // After sign-up, layout_person opens the record screen, whose count 共2笔 matches its two
        // rows.
        Activity records = open(details, R.id.layout_person);
        assertEquals("天天债权详情", title(records));
        assertEquals("共2笔", text(records, R.id.creditor_number));
        assertEquals(2, rows(records, R.id.recycle_creditor_record));
        Intent invest = started(details, R.id.btn_broCuInvet, CurrentInvetActivity.class);
        assertEquals("HQ0002", ((HuoQi) invest.getSerializableExtra("key")).getBid_sn());

        // The earlier products screen lists two products; an opened earlier product hides the
        // invest button but still shows its rate and two detail rows.
        Activity reviewed = open(main, R.id.wangqi);
        assertEquals(2, rows(reviewed, R.id.cupropertylist));
        Activity earlier = openRow(reviewed, R.id.cupropertylist, 1);
        assertEquals(View.GONE, earlier.findViewById(R.id.btn_broCuInvet).getVisibility());
        assertEquals("5.50%", text(earlier, R.id.tv_cubrorate));
        assertEquals(2, rows(earlier, R.id.xiangqing));
    }

    @Test
    public void contractEntriesOpenTheirDocuments() throws Exception {
        Activity main = mainScreen();
        click(main, R.id.licai);
        // Contracts reached from the fixed-term bid hide the transfer contract, which is the
        // reverse of the transfer case above.
        Activity contracts = open(openRow(main, R.id.propertylist, 3), R.id.layout_selectContract);
        assertEquals(View.GONE, contracts.findViewById(R.id.layout_zhaiquanzhuanrang).getVisibility());
        assertPage(contracts, R.id.layout_gongkuanhetong, "借款合同");
        assertPage(contracts, R.id.layout_biaodiwuxinxi, "标的物信息");
        assertPage(contracts, R.id.layout_biaodiwuxinxi1, "标的物信息");
        assertPage(contracts, R.id.hetongshu, "合同书");
    }

    @Test
    public void inAppPagesOpenWithTheirTitles() throws Exception {
        // Each row holds a flag, the expected title and the expected loaded URL. A Constant means
        // the screen picks the URL from the flag, "u" means the url extra is loaded as given, and
        // null means nothing is loaded.
        Object[][] pages = {{1, "签到", Constant.Qiandao}, {4, "分享", Constant.Fenxiang}, {5, "安全保障", Constant.Baozhang},
                {7, "用户服务协议", Constant.AGREEMENT}, {8, "走进我们", Constant.Zoujinwomen}, {9, "借款合同", Constant.JIEKUAN},
                {10, "债权转让合同", Constant.ZHAIQUAN}, {15, "标的物信息", Constant.BIAODEWU}, {23, "标的物信息", Constant.BIAODEWU},
                {30, "标的物信息", Constant.BIAODEWU}, {31, "项目详情", Constant.NSW}, {33, "合同书", Constant.JIEKUAN},
                {26, "收益构成", "u"}, {11, "充值", "u"}, {12, "提现", "u"}, {13, "投资", "u"}, {18, "设置支付密码", "u"},
                {22, "合同书", "u"}, {24, "项目详情", "u"}, {25, "风控信息", "u"}, {36, "资产评估", "u"}, {37, "保障方式", "u"},
                {27, "合作机构", null}, {28, "运营模式", null}, {34, "回购方式", null}, {35, "法律保障", null}};
        for (Object[] page : pages) {
            // The url extra is "u" only for rows expecting "u"; the other rows pass no URL, so a
            // Constant match shows the screen chose the URL from the flag alone.
            Intent intent = new Intent().putExtra("flag", (int) page[0]).putExtra("url", "u".equals(page[2]) ? "u" : null);
            Activity signin = Robolectric.buildActivity(SigninActivity.class, intent).setup().get();
            assertEquals("flag " + page[0], page[1], title(signin));
            assertEquals("flag " + page[0], page[2], shadowOf((WebView) signin.findViewById(R.id.signin_web)).getLastLoadedUrl());
        }
    }
}
