/*
 * Shows a four-page swipe-through introduction of full-screen images, with four dot indicators
 * tracking the current page. onCreate inflates the data-bound layout, then initPages builds one
 * ImageView per drawable, hands the list to a BootPageAdapter and keeps the dots in step through a
 * page-change listener. Only the last page takes a tap, which opens the main route and closes this
 * screen.
 */
package com.vincent.loan.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.loan.adapter.BootPageAdapter;
import com.vincent.loan.binding.GuideActBinding;
import com.vincent.loan.common.ui.BaseActivity;
import com.vincent.loan.router.RouteConfig;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/zdb/common/guide", extras = RouteConfig.loginFree)
public class GuideAct extends BaseActivity {

    private GuideActBinding binding;

    /**
     * Page views, rebuilt by initPages in the same order as pageImages.
     */
    private List<View> pages = new ArrayList<>();

    private BootPageAdapter adapter;

    /**
     * Page order follows this array, and its length sets the page count, so the index 3 check and
     * the four dot branches below assume exactly four entries.
     */
    private int[] pageImages = {
            R.drawable.bg_vp_one,
            R.drawable.bg_vp_two,
            R.drawable.bg_vp_three,
            R.drawable.bg_vp_four
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GuideActBinding) DataBindingUtil.setContentView(this, R.layout.guide_act);
        initPages();
    }

    public void initPages() {
        // Cleared so that a repeated call does not append a second set of pages.
        pages.clear();
        for (int i = 0; i < pageImages.length; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(pageImages[i]);
            imageView.setBackgroundColor(getResources().getColor(R.color.white));
            pages.add(imageView);
            // Index 3 is the last of the four images, so only the final page gets the enter
            // listener.
            if (i == 3) {
                imageView.setOnClickListener(enterClickListener);
            }
        }
        adapter = new BootPageAdapter(pages);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 and anything higher falls to the else branch and checks the fourth
                // dot.
                if (position == 0) {
                    binding.dotOne.setChecked(true);
                } else if (position == 1) {
                    binding.dotTwo.setChecked(true);
                } else if (position == 2) {
                    binding.dotThree.setChecked(true);
                } else {
                    binding.dotFour.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private View.OnClickListener enterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the main route first and then finishes the guide, so pressing back does not
            // return to it.
            ARouter.getInstance().build("/zdb/main").navigation();
            finish();
        }
    };
}
