/*
 * Exercises the product screens under Robolectric against the local API server, covering three
 * areas. The first is list paging, pull refresh and the empty and no-network panels. The second is
 * the creditor records of a fixed-term and a demand bid. The third is how the home screen lays out
 * its featured bid for each bid type. Screens are reached by clicking from the main screen or
 * built straight from an intent, and ProductTestBase helpers read back texts and row counts. The
 * first test stops the shared server and replaces it with a new one part-way through.
 */
package com.my.shangfangsuo.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ProgressBar;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.CreditorRecordActivity;
import com.my.shangfangsuo.apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the product jobs rest on: paging and its panels, the featured bid's layout by type. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest extends ProductTestBase {

    @Test
    public void listsRefreshAndShowTheirEmptyAndNoNetworkPanels() throws Exception {
        Activity main = mainScreen();
        Activity news = open(main, R.id.gengduochakan);
        // Scrolling to the end of the news list fetches its next page, giving 12 rows; pulling to
        // refresh then drops it back to the first page's 10 rows.
        scrollToEnd((android.support.v7.widget.RecyclerView) news.findViewById(R.id.news_recycle));
        assertEquals(12, rows(news, R.id.news_recycle));
        pull(news.findViewById(R.id.swip_news));
        assertEquals(10, rows(news, R.id.news_recycle));

        // Switches to the licai tab and refreshes its product list, which must hold 4 bids.
        click(main, R.id.licai);
        pull(main.findViewById(R.id.propertylist_swip));
        assertEquals(4, rows(main, R.id.propertylist));
        // The bid at row 2 has no investors, so its investor screen shows the layout_null panel
        // instead of a list.
        Activity nobody = open(openRow(main, R.id.propertylist, 2), R.id.layout_regular_person);
        assertEquals(View.VISIBLE, nobody.findViewById(R.id.layout_null).getVisibility());

        // The details screen of row 3 is opened while still online, so only the investor screen
        // opened below meets the dead network.
        Activity details = openRow(main, R.id.propertylist, 3);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be put back after the offline step.
        NetworkInfo online = net.getActiveNetworkInfo();
        // Both the reported network and the server go away: the app sees no active network, and
        // nothing listens for a request it still makes.
        shadowOf(net).setActiveNetworkInfo(null);
        server.stop();
        Activity investors = open(details, R.id.layout_regular_person);
        assertEquals(View.VISIBLE, investors.findViewById(R.id.nonet).getVisibility());
        shadowOf(net).setActiveNetworkInfo(online);
        // A new server starts with fresh in-memory state, and start(0) takes any free port, so the
        // app must be pointed at the new address before the reload.
        server = new ApiServer();
        address = server.start(0);
        pointAt(address);
        // zaicijiazai retries the load; with network and server back, the nonet panel hides and
        // the bid's 2 investors are listed.
        click(investors, R.id.zaicijiazai);
        assertEquals(View.GONE, investors.findViewById(R.id.nonet).getVisibility());
        assertEquals(2, rows(investors, R.id.invets_log_list));
    }

    @Test
    public void creditorRecordsOfABidPageThroughItsTransfers() throws Exception {
        // A fixed-term bid (type dingqi) whose records hold two transfers, titled 定期债权详情
        // (fixed-term creditor details).
        Intent intent = new Intent().putExtra("type", "dingqi").putExtra("bid_sn", "DQ0002");
        Activity records = Robolectric.buildActivity(CreditorRecordActivity.class, intent).setup().get();
        settle();
        assertEquals("定期债权详情", title(records));
        assertEquals("共2笔", text(records, R.id.creditor_number));
        assertEquals(2, rows(records, R.id.recycle_creditor_record));
        // Both records already fit the first page, so asking for more only toasts 已全部加载 (all
        // loaded).
        click(records, R.id.more);
        assertEquals("已全部加载", ShadowToast.getTextOfLatestToast());

        // A demand bid (huoqi) with no transfers: the count reads 共0笔 (0 in total) and the
        // creditor_nodata panel shows.
        intent = new Intent().putExtra("type", "huoqi").putExtra("bid_sn", "HQ0001");
        records = Robolectric.buildActivity(CreditorRecordActivity.class, intent).setup().get();
        settle();
        assertEquals("共0笔", text(records, R.id.creditor_number));
        assertEquals(View.VISIBLE, records.findViewById(R.id.creditor_nodata).getVisibility());
    }

    @Test
    public void featuredBidIsLaidOutByItsType() throws Exception {
        Activity main = mainScreen();
        // The default featured bid gets the fixed-term layout: toxiangqing and xinshoubiao shown,
        // zhexiantu and jine hidden, and the label 投资上限 (investment cap) with 10000 and a 30-day
        // term.
        assertEquals(View.VISIBLE, main.findViewById(R.id.toxiangqing).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.zhexiantu).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.xinshoubiao).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.jine).getVisibility());
        assertEquals("投资上限", text(main, R.id.shengyuketou));
        assertEquals("10000", text(main, R.id.shegnyu));
        assertEquals("30天", text(main, R.id.qixian));
        // Its details screen labels the term 投资周期 (investment period) with the same 30 days.
        Activity details = open(main, R.id.toxiangqing);
        assertEquals("投资周期", text(details, R.id.yujishouchu));
        assertEquals("30天", text(details, R.id.tv_proDays));

        // With the demand bid HQ0001 featured, the home card must switch to the zhexiantu layout,
        // showing the bid's name, its 9.00 rate and the daily rate-up line.
        data().put("mainBid", "HQ0001");
        refreshHome(main);
        assertEquals(View.GONE, main.findViewById(R.id.toxiangqing).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.zhexiantu).getVisibility());
        assertEquals("每日加息0.01%", text(main, R.id.grathrath));
        assertEquals("活期示例一", text(main, R.id.biaomin));
        assertEquals("9.00", text(main, R.id.rate_txt));
        // For a demand bid the details screen headlines the highest annualized yield, 9.00%.
        details = open(main, R.id.zhexiantu);
        assertEquals("最高年化收益率", text(details, R.id.jinexiangmu));
        assertEquals("9.00%", text(details, R.id.tv_rebromoney));

        // A fixed-term bid with a set progress: jine shows the project amount, the label turns to
        // 剩余可投(元) (amount left to invest), and qixian carries the 2.00% rate instead of a term.
        data().put("mainBid", "DQ0002");
        bid("DQ0002").put("percent", "45.6%");
        refreshHome(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.toxiangqing).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.xinshoubiao).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.jine).getVisibility());
        assertEquals("项目金额：200000.00元", text(main, R.id.jine));
        assertEquals("剩余可投(元)", text(main, R.id.shengyuketou));
        assertEquals("2.00%", text(main, R.id.qixian));
        assertEquals("45.6%", text(main, R.id.jindu));
        // The progress bar keeps only the whole part of 45.6%, so 45.
        assertEquals(45, ((ProgressBar) main.findViewById(R.id.progressbar)).getProgress());
    }

    /** Leaves the home tab and comes back to it, which reloads the featured bid. */
    private static void refreshHome(Activity main) throws Exception {
        // Leaving for another tab first makes the click on shouye a real switch back, not a tap on
        // the tab already shown.
        click(main, R.id.licai);
        click(main, R.id.shouye);
    }
}
