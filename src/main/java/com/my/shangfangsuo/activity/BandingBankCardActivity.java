/*
 * Lets the user bind a bank card in two network steps. onCreate loads the list of banks. The bank
 * picker dialog fills in the bank name, logo and bank_code. The get-code button checks the form,
 * starts a 60-second countdown thread and posts the card details. The confirm button checks the
 * form plus the code and posts only the code. A background Runnable drives the button label
 * through a Handler on the UI thread, and isGoOn and thread are shared so that onDestroy and the
 * send error path can stop it. A confirmed card is recorded in the application object and in
 * shared preferences. A user without a payment password can then be sent on to set one.
 */
package com.my.shangfangsuo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.adapter.BankAdapter;
import com.my.shangfangsuo.bean.Bank;
import com.my.shangfangsuo.bean.BankList;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.network.Request;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.PackageUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BandingBankCardActivity extends BaseActivity
{
    @Bind(R.id.title_backbro)
    LinearLayout titleBackbro;
    @Bind(R.id.title_txtcubro)
    TextView titleTxtcubro;
    @Bind(R.id.titlebro)
    RelativeLayout titlebro;
    @Bind(R.id.activity_binding_cardID)
    EditText activityBindingCardID;
    @Bind(R.id.activity_binding_banknameTV)
    TextView activityBindingBanknameTV;
    @Bind(R.id.activity_binding_phone)
    EditText activityBindingPhone;
    @Bind(R.id.activity_binding_sure)
    Button activityBindingSure;
    @Bind(R.id.et_yanzhengNum1)
    EditText et_yanzhengNum;
    @Bind(R.id.msg_pay_setpassword_getcode)
    TextView msg_pay_setpassword_getcode;
    private int selectedPosition=0;
    private Dialog pickerDialog = null;
    /**
     * Holds one entry per bank in bankList. It is filled with 1 once the list arrives, and the
     * picker sets the chosen index to 2. It is the same array handed to BankAdapter, so the
     * adapter sees changes after notifyDataSetChanged. It stays null until the bank list request
     * succeeds.
     */
    private int[] itemStates=null;
    private BankAdapter bankAdapter=null;
    private List<Bank> bankList=new LinkedList<Bank>();
    @Bind(R.id.card_zuizhong)
    ImageView card_zuizhong;
    /**
     * Read by the countdown loop before each tick. It is cleared by onDestroy and by the send
     * error path, and set again before each new countdown.
     */
    private boolean isGoOn=true;
    /**
     * Filled only from the bank picked in the dialog, and sent as the bank_code parameter when
     * requesting a code.
     */
    private String bank_code;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banding_bank_card);
        ButterKnife.bind(this);
        // Fetches the banks once per activity creation. If the request fails or returns no data,
        // bankList stays empty and itemStates stays null.
        Request.post("https://203.0.113.10:443/example/index.php/api/getBankList",null,mContext,BankList.class,false,new Request.RequestListener<BankList>()
        {
            @Override
            public void success(BankList data)
            {
                bankList.clear();
                bankList.addAll(data.getData());
                // The array is rebuilt at the size of the new list, so its indexes always line up
                // with bankList positions.
                itemStates=new int[bankList.size()];
                for (int i=0;i<bankList.size();i++)
                {
                    itemStates[i]=1;
                }
            }

            @Override
            public void successNoData(String data) {

            }

            @Override
            public void error(String status, String error)
            {

            }
        });
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The countdown ends with the screen.
        isGoOn=false;
        // Interrupting wakes the countdown from its sleep. Because isGoOn is already false, the
        // loop ends on its next check instead of waiting out the second.
        if (thread!=null)
        {
            thread.interrupt();
        }
    }
    @OnClick({R.id.title_backbro, R.id.activity_binding_banknameTV, R.id.activity_binding_sure,R.id.msg_pay_setpassword_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_backbro:
                finish();
                break;
            case R.id.activity_binding_banknameTV:
                showPicker();
                break;
            case R.id.msg_pay_setpassword_getcode:
                // The same checks run in the same order for both buttons, and the first one that
                // fails shows its hint and returns before any request is sent.
                if (TextUtils.isEmpty(activityBindingCardID.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入储蓄卡卡号！",null);
                    return;
                }
                if (TextUtils.isEmpty(activityBindingCardID.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","储蓄卡卡号格式不正确",null);
                    return;
                }
                if (TextUtils.isEmpty(activityBindingBanknameTV.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请选择开户行！",null);
                    return;
                }
                if (TextUtils.isEmpty(activityBindingPhone.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入开户行预留手机号码！",null);
                    return;
                }
                // The reserved phone must be exactly 11 characters after trimming. For example,
                // "138 0013 8000" trims to 13 characters and is rejected.
                if (activityBindingPhone.getText().toString().trim().length()!=11)
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","手机号码格式不正确",null);
                    return;
                }
                // The countdown starts before the request goes out, so the button is locked at
                // once. It keeps counting unless the error callback stops it.
                isGoOn=true;
                thread=new Thread(runnable);
                thread.start();
                Map<String,String> map1=new HashMap<>();
                map1.put("bank_account",activityBindingCardID.getText().toString().trim());
                map1.put("bank_name",activityBindingBanknameTV.getText().toString().trim());
                map1.put("reserved_phone",activityBindingPhone.getText().toString().trim());
                map1.put("bank_code",bank_code);
                Request.postWithAES("https://203.0.113.10:443/example/index.php/api/bindBankCard", map1, mContext, null, false, new Request.RequestListener()
                {
                    @Override
                    public void success(Object data) {

                    }

                    @Override
                    public void successNoData(String data) {

                    }

                    @Override
                    public void error(String status, String error) {
                        // A failed send ends the countdown thread. The message -1 then falls in
                        // the handler's non-positive branch and restores the get-code button right
                        // away rather than after the remaining seconds.
                        isGoOn=false;
                        if (thread!=null)
                        {
                            thread.interrupt();
                        }
                        if (handler!=null)
                        {
                            handler.sendEmptyMessage(-1);
                        }
                        if (TextUtils.isEmpty(error)) {
                            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","绑定银行卡失败！",null);
                        } else {
                            DialogUtils.getInstance().showHint(mContext,3,"温馨提示",error,null);
                        }
                    }
                });
                break;
            case R.id.activity_binding_sure:
                if (TextUtils.isEmpty(activityBindingCardID.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入储蓄卡卡号！",null);
                    return;
                }
                if (TextUtils.isEmpty(activityBindingCardID.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","储蓄卡卡号格式不正确",null);
                    return;
                }
                if (TextUtils.isEmpty(activityBindingBanknameTV.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请选择开户行！",null);
                    return;
                }
                if (TextUtils.isEmpty(activityBindingPhone.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入开户行预留手机号码！",null);
                    return;
                }
                if (activityBindingPhone.getText().toString().trim().length()!=11)
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","手机号码格式不正确",null);
                    return;
                }
                if (TextUtils.isEmpty(et_yanzhengNum.getText().toString().trim()))
                {
                    DialogUtils.getInstance().showHint(mContext,3,"温馨提示","请输入验证码！",null);
                    return;
                }
                // Disabling the confirm button stops a second submission while the request runs.
                // Each of the three callbacks below enables it again and removes the loading
                // indicator.
                DialogUtils.getInstance().showLoading(mContext);
                activityBindingSure.setEnabled(false);
                Map<String,String> map=new HashMap<>();
                map.put("valid_code",et_yanzhengNum.getText().toString().trim());
                Request.postWithAES("https://203.0.113.10:443/example/index.php/api/bindBankCardConfirm", map, mContext, null, false, new Request.RequestListener()
                {
                    @Override
                    public void success(Object data) {
                        // This path records the card and shows no
                        // message.
                        activityBindingSure.setEnabled(true);
                        // The flag is stored in both the application object and shared
                        // preferences, so it holds in this process and after a restart.
                        application.setIs_has_card(true);
                        SharedPrefrenceUtil.putIs_has_card(mContext,true);
                        DialogUtils.getInstance().killLoading();
                    }

                    @Override
                    public void successNoData(String data)
                    {
                        activityBindingSure.setEnabled(true);
                        DialogUtils.getInstance().killLoading();
                        application.setIs_has_card(true);
                        SharedPrefrenceUtil.putIs_has_card(mContext, true);
                        // The hint's click listener chooses what happens next. With a payment
                        // password set, the screen closes. Without one, a second prompt offers to
                        // set it.
                        DialogUtils.getInstance().showHint(mContext,3,"温馨提示","绑定银行卡成功！",new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v) {
                                if (!application.is_pay_password())
                                {
                                    Request.showHint(mContext,2,"温馨提示","您尚未设置支付密码，去设置",new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.getInstance().showLoading(mContext);
                                            // The three callbacks each finish this activity. Only
                                            // successNoData opens another screen, passing the
                                            // returned string as the url extra.
                                            Request.postWithAES("https://203.0.113.10:443/example/index.php/api/setPayPassword", null, mContext, null, false, new Request.RequestListener() {
                                                @Override
                                                public void success(Object data) {
                                                    finish();
                                                    DialogUtils.getInstance().killLoading();
                                                }

                                                @Override
                                                public void successNoData(String data) {
                                                    finish();
                                                    DialogUtils.getInstance().killLoading();
                                                    Intent intent=new Intent(mContext,SigninActivity.class);
                                                    intent.putExtra("url",data);
                                                    intent.putExtra("flag",18);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void error(String status, String error) {
                                                    finish();
                                                    DialogUtils.getInstance().killLoading();
                                                    if (!TextUtils.isEmpty(error))
                                                    {
                                                        // The server reports an existing password through
                                                        // the error path, so this exact message is matched
                                                        // and the local flags are set to true to avoid
                                                        // prompting again.
                                                        if (error.equals("您已成功设置过支付密码"))
                                                        {
                                                            application.setIs_pay_password(true);
                                                            SharedPrefrenceUtil.putIs_pay_password(mContext,true);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }else
                                {
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void error(String status, String error)
                    {
                        DialogUtils.getInstance().killLoading();
                        // The failure hint falls back to a fixed text when the server gives no
                        // message.
                        activityBindingSure.setEnabled(true);
                        if (TextUtils.isEmpty(error))
                        {
                            DialogUtils.getInstance().showHint(mContext,3,"温馨提示","绑定银行卡失败！",null);
                        }else
                            {
                                DialogUtils.getInstance().showHint(mContext,3,"温馨提示",error,null);
                            }
                    }
                });
                break;
        }
    }
    /**
     * 银行选择弹窗
     *
     */
    public void showPicker()
    {
        // The dialog is built only when none exists. killDld5 nulls the field on close, so each
        // opening inflates a new layout and adapter over the current bankList and itemStates.
        if (pickerDialog==null)
        {
            //获取布局view对象
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.bank_piker, null);
            pickerDialog=new Dialog(mContext,R.style.theme_dialog);
            pickerDialog.setCancelable(true);
            pickerDialog.show();
            pickerDialog.setContentView(layout);
            final ListView bank_recycle=(ListView)layout.findViewById(R.id.bank_recycle);
            TextView bank_sure=(TextView)layout.findViewById(R.id.bank_sure);
            // The adapter gets the shared itemStates array and bankList, so the selection marks
            // below show in the rows.
            bankAdapter=new BankAdapter(itemStates,mContext,bankList);
            bank_recycle.setAdapter(bankAdapter);
            bank_sure.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    killDld5();
                }
            });
            bank_recycle.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Resetting every entry to 1 before marking the tapped one with 2 keeps
                    // exactly one bank marked.
                    for (int i=0;i<itemStates.length;i++)
                    {
                        itemStates[i]=1;
                    }
                    itemStates[position]=2;
                    bankAdapter.notifyDataSetChanged();
                    // The list scrolls to half the tapped index. For example, tapping position 7
                    // gives 7/2 = 3 in integer division, so row 3 becomes the first visible row.
                    int p=position/2;
                    bank_recycle.setSelection(p);
                    selectedPosition = position;
                    // The logo, the name text and bank_code all come from the same tapped Bank, so
                    // the form and the later request refer to one bank.
                    Picasso.with(mContext).load(bankList.get(position).getBank_logo()).into(card_zuizhong);
                    activityBindingBanknameTV.setText(bankList.get(position).getBank_name());
                    bank_code=bankList.get(position).getBank_code();
                }
            });
            pickerDialog.setCanceledOnTouchOutside(true); //外部点击取消
            // Closing by the back key or an outside touch goes through the same killDld5 as the
            // sure button, so pickerDialog is cleared on every route out.
            pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface arg0)
                {
                    killDld5();
                }
            });
            Window w = pickerDialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            // The dialog takes 90% of the first screen value and 70% of the second. For a 1080 by
            // 1920 display that is 972 by 1344 pixels, truncated by the int cast.
            lp.width = (int) (PackageUtils.getScreenDispaly(mContext)[0]*0.9);
            lp.height = (int) (PackageUtils.getScreenDispaly(mContext)[1]*0.7);
            w.setAttributes(lp);
        }
    }
    /**
     * Dismisses the picker and drops the reference, so the next showPicker call builds a new one.
     * A second call finds null and does nothing.
     */
    public void killDld5() {
        if (null != pickerDialog) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }
    /**
     * Runs on the UI thread, so the countdown thread changes the button only by sending message
     * codes here. The message code carries the seconds left.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // A positive count locks the button and shows the seconds left. For example, 42 shows
            // "42s后重新获取" on the code background.
            if (msg.what > 0 && msg_pay_setpassword_getcode != null) {
                msg_pay_setpassword_getcode.setEnabled(false);
                msg_pay_setpassword_getcode.setBackgroundResource(R.drawable.code_bg);
                msg_pay_setpassword_getcode.setText(msg.what + "s后重新获取");
            }
            // Zero, which ends the countdown, and the -1 sent on a failed request both restore the
            // original text, the enabled state and the edit-text background.
            if (msg.what <= 0 && msg_pay_setpassword_getcode != null) {
                msg_pay_setpassword_getcode.setText("获取验证码");
                msg_pay_setpassword_getcode.setEnabled(true);
                msg_pay_setpassword_getcode.setBackgroundResource(R.drawable.bg_edittext);
            }
        }
    };
    private Thread thread=null;
    private Runnable runnable=new Runnable()
    {
        @Override
        public void run()
        {
            // Count starts at 60 but is decreased before each send. The handler therefore sees 59,
            // 58, … 1, and then 0, which restores the button. After 0 the loop ends.
            int timeLimit = 60;// 倒计时60秒
            while (isGoOn && timeLimit > 0)
            {
                timeLimit--;
                if (timeLimit >= 0) {
                    handler.sendEmptyMessage(timeLimit);
                }
                try
                {
                    // If the sleep is interrupted, the exception is only printed and the loop
                    // checks isGoOn again, so an interrupt ends the countdown only once isGoOn has
                    // been cleared.
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    };
}
