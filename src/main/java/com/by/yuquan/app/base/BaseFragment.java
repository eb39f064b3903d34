package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.Unbinder;

/**
 * Base of the app's fragment pages: the shared title bar in mView (its back button finishes the
 * activity) and the ButterKnife binding, unbound in onDestroyView.
 */
public class BaseFragment extends Fragment {

    protected View mView;
    protected Unbinder unbinder;

    public void setTitleName(String name) {
        if (mView == null) {
            return;
        }
        TextView title = (TextView) mView.findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
