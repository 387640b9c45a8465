/*
 * Lets a user file an appeal against a trade by picking a reason from a popup, describing the
 * problem, attaching up to six photos and submitting. Photos are picked one at a time through
 * PictureSelector once permissions are granted, then uploaded at once through ImageUpPresenter.
 * Each returned URL goes into mlist, which backs the grid adapter. While fewer than six photos are
 * attached, mlist ends with the placeholder "1", and both the upload and delete callbacks keep
 * that rule. Submitting goes through AppealPresenter, whose success or error callback closes the
 * progress dialog and then shows a confirmation dialog or a toast.
 */
package com.zalronix.jnb.ui.order;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.lzy.okgo.model.HttpParams;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AppealImageAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.ComplainBean;
import com.zalronix.jnb.entity.ComplainDetailBean;
import com.zalronix.jnb.ui.order.presenter.AppealPresenter;
import com.zalronix.jnb.ui.order.view.AppealView;
import com.zalronix.jnb.ui.set.presenter.ImageUpPresenter;
import com.zalronix.jnb.ui.set.view.ImageUpView;
import com.zalronix.jnb.utils.GlideEngine;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.AppealPopWindow;
import com.zalronix.jnb.view.BaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view contracts so one activity receives appeal and upload results; the list,
 * detail and cancel callbacks of AppealView stay empty because this screen only publishes.
 */
public class AppealActivity extends BaseActivity implements AppealView.View, ImageUpView.View {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private AppealPresenter presenter;
    private String trade_id;
    /**
     * Labels offered by AppealPopWindow; the chosen label text itself, not its index, is what gets
     * submitted as the reason.
     */
    private String[] btnArray = {"不喜欢/不想要", "买家未按时打款", "卖家打款一直未送到", "打款了积分还没交易", "其他"};
    /**
     * Stays empty until a reason is picked, and submit does not check it, so an appeal can be sent
     * with an empty reason.
     */
    private String reason = "";
    private RxPermissions rxPermissions;
    private static final int REQUEST_CODE_CHOOSE = 23;
    private ImageUpPresenter imageUpPresenter;

    private PictureParameterStyle mPickerStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    /**
     * Backs the image grid: uploaded image URLs in upload order, followed by the placeholder "1"
     * while there is room for more, for at most six entries in all.
     */
    private List<String> mlist;
    private AppealImageAdapter appealImageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("填写申请");
        presenter = new AppealPresenter(this);
        trade_id = getIntent().getStringExtra("trade_id");
        rxPermissions = new RxPermissions(this);
        imageUpPresenter = new ImageUpPresenter(this);

        // Seeded with only the placeholder, so the grid starts with a single add slot.
        mlist = new ArrayList<>();
        mlist.add("1");
        appealImageAdapter = new AppealImageAdapter(R.layout.item_appeal_image, mlist, widthPixels);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(appealImageAdapter);

