/*
 * Shows three full-screen guide images in a pager. Once the user has reached the last one, a tap
 * there records the current app version and moves on to MainActivity. The image views are built
 * once in onCreate. The adapter only adds and removes those same instances as pages come and go.
 */
package com.my.shangfangsuo.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.global.BaseActivity;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.PackageUtils;
import com.my.shangfangsuo.utils.SharedPrefrenceUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity  extends BaseActivity {
    private ViewPager guid;
    private List<ImageView> viewList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        setContentView(R.layout.activity_guide);
        guid= (ViewPager) findViewById(R.id.guid);
        viewList=new ArrayList<>();
        // The order of this array is the page order, and the last-page check below relies on there
        // being exactly three entries.
        int[] idList=new int[]{R.drawable.start_a, R.drawable.start_b, R.drawable.start_c};
        for (int i=0;i<idList.length;i++){
            ImageView imageView=new ImageView(this);
            Picasso.with(mContext).load(idList[i]).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewList.add(imageView);
        }
        guid.setAdapter(pagerAdapter);
        guid.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third and last page. Its click listener is only attached after
                // that page has been selected, so until then a tap on it does nothing.
                if(position==2){
                    viewList.get(2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The version string from PackageUtils is saved in the config
                            // preferences under the key version before leaving.
                            SharedPrefrenceUtil.saveStringValue(GuideActivity.this,"config","version", PackageUtils.getVersion(GuideActivity.this));
                            finish();
                            IntentUtils.startActvity(GuideActivity.this, MainActivity.class);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * This field is built before onCreate runs. getCount reads viewList, which is filled before
     * setAdapter is called.
     */
    private PagerAdapter pagerAdapter=new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view== object;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);

        }
    };
}
