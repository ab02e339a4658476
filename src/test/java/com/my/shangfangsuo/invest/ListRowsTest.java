/*
 * Checks list rows after recycling, refreshing and removal. Each test sets up server data with
 * `ready()`, `hold()` and `call()`, opens a list and moves it so that holders are reused or rows
 * shift, then reads what a row shows. Where scrolling is involved, rows are fetched with
 * `findViewHolderForAdapterPosition` after `settle()`, since `getChildAt` indexes on-screen
 * children rather than adapter positions.
 */
package com.my.shangfangsuo.invest;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.bean.MyDingQi;
import com.my.shangfangsuo.bean.MyHuoqi;
import com.my.shangfangsuo.fragment.RegularFinancialFragment;
import com.my.shangfangsuo.fragment.YiZhuanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;

/** List rows: what each row shows and does, however rows are recycled or shift. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest extends MoneyBase {

    @Test
    public void twoTransfersCancelledBeforeEitherHintIsDismissedBothLeaveTheList() throws Exception {
        ready("13900000041", "3000");
        hold("DQ0002", "1000");
        hold("HQ0001", "500");
        String fixed = ((MyDingQi) call("getInvestments", MyDingQi.class)).getData().get(0).getInvestment_id();
        String demand = ((MyHuoqi) call("getCureentInvestments", MyHuoqi.class)).getData().get(0).getInvestment_id();
        // Two offers, 400 fixed and 200 demand, give the two rows the test cancels.
        call("cession", null, "investment_id", fixed, "annualized_rate", "1.00", "amount", "400");
        call("currentCession", null, "investment_id", demand, "amount", "200");
        FragmentActivity made = (FragmentActivity) open(R.id.zhuanrang);
        RecyclerView rows = (RecyclerView) shown(made, YiZhuanFragment.class).findViewById(R.id.fragment_assigned_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Both cancel taps come before any success hint is confirmed, so the second cancel runs
        // while the first row is still listed.
        tap(rows.getChildAt(0).findViewById(R.id.tv_item_menu));
        tap(rows.getChildAt(1).findViewById(R.id.tv_item_menu));
        // Confirms every shown success hint; afterwards the list must be empty, whichever way the
        // rows shifted.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ("取消成功！".equals(((TextView) dialog.findViewById(R.id.hint_content2)).getText().toString())) {
                tap(dialog.findViewById(R.id.hint_single_sure));
            }
        }
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aBidWithAnEmptyPercentIsListed() throws Exception {
        // DQ0002's percent is blanked before the main screen loads; its row, at position 3 of 4,
        // must still bind, with an empty `tv_jindu`.
        bid("DQ0002").put("percent", "");
        FragmentActivity main = mainScreen();
        click(main, R.id.licai);
        RecyclerView rows = (RecyclerView) shown(main, RegularFinancialFragment.class).findViewById(R.id.propertylist);
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.scrollToPosition(3);
        settle();
        View row = rows.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("DQ0002", text(row.findViewById(R.id.tv_bianhao)));
        assertEquals("", text(row.findViewById(R.id.tv_jindu)));
    }

    @Test
    public void aTransferRecordShowsItsPremiumOnARowThatShowedAnInvestment() throws Exception {
        // 20000 covers nine holdings of 1000, and the 400 offer is made after the first, so the
        // records list holds 9 investments and 1 transfer.
        ready("13900000042", "20000");
        hold("DQ0002", "1000");
        String fixed = ((MyDingQi) call("getInvestments", MyDingQi.class)).getData().get(0).getInvestment_id();
        call("cession", null, "investment_id", fixed, "annualized_rate", "1.00", "amount", "400");
        for (int i = 0; i < 8; i++) {
            hold("DQ0002", "1000");
        }
        FragmentActivity my = (FragmentActivity) open(R.id.touzi);
        click(my, R.id.dingqi);
        click(my, R.id.right);
        Activity records = next(my);
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recycle_invite_record);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Scrolled down, the transfer below eight investment records takes a holder one of them had.
        for (int i = 0; i < 30; i++) {
            // Settling after each 100-pixel step recycles holders one scroll at a time, not in a
            // single jump.
            rows.scrollBy(0, 100);
            settle();
        }
        View transfer = rows.findViewHolderForAdapterPosition(8).itemView;
        // The transfer row must show its own category and a visible status view rather than keep
        // the investment row's state.
        assertEquals("投资分类：转让", text(transfer.findViewById(R.id.fragment_transaction_status11)));
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.fragment_transaction_status).getVisibility());
    }
}
