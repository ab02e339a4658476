/*
 * Drives the holdings screens end to end against the `server` of ServerTestBase. Each test builds
 * a user with `ready()` and holdings with `hold()` or direct `call()`s, then opens a Mine-tab
 * entry with `open()`. It walks tabs, rows and follow-on screens with `click`, `tap` and `next`,
 * checking shown text and then server-side balances. `ready()` replaces `ctx`, the screen every
 * `call()` is sent from, so a second `ready()` switches whose data the following calls touch.
 */
package com.my.shangfangsuo.invest;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.AssigningDebtBidsActivity;
import com.my.shangfangsuo.activity.InviteRecordActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.NewRedeemCurrentActivity;
import com.my.shangfangsuo.activity.RedeemActivity;
import com.my.shangfangsuo.activity.RedeemCurrentActivity;
import com.my.shangfangsuo.activity.RedeemRegularActivity;
import com.my.shangfangsuo.bean.AssignedBean;
import com.my.shangfangsuo.bean.MyDingQi;
import com.my.shangfangsuo.bean.MyHuoqi;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.fragment.DingQiListFragment;
import com.my.shangfangsuo.fragment.MineFragment;
import com.my.shangfangsuo.fragment.MyCurrentFinanicalFragment;
import com.my.shangfangsuo.fragment.MyRegularFinancialFragment;
import com.my.shangfangsuo.fragment.TianTianFragment;
import com.my.shangfangsuo.fragment.YiZhuanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Holdings: my investments and records, transferring and redeeming them, the transfers made. */
@RunWith(RobolectricTestRunner.class)
public class HoldingsTest extends MoneyBase {

    /**
     * Gives a fresh user 3000, with 1000 held in DQ0002 and 500 in HQ0001, leaving 1500 of
     * balance. The tests read the 500 row on the current tab and the 1000 row on the regular one.
     */
    private void holdBoth(String phone) throws Exception {
        ready(phone, "3000");
        hold("DQ0002", "1000");
        hold("HQ0001", "500");
    }

