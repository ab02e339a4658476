/*
 * Shows one news item. The title and body text are read from the news_title and news_content
 * extras of the launching intent and set once into two text views, after the layout is inflated.
 */
package com.my.shangfangsuo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;

/**
 * 新闻详情
 */
public class NewsDetailsActivity extends BaseActivity {

    private TextView new_content_title;
    private TextView new_content_neirong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitles("新闻详情");
        setContentView(R.layout.activity_news_details);

        new_content_title = (TextView) findViewById(R.id.new_content_title);
        new_content_neirong = (TextView) findViewById(R.id.new_content_neirong);
        Intent i = getIntent();
        new_content_title.setText(i.getStringExtra("news_title"));
        new_content_neirong.setText(i.getStringExtra("news_content"));

    }
}
