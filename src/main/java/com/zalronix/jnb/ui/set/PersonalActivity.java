/*
 * Profile screen whose avatar change is a two-step chain of presenter callbacks. Picking an image
 * starts an upload through ImageUpPresenter. Its upImage callback keeps the returned URL in
 * headPic and sends it, with the stored nickname, to PersonalPresenter. The editUser callback then
 * stores the URL and shows it. One progress dialog spans both steps and is closed by editUser or
 * onErrorData.
 */
package com.zalronix.jnb.ui.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.VerifyMobileBean;
import com.zalronix.jnb.ui.set.presenter.ImageUpPresenter;
import com.zalronix.jnb.ui.set.presenter.PersonalPresenter;
import com.zalronix.jnb.ui.set.view.ImageUpView;
import com.zalronix.jnb.ui.set.view.PersonalView;
import com.zalronix.jnb.utils.GlideEngine;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 个人资料: avatar and nickname. A new avatar is uploaded (Util/uploadFiles) and saved with the
 * stored nickname through User/edit; the nickname row opens ModifyNicknameActivity. Both are read
 * back from the "headimg" and "username" preferences on every resume.
 */
public class PersonalActivity extends BaseActivity implements PersonalView.View, ImageUpView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Both presenters are created in initView, with this activity as their view.
     */
    private PersonalPresenter personalPresenter;
    private ImageUpPresenter imageUpPresenter;
    /**
     * The uploaded avatar URL, kept until User/edit succeeds and it is stored.
     */
    private String headPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("个人资料页面");
        txtDefaultTitle.setText("个人资料");
        personalPresenter = new PersonalPresenter(this);
        imageUpPresenter = new ImageUpPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, values written to these preferences while another
        // screen was on top show as soon as the user comes back. Empty strings are used when
        // nothing is stored.
        tvName.setText(SharePreUtil.getStringData(mContext, "username", ""));
        ImageUtil.loadHeader(ivHead, SharePreUtil.getStringData(mContext, "headimg", ""));
    }

    @OnClick({R.id.img_default_return, R.id.ll_head, R.id.ll_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_head:
                chooseImg();
                break;
            case R.id.ll_name:
                startActivity(ModifyNicknameActivity.class, null);
                break;
        }
    }

    private void chooseImg() {
        // Opens the gallery with a camera entry, allows one image, and compresses it at quality 50
        // before returning it.
        PictureSelector.create(PersonalActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .compressQuality(50)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        // Uses the compressed copy when one is set, otherwise the original file
                        // path.
                        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                        showProgressDialog("头像上传中");
                        HttpParams params = new HttpParams();
                        // The image goes up as a file part named file.
                        params.put("file", new File(path));
                        imageUpPresenter.upImage(params);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void upImage(List<String> imageUrl) {
        if (isFinishing()) return;
        // Only the first returned URL is used. It is held in headPic because editUser receives no
        // data but needs it to save and show the new avatar.
        headPic = imageUrl.get(0);
        HttpParams params = new HttpParams();
        // The stored nickname is sent along with the picture, so the nickname sent is the one
        // already saved.
        params.put("nickname", SharePreUtil.getStringData(mContext, "username", ""));
        params.put("head_pic", headPic);
        personalPresenter.editUser(params);
    }

    @Override
    public void editUser() {
        if (isFinishing()) return;
        dissmissProgressDialog();
        // Only now is the new URL written to headimg, so a failed edit leaves the old avatar to be
        // shown on the next resume.
        SharePreUtil.saveStringData(mContext, "headimg", headPic);
        ImageUtil.loadHeader(ivHead, headPic);
        ToastUtils.showShort("修改成功");
    }

    @Override
    public void onErrorData(String errorMessage) {
        if (isFinishing()) return;
        dissmissProgressDialog();
        ToastUtils.showShort(errorMessage);
    }

    /**
     * These view callbacks are required by the implemented interfaces and do nothing on this
     * screen.
     */
    @Override
    public void verifyOriginalMobile(VerifyMobileBean verifyMobile) {

    }

    @Override
    public void bindNewMobile() {

    }

    @Override
    public void withdrawal() {

    }

    @Override
    public void addFeedBack() {

    }
}
