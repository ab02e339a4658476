/*
 * Builds single screens with Robolectric from intents carrying hand-made beans and checks five
 * behaviors. These are the view-original button of a transfer, the take-up preview's amounts under
 * a German locale, and the transfer-in button of a demand product. The other two are a login
 * password change followed by a fresh login, and the retry of a failed news page. Tests that need
 * a session first call signUp with PHONE; the take-up and news tests run without one.
 */
package com.my.shangfangsuo.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.CreditActivity;
import com.my.shangfangsuo.activity.CreditInvetActivity;
import com.my.shangfangsuo.activity.CurrentInvetActivity;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.LoginPassWorldActivity;
import com.my.shangfangsuo.activity.NewsActivity;
import com.my.shangfangsuo.bean.Credit;
import com.my.shangfangsuo.bean.HuoQi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfer details and take-up, the demand product's transfer-in, the login password, the news list. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest extends ProductTestBase {
    static final String PHONE = "13700000601";

    @Test
    public void viewOriginalOfATransferWithNoScreenOfItsTypeStaysPut() throws Exception {
        signUp(PHONE, "secret1");
        // As on a device, a screen that can't be resolved is not started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Credit.DataBean demand = new Credit.DataBean();
        demand.setType("1");
        demand.setBid_sn("HQ0001");
        // The first intent names a demand-type (type 1) transfer, while the second carries no key
        // extra at all; in neither case may the click start a screen.
        for (Intent intent : new Intent[]{new Intent().putExtra("key", demand), new Intent()}) {
            Activity credit = build(CreditActivity.class, intent);
            click(credit, R.id.checkbefore);
            assertNull(shadowOf(credit).getNextStartedActivity());
        }
    }

    @Test
    public void takeUpPreviewInACommaLocale() throws Exception {
        Credit.DataBean bean = new Credit.DataBean();
        bean.setId("9001");
        bean.setRemain_amount("5000.00");
        bean.setPremium_annualized_rate("0.50");
        bean.setInvestment_amount_min("100");
        bean.setIncome_date("2024-01-01");
        bean.setDeadline("2030-12-31");
        Locale locale = Locale.getDefault();
        // German formatting writes decimals with a comma, yet the asserts below require the
        // amounts to come out with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity invest = build(CreditInvetActivity.class, new Intent().putExtra("key", bean));
            type(invest, R.id.tv_reint_inputmoney1, "1000");
            // Preview for 1000 at a 0.50 premium rate: the premium is 1000 x 0.50 / 100 = 5.00,
            // and the total to pay is 1005.00.
            assertEquals("5.00元", text(invest, R.id.tv_reint_days1));
            assertEquals("1005.00元", text(invest, R.id.tv_reint_lirun1));
            // 50 is below the 100 minimum, yet the preview still works it out: 50 + 50 x 0.50 /
            // 100 = 50.25.
            type(invest, R.id.tv_reint_inputmoney1, "50");
            assertEquals("50.25元", text(invest, R.id.tv_reint_lirun1));
        } finally {
            // Restoring the saved default keeps the German locale from leaking into later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void transferInButtonNamesItsActionAgainOnceTheAmountIsValid() throws Exception {
        signUp(PHONE, "secret1");
        HuoQi product = new HuoQi();
        product.setBid_sn("HQ0002");
        product.setAnnualized_rate("5.50");
        product.setInvestment_amount_min("100");
        product.setRemain("100000.00");
        Activity invest = build(CurrentInvetActivity.class, new Intent().putExtra("where", "huoqi").putExtra("key", product));
        // With no amount typed, the button reads 售罄 (sold out).
        type(invest, R.id.tv_cuint_inputmoney1, "");
        assertEquals("售罄", text(invest, R.id.cuint_invet));
        // 300 lies above the 100 minimum and within the 100000 remaining, so the button must be
        // enabled and read 立即转入 (transfer in now) again.
        type(invest, R.id.tv_cuint_inputmoney1, "300");
        assertTrue(invest.findViewById(R.id.cuint_invet).isEnabled());
        assertEquals("立即转入", text(invest, R.id.cuint_invet));
    }

    @Test
    public void theNewLoginPasswordIsTheOneConfirmed() throws Exception {
        signUp(PHONE, "secret1");
        Activity change = build(LoginPassWorldActivity.class, new Intent());
        type(change, R.id.et_oldNum, "secret1");
        // The new entry has a trailing space that the confirmation lacks, and the change must
        // still succeed with 密码修改成功 (password changed).
        type(change, R.id.et_newNum, "abc1234 ");
        type(change, R.id.et_sureNum, "abc1234");
        click(change, R.id.btn_loginpassworld);
        assertEquals("密码修改成功！", hint());
        sure();
        Activity login = build(LoginActivity.class, new Intent());
        // Logging in with the confirmed, space-free password must succeed, which finishes the
        // login screen.
        logIn(login, PHONE, "abc1234");
        assertTrue(login.isFinishing());
    }

    @Test
    public void aFailedLaterNewsPageIsAskedForAgain() throws Exception {
        Activity news = build(NewsActivity.class, new Intent());
        RecyclerView list = (RecyclerView) news.findViewById(R.id.news_recycle);
        // The first page of news holds 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        // CLOSED makes the next-page request fail; once the app is pointed back, a second scroll
        // must fetch that same page again, reaching 12 items.
        pointAt(CLOSED);
        scrollToEnd(list);
        pointAt(address);
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
