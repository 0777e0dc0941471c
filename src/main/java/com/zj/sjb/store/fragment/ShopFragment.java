/*
 * Shows the shop screen as two swipeable tabs, goods first and reviews second. They are built on
 * the first view creation and reused afterwards.
 */
package com.zj.sjb.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.home.adapter.PhotoFlowAdapter;

/**
 * 店铺
 */
public class ShopFragment extends BaseFragment {
    @BindView(R.id.ctl)
    SlidingTabLayout ctl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cached view keeps the adapter and its pages, so later calls return it without
        // building new fragments.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop, container, false);
            ButterKnife.bind(this, rootView);
            // The child fragment manager ties the page fragments to this fragment rather than to
            // the activity.
            PhotoFlowAdapter adapter = new PhotoFlowAdapter(getChildFragmentManager());
            adapter.addFragment(new GoodsFragment(), "商家");
            adapter.addFragment(new CommentFragment(), "评价");
            vp.setAdapter(adapter);
            // Runs after setAdapter because the tab strip builds its tabs from the pager's adapter
            // and its page titles.
            ctl.setViewPager(vp);
        }
        return rootView;
    }
}
