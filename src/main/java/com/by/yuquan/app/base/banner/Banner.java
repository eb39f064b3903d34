/*
 * Stacks a ViewPager that fills the layout with a text indicator in the bottom right. setImages
 * copies the URLs and puts in a new pager adapter. The turn runnable moves the pager forward and
 * posts itself again on this view, until it finds fewer than two images or its callbacks are
 * removed. start() and onDetachedFromWindow both remove the pending turn, so at most one chain
 * runs. Call setImages before start().
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The image carousel of the goods details: one page a picture (the default picture when there is
 * none), "n/N" in the corner, and after start() the next page every few seconds while shown.
 */
public class Banner extends RelativeLayout {

    /**
     * Milliseconds before the first automatic turn and between later turns.
     */
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final TextView indicator;
    private final List<String> images = new ArrayList<>();
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // The modulo wraps from the last page to the first: with 3 images, page 2 moves to
                // page 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                // The chain goes on only while there are at least two images; with 0 or 1 it stops
                // without posting again.
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added before the indicator, so the indicator draws on top of it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // The margins are raw pixels, not dp.
        params.setMargins(0, 0, 24, 24);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position starts at 0, so page 2 of 5 shows "3/5".
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
    }

    public Banner setImages(List<String> urls) {
        // The URLs are copied into this view's own list, so later changes to the caller's list do
        // not affect the pages.
        images.clear();
        images.addAll(urls);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // At least one page, so an empty list still shows the default picture.
                return Math.max(1, images.size());
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext())
                        .load(images.isEmpty() ? null : images.get(position))
                        .apply(new RequestOptions().placeholder(R.mipmap.default_img).error(R.mipmap.default_img).fallback(R.mipmap.default_img))
                        .into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A new adapter does not fire onPageSelected for its first page, so the indicator is set
        // here; it is blank when there are no images.
        indicator.setText(images.isEmpty() ? "" : "1/" + images.size());
        return this;
    }

    public Banner start() {
        // Removing first keeps repeated start() calls from stacking chains that would turn the
        // pages faster.
        removeCallbacks(turn);
        postDelayed(turn, DELAY_TIME);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain when the view leaves the window; start() must be called again after it
        // comes back.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
