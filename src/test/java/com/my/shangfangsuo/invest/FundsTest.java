/*
 * Robolectric tests for recharge and withdrawal, built on MoneyBase helpers: ready prepares a user
 * with a phone and an optional starting balance, open taps a Mine-tab button and returns the
 * screen it starts, and custody(screen, number) returns a URL that server.markPaid settles before
 * the balance is read back through call.
 */
package com.my.shangfangsuo.invest;

import android.app.Activity;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.RechargeActivity;
import com.my.shangfangsuo.activity.WithdrawActivity;
import com.my.shangfangsuo.bean.YUE;
import com.my.shangfangsuo.global.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharge and withdrawal from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FundsTest extends MoneyBase {

    /** Taps again after the buttons' double-click guard (800 ms) has passed. */
    private static void tapLater(Activity a, int id) throws Exception {
        // 850 ms keeps the next tap just past the 800 ms window, so it counts as a new press
        // rather than a repeat.
        Thread.sleep(850);
        click(a, id);
    }

    @Test
    public void rechargesToTheBoundCard() throws Exception {
        // No starting balance, so after recharging 200 the balance reads 200.00.
        ready("13900000011", null);
        Activity recharge = open(R.id.chongzhi);
        assertTrue(recharge instanceof RechargeActivity);
        assertEquals("示例银行甲(尾号2222)", text(recharge, R.id.tv_card_name));
        type(recharge, R.id.withdraw_num, "200");
        click(recharge, R.id.toRecharge);
        assertTrue(server.markPaid(custody(recharge, 11)));
        assertEquals("200.00", ((YUE) call("getUserBalance", YUE.class)).getBalance());
    }

    @Test
    public void rechargeAmountChecksAndPayPasswordGate() throws Exception {
        ready("13900000012", null);
        Activity recharge = open(R.id.chongzhi);
        // An empty amount is checked first, then zero; each retry uses tapLater because the
        // previous tap falls within the guard.
        click(recharge, R.id.toRecharge);
        assertEquals("请输入充值金额！", hint());
        type(recharge, R.id.withdraw_num, "0");
        tapLater(recharge, R.id.toRecharge);
        assertEquals("充值金额不能为0！", hint());
        // Clearing is_pay_password on the application brings up the gate; confirming its dialog
        // sets the flag again.
        BaseApplication app = (BaseApplication) recharge.getApplication();
        app.setIs_pay_password(false);
        type(recharge, R.id.withdraw_num, "10");
        tapLater(recharge, R.id.toRecharge);
        assertEquals("您尚未设置支付密码，去设置", hint());
        sure();
        assertTrue(app.is_pay_password());
    }

    @Test
    public void withdrawsToTheBoundCard() throws Exception {
        // Starting balance 1000: withdrawing 300 leaves 700.00.
        ready("13900000013", "1000");
        Activity withdraw = open(R.id.tixian);
        assertTrue(withdraw instanceof WithdrawActivity);
        assertEquals("示例银行甲(尾号2222)", text(withdraw, R.id.tv_card_name));
        assertEquals("示例说明：提现一至三个工作日到账", text(withdraw, R.id.hint1));
        type(withdraw, R.id.withdraw_num, "300");
        // the amount that arrives: the fee of 1 taken off
        assertEquals("299.00", text(withdraw, R.id.withdraw_num1));
        click(withdraw, R.id.investment);
        assertTrue(server.markPaid(custody(withdraw, 12)));
        assertEquals("700.00", ((YUE) call("getUserBalance", YUE.class)).getBalance());
    }

    @Test
    public void withdrawAmountRulesAndARefusal() throws Exception {
        // Balance 300: 99.99 is below the 100 minimum and 500 exceeds the balance; the button
        // stays enabled after the refusal.
        ready("13900000014", "300");
        Activity withdraw = open(R.id.tixian);
        click(withdraw, R.id.investment);
        assertEquals("请输入提现金额！", hint());
        type(withdraw, R.id.withdraw_num, "99.99");
        tapLater(withdraw, R.id.investment);
        assertEquals("提现金额不能小于100元!", hint());
        type(withdraw, R.id.withdraw_num, "500");
        tapLater(withdraw, R.id.investment);
        assertEquals("您的余额已不足，请充值", hint());
        assertTrue(withdraw.findViewById(R.id.investment).isEnabled());
    }
}
