/*
 * Runs the studio application from first entry to its reviewed state. initView prefills the mobile
 * field and calls loadInfo, whose answer goes to showInfo to pick a panel. Each picked file goes
 * from choose straight to upload, and the returned URL lands in files at the slot of the tapped
 * view. submit validates the fields in order, gathers the stored URLs into one post, and on
 * success calls loadInfo again so the state panel replaces the form.
 */
package com.zalronix.jnb.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.StudioInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.GlideEngine;
import com.zalronix.jnb.utils.IdentifyCardValidate;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作室申请. Studio/info decides what shows: with no application the form (ll_status_first),
 * otherwise the state panel (rl_status), where a rejected application can be filled in again.
 * Photos and the video are uploaded as soon as they are picked; Studio/apply gets their URLs.
 */
public class WorkInActivity extends BaseActivity {

    /**
     * These views are used without null checks from initView on, so they must be assigned before
     * initView runs.
     */
    ImageView back;
    ImageView ivSfz01;
    ImageView ivSfz02;
    ImageView ivShop1;
    ImageView ivShop2;
    ImageView ivShop3;
    ImageView ivShop4;
    ImageView ivShop5;
    ImageView ivVideo;
    ImageView ivStatus;
    EditText etAddress;
    EditText etRealname;
    EditText etNumber;
    EditText etMobile;
    CheckBox checkbox;
    TextView tvGo;
    TextView tvTitle;
    TextView tvStatus;
    TextView tvVerify;
    TextView tvAgain;
    LinearLayout llStatusFirst;
    RelativeLayout rlStatus;

