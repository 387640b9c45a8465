/*
 * Collects a feedback text and up to three photos, uploads the photos, then submits the text with
 * the returned photo paths. Tapping an empty slot asks for storage and camera permissions and
 * shows a popup whose choices open the camera or gallery through PictureSelector. Tapping a filled
 * slot previews the selection instead. onActivityResult appends picks to selectList and redraws
 * the slots. On submit, each image is compressed with Luban and sent through ImageUpPresenter.
 * Once every image has answered, submitIfUploadsDone sends the FeedbackPresenter request.
 */
package com.zalronix.jnb.ui.set;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.FeedBackBean;
import com.zalronix.jnb.entity.FeedBackDetail;
import com.zalronix.jnb.ui.set.presenter.FeedbackPresenter;
import com.zalronix.jnb.ui.set.presenter.ImageUpPresenter;
import com.zalronix.jnb.ui.set.view.FeedbackView;
import com.zalronix.jnb.ui.set.view.ImageUpView;
import com.zalronix.jnb.utils.GlideEngine;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.ChooseImagePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, ImageUpView.View, FeedbackView.View {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Upper bound on selectList. The gallery asks for at most maxSelectNum minus what is already
     * picked, so with one photo held it allows two.
     */
    private int maxSelectNum = 3;
    /**
     * Set when slot one holds a photo, which turns its tap from picking into previewing; the next
     * two flags do the same for slots two and three. Nothing in this class resets them.
     */
    private boolean firstPhoto = false;
    private boolean secondPhoto = false;
    private boolean threePhoto = false;
    private ChooseImagePopupWindow chooseImagePopupWindow;
    private int position = 0;
    private RxPermissions rxPermissions;
    /**
     * Photos picked so far, in slot order. Index i drives both slot i and preview index i.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private FeedbackPresenter presenter;
    private ImageUpPresenter imageUpPresenter;
    private String content;
    /**
     * Counts upload responses. upImage, onErrorData and a failed compression increment it, and
     * submitIfUploadsDone compares it with selectList.size().
     */
    private int imagUpNum = 0;
    /**
     * imgPaths holds one local path per selected photo for compression. photoPaths gathers server
     * paths from upImage in the order the answers arrive, which may differ from slot order.
     */
    private List<String> imgPaths = new ArrayList<>();
    private List<String> photoPaths = new ArrayList<>();


    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        txtDefaultTitle.setText("问题描述");
        tvTitle.setText(StringUtils.getRichTextMainColor(this, "*描述问题详情（必填）", 0, 1));
        etContent.addTextChangedListener(mTextWatcher);
        rxPermissions = new RxPermissions(this);
        imageUpPresenter = new ImageUpPresenter(this);
        presenter = new FeedbackPresenter(this);
    }

    /**
     * Enforces a 200-character cap by deleting just-typed text whenever the new length goes over
     * it.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Keeps the latest text so afterTextChanged can check its length.
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = etContent.getSelectionStart();
            editEnd = etContent.getSelectionEnd();
            if (temp.length() > 200) {
                Toast.makeText(mContext, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                // Removes text from one character before the cursor up to the selection end.
                // Example: typing the 201st character at the end gives start = end = 201, so
                // delete(200, 201) brings the length back to 200. setText fires the watcher again,
                // but the length is then within the cap, so it does not loop.
                editable.delete(editStart - 1, editEnd);
                //当输入字符个数超过限制的大小时，进行截断操作
                int tempSelection = editStart;           //获取光标所在位置
                etContent.setText(editable);
                etContent.setSelection(tempSelection);
            }
        }
    };


    /**
     * Compresses one file and, on success, uploads the result as the "file" parameter. Luban works
     * asynchronously, so several images can be in flight at once.
     */
    public void compressWithLs(final File files) {
        Luban.with(this)
                .load(files)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (((Activity) mContext).isFinishing()) return;
                        HttpParams params = new HttpParams();
                        params.put("file",file);
                        imageUpPresenter.upImage(params);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression still counts as one finished image, so the final
                        // submission is not held back; that image just adds no path.
                        if (((Activity) mContext).isFinishing()) return;
                        imagUpNum++;
                        submitIfUploadsDone();
                    }
                }).launch();

    }


    @Override
    @OnClick({R.id.ll_first, R.id.ll_second, R.id.ll_three, R.id.tv_submit, R.id.img_default_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            // This case and the album case are not in the @OnClick list. They dismiss
            // chooseImagePopupWindow, so they rely on the popup that takePhoto creates with this
            // activity.
            case R.id.tv_photo:
                PictureSelector.create(FeedbackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .cropCompressQuality(50)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                chooseImagePopupWindow.dismiss();
                break;
            case R.id.tv_photo_album:
                // Allows multiple selection limited to the free slots; the results arrive in
                // onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(FeedbackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum - selectList.size())
                        .minSelectNum(1)// 最小选择数量 int
                        .compress(true)
                        .cropCompressQuality(50)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .selectionMode(PictureConfig.MULTIPLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                chooseImagePopupWindow.dismiss();
                break;
            case R.id.ll_first:
                // A filled slot opens a preview at its index instead of picking again.
                if (firstPhoto) {
                    showPreviewPhoto(0);
                } else {
                    takePhoto(0);
                }
                break;
            case R.id.ll_second:
                if (secondPhoto) {
                    showPreviewPhoto(1);
                } else {
                    takePhoto(1);
                }
                break;
            case R.id.ll_three:
                if (threePhoto) {
                    showPreviewPhoto(2);
                } else {
                    takePhoto(2);
                }
                break;
            case R.id.tv_submit:
                // Empty text blocks submission before the progress dialog appears.
                content = etContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showShort("请填写内容");
                    return;
                }
                showProgressDialog("提交意见中...");
                // Without photos, the feedback is sent straight away with only the content
                // parameter.
                if (selectList == null|| selectList.isEmpty()) {
                    HttpParams params = new HttpParams();
                    params.put("content", content);
                    presenter.addFeedBack(params);
                    return;
                }
                // Clearing both path lists and the counter lets a repeated submit start a fresh
                // count.
                imgPaths.clear();
                photoPaths.clear();
                imagUpNum = 0;
                for (LocalMedia media:selectList){
                    // Prefers the compressed path from PictureSelector and falls back to the
                    // original path.
                    if(!TextUtils.isEmpty(media.getCompressPath())){
                        imgPaths.add(media.getCompressPath());
                    }else{
                        imgPaths.add(media.getPath());
                    }
                }
                // Every path goes through Luban, even one that is already compressed; each result
                // returns through the callbacks in compressWithLs.
                for (String s:imgPaths){
                    compressWithLs(new File(s));
                }
                break;
        }
    }

    /**
     * Opens PictureSelector's full-screen preview of selectList at index i, with long-press
     * download turned off.
     */
    private void showPreviewPhoto(int i) {
        PictureSelector.create(FeedbackActivity.this)
                .themeStyle(R.style.picture_default_style)// xml设置主题
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(i, selectList);
    }

    /**
     * Remembers the tapped slot, then requests the three permissions. The photo-source popup
     * appears, centred on the window, only when all of them are granted.
     */
    private void takePhoto(int i) {
        position = i;
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        chooseImagePopupWindow = new ChooseImagePopupWindow(FeedbackActivity.this, FeedbackActivity.this);
                        chooseImagePopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } else {
                        // Oups permission denied
                        ToastUtils.showShort("相关权限未开启");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the selection unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Reads index 0 of the result, so at least one picked item is expected.
                    Log.i("feedback", "imags==" + selectList.get(0).getPath() + "......." + selectList.get(0).getCompressPath());
                    this.selectList.addAll(selectList);
                    // Redraws every slot from the whole list, not just the new items. Example:
                    // with one photo held and two more picked, the list holds three, so slots one
                    // to three are all flagged and drawn. Indexes past 2 are not drawn.
                    for (int i = 0; i < this.selectList.size(); i++) {
                        if (i == 0) {
                            firstPhoto = true;
                            showPhotoView(i, llFirst, ivFirst);
                        }
                        if (i == 1) {
                            secondPhoto = true;
                            showPhotoView(i, llSecond, ivSecond);
                        }
                        if (i == 2) {
                            threePhoto = true;
                            showPhotoView(i, llThree, ivThree);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Called for all three slots, with the slot's container and placeholder icon as parameters. It
     * decodes the compressed file when there is one and otherwise the original, sets the bitmap as
     * the container background and hides the icon.
     */
    private void showPhotoView(int i, LinearLayout llThree, ImageView ivThree) {
        if (selectList.get(i) == null) return;
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
            bitmap = BitmapFactory.decodeFile(selectList.get(i).getCompressPath());
        } else {
            bitmap = BitmapFactory.decodeFile(selectList.get(i).getPath());
        }
        llThree.setBackground(new BitmapDrawable(bitmap));
        ivThree.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onErrorData(String error) {
        // Besides showing the error, this bumps imagUpNum and re-checks for completion, so the
        // final submission can still go out once every image has answered. The progress dialog is
        // dismissed here even though that submission may follow.
        if (((Activity) mContext).isFinishing()) return;
        dissmissProgressDialog();
        imagUpNum++;
        ToastUtils.showShort(error);
        submitIfUploadsDone();
    }

    @Override
    public void onErrorDatas(String error) {
        // Unlike onErrorData, this does not touch the upload count.
        if (((Activity) mContext).isFinishing()) return;
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void addFeedBack() {
        // Each callback checks isFinishing first, so nothing runs on a closing screen; success
        // shows a toast and finishes.
        if (((Activity) mContext).isFinishing()) return;
        dissmissProgressDialog();
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void upImage(List<String> list) {
        if (((Activity) mContext).isFinishing()) return;
        // Takes only the first returned path, one per uploaded image.
        imagUpNum++;
        photoPaths.add(list.get(0));
        submitIfUploadsDone();
    }

    /**
     * Submits only when every selected image has been counted. Paths are joined with commas and no
     * trailing comma; for example, "a.jpg" and "b.jpg" give "a.jpg,b.jpg". If no upload succeeded,
     * the photo parameter is left out.
     */
    private void submitIfUploadsDone() {
        if(imagUpNum == selectList.size()){
            HttpParams params = new HttpParams();
            params.put("content", content);
            if(!photoPaths.isEmpty()) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("");
                for (int i = 0; i < photoPaths.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append(photoPaths.get(i));
                    } else {
                        stringBuffer.append("," + photoPaths.get(i));
                    }
                }
                Log.i("feedback",""+stringBuffer.toString());
                params.put("photo", stringBuffer.toString());
            }
            presenter.addFeedBack(params);
        }
    }

    @Override
    public void getFeedBackList(List<FeedBackBean> feedBackBeans) {

    }

    @Override
    public void getFeedBackDetail(FeedBackDetail feedBackDetail) {

    }
}
