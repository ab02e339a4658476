/*
 * Lists the agreement documents for a loan and opens each one in SigninActivity with a numeric
 * flag extra. onCreate binds the views, makes titleBackbro close the screen, and uses the string
 * extras flag and where to hide the layoutZhaiquanzhuanrang or layoutGongkuanhetong entries.
 * onClick maps each entry's id to the flag value it passes on.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;

/**
 * DescriptionACTIVITY 借款协议
 */
public class ContractBorrowActivity extends BaseActivity {
    private int flag;
    @Bind(R.id.title_backbro)
    LinearLayout titleBackbro;
    @Bind(R.id.title_txtcubro)
    TextView titleTxtcubro;
    @Bind(R.id.titlebro)
    RelativeLayout titlebro;
    @Bind(R.id.layout_zhaiquanzhuanrang)
    LinearLayout layoutZhaiquanzhuanrang;
    @Bind(R.id.layout_gongkuanhetong)
    LinearLayout layoutGongkuanhetong;
    @Bind(R.id.zhaiquanjieshao)
    TextView zhaiquanjieshao;
    @Bind(R.id.hetongshu)
    LinearLayout hetongshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_borrow);
        ButterKnife.bind(this);
        titleBackbro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        String where = intent.getStringExtra("where");
        // The two rules run in order. First, flag "0" hides layoutZhaiquanzhuanrang and any other
        // non-empty flag shows it. Then where decides last: "zhaiquan" hides layoutGongkuanhetong,
        // and any other non-empty value hides layoutZhaiquanzhuanrang. For example, flag "1" with
        // where "x" ends with that entry hidden, and with neither extra set the layout's own
        // visibility stays.
        if (!TextUtils.isEmpty(flag)) {
            if (flag.equals("0")) {
                layoutZhaiquanzhuanrang.setVisibility(View.GONE);
            } else {
                layoutZhaiquanzhuanrang.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(where)) {
            Log.e("where", "" + where);
            if (where.equals("zhaiquan")) {
                layoutGongkuanhetong.setVisibility(View.GONE);
            } else {
                layoutZhaiquanzhuanrang.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each case starts a new SigninActivity and leaves this screen open, so back returns to the
     * list; the flag values sent are 10, 9, 23 or 15, 30 and 33.
     */
    @OnClick({R.id.layout_zhaiquanzhuanrang, R.id.layout_gongkuanhetong, R.id.layout_biaodiwuxinxi,
            R.id.layout_biaodiwuxinxi1, R.id.hetongshu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_zhaiquanzhuanrang://债权转让合同
                Intent toZhaiquan = new Intent(mContext, SigninActivity.class);
                toZhaiquan.putExtra("flag", 10);
                startActivity(toZhaiquan);
                break;
            case R.id.layout_gongkuanhetong://共款合同
                Intent toGonguan = new Intent(mContext, SigninActivity.class);
                toGonguan.putExtra("flag", 9);
                startActivity(toGonguan);
                break;
            case R.id.layout_biaodiwuxinxi://标
                Intent toHeTongShu1 = new Intent(mContext, SigninActivity.class);

                // This reads the int field flag, not the string extra read in onCreate; a value of
                // 1 sends 23, and any other value sends 15.
                if (flag == 1) {
                    toHeTongShu1.putExtra("flag", 23);
                } else {
                    toHeTongShu1.putExtra("flag", 15);
                }
                startActivity(toHeTongShu1);
                break;
            case R.id.layout_biaodiwuxinxi1://标
                Intent toHeTongShu2 = new Intent(mContext, SigninActivity.class);
                toHeTongShu2.putExtra("flag", 30);
                startActivity(toHeTongShu2);
                break;
            case R.id.hetongshu:
                startActivity(new Intent(mContext, SigninActivity.class).putExtra("flag", 33));
                break;
        }
    }

}
