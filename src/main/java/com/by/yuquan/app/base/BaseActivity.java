package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.Unbinder;

/**
 * Base of the app's screens: the shared title bar (its back button finishes the screen) and the
 * ButterKnife binding, unbound in onDestroy.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Unbinder unbinder;

    public void setTitleName(String name) {
        TextView title = (TextView) findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
