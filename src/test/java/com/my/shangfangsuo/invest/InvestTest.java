/*
 * Invests through each entry screen and checks both what the user is shown and the resulting
 * server balance. The three flow tests start from the main screen, follow `next()` into an invest
 * screen, type an amount and submit. They then mark the URL returned by `custody()` as paid, so
 * the balance read with `call()` includes the investment. `invite()` instead builds
 * NewSignInviteActivity straight from a RegularPropertyBean extra, so the amount rules, previews
 * and account gates can be driven with chosen rates, limits and types.
 */
package com.my.shangfangsuo.invest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.CreditActivity;
import com.my.shangfangsuo.activity.CreditInvetActivity;
import com.my.shangfangsuo.activity.CurrentInvetActivity;
import com.my.shangfangsuo.activity.MainActivity;
import com.my.shangfangsuo.activity.NewSignInviteActivity;
import com.my.shangfangsuo.activity.RechargeActivity;
import com.my.shangfangsuo.bean.RegularPropertyBean;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.fragment.CreditAssignmentFragment;
import com.my.shangfangsuo.fragment.CurrentFinancialFragment;
import com.my.shangfangsuo.global.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Investing: the featured and fixed-term bids, the demand product, taking up a transfer. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest extends MoneyBase {

    @Test
    public void investsInTheFeaturedBidFromHome() throws Exception {
        ready("13900000001", "1000");
        MainActivity main = mainScreen();
        click(main, R.id.invit_bg);
        Activity invest = next(main);
        assertTrue(invest instanceof NewSignInviteActivity);
        // A balance of 1000 shows as 1000.00元; investing 600 and paying leaves 1000 − 600 =
        // 400.00.
        assertEquals("1000.00元", text(invest, R.id.yueee));
        assertEquals("示例说明：新手标每人限投一次\n到期自动回款", text(invest, R.id.hint1));
        type(invest, R.id.money_invest, "600");
        click(invest, R.id.invite1);
        // Submitting finishes the invest screen and starts the custody page with flag 13, and the
        // balance is checked after that URL is marked paid.
        assertTrue(server.markPaid(custody(invest, 13)));
        assertEquals("400.00", ((YUE) call("getUserBalance", YUE.class)).getBalance());
    }

    @Test
    public void investsInTheDemandProduct() throws Exception {
        ready("13900000002", "1000");
        MainActivity main = mainScreen();
        click(main, R.id.licai);
        tap(main.findViewById(R.id.huoqidating));
        tap(shown(main, CurrentFinancialFragment.class).findViewById(R.id.fragment_regular_invet));
        Activity invest = next(main);
        assertTrue(invest instanceof CurrentInvetActivity);
        // With the amount cleared, the submit button reads 售罄 while `huoqi_hint` is shown. Typing
        // 300 then still submits, leaving 1000 − 300 = 700.00.
        assertEquals("售罄", text(type1(invest, "")));
        assertTrue(invest.findViewById(R.id.huoqi_hint).isShown());
        type(invest, R.id.tv_cuint_inputmoney1, "300");
        click(invest, R.id.cuint_invet);
        assertTrue(server.markPaid(custody(invest, 13)));
        assertEquals("700.00", ((YUE) call("getUserBalance", YUE.class)).getBalance());
    }

    /**
     * Types the amount and returns the submit button, whose text this screen changes with the
     * input.
     */
    private static TextView type1(Activity invest, String amount) throws Exception {
        type(invest, R.id.tv_cuint_inputmoney1, amount);
        return (TextView) invest.findViewById(R.id.cuint_invet);
    }

    @Test
    public void takesUpADebtTransfer() throws Exception {
        ready("13900000003", "2000");
        MainActivity main = mainScreen();
        click(main, R.id.licai);
        tap(main.findViewById(R.id.zhuanrangdating));
        RecyclerView rows = (RecyclerView) shown(main, CreditAssignmentFragment.class).findViewById(R.id.recycle_credit);
        // Row 0 of the transfer hall leads through its detail screen to CreditInvetActivity, which
        // shows 5000.00元 available.
        tap(rows.getChildAt(0));
        Activity details = next(main);
        assertTrue(details instanceof CreditActivity);
        click(details, R.id.goCreditor);
        Activity invest = next(details);
        assertTrue(invest instanceof CreditInvetActivity);
        assertEquals("5000.00元", text(invest, R.id.creditor_num));
        type(invest, R.id.tv_reint_inputmoney1, "1000");
        // interest = amount x premium rate / 100, added to the amount
        assertEquals("5.00元", text(invest, R.id.tv_reint_days1));
        assertEquals("1005.00元", text(invest, R.id.tv_reint_lirun1));
        click(invest, R.id.reint_invet);
        assertTrue(server.markPaid(custody(invest, 13)));
        // Paying the 1005.00 total leaves 2000 − 1005 = 995.00.
        assertEquals("995.00", ((YUE) call("getUserBalance", YUE.class)).getBalance());
    }

    /**
     * Builds the bid screen from a hand-made bean: rate 7.30, premium 2.00, minimum 100, period 12
     * and remain 200000.00. Only the type and the upper limit vary between cases.
     */
    private NewSignInviteActivity invite(String type, String upper) throws Exception {
        RegularPropertyBean.DataBean b = new RegularPropertyBean.DataBean();
        b.setType(type);
        b.setBid_sn("DQ0002");
        b.setAnnualized_rate("7.30");
        b.setPremium_annualized_rate("2.00");
        b.setInvestment_amount_min("100");
        b.setInvestment_amount_upper(upper);
        b.setPeriod("12");
        b.setRemain("200000.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSignInviteActivity.class)
                .putExtra("where", "dingqi").putExtra("key", b);
        NewSignInviteActivity invite = Robolectric.buildActivity(NewSignInviteActivity.class, intent).setup().get();
        settle();
        return invite;
    }

    @Test
    public void investAmountRulesPreviewsAndGates() throws Exception {
        ready("13900000004", "500");
        NewSignInviteActivity a = invite("2", "10000");
        View button = a.findViewById(R.id.invite1);
        // 50 is under the minimum of 100 and 20000 is over the 10000 limit; each disables the
        // button and says why in `icon_txt`.
        type(a, R.id.money_invest, "50");
        assertFalse(button.isEnabled());
        assertTrue(a.findViewById(R.id.invest_min2).isShown());
        assertEquals("最少要投资100元哦", text(a, R.id.icon_txt));
        type(a, R.id.money_invest, "20000");
        assertFalse(button.isEnabled());
        assertEquals("投资限额10000元", text(a, R.id.icon_txt));
        // A third decimal is cut, not rounded, so 600.555 becomes 600.55, which is within both
        // limits.
        type(a, R.id.money_invest, "600.555");
        assertEquals("600.55", text(a, R.id.money_invest));
        assertTrue(button.isEnabled());
        // rent a month = amount x rate / 1200, premium = amount x premium rate / 100, both floored
        assertEquals("租金：3.65元/月", text(a, R.id.zujinshou));
        assertEquals("溢价：12.01元", text(a, R.id.yijiashou));
        click(a, R.id.invite1);
        // The balance of 500 is below 600.55, so submitting asks for a recharge and, once
        // confirmed, starts RechargeActivity.
        assertEquals("您的余额已不足，请充值", hint());
        sure();
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        BaseApplication app = (BaseApplication) a.getApplication();
        // 300 fits the 500 balance, so submitting gets past the balance check to the account
        // gates. After `sure()` the pay-password flag reads true again.
        type(a, R.id.money_invest, "300");
        app.setIs_pay_password(false);
        click(a, R.id.invite1);
        assertEquals("您尚未设置支付密码，请先去设置！", hint());
        sure();
        assertTrue(app.is_pay_password());
        app.setIs_has_card(false);
        click(a, R.id.invite1);
        assertEquals("您尚未绑定银行卡，请先去绑卡！", hint());
        // With both the card and audit flags false the audit hint is shown, so audit is checked
        // before the card.
        app.setIs_audit(false);
        click(a, R.id.invite1);
        assertEquals("您尚未认证，请先去认证！", hint());

        a = invite("1", "");
        type(a, R.id.money_invest, "10000");
        assertTrue(a.findViewById(R.id.invite1).isEnabled());
        // a demand bid previews one day: amount x rate / 36500
        assertEquals("今天：2.00元", text(a, R.id.zujinshou));
        a = invite("5", "");
        type(a, R.id.money_invest, "10000");
        // type 5 previews the whole period in months: amount x rate / 1200 x period
        assertEquals("730.0元", text(a, R.id.zujinshou));
    }
}
