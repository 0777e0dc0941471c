/*
 * Builds one home-screen marquee row from a HomeFragmentMarqueeInfo. The row holds two name and
 * content text pairs, one for each user entry. Each content line shows the entry's pay time cut to
 * hours and minutes and the amount saved. The MarqueeFactory base decides when each row is built.
 */
package com.zj.sjb.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.zj.sjb.R;
import com.zj.sjb.utils.DateUtils;
import com.zj.sjb.utils.StringUtil;

import java.util.Date;

/**
 * 首页界面的跑马灯
 */
public class HomeFragmentMarqueeFactory extends MarqueeFactory<LinearLayout, HomeFragmentMarqueeInfo> {

    /**
     * Created once in the constructor from the given context and reused for every row this factory
     * inflates.
     */
    private LayoutInflater inflater ;
    public HomeFragmentMarqueeFactory(Context mContext) {
        super(mContext);
          inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(HomeFragmentMarqueeInfo data) {
        // Inflated with no parent, so the layout's root params are not resolved against a
        // container. The root must be a LinearLayout or this cast fails.
        LinearLayout view= (LinearLayout) inflater.inflate(R.layout.layout_home_fragment_maqueen,null);
        TextView tv_user1_name= view.findViewById(R.id.tv_user1_name);
        TextView tv_user1_content= view.findViewById(R.id.tv_user1_content);
        TextView tv_user2_name= view.findViewById(R.id.tv_user2_name);
        TextView tv_user2_content= view.findViewById(R.id.tv_user2_content);
        HomeFragmentMarqueeUserInfo userInfo1=data.getUserInfo1();
        HomeFragmentMarqueeUserInfo userInfo2=data.getUserInfo2();
        Date date= null;
        // If the pay time does not match the pattern, or userInfo1 is null so getPayTime throws,
        // the catch leaves date null.
        try {
            date = DateUtils.stringToDate(userInfo1.getPayTime(),"yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        // Keeps only hours and minutes, so a pay time ending in 14:05:30 becomes "14:05".
        String time= DateUtils.formatDate(date,"HH:mm");
        Date date2= null;
        try {
            date2 = DateUtils.stringToDate(userInfo2.getPayTime(),"yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        // Each half of the row is filled only when its entry exists; otherwise the inflated text
        // is left unchanged.
        if(userInfo1!=null){
            tv_user1_name.setText(StringUtil.ifNUll(userInfo1.getNickName()));
            // The time, the fixed phrase and the raw amount are concatenated, so time 14:05 and
            // amount 12 give "14:05完成了团餐节省了12元钱".
            tv_user1_content.setText(time+"完成了团餐节省了"+userInfo1.getAmount()+"元钱");
        }
        if(userInfo2!=null){
            tv_user2_name.setText(StringUtil.ifNUll(userInfo2.getNickName()));
            tv_user2_content.setText(DateUtils.formatDate(date2,"HH:mm")+"完成了团餐节省了"+userInfo2.getAmount()+"元钱");
        }
        return view;
    }
}
