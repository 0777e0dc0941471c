/*
 * Serves a fixed list of pages to a ViewPager. The fragments and titles sit in two parallel lists
 * that addFragment keeps in step, so index i gives both a page and its tab title. Only the page on
 * screen is resumed.
 */
package com.zj.sjb.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册的分页: 每页一个 Fragment 和它的标题
 */
public class PhotoFlowAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public PhotoFlowAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * This does not notify the pager, so pages are added before the adapter is attached, as
     * ShopFragment does.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
