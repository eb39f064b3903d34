/*
 * Shows the user's fan overview. The header has an avatar and fan count, a search box that opens
 * SearchFansActivity, and a button that opens MyFanDetailActivity for the inviter. Below it, a
 * two-tab ViewPager holds ExclusiveTeamFansFragment instances, told apart by a "tab" argument of
 * "self" or "team". The data arrives as EventBus Message events on the main thread rather than
 * from a request made here. what 70 fills the header, the stored referrer and both tab titles; 84
 * and 85 each update one tab title. Registration happens in initView and unregistration in
 * onDestroy.
 */
package com.by.yuquan.app.myselft.fans;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 我的粉丝
 */
public class MyFansListFragment extends BaseFragment {
    @BindView(R.id.riv_userImg)
    RoundImageView rivUserImg;
    @BindView(R.id.tv_myFansNum)
    TextView tvMyFansNum;
    @BindView(R.id.tv_lookInviter)
    TextView tvLookInviter;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.stl_tabLayout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    public boolean isFansFirst = true;
    /**
     * Parallel lists: title i labels fragment i. Both are replaced in initViewPager.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    /**
     * Stays "" until event 70 arrives, then holds String.valueOf of userInfo.referrer. "0" means
     * no inviter, and a missing key becomes "null".
     */
    private String referrer = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_fanslist, null);
        // Stores the Unbinder in the unbinder field inherited from BaseFragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView registers for events before initViewPager builds the tabs; both run in the same
        // main-thread call.
        initView();
        initViewPager();
    }

    private void initView() {
        titleBarBack.setOnClickListener((View v) -> {
            getActivity().finish();
        });
        searchEdit.setHint("输入手机号搜索");
        // Without focus or long click, a tap does not open the keyboard. It reaches onViewClicked
        // and opens the search screen instead.
        searchEdit.setFocusable(false);
        searchEdit.setLongClickable(false);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Both tabs use the same fragment class, told apart only by the "tab" argument. The plain
     * titles set here are later overwritten with counts by events 70, 84 and 85.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<BaseFragment>();
        list_Title = new ArrayList<String>();
        list_Title.add("专属粉丝");
        list_Title.add("团队粉丝");
        //专属粉丝
        ExclusiveTeamFansFragment selfFansFragment = new ExclusiveTeamFansFragment();
        Bundle selfArgs = new Bundle();
        selfArgs.putString("tab", "self");
        selfFansFragment.setArguments(selfArgs);
        fragmentList.add(selfFansFragment);

        //团队粉丝
        ExclusiveTeamFansFragment teamFansFragment = new ExclusiveTeamFansFragment();
        Bundle teamArgs = new Bundle();
        teamArgs.putString("tab", "team");
        teamFansFragment.setArguments(teamArgs);
        fragmentList.add(teamFansFragment);
        // Adapter
        vpViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),
                getActivity(), fragmentList, list_Title));
        // Must follow setAdapter so the strip builds title views 0 and 1, which onBindDataEvent
        // rewrites.
        stlTabLayout.setViewPager(vpViewPager);

    }

    @OnClick({R.id.tv_lookInviter, R.id.riv_userImg, R.id.rl_search, R.id.search_edit})
    public void onViewClicked(View view) {
        // riv_userImg is bound to this method but has no case, so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.rl_search:
            case R.id.search_edit:
                // When isFastClick() returns false the tap is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SearchFansActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_lookInviter:
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                // Only the exact text "0" gets the "no inviter" toast.
                if ("0".equals(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                int uid = 0;
                // Any value that is not an int ends the click silently. This covers "" before
                // event 70 arrives and "null" for a missing key. For example, referrer "1523"
                // becomes uid 1523 in the extras.
                try {
                    uid = Integer.valueOf(referrer);
                } catch (Exception e) {
                    return;
                }

                Intent detailIntent = new Intent(getContext(), MyFanDetailActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("uid", uid);
                detailIntent.putExtras(extras);
                startActivity(detailIntent);
                break;
            default:
                break;
        }
    }


    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDataEvent(Message msg) {
        switch (msg.what) {
            case 70:
                HashMap data = null;
                try {
                    // Expects msg.obj to be a HashMap with userInfo, team1Count and team3Count. A
                    // wrong type or a missing userInfo throws at the cast or at the avatar read,
                    // before referrer is assigned, and the exception is only printed.
                    data = (HashMap) msg.obj;
                    HashMap userInfo = (HashMap) data.get("userInfo");
                    String avatar = String.valueOf(userInfo.get("avatar"));
                    referrer = String.valueOf(userInfo.get("referrer"));
                    Glide.with(getContext())
                            .load(avatar)
                            .fallback(R.mipmap.logo)//用于url为空的情况
                            .error(R.mipmap.logo)//用于加载url出错的情况
                            .override(200, 200)
                            .thumbnail(0.1f)
                            .into(rivUserImg);
                    //专属粉丝和团队粉丝
                    String team1Count = String.valueOf(data.get("team1Count"));
                    String team3Count = String.valueOf(data.get("team3Count"));
                    tvMyFansNum.setText(team1Count);
                    stlTabLayout.getTitleView(0).setText("专属粉丝（" + team1Count + "）");
                    stlTabLayout.getTitleView(1).setText("团队粉丝（" + team3Count + "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 84:
                try {
                    data = (HashMap) msg.obj;
                    // Event 84 changes only tab 0, and only when the key is present; 85 does the
                    // same for tab 1 with team3Count.
                    if (data.get("team1Count") != null) {
                        String team1Count = String.valueOf(data.get("team1Count"));
                        stlTabLayout.getTitleView(0).setText("专属粉丝（" + team1Count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 85:
                try {
                    data = (HashMap) msg.obj;
                    if (data.get("team3Count") != null) {
                        String team3Count = String.valueOf(data.get("team3Count"));
                        stlTabLayout.getTitleView(1).setText("团队粉丝（" + team3Count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no later event reaches this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
