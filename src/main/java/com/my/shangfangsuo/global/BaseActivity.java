/*
 * Gives each screen a shared title bar frame. onCreate registers the activity with AppManager,
 * inflates base_title and keeps the title, text, right and content views. The overridden
 * setContentView then places a subclass's layout inside base_content. Subclasses must call
 * super.onCreate before setContentView, or content is still null. onDestroy unregisters the
 * activity.
 */
package com.my.shangfangsuo.global;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.utils.AppManager;

/**
 * Base of the screens: a title bar (title, title_back, title_txt, right) above the content,
 * hidden until a title or a right text is set.
 */
public class BaseActivity extends FragmentActivity {

    protected Context mContext;
    protected BaseApplication application;

    private View title;
    private TextView titleTxt;
    private TextView right;
    private ViewGroup content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        application = (BaseApplication) getApplicationContext();
        AppManager.getAppManager().addActivity(this);
        // Calls the superclass method directly, because the override in this class would write
        // into content, which has not been found yet.
        super.setContentView(R.layout.base_title);
        title = findViewById(R.id.title);
        titleTxt = (TextView) findViewById(R.id.title_txt);
        right = (TextView) findViewById(R.id.right);
        content = (ViewGroup) findViewById(R.id.base_content);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes a second call replace the earlier layout instead of stacking below
        // it.
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, content);
    }

    @Override
    public void setContentView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    /**
     * The bar is shown even for null text, which displays as an empty title.
     */
    public void setTitles(String text) {
        titleTxt.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void isShowTitle(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call replaces the previous listener; the right text is shown along with the bar.
     */
    public void setRights(String text, View.OnClickListener listener) {
        right.setText(text);
        right.setOnClickListener(listener);
        right.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that AppManager stops tracking the activity as it
        // is torn down.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
