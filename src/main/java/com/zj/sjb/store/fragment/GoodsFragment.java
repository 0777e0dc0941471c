/*
 * Hosts four image-category pages behind a vertical tab strip. Each page is a GoodsListFragment
 * given a sign from 0 to 3 and a matching title. init fills titleList and fragmentList in the same
 * order and hands both to the tab layout through a TabAdapter. On each tab selection, the tabs are
 * restyled and the child fragment shown in R.id.content is switched. currentFragment holds the
 * page on screen, so switchFragment can hide it before showing the next one.
 */
package com.zj.sjb.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.sjb.R;
import com.zj.sjb.base.BaseFragment;
import com.zj.sjb.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 商家Fragment
 */
public class GoodsFragment extends BaseFragment {
	List<Fragment> fragmentList = new ArrayList<>();
	List<String> titleList = new ArrayList<>();
	String sysid;
	Fragment currentFragment;
	
	@BindView(R.id.tablayout)
	VerticalTabLayout tablayout;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// init runs only on the first inflation, so the title and fragment lists are not filled a
		// second time when the kept rootView is returned again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_goods, container, false);
			ButterKnife.bind(this, rootView);
			init();
		}
		return rootView;
	}
	
	private void init() {
		sysid = UserManager.getInstance().getUserIdStr();
		titleList.add("门头图片");
		titleList.add("环境图片");
		titleList.add("菜品图片");
		titleList.add("菜单图片");
		setTabBackground(0);
		// Each fragment's index in fragmentList equals the sign it is given, and its title matches
		// titleList at the same index, so tab position, title and page stay aligned.
		fragmentList.add(new GoodsListFragment(0,"门头图片"));
		fragmentList.add(new GoodsListFragment(1,"环境图片"));
		fragmentList.add(new GoodsListFragment(2,"菜品图片"));
		fragmentList.add(new GoodsListFragment(3,"菜单图片"));
		
		TabAdapter tabAdapter = new TabAdapter() {
			@Override
			public int getCount() {
				// Fixed at 4. This must match the sizes of titleList and fragmentList, or getTitle
				// will index past the end of titleList.
				return 4;
			}
			
			@Override
			public ITabView.TabTitle getTitle(int position) {
				return new ITabView.TabTitle.Builder().setContent(titleList.get(position)).setTextColor( 0xffdc4a4a, 0xff666666 ).build();
			}
			
			@Override
			public int getBackground(int position) {
				return -1;
			}
			
			@Override
			public ITabView.TabIcon getIcon(int position) {
				return null;
			}
			
			@Override
			public ITabView.TabBadge getBadge(int position) {
				return null;
			}
		};
		tablayout.setupWithFragment( getChildFragmentManager(), R.id.content, fragmentList, tabAdapter );
		tablayout.addOnTabSelectedListener( new VerticalTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabView tabView, int position) {
				// Restyles the tabs first, then swaps the visible child page to the fragment at
				// the same index.
				setTabBackground(position);
				switchFragment( R.id.content, fragmentList.get( position ) );
			}
			
			@Override
			public void onTabReselected(TabView tabView, int position) {
			}
		} );
		// Styles tab 0 as selected and shows its page, so the screen opens on the first category.
		setTabBackground(0);
		switchFragment( R.id.content, fragmentList.get( 0 ) );
	}
	
	/**
	 * 手动为tablayout里的所有tab设置背景
	 *
	 * @param selectedIndex
	 */
	public void setTabBackground(int selectedIndex) {
		// Restyles every tab, not just the ones that changed. For example, selectedIndex 2 with 4
		// tabs gives tab 2 the selected shape and tabs 0, 1 and 3 the unselected one. An index
		// outside 0 to tabCount-1 leaves every tab unselected.
		int tabCount = tablayout.getTabCount();
		for (int j = 0; j < tabCount; j++) {
			TabView tabView = tablayout.getTabAt(j);
			if (j == selectedIndex) {
				tabView.setBackground(getResources().getDrawable(R.drawable.shape_goods_fragment_tab_selected));
			} else {
				tabView.setBackground(getResources().getDrawable(R.drawable.shape_goods_fragment_tab_unselected));
			}
		}
	}
	
	/**
	 * 切换fragment
	 *
	 * @param target 所切换到的 Fragment
	 */
	public void switchFragment(int containerId, Fragment target) {
		// Selecting the page already on screen does nothing, which also keeps that page from being
		// hidden.
		if (currentFragment == target) {
			return;
		}
		FragmentManager manager = getChildFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// 隐藏当前 fragment
		if (currentFragment != null) {
			// Hiding rather than removing keeps the previous page's view and state alive for a
			// quick switch back.
			transaction.hide(currentFragment);
		}
		
		String tag = target.getClass().getSimpleName();
		if (manager.findFragmentByTag(tag) != null) {
			transaction.show(target);
		} else {
			if (!target.isAdded()) {
				transaction.add(containerId, target, tag);
				if (tag.equals("MeFragment")) {
				}
			}
		}
		// commit schedules the transaction on the child FragmentManager rather than running it at
		// once. currentFragment is updated right away, so the next switch hides this target.
		transaction.commit();
		currentFragment = target;
	}
	
}
