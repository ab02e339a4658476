/*
 * Lets the user turn the gesture lock on or off and open the gesture editor. The checkbox drives
 * everything. Checking it shows the row that opens GestureEditActivity. Unchecking it hides that
 * row and deletes the stored gesture. Each time the screen resumes, the checkbox is set again from
 * whether a stored gesture exists.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;

public class GestureSetActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout open;
    private CheckBox checkbox_guesture;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitles(getString(R.string.gesture));
        setContentView(R.layout.activity_gesture_set);
        open= (RelativeLayout) findViewById(R.id.open1);
        checkbox_guesture= (CheckBox) findViewById(R.id.checkbox_guesture);
        open.setOnClickListener(this);
        // Unchecking is what erases the saved gesture, whether the user or onResume does it.
        // Checking only reveals the entry row.
        checkbox_guesture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    open.setVisibility(View.VISIBLE);
                }else{
                    open.setVisibility(View.GONE);
                    SharedPrefrenceUtil.deleteGesturePSD(mContext);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        String psd = SharedPrefrenceUtil.getGesturePSD(mContext);
        if(TextUtils.isEmpty(psd)){
            checkbox_guesture.setChecked(false);
            // setChecked(false) fires no change callback when the box is already unchecked, so the
            // row is hidden here directly.
            open.setVisibility(View.GONE);
        }else{
            checkbox_guesture.setChecked(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open1:
                IntentUtils.startActvity(mContext, GestureEditActivity.class);
                break;
        }
    }
}