        // Any item tap asks for storage and camera permission; RxPermissions emits true only when
        // every requested permission is granted, and only then does the picker open.
        appealImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            getImage();
                        } else {
                            ToastUtils.showShort("拍照权限被拒绝");
                        }
                    });
        });

        // Delete callback. Example: with six photos and no placeholder, removing one leaves five,
        // so the placeholder is appended to bring back the add slot; otherwise the placeholder is
        // already last and only the tapped entry is removed.
        appealImageAdapter.setiListener(position -> {
            if (mlist.size() == 6 && !mlist.contains("1")) {
                mlist.remove(position);
                mlist.add("1");
            } else {
                mlist.remove(position);
            }
            appealImageAdapter.notifyDataSetChanged();
        });

        // The picker slides up when it opens and down when it closes.
        mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        initPickerStyle();
        // Reads mPickerStyle, so initPickerStyle must run before this line or the style is still
        // null.
        mCropParameterStyle = new PictureCropParameterStyle(ContextCompat.getColor(mContext, R.color.appColor),
                ContextCompat.getColor(mContext, R.color.appColor),
                ContextCompat.getColor(mContext, R.color.white),
                mPickerStyle.isChangeStatusBarFontColor);

    }

    /**
     * Themes the picker with the app colour for the status bar, title bar and text accents, white
     * bottom bars, and numbered check marks.
     */
    private void initPickerStyle() {
        int whiteRedColor = ContextCompat.getColor(this, R.color.appColor);
        mPickerStyle = new PictureParameterStyle();
        mPickerStyle.isChangeStatusBarFontColor = false;
        mPickerStyle.isOpenCompletedNumStyle = false;
        mPickerStyle.isOpenCheckNumStyle = true;
        mPickerStyle.pictureStatusBarColor = whiteRedColor;
        mPickerStyle.pictureTitleBarBackgroundColor = whiteRedColor;
        mPickerStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPickerStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPickerStyle.pictureFolderCheckedDotStyle = R.drawable.cb_folder_selector;
        mPickerStyle.pictureTitleTextColor = Color.WHITE;
        mPickerStyle.pictureTitleTextSize = 18;
        mPickerStyle.pictureCheckedStyle = R.drawable.cb_num_selector;
        mPickerStyle.pictureBottomBgColor = Color.WHITE;
        mPickerStyle.pictureCheckNumBgStyle = R.drawable.num_oval_primary;
        mPickerStyle.picturePreviewTextColor = whiteRedColor;
        mPickerStyle.pictureUnPreviewTextColor = whiteRedColor;
        mPickerStyle.pictureCompleteTextColor = whiteRedColor;
        mPickerStyle.pictureUnCompleteTextColor = whiteRedColor;
        mPickerStyle.picturePreviewBottomBgColor = Color.WHITE;
        mPickerStyle.pictureOriginalControlStyle = R.drawable.picture_original_blue_checkbox;
        mPickerStyle.pictureOriginalFontColor = whiteRedColor;
        mPickerStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPickerStyle.pictureExternalPreviewGonePreviewDelete = true;
    }

    @OnClick({R.id.img_default_return, R.id.tv_submit, R.id.ll_reason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_reason:
                AppealPopWindow popWindow = new AppealPopWindow(this, btnArray);
                // tvSubmit only supplies the window token; the popup is placed at the bottom
                // centre of the screen.
                popWindow.showAtLocation(tvSubmit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The listener is set after showing; the index picks the label from btnArray, and
                // the same text is shown in tvReason.
                popWindow.setiListener(index -> {
                    reason = btnArray[index];
                    tvReason.setText(reason);
                });
                break;
            case R.id.tv_submit:
                // Only the description is required, and text made only of whitespace counts as
                // empty.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showShort("请描述您遇到的问题");
                    return;
                }
                goAppeal();
                break;
        }
    }

    /**
     * trade_id comes from the launching intent and is sent as is, even if the extra was absent.
     * The photo field holds the uploaded images only: the placeholder "1", when present, is last.
     */
    public void goAppeal() {
        // The dialog stays up until publishComplain or onErrorData dismisses it.
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("trade_id", trade_id);
        httpParams.put("reason", reason);
        httpParams.put("content", etContent.getText().toString().trim());
        httpParams.put("photo", StringUtils.listToString(mlist.contains("1") ? mlist.subList(0, mlist.size() - 1) : mlist));
        presenter.publishComplain(httpParams);
    }

    @Override
    public void onErrorData(String msg) {
        // Results arrive asynchronously, so once the activity is finishing the dialog and toast
        // are skipped.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getListComplain(List<ComplainBean> list) {

    }

    @Override
    public void getDetailComplain(ComplainDetailBean complainDetailBean) {

    }


    @Override
    public void publishComplain() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        // The activity stays open until the user taps the dialog's tv_sub button, which closes the
        // dialog and finishes.
        BaseDialog baseDialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_success);
        baseDialog.setText(R.id.tv_title, "申诉已提交，等待工作人员处理");
        baseDialog.getView(R.id.tv_sub).setOnClickListener(v -> {
            baseDialog.dismiss();
            finish();
        });
    }

    @Override
    public void cancelComplain() {

    }

    private void getImage() {
        // Picks one image with a camera entry; isSingleDirectReturn returns right after one pick,
        // and compression at quality 50 fills the compress path that gets uploaded.
        PictureSelector.create(AppealActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setPictureStyle(mPickerStyle)
                .enableCrop(false)
                .compress(true)
                .compressQuality(50)
                .compressFocusAlpha(false)
                .withAspectRatio(1, 1)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .setPictureCropStyle(mCropParameterStyle)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result is uploaded; an empty result does nothing.
                        if (result.size() > 0) {
                            //上传图像
                            HttpParams params = new HttpParams();
                            params.put("file", new File(result.get(0).getCompressPath()));
                            imageUpPresenter.upImage(params);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Inserts the returned URL just before the placeholder. Example: [a, b, "1"] becomes [a, b, c,
     * "1"]. With five photos, [a, b, c, d, e, "1"] has size 6, so index 5, the placeholder, is
     * overwritten and the grid is full with no add slot.
     */
    @Override
    public void upImage(List<String> list) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        try {
            // Only the first returned URL is used; an empty list throws on get(0), and the catch
            // shows the re-pick toast.
            if (mlist != null && list != null) {
                if (mlist.size() == 6) {
                    mlist.set(5, list.get(0));
                } else {
                    mlist.add(mlist.size() - 1, list.get(0));
                }
                appealImageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("请重新选取图片");
        }
    }
}
