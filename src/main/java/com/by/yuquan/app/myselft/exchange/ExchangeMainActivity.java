/*
 * Runs the exchange screen. onCreate inflates the layout, binds the annotated views with
 * ButterKnife and keeps the returned unbinder, then initView sets the title and shows a grey
 * right-side "兑换记录" link. Tapping that link opens ExchangeRecordActivity. The sm_layout click
 * handler and onClick have empty bodies.
 */
package com.by.yuquan.app.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class ExchangeMainActivity extends BaseActivity {
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.kami_edit)
    public EditText kami_edit;
    @BindView(R.id.balance_txt)
    public TextView balance_txt;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // Binding has to follow setContentView because it looks views up in the inflated layout,
        // and initView needs the bound fields to be non-null.
        unbinder= ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        setTitleName("兑换记录");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        // The link's container is made visible here so the records entry can be tapped.
        right_text_layout.setVisibility(View.VISIBLE);
    }

    //查询兑换记录
    @OnClick(R.id.right_text_layout)
    public void onExchangeRecordClick(){
        // Opens the record list on top of this screen without finishing it, so Back returns here.
        startActivity(new Intent(ExchangeMainActivity.this,ExchangeRecordActivity.class));
    }

    @OnClick(R.id.sm_layout)
    public void smClick(){
    }


    @Override
    public void onClick(View view) {

    }


}
