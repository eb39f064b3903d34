/*
 * Shows a menu of order categories and opens the matching screen when one is tapped. The list
 * given to the constructor holds maps with "type", "url" and "text" keys. After Butter Knife binds
 * the views in onCreateView, initView reveals the row for each known type, stores its url as the
 * row's tag and shows its text. onItemClick later reads that tag to build the intent, so a row
 * gets a usable url only through initView.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderMenuFragment extends BaseFragment {

    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;
    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;
    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;
    @BindView(R.id.otoName)
    public TextView otoName;
    @BindView(R.id.shangchengName)
    public TextView shangchengName;
    @BindView(R.id.taokeName)
    public TextView taokeName;
    /**
     * Raw list of HashMap entries; it stays empty unless the one-argument constructor supplies
     * one.
     */
    private ArrayList menuList =new ArrayList();
    public MyOrderMenuFragment(){

    };

    /**
     * The system recreates fragments through the no-argument constructor, in which case menuList
     * stays empty and every row keeps the visibility set in the layout.
     */
    @SuppressLint("ValidFragment")
    public  MyOrderMenuFragment(ArrayList menuList) {
        this.menuList=menuList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.myordermenufragment_layout,null);
        // Binding happens before onViewCreated, so initView can rely on the fields being set.
        unbinder= ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleName("订单类型");
        for(int i=0;i<menuList.size();i++){
            // String.valueOf turns a missing key into the text "null", which matches none of the
            // branches below, so such an entry is skipped.
            String type=String.valueOf(((HashMap)(menuList.get(i))).get("type"));
            String url=String.valueOf(((HashMap)(menuList.get(i))).get("url"));
            String text=String.valueOf(((HashMap)(menuList.get(i))).get("text"));
            // Unknown types are ignored; a repeated type overwrites the earlier url and text for
            // its row, so the last entry wins.
            if("amoy".equals(type)){
                taoke_layout.setVisibility(View.VISIBLE);
                taoke_layout.setTag(url);
                taokeName.setText(text);
            }else if("bbc".equals(type)){
                shangcheng_layout.setVisibility(View.VISIBLE);
                shangcheng_layout.setTag(url);
                shangchengName.setText(text);
            }else if("oto".equals(type)){
                oto_layout.setVisibility(View.VISIBLE);
                oto_layout.setTag(url);
                otoName.setText(text);
            }
        }
    }

    /**
     * One handler serves all four rows; the clicked view's id picks the destination.
     */
    @OnClick({R.id.xingyongka_layout,R.id.taoke_layout,R.id.shangcheng_layout,R.id.oto_layout})
    public void onItemClick(View view) {
        Intent intent=new Intent();
        switch(view.getId()){
            case R.id.taoke_layout:
                // The intent gets a target only when ClickUtils.isFastClick returns true;
                // otherwise it stays empty.
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), MyOrderMainActivity.class);
                    // The taoke row opens the order screen with "notmenu" set rather than passing
                    // its stored url.
                    intent.putExtra("notmenu",true);
                }
                break;
            case R.id.shangcheng_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    // The tag set in initView becomes the "url" extra; a tag that was never set
                    // becomes the text "null".
                    intent.putExtra("url",String.valueOf(shangcheng_layout.getTag()));
                }
                break;
            case R.id.oto_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url",String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.xingyongka_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url",String.valueOf(xingyongka_layout.getTag()));
                }
                break;
        }
        // Any exception from startActivity, including one for an intent left without a target, is
        // swallowed, so the tap then does nothing.
        try{
            getContext().startActivity(intent);
        }catch(Exception e){
        }
    }
}
