package com.zj.sjb.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.view.TitleBarView;

/**
 * Shows the current user's business profile: one request fetches grade, sales and a nested
 * business object, and the callback writes them into text views and loads three images. onCreate
 * binds the views, wires the back button through init and then calls getData, so every view is
 * bound before the response can arrive. getData creates the response handler once and posts the
 * user id. On success the handler fills the screen; on error it only logs.
 */
public class FoodCertificateActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.food_head)
    ImageView food_head;
    @BindView(R.id.tv_benben)
    TextView tv_benben;
    @BindView(R.id.food_type)
    TextView food_type;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_on_sale)
    TextView tv_on_sale;
    @BindView(R.id.time_frame)
    TextView time_frame;
    @BindView(R.id.tv_inform)
    TextView tv_inform;
    @BindView(R.id.rv_grade)
    RoundedImageView rv_grade;
    @BindView(R.id.rv_charter)
    RoundedImageView rv_charter;
    @BindView(R.id.rv_food)
    RoundedImageView rv_food;
    StringCallback callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_certificate);
        ButterKnife.bind(this);
        initSystemBar(true, false);
        init();
        getData();

    }
    public void init(){
           titleBarView.setLeftListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   finish();
               }
           });
        }
    private void getData(){
        // Built on first use; onCreate calls getData once, so the cached handler matters only if
        // getData runs again.
        if(callBack==null){
            callBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // Stops here when onResult returns true, leaving the views with their layout
                    // defaults.
                    if (onResult(object)) {
                        return;
                    }
                    String grade = object.getString("grade");
                    tv_grade.setText(grade);
                    // getIntValue yields 0 when the key is missing, so the sale count then shows
                    // 0.
                    int sale = object.getIntValue("sale");
                    // Concatenating with an empty string selects the CharSequence overload;
                    // setText(int) would treat the number as a string resource id.
                    tv_on_sale.setText(sale + "");

                    JSONObject business = object.getJSONObject("business");
                    String logo = business.getString("logo");
                    // Inside the callback, this is the StringCallback instance, so the three image
                    // loads share one Picasso tag. Each image is a file name from the business
                    // object appended to one fixed base path.
                    Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + logo)
                            .tag(this)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(food_head);
                    String businessname = business.getString("businessname");
                    tv_benben.setText(businessname);
                    String kindname = business.getString("kindname");
                    food_type.setText(kindname);
                    String businessHours = business.getString("businessHours");
                    time_frame.setText(businessHours);
                    String businessType = business.getString("businessType");
                    tv_inform.setText(businessType);
                    String businessLicenseImg = business.getString("businessLicenseImg");
                    Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + businessLicenseImg)
                            .tag(this)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(rv_charter);
                    String securityCertificateImg = business.getString("securityCertificateImg");
                    Picasso.get().load("http://203.0.113.10:8080/FTP/business/" + securityCertificateImg)
                            .tag(this)
                            .placeholder(PicassoUtil.placeholder)
                            .error(PicassoUtil.error)
                            .into(rv_food);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                }
            };
        }
         String url = "http://203.0.113.10:8081/api/Bs/getHomePage?sysid=" + UserManager.getInstance().getUserIdStr() + "&sign=0";
        // Logs only a fixed marker under the base class's tag, not the URL itself.
        LogUtil.e(tag,"=========url食品====");
        // This request is tagged with the activity, unlike the image loads, which are tagged with
        // the callback.
        OkGo.<String>post(url)
                .tag(this)
                .execute(callBack);
    }
}
