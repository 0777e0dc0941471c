/*
 * Shows the salesperson assigned to the current user and lets the user call them, or enter an
 * employee number when none is assigned. getData fetches the record: code 200 fills the number,
 * phone and photo, and code 204 hides the call controls and opens the input dialog. The dialog's
 * positive button runs updateEmployeeNo, which checks the stored input, posts it, and calls
 * getData again on success. The screen therefore cycles through fetch, prompt and update until a
 * salesperson is set.
 */
package com.zj.sjb.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.zj.sjb.R;
import com.zj.sjb.base.BaseActivity;
import com.zj.sjb.manager.UserManager;
import com.zj.sjb.picasso.PicassoUtil;
import com.zj.sjb.utils.LogUtil;
import com.zj.sjb.utils.StringUtil;
import com.zj.sjb.utils.ToastUtil;
import com.zj.sjb.view.TitleBarView;

/**
 * 业务员详情
 */

public class SalesmanActivity extends BaseActivity {


  @BindView(R.id.titleBarView)
  TitleBarView titleBarView;
  @BindView(R.id.imageView2)
  ImageView imageView2;//业务员头像
  @BindView(R.id.tv_number)
  TextView tv_number;
  @BindView(R.id.tv_tel)
  TextView tv_tel;
  @BindView(R.id.tv_xy)
  TextView tv_xy;
  @BindView(R.id.btn_phone)
  LinearLayout btn_phone;
  //输入修改业务员工号的Dialog
  MaterialDialog inputDialog;


  String phone;

  /**
   * The call uses the phone number currently shown on screen, which is whatever the last 200
   * response set.
   */
  @OnClick({R.id.btn_phone})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_phone:
        //打电话
        callPhone(tv_tel.getText().toString());
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_salesman);
    ButterKnife.bind(this);
    //沉浸头部
    initSystemBar(true, false);
    init();
    // getData runs before initDialog builds inputDialog. The 204 branch relies on the response
    // arriving only after onCreate has returned, when the dialog exists.
    getData();
    initDialog();
  }

  public void init() {
    titleBarView.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  public void callPhone(String phone) {
    if (StringUtil.isEmpty(phone)) {
      ToastUtil.shortshow(context, "号码不能为空");
      return;
    }
    // Opens the dialer with the number filled in rather than placing the call directly.
    PhoneUtils.dial(phone);
  }

  StringCallback callBack;

  private void getData() {
    if (callBack == null)
      callBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          //转换成jsonObject对象
          JSONObject jsonObject = JSON.parseObject(response.body());
          Integer code = jsonObject.getInteger("code");
          // Only 200 and 204 are handled, so any other code leaves the screen as it was.
          if (code == 200) {
            btn_phone.setVisibility(View.VISIBLE);
            tv_xy.setVisibility(View.VISIBLE);
            JSONObject data = jsonObject.getJSONObject("data");
            phone = data.getString("phone");
            tv_tel.setText(phone);
            String no = data.getString("no");
            tv_number.setText(no);
            String photo = data.getString("photo");
            String url = "http://203.0.113.10:8080/FTP/employee/" + photo;
            // The photo path from the response is added to a fixed image base. The placeholder
            // shows while the image loads, and the error image shows if loading fails.
            Picasso.get().load(url)
                .tag(this)
                .placeholder(PicassoUtil.placeholder)
                .error(PicassoUtil.error)
                .into(imageView2);
          } else if(code==204){
            btn_phone.setVisibility(View.INVISIBLE);
            tv_xy.setVisibility(View.INVISIBLE);
            tv_number.setText("暂无");
            inputDialog.show();
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          LogUtil.e("response=" + response + "=Exception=" + response.message());
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };


    String url = "http://203.0.113.10:8081/api/Bs/getSysPer?busid=" + UserManager.getInstance().getUserIdStr();
    OkGo.<String>post(url)
        .tag(this)
        .execute(callBack);
  }

  //修改业务员
  String employeeNo;

  private void initDialog() {
    inputDialog = new MaterialDialog.Builder(this)
        .title("您还没有业务员,请添加!")
        .content("请输入业务的员工号:")
        .widgetColor(Color.BLACK)
        .inputType(InputType.TYPE_CLASS_PHONE)
        .positiveText("确定")
        .negativeText("取消")
        .input("", "", new MaterialDialog.InputCallback() {
          @Override
          public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
            // Stores the typed text for checkData and the update request, and keeps the last value
            // across dialog openings.
            employeeNo = input.toString();
          }
        })
        .onAny(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            dialog.dismiss();
            // Dismissing first lets a failed check or a 204 reply show the same dialog again for
            // another try.
            if (which == DialogAction.POSITIVE) {
              //网络请求上传数据
              updateEmployeeNo();
            }
          }
        })
        .build();
  }

  StringCallback updateCallBack;

  public boolean checkData() {
    //检查工号是否填写
    if (StringUtil.isEmpty(employeeNo)) {
      ToastUtil.shortshow(context, "工号不能为空");
      return false;
    }
    // Any space rejects the number, so "12 34" fails here; an empty string is already caught
    // above.
    if (employeeNo.contains(" ")) {
      ToastUtil.shortshow(context, "工号中不能有空格");
      return false;
    }
    return true;
  }

  //修改的网络请求
  private void updateEmployeeNo() {
    // On invalid input nothing is sent and the dialog reopens.
    if (!checkData()) {
      inputDialog.show();
      return;
    }
    if (updateCallBack == null) {
      updateCallBack = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          //转换成jsonObject对象
          JSONObject jsonObject = JSON.parseObject(response.body());
          Integer code = jsonObject.getInteger("code");
          // A 204 reply means the number was refused, so the server message is shown and the
          // dialog reopens. Any other code counts as success: the message is shown and the data is
          // reloaded.
          if (code == 204) {
            String message = jsonObject.getString("message");
            ToastUtil.shortshow(context, message);
            //需要重新输入工号
            inputDialog.show();
          } else {
            String message = jsonObject.getString("message");
            ToastUtil.shortshow(context, message);
            //添加成功后重新调用获取数据的方法
            getData();
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          LogUtil.e(tag, "网络连接失败");
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }
    String url = "http://203.0.113.10:8081/api/Bs/updateEm?busid=" + UserManager.getInstance().getUserIdStr()
        + "&no=" + employeeNo;
    OkGo.<String>post(url)
        .tag(this)
        .execute(updateCallBack);
  }

}
