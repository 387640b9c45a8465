/*
 * Shows the service-contact page: two images, an email address, a phone number and a two-column
 * grid of ads. initView starts two requests, one through OtherPresenter for the page content and
 * one through AdPresenter for ads. Their answers come back through aboutPage and getAdList, which
 * fill the views and the adapter. aboutPage also stores the image addresses, email and phone in
 * fields that onClick reads later. Tapping an image or ad saves it once storage permission is
 * granted, tapping the email copies it, and tapping the phone opens the dialer.
 */
package com.zalronix.jnb.ui.we;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AboutMeAdapter;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AboutPageBean;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.SinglePageBean;
import com.zalronix.jnb.ui.mall.presenter.AdPresenter;
import com.zalronix.jnb.ui.mall.view.AdView;
import com.zalronix.jnb.ui.we.presenter.OtherPresenter;
import com.zalronix.jnb.ui.we.view.OtherView;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * 服务咨询
 */
public class AboutMeActivity extends BaseActivity implements OtherView.View, AdView.View {

    private OtherPresenter presenter;
    private AdPresenter adPresenter;
    private List<AdBean> adList;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.image_public)
    ImageView imagePublic;
    @BindView(R.id.image_customer)
    ImageView imageCustomer;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initView and used by saveImage to ask for the storage permission at run time.
     */
    private RxPermissions rxPermissions;
    private AboutMeAdapter aboutMeAdapter;


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("服务咨询页面");
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e(SharePreUtil.getStringData(AppApplication.getInstance(), "token", ""));
        txtDefaultTitle.setText("服务咨询");
        presenter = new OtherPresenter(this);
        adPresenter = new AdPresenter(this);
        presenter.aboutPage();
        adPresenter.getAdList("6");
        rxPermissions = new RxPermissions(this);
        //使用网格布局  第二个参数是列数
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is created before any ads load; getAdList later swaps in the received list
        // with replaceData.
        aboutMeAdapter = new AboutMeAdapter(R.layout.about_me_item, adList, widthPixels);
        mRecyclerView.setAdapter(aboutMeAdapter);
        // Tapping an ad cell saves that ad's image through the same permission-and-download path
        // as the two contact images.
        aboutMeAdapter.setOnClickAdCodeListener(new AboutMeAdapter.OnClickAdCodeListener() {
            @Override
            public void onClickAdCode(AdBean adCode) {
                saveImage(adCode.getAd_code());
            }
        });

    }

    /**
     * Hold empty strings until aboutPage fills them; onClick reads them, so taps made before the
     * page data arrives use these initial values.
     */
    private String email = "", tel = "", mp = "", kefu = "";

    @OnClick({R.id.img_default_return, R.id.image_public,R.id.image_customer,
            R.id.tv_phone,R.id.tv_mail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.image_public:
                saveImage(mp);
                break;
            case R.id.image_customer:
                saveImage(kefu);
                break;
            case R.id.tv_mail:
                StringUtils.CopyToClipboard(mContext, email);
                break;
            case R.id.tv_phone:
                onCallPhone(tel);
                break;
        }
    }

    /**
     * 保存图片
     */
    private void saveImage(String imageUrl) {
        // The request emits true when granted and false when denied; the image is fetched only on
        // true.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // Glide decodes the address into a Bitmap and calls onResourceReady only on
                // success; onLoadFailed is not overridden, so a failed load saves nothing and
                // shows no message.
                Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        StringUtils.saveImage(resource, AboutMeActivity.this);
                    }
                });

            } else {
                ToastUtils.showShort("权限被拒绝");
            }
        });
    }

    /**
     * 拨打电话
     */
    public void onCallPhone(String phoneNum) {
        //调用系统方法拨号
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //设置拨打的号码
        intent.setData(Uri.parse("tel:" + phoneNum));
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is requested here.
        startActivity(intent);
    }


    @Override
    public void onErrorData(String errorMessage) {
        // Presenter answers can arrive after finish() has been called; this check skips the toast
        // for a closing screen.
        if (isFinishing()) return;
        ToastUtils.showShort(errorMessage);
    }

    /**
     * 加载广告图
     */
    @Override
    public void getAdList(List<AdBean> adBeanList, String flag) {
        // The flag argument is not used here. A null list would throw at the size log before the
        // adapter is reached.
        if (isFinishing()) return;
        Log.i("jason", "数量==" + adBeanList.size());
        aboutMeAdapter.replaceData(adBeanList);
    }

    /**
     * This screen needs no single-page data; the empty body only satisfies the interface.
     */
    @Override
    public void getSinglePage(SinglePageBean singlePageBean) {

    }

    /**
     * 关于我们
     */
    @Override
    public void aboutPage(AboutPageBean aboutPageBean) {
        if (isFinishing()) return;
        // The stored addresses are the same ones loaded into the two image views below, so a tap
        // saves the image being shown.
        mp = aboutPageBean.getMp();
        kefu = aboutPageBean.getKefu();

        ImageUtil.loadErrorImageView(mContext, aboutPageBean.getMp(), imagePublic);
        ImageUtil.loadErrorImageView(mContext, aboutPageBean.getKefu(), imageCustomer);

        email = aboutPageBean.getEmail();
        tvMail.setText(aboutPageBean.getEmail());
        tel = aboutPageBean.getTel();
        tvPhone.setText(aboutPageBean.getTel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler to this activity's views, after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