    /**
     * Uploaded URLs: 0 and 1 the ID card, 2 to 6 the studio photos, 7 the video.
     */
    private final String[] files = new String[8];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_in;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("工作室申请页面");
        tvTitle.setText("工作室申请");
        back.setOnClickListener(v -> finish());
        // Prefills the mobile field from the saved "loginphone" value, or leaves it empty when
        // none is stored; the user can still edit it.
        etMobile.setText(SharePreUtil.getStringData(mContext, "loginphone", ""));
        // Until this answer arrives, the panels keep the visibility the layout gives them.
        loadInfo();
    }

    private void loadInfo() {
        // Tagged with the activity so OkGo can cancel the request by that tag.
        OkGo.<LjbResponse<StudioInfoBean>>get("https://api.mall.example/api/Studio/info")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<StudioInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<StudioInfoBean>> response) {
                        // A response that arrives after the activity has begun finishing is
                        // dropped before it touches any view.
                        if (isFinishing()) return;
                        // A null data goes straight to showInfo, which treats it as no
                        // application.
                        showInfo(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<StudioInfoBean>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        // On failure the form is shown, so the user can still apply when the state
                        // could not be read.
                        showInfo(null);
                    }
                });
    }

    private void showInfo(StudioInfoBean info) {
        // Null or -1 means no application, so for example a first visit shows the form and hides
        // the state panel.
        if (info == null || info.getStatus() == -1) {
            llStatusFirst.setVisibility(View.VISIBLE);
            rlStatus.setVisibility(View.GONE);
            return;
        }
        llStatusFirst.setVisibility(View.GONE);
        rlStatus.setVisibility(View.VISIBLE);
        // Reset first because showInfo runs again after a resubmission, and a state that is not
        // rejected must not keep the button left from an earlier rejection.
        tvAgain.setVisibility(View.GONE);
        if (info.getStatus() == 0) {
            ivStatus.setImageResource(android.R.drawable.ic_popup_sync);
            tvStatus.setText("审核中");
            tvVerify.setText("你的工作室申请已提交，请耐心等待审核");
        } else if (info.getStatus() == 1) {
            ivStatus.setImageResource(android.R.drawable.checkbox_on_background);
            tvStatus.setText("审核通过");
            tvVerify.setText("恭喜，你的工作室申请已通过");
        } else {
            ivStatus.setImageResource(android.R.drawable.ic_delete);
            tvStatus.setText("审核未通过");
            tvVerify.setText(TextUtils.isEmpty(info.getReason()) ? "请修改资料后重新提交" : info.getReason());
            tvAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The index passed to choose is the slot that submit later reads for that view, so changing
     * one means changing the other.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sfz_01:
                choose(0, ivSfz01, false);
                break;
            case R.id.iv_sfz_02:
                choose(1, ivSfz02, false);
                break;
            case R.id.iv_shop_1:
                choose(2, ivShop1, false);
                break;
            case R.id.iv_shop_2:
                choose(3, ivShop2, false);
                break;
            case R.id.iv_shop_3:
                choose(4, ivShop3, false);
                break;
            case R.id.iv_shop_4:
                choose(5, ivShop4, false);
                break;
            case R.id.iv_shop_5:
                choose(6, ivShop5, false);
                break;
            case R.id.iv_video:
                choose(7, ivVideo, true);
                break;
            // Only swaps the panels; earlier uploads in files and any typed text stay, so a
            // resubmission reuses them unless they are replaced.
            case R.id.tv_again:
                rlStatus.setVisibility(View.GONE);
                llStatusFirst.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_xy:
                IntentUtils.startWebViewActivity(mContext, "工作室申请协议",
                        SharePreUtil.getStringData(mContext, "service_policy_url", ""), "url");
                break;
            case R.id.tv_go:
                // Guards submit against repeated taps through isFastClick.
                if (!CommonUtil.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Picks one item at a time with the camera offered; images are compressed at quality 50, and
     * videos are not compressed.
     */
    private void choose(int index, ImageView imageView, boolean video) {
        PictureSelector.create(WorkInActivity.this)
                .openGallery(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(!video)
                .compressQuality(50)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result leaves the slot and its preview as they were.
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        // Uses the compressed file when there is one and the original otherwise,
                        // as for a video, where compression is off.
                        upload(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath(), index, imageView);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Not tagged, unlike the other requests here, so cancelling by the activity tag does not stop
     * an upload.
     */
    private void upload(String path, int index, ImageView imageView) {
        showProgressDialog("文件上传中");
        HttpParams params = new HttpParams();
        params.put("file", new File(path));
        OkGo.<LjbResponse<List<String>>>post("https://api.mall.example/api/Util/uploadFiles")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<String>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<String>>> response) {
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        // Takes the first URL of the returned list and overwrites the slot, so
                        // picking again for the same view replaces the earlier upload.
                        files[index] = response.body().getData().get(0);
                        // The local file is shown, so a video shows its first frame.
                        ImageUtil.loadErrorImageView(mContext, path, imageView);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<String>>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        // On failure the slot keeps its previous URL, or stays null, and the
                        // preview does not change.
                        ToastUtils.showShort("文件上传失败：" + StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast; nothing is
     * posted until all of them pass.
     */
    private void submit() {
        String realname = etRealname.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }
        // validate_effective returns the number itself when it passes and a message otherwise, so
        // any result unequal to the input is shown as that message.
        String idCheck = IdentifyCardValidate.validate_effective(number);
        if (!number.equals(idCheck)) {
            ToastUtils.showShort(idCheck);
            return;
        }
        // Only the length is checked here: exactly 11 characters.
        if (mobile.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入工作室地址");
            return;
        }
        // Both ID card sides are required, while the studio photos below need only one and the
        // video none.
        if (files[0] == null || files[1] == null) {
            ToastUtils.showShort("请上传身份证正反面");
            return;
        }
        // Collects the filled studio slots in order and skips gaps; with only slots 3 and 5
        // uploaded, images holds those two URLs, slot 3 first.
        List<String> images = new ArrayList<>();
        for (int i = 2; i <= 6; i++) {
            if (files[i] != null) {
                images.add(files[i]);
            }
        }
        if (images.isEmpty()) {
            ToastUtils.showShort("请上传工作室照片");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtils.showShort("请阅读并同意工作室申请协议");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        HttpParams params = new HttpParams();
        params.put("realname", realname);
        params.put("id_number", number);
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("card_front", files[0]);
        params.put("card_back", files[1]);
        params.put("images", StringUtils.listToString(images));
        // A missing video is sent as an empty string rather than left out.
        params.put("video", files[7] == null ? "" : files[7]);
        showProgressDialog("提交中...");
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Studio/apply")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort("提交成功");
                        // Reloading the info makes showInfo hide the form and show the new state.
                        loadInfo();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
