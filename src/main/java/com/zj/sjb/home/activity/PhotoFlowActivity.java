/*
 * Shows a titled, tabbed pager of four PhotoFlowFragment pages, one for each image category
 * selected by sign 0 to 3. onCreate sets the layout and binds the views before it calls init,
 * because init uses the bound title bar, pager and tab layout.
 */
package com.zj.sjb.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.home.adapter.PhotoFlowAdapter;
import com.zj.sjb.view.TitleBarView;

public class PhotoFlowActivity extends BaseActivity {

  @BindView(R.id.titleBarView)
  TitleBarView titleBarView;
  @BindView(R.id.ctl)
  SlidingTabLayout ctl;

  @BindView(R.id.vp)
  ViewPager vp;
  PhotoFlowAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_flow);
    ButterKnife.bind(this);
    //沉浸头部
    initSystemBar(true,false);
    init();
  }

  private void init() {
    titleBarView.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    FragmentManager fm = getSupportFragmentManager();
    adapter = new PhotoFlowAdapter(fm);
    // The sign given to each fragment chooses which image list it requests, and the string is that
    // page's tab title.
    adapter.addFragment(new PhotoFlowFragment(0), "门头图片");
    adapter.addFragment(new PhotoFlowFragment(1), "环境图片");
    adapter.addFragment(new PhotoFlowFragment(2), "菜品图片");
    adapter.addFragment(new PhotoFlowFragment(3), "菜单图片");
    vp.setAdapter(adapter);
    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        ctl.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Called after the adapter is set, so the tab layout can read the page count and titles from
    // the pager.
    ctl.setViewPager(vp);
  }
}