    @Test
    public void listsMyInvestmentsAndTheirRecords() throws Exception {
        holdBoth("13900000021");
        // The current list is read before `R.id.dingqi` is clicked, because it is the fragment
        // shown when the investments screen opens.
        FragmentActivity my = (FragmentActivity) open(R.id.touzi);
        assertEquals("金额：500.00元", text(row(shown(my, MyCurrentFinanicalFragment.class), R.id.recycle_huoqi, 0).findViewById(R.id.fragment_transaction_type)));
        click(my, R.id.dingqi);
        View regular = row(shown(my, MyRegularFinancialFragment.class), R.id.recycle_dingqi, 0);
        assertEquals("金额：1000.00元", text(regular.findViewById(R.id.fragment_transaction_type)));
        assertEquals("预期溢价率：2.00%", text(regular.findViewById(R.id.fragment_transaction_status1)));
        // `R.id.right` on the regular tab opens the records screen. It lists a single row, the
        // 1000.00 one, so the 500 in HQ0001 is not among these records.
        click(my, R.id.right);
        Activity records = next(my);
        assertTrue(records instanceof InviteRecordActivity);
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recycle_invite_record);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("金额：1000.00元", text(rows.getChildAt(0).findViewById(R.id.fragment_transaction_type)));
    }

    @Test
    public void aNoviceRowKeepsNoTransferOfAnotherRowAfterARefresh() throws Exception {
        // Three regular holdings, so that after scrolling, adapter position 2 holds the 600 in
        // DQ0001, as checked below, with the two DQ0002 rows before it.
        ready("13900000023", "3000");
        hold("DQ0001", "600");
        hold("DQ0002", "1000");
        hold("DQ0002", "500");
        FragmentActivity my = (FragmentActivity) open(R.id.touzi);
        click(my, R.id.dingqi);
        View list = shown(my, MyRegularFinancialFragment.class);
        // Shown, refreshed (back at the top) and shown again: the novice row takes another row's holder.
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycle_dingqi);
        rows.scrollToPosition(2);
        tap(list.findViewById(R.id.toup));
        rows.scrollToPosition(2);
        // `settle()` lets the scroll lay out first; `findViewHolderForAdapterPosition` returns
        // null for a position not yet bound.
        settle();
        View novice = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("金额：600.00元", text(novice.findViewById(R.id.fragment_transaction_type)));
        // The 600 row's transfer button must start no screen, even though its holder was earlier
        // bound to a DQ0002 row whose button does open one.
        tap(novice.findViewById(R.id.zhuanrang));
        assertNull(shadowOf(my).getNextStartedActivity());
    }

    @Test
    public void offeringATransferKeepsTotalAssets() throws Exception {
        // One holding of 1000 out of 3000, and the Mine total reads 3000.00 both before and after
        // offering 400 of it at 1.5, so an open offer must not lower total assets.
        ready("13900000024", "3000");
        hold("DQ0002", "1000");
        MainActivity main = mainScreen();
        click(main, R.id.wode);
        View mine = shown(main, MineFragment.class);
        assertEquals("3000.00", text(mine.findViewById(R.id.zongshouyi_num)));
        click(main, R.id.touzi);
        FragmentActivity my = (FragmentActivity) next(main);
        click(my, R.id.dingqi);
        tap(row(shown(my, MyRegularFinancialFragment.class), R.id.recycle_dingqi, 0).findViewById(R.id.zhuanrang));
        Activity cede = next(my);
        type(cede, R.id.withdraw_num10, "400");
        type(cede, R.id.withdraw_num110, "1.5");
        click(cede, R.id.toRecharge1);
        assertEquals("提交成功！", hint());
        // Going to licai and back to wode reshows the same MineFragment view held in `mine`, whose
        // total is then read again.
        click(main, R.id.licai);
        click(main, R.id.wode);
        assertEquals("3000.00", text(mine.findViewById(R.id.zongshouyi_num)));
    }

    @Test
    public void transfersAndRedeemsHoldings() throws Exception {
        holdBoth("13900000022");
        // Three holdings take 1000 + 500 + 600 = 2100 of the 3000, leaving 900, which the final
        // balance check builds on.
        hold("DQ0001", "600");
        FragmentActivity my = (FragmentActivity) open(R.id.touzi);
        tap(row(shown(my, MyCurrentFinanicalFragment.class), R.id.recycle_huoqi, 0).findViewById(R.id.zhuanrang));
        Activity out = next(my);
        assertTrue(out instanceof NewRedeemCurrentActivity);
        assertEquals("示例说明：转出金额由新的投资承接", text(out, R.id.redeem_hint1));
        // 200 of the 500 demand holding is offered. The screen finishes only once the success hint
        // is confirmed with `sure()`, and the demand balance later reads 300.00.
        type(out, R.id.lilv, "200");
        click(out, R.id.toRecharge);
        assertEquals("提交成功！", hint());
        sure();
        assertTrue(out.isFinishing());

        click(my, R.id.dingqi);
        tap(row(shown(my, MyRegularFinancialFragment.class), R.id.recycle_dingqi, 1).findViewById(R.id.zhuanrang));
        Activity cede = next(my);
        assertTrue(cede instanceof RedeemRegularActivity);
        // The premium-rate field starts at 2.00. With 400 typed, the fee is 400 x 0.5% = 2.00 and
        // the premium is 400 x 2.00 / 100 = 8.00.
        assertEquals("2.00", text(cede, R.id.withdraw_num110));
        type(cede, R.id.withdraw_num10, "400");
        // fee = amount x 0.5%; premium = amount x rate / 100, a compensation when the rate is not above 0
        assertEquals("手续费:2.00溢价收益金:8.00", text(cede, R.id.zhuanrang_min));
        // A rate of -1 turns the premium into a compensation of 400 x 1 / 100 = 4.00, and an empty
        // rate disables submitting.
        type(cede, R.id.withdraw_num110, "-1");
        assertEquals("手续费:2.00溢价补偿金:4.00", text(cede, R.id.zhuanrang_min));
        type(cede, R.id.withdraw_num110, "");
        assertFalse(cede.findViewById(R.id.toRecharge1).isEnabled());
        type(cede, R.id.withdraw_num110, "1.5");
        click(cede, R.id.toRecharge1);
        assertEquals("提交成功！", hint());

        // RedeemActivity is built directly with an `investment_amount` extra rather than reached
        // through the UI; `settle()` lets its list request complete before the rows are read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemActivity.class).putExtra("investment_amount", "1500.00");
        Activity redeem = Robolectric.buildActivity(RedeemActivity.class, intent).setup().get();
        settle();
        RecyclerView rows = (RecyclerView) redeem.findViewById(R.id.rcycle_redeem_item);
        // Three redeemable rows come back with DQ0001 first; tapping it opens
        // RedeemCurrentActivity showing 6.00.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("DQ0001", text(rows.getChildAt(0).findViewById(R.id.redeem_item_name_num)));
        tap(rows.getChildAt(0));
        Activity back = next(redeem);
        assertTrue(back instanceof RedeemCurrentActivity);
        assertEquals("6.00", text(back, R.id.lilv));
        assertEquals("示例说明：到期后可申请回购\n回购金额为全部持有金额", text(back, R.id.redeem_hint1));
        click(back, R.id.toRecharge);
        assertEquals("提交成功！", hint());
        // 1506.00 matches the 900 left after investing plus 606, which is the 600 in DQ0001 and
        // the 6.00 shown before confirming. The demand holding reads 300.00 after the 200 offered.
        assertEquals("1506.00", ((YUE) call("getUserBalance", YUE.class)).getBalance());
        assertEquals("300.00", ((MyHuoqi) call("getCureentInvestments", MyHuoqi.class)).getData().get(0).getInvestment_balance());
        assertEquals("600.00", ((MyDingQi) call("getInvestments", MyDingQi.class)).getData().get(0).getInvestment_balance());
    }

    @Test
    public void listsTransfersMadeAndCancelsOne() throws Exception {
        holdBoth("13900000031");
        String fixed = ((MyDingQi) call("getInvestments", MyDingQi.class)).getData().get(0).getInvestment_id();
        String demand = ((MyHuoqi) call("getCureentInvestments", MyHuoqi.class)).getData().get(0).getInvestment_id();
        // The first user offers 400 of the fixed holding at 1.00 and 200 of the demand one. Index
        // 1 of the assigning list is taken as the fixed offer, which a second user then takes up
        // for 150 and pays.
        call("cession", null, "investment_id", fixed, "annualized_rate", "1.00", "amount", "400");
        call("currentCession", null, "investment_id", demand, "amount", "200");
        String fixedId = ((AssignedBean) call("myAssigningDebtBids", AssignedBean.class)).getData().get(1).getId();
        ready("13900000032", "1000");
        assertTrue(server.markPaid(call("acceptCession", null, "id", fixedId, "amount", "150").toString()));
        // This 100 in HQ0001 is invested by the second user; the first user's demand offer later
        // lists 100.00 left of its 200.
        hold("HQ0001", "100");
        // Logs the first user back in, because `open()` below must list that user's offers.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000031", "secret1");

        FragmentActivity made = (FragmentActivity) open(R.id.zhuanrang);
        View list = shown(made, YiZhuanFragment.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.fragment_assigned_list);
        // Two offers are listed, and row 0 is the demand one with 100.00 left. Cancelling it
        // returns that 100, so the holding reads 500 − 100 taken up = 400.00.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("金额：100.00", text(rows.getChildAt(0).findViewById(R.id.fragment_transaction_type)));
        tap(rows.getChildAt(0).findViewById(R.id.tv_item_menu));
        assertEquals("取消成功！", hint());
        sure();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("400.00", ((MyHuoqi) call("getCureentInvestments", MyHuoqi.class)).getData().get(0).getInvestment_balance());

        // The done screen splits by kind: the 100 taken from the demand offer shows on
        // TianTianFragment, and the 150 taken from the fixed offer on DingQiListFragment.
        click(made, R.id.zhuanrangy);
        FragmentActivity done = (FragmentActivity) next(made);
        assertTrue(done instanceof AssigningDebtBidsActivity);
        assertEquals("金额:100.00", text(row(shown(done, TianTianFragment.class), R.id.fragment_assigned_list, 0).findViewById(R.id.fragment_transaction_type)));
        assertEquals("金额:150.00", text(row(shown(done, DingQiListFragment.class), R.id.fragment_assigned_list, 0).findViewById(R.id.fragment_transaction_type)));
    }
}
