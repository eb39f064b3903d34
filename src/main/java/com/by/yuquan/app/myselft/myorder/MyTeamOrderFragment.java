/*
 * Shows a team's orders in four tabs, each an OrderListFragment, plus a filter popup that switches
 * the order category for all tabs at once. onActivityCreated builds the pager after onCreateView
 * has bound the views, and a page-change listener keeps currentPage in step with the pager.
 * Tapping the filter row opens a popup whose list comes from MyOrderMainActivity.ORDER_TYPES or
 * built-in defaults. Choosing an entry stores the type in order_type and
 * MyOrderMainActivity.ORDER_TYPE_INTO and reloads every tab. searchFromTime forwards a time query
 * to the tab on screen.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {

    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;
    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;
    private ArrayList<BaseFragment> fragmentList;
    private ArrayList<String> list_Title;
    /**
     * Selected category id; starts at 1 and is replaced by each popup choice.
     */
    public int order_type = 1;
    /**
     * Recreated on every showShoppingType call; the item listener dismisses whichever instance is
     * current.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated once and reused, so the adapter, the data list and the selection marks persist
     * between popups.
     */
    private View shopTypeView;
    /**
     * Mirrors the pager's selected page; it stays 0 until a page change is reported.
     */
    private int currentPage = 0;
    private OrderTypeAdapter adapter;
    public MyTeamOrderFragment() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Fresh lists replace the constructor's, so the pager never sees fragments from an earlier
        // call.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // List index, title index and page index line up: page 0 gets "all", then "1", "0" and
        // "2", each paired with the title added at the same index below.
        fragmentList.add(0, new OrderListFragment(2,"all"));
        fragmentList.add(1, new OrderListFragment(2,"1"));
        fragmentList.add(2, new OrderListFragment(2,"0"));
        fragmentList.add(3, new OrderListFragment(2,"2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(this.getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.shaixuan_layout})
    public void onShaixuanClick(View view) {
        // Returns early unless ClickUtils.isFastClick reports true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        showShoppingType();
    }

    /**
     *  跳转指定搜索 时间查询
     */
    public void searchFromTime(String time) {
        try{
            // Uses the pager's live current item; a failed cast or lookup, such as on an empty
            // list before initViewPager, ends in the empty catch.
            OrderListFragment currentFragment=(OrderListFragment)fragmentList.get(myteamorder_viewpager.getCurrentItem());
            currentFragment.searchFromTime(time);
        }catch (Exception e){

        }
    }

    private void showShoppingType() {
        OrderListFragment currentFragment=(OrderListFragment) fragmentList.get(currentPage);
        if (shopTypeView == null) {
            //加载弹出层布局
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            final LinearLayout orderLayout=shopTypeView.findViewById(R.id.order_layout);
            RecyclerView orderTypeList=shopTypeView.findViewById(R.id.oredtype_listview);
            orderTypeList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            final ArrayList<HashMap> data=getOrderTypesData();
            adapter = new OrderTypeAdapter(getContext(),data);
            orderTypeList.setAdapter(adapter);
            // The popup list is 120dp wide and 60dp tall per entry, so the three default entries
            // give a height of 180dp.
            orderLayout.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120),
                    ScreenTools.instance(getContext()).dip2px(60 * data.size())));
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int type, TextView shaixuanTV) {
                    // Exactly one entry, the tapped position, ends with "ischecked" set to 1 and
                    // all others get 0; notifyDataSetChanged below redraws them.
                    for(int i=0;i<data.size();i++){
                        if(i==position){
                            data.get(i).put("ischecked",1);
                        }else{
                            data.get(i).put("ischecked",0);
                        }
                    }
                    shaixuanTV.setTextColor(ColorUtil.formatColor("#FFFF5847"));
                    popupWindow.dismiss();
                    order_type=type;
                    // Also published as a string in a static field of MyOrderMainActivity, where
                    // other code can read the chosen type.
                    MyOrderMainActivity.ORDER_TYPE_INTO=String.valueOf(order_type);
                    // Every tab reloads with the new type, not only the visible one.
                    for(int i=0;i<fragmentList.size();i++){
                        ((OrderListFragment)fragmentList.get(i)).initData(1,"",order_type,true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // measure(0, 0) passes unspecified specs for both sides, so the popup takes the content's
        // natural width and height, including the layout params set above.
        shopTypeView.measure(0, 0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        //设置点击窗口外边窗口消失
        popupWindow.setFocusable(true);
        // Together with setFocusable(true), this makes a touch outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        // Anchored just below the filter row.
        popupWindow.showAsDropDown(shaixuan_layout);
    }

    private ArrayList<HashMap> getOrderTypesData() {
        // A non-empty shared list is returned as it is, so the "ischecked" marks written on a
        // choice land in MyOrderMainActivity.ORDER_TYPES itself.
        if(MyOrderMainActivity.ORDER_TYPES!=null&&MyOrderMainActivity.ORDER_TYPES.size()>0){
            return MyOrderMainActivity.ORDER_TYPES;
        }else {
            // Fallback list of three entries with ids 1 to 3 and display names, used when the
            // shared list is null or empty.
            ArrayList<HashMap> data=new ArrayList<>();
            HashMap m1=new HashMap();
            m1.put("id",1);
            m1.put("name","天猫");

            HashMap m2=new HashMap();
            m2.put("id",2);
            m2.put("name","京东");

            HashMap m3=new HashMap();
            m3.put("id",3);
            m3.put("name","拼多多");

            data.add(m1);
            data.add(m2);
            data.add(m3);

            return data;
        }
    }
}
