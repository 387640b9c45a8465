/*
 * Collects a four-step aid application and posts it to the server. initView fills read-only user
 * fields and two option lists from the PublicWelfarePoolsBean passed in the intent, and sets up
 * two photo grids. The next and back buttons move the position field between steps, checking the
 * current step before moving forward, and doNext swaps the visible panel and tab styling for the
 * new step. Photos are picked one at a time, size-checked and uploaded, and the returned URLs are
 * kept in the two image adapters' data lists. doSubmit joins those lists into comma-separated
 * fields and sends them with the text inputs and option choices.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.OptionListAdapter;
import com.zalronix.jnb.adapter.UserImageListAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.GlideEngine;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.classFileSizeUtil;
import com.zalronix.jnb.view.BaseTitleDialog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Overrides BaseActivity's getLayoutId and initView hooks; mContext, showProgressDialog and
 * dissmissProgressDialog are not declared here and come from the base class.
 */
public class ApplyActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.et_disease)
    EditText etDisease;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.et_urgent_name)
    EditText etUrgentName;
    @BindView(R.id.et_urgent_mobile)
    EditText etUrgentMobile;
    @BindView(R.id.tv_option_title1)
    TextView tvOptionTitle1;
    @BindView(R.id.tv_option_title2)
    TextView tvOptionTitle2;
    @BindView(R.id.rv_option1)
    RecyclerView rvOption1;
    @BindView(R.id.rv_option2)
    RecyclerView rvOption2;
    @BindView(R.id.rv_user_images)
    RecyclerView rvUserImages;
    @BindView(R.id.rv_hospital_images)
    RecyclerView rvHospitalImages;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.tv_realname2)
    TextView tvRealname2;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_pass1)
    LinearLayout llPass1;
    @BindView(R.id.ll_pass2)
    LinearLayout llPass2;
    @BindView(R.id.ll_pass3)
    LinearLayout llPass3;
    @BindView(R.id.ll_pass4)
    LinearLayout llPass4;

    /**
     * Its data list holds the URLs returned by the upload endpoint for patient photos; the add
     * button refuses a new pick once it holds 8, and doSubmit joins it into user_images.
     */
    private UserImageListAdapter imageAdapter;
    /**
     * Same role as imageAdapter for the medical-proof photos, with a cap of 4 at the add button;
     * doSubmit joins it into hospital_images.
     */
    private UserImageListAdapter hospitalAdapter;
    /**
     * Option lists for the bean's first and second option groups; on submit, each adapter's
     * getChoose value is stored under its group's key in family_info.
     */
    private OptionListAdapter option1Adapter;
    private OptionListAdapter option2Adapter;
    /**
     * Set once in initView from the intent extra; every later read uses its user data and its
     * first two option groups.
     */
    private PublicWelfarePoolsBean bean;

    // current step of the four-step form (1 to 4)
    private int position = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    /**
     * Requires the intent to carry a non-null bean with a user and at least two option groups,
     * because indexes 0 and 1 are read directly; fewer groups would throw here.
     */
    @Override
    protected void initView() {
        MyLogUtils.Log_e("申请资助");
        txtDefaultTitle.setText("基本信息");
        bean = (PublicWelfarePoolsBean) getIntent().getSerializableExtra("bean");
        tvRealname.setText(bean.getUser().getRealname());
        tvRealname2.setText(bean.getUser().getRealname());
        tvMobile.setText(bean.getUser().getMobile());
        tvIdCard.setText(bean.getUser().getId_number());
        tvOptionTitle1.setText(bean.getOption().get(0).getTitle());
        tvOptionTitle2.setText(bean.getOption().get(1).getTitle());
        // Levels 2, 3 and 4 each select their own subsidy text; any other level leaves tvScore
        // with whatever text the layout gives it.
        if (bean.getUser().getLevel() == 2) {
            tvScore.setText("爱心值为" + bean.getUser().getScore() + "，享星河优选补贴3万互助金");
        } else if (bean.getUser().getLevel() == 3) {
            tvScore.setText("爱心值为" + bean.getUser().getScore() + "，享星河优选补贴15万互助金");
        } else if (bean.getUser().getLevel() == 4) {
            tvScore.setText("爱心值为" + bean.getUser().getScore() + "，享星河优选补贴30万互助金");
        }

        // Three-column grid; tapping an item's delete icon opens a confirmation dialog, and the
        // photo is removed only when the dialog reports success.
        rvUserImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new UserImageListAdapter();
        imageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvUserImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        BaseTitleDialog dialog2 = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否删除相片?");
                        dialog2.show();
                        dialog2.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                // When the activity is already closing, nothing is removed and the
                                // dialog is left alone.
                                if (((Activity) mContext).isFinishing()) {
                                    return;
                                }
                                dialog2.dismiss();
                                // position is the index of the tapped item, captured when the
                                // delete icon was clicked; the list is changed in place, and
                                // setNewData with that same list redraws the grid.
                                imageAdapter.getData().remove(position);
                                imageAdapter.setNewData(imageAdapter.getData());
                            }

                            @Override
                            public void onFail() {
                                dialog2.dismiss();
                            }
                        });
                        break;

                }
            }
        });

        // Same delete flow as the patient photo grid, but it acts on the medical-proof list.
        rvHospitalImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        hospitalAdapter = new UserImageListAdapter();
        hospitalAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvHospitalImages.setAdapter(hospitalAdapter);
        hospitalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        BaseTitleDialog dialog2 = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否删除相片?");
                        dialog2.show();
                        dialog2.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                if (((Activity) mContext).isFinishing()) {
                                    return;
                                }
                                dialog2.dismiss();
                                hospitalAdapter.getData().remove(position);
                                hospitalAdapter.setNewData(hospitalAdapter.getData());
                            }

                            @Override
                            public void onFail() {
                                dialog2.dismiss();
                            }
                        });
                        break;

                }
            }
        });

        // Each option list is filled from the matching group's list; the group titles were set
        // above from the same two indexes, so title and list always belong to one group.
        rvOption1.setLayoutManager(new LinearLayoutManager(mContext));
        option1Adapter = new OptionListAdapter();
        option1Adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvOption1.setAdapter(option1Adapter);
        option1Adapter.setNewData(bean.getOption().get(0).getList());

        rvOption2.setLayoutManager(new LinearLayoutManager(mContext));
        option2Adapter = new OptionListAdapter();
        option2Adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvOption2.setAdapter(option2Adapter);
        option2Adapter.setNewData(bean.getOption().get(1).getList());
    }


    /**
     * tv_down both checks and advances; at step 4 it submits instead of advancing. tv_up steps
     * back without any check.
     */
    @OnClick({R.id.img_default_return, R.id.iv_add_user_images, R.id.iv_add_hospital_images, R.id.tv_down, R.id.tv_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_add_user_images:
                // The count is checked before the picker opens, and each pick adds at most one URL
                // once its upload succeeds.
                if (imageAdapter.getData().size() == 8) {
                    ToastUtils.showShort("最多上传8张");
                    return;
                }
                chooseImg("user");
                break;

            case R.id.iv_add_hospital_images:
                if (hospitalAdapter.getData().size() == 4) {
                    ToastUtils.showShort("最多上传4张");
                    return;
                }
                chooseImg("hospital");

                break;
            case R.id.tv_down:
                // Steps 1 to 3 each check their own inputs before moving on; a failed check
                // returns before position changes, so the form stays on the same step.
                if (position < 4) {
                    if (position == 1) {
                        if (TextUtils.isEmpty(etDisease.getText().toString().trim())) {
                            ToastUtils.showShort("请输入疾病名称");
                            ToastUtils.shake(etDisease);
                            return;
                        }
                    }
                    if (position == 2) {
                        boolean badMoney;
                        try {
                            // Blank, unparseable or zero amounts are rejected. For example, "" is
                            // blank, "abc" sets badMoney through the caught NumberFormatException,
                            // and "0.00" parses to 0.0; in each case badMoney is true, while
                            // "120.5" passes.
                            badMoney = TextUtils.isEmpty(etMoney.getText().toString().trim()) || Double.parseDouble(etMoney.getText().toString().trim()) == Double.parseDouble("0");
                        } catch (NumberFormatException e) {
                            badMoney = true;
                        }
                        if (badMoney) {
                            ToastUtils.showShort("请输入互助金额");
                            ToastUtils.shake(etMoney);
                            return;
                        }
                        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                            ToastUtils.showShort("请输入求助标题");
                            ToastUtils.shake(etTitle);
                            return;
                        }
                        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                            ToastUtils.showShort("请输入求助说明");
                            ToastUtils.shake(etContent);
                            return;
                        }
                        // Step 2 also needs at least one uploaded patient photo before it lets the
                        // user move on.
                        if (imageAdapter.getData().size() == 0) {
                            ToastUtils.showShort("请上传患者照片");
                            return;
                        }
                    }
                    if (position == 3) {
                        if (hospitalAdapter.getData().size() == 0) {
                            ToastUtils.showShort("请上传患者医疗证明");
                            return;
                        }
                    }
                    // Moving from 3 to 4 shows the last panel, where doNext relabels this button
                    // for submitting.
                    position++;
                    doNext(position);
                } else if (position == 4) {
                    doSubmit();
                }
                break;
            case R.id.tv_up:
                // Moves back one step without checks; text already entered stays in the fields,
                // and uploaded URLs stay in the adapters.
                position--;
                doNext(position);
                break;
        }
    }

    /**
     * Opens the gallery, with the camera allowed, for a single image compressed at quality 50,
     * then uploads it. type is passed on unchanged so the returned URL lands in the right grid.
     */
    private void chooseImg(String type) {
        PictureSelector.create(ApplyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(50)
                .compressFocusAlpha(false)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result uploads nothing; only the first item is used, which fits
                        // maxSelectNum(1).
                        if (result.size() > 0) {
                            // compress(true) is set above, so the compressed file is the one
                            // measured and uploaded.
                            String path = result.get(0).getCompressPath();
                            // size in KB, limit 1M
                            if (classFileSizeUtil.getFileOrFilesSize(path, 2) > 1024) {
                                ToastUtils.showShort("上传文件不能大于1M");
                                return;
                            }
                            updataImg(path, type);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Posts the file as the multipart field "file". The progress dialog shown here is dismissed in
     * both callbacks unless the activity is closing.
     */
    private void updataImg(String filePath, String type) {
        showProgressDialog("图片上传中");
        HttpParams params = new HttpParams();
        params.put("file", new File(filePath));
        OkGo.<LjbResponse<List<String>>>post("https://api.shop.example/api/Util/uploadFiles")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<String>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<String>>> response) {
                        // If the activity closed during the upload, the returned URL is dropped
                        // and the dialog is not touched.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        MyLogUtils.Log_e("上传成功！" + response.body().getData().get(0));
                        // getData gives the adapter's own list, so the first returned URL is
                        // appended in place and setNewData redraws. A type other than "user" or
                        // "hospital" stores nothing.
                        if (type.equals("user")) {
                            List<String> imgUrls = imageAdapter.getData();
                            imgUrls.add(response.body().getData().get(0));
                            imageAdapter.setNewData(imgUrls);
                        } else if (type.equals("hospital")) {
                            List<String> imgUrls = hospitalAdapter.getData();
                            imgUrls.add(response.body().getData().get(0));
                            hospitalAdapter.setNewData(imgUrls);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<String>>> response) {
                        super.onError(response);
                        // The failure toast is shown even when the activity is closing; only the
                        // dialog dismissal is guarded.
                        if (!isFinishing()) {
                            dissmissProgressDialog();
                        }
                        ToastUtils.showShort("文件上传失败：" + StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Builds the application from every step's inputs and posts it. On success the activity
     * closes; on error it stays open with the inputs intact so the user can try again.
     */
    private void doSubmit() {
        StringBuffer sb = new StringBuffer();
        // Each URL gets a trailing comma, so [a, b] becomes "a,b,"; the substring calls below drop
        // the last character to give "a,b".
        for (int i = 0; i < imageAdapter.getData().size(); i++) {
            sb.append(imageAdapter.getData().get(i) + ",");
        }
        StringBuffer hospitalImageUrls = new StringBuffer();
        for (int i = 0; i < hospitalAdapter.getData().size(); i++) {
            hospitalImageUrls.append(hospitalAdapter.getData().get(i) + ",");
        }
        // LinkedHashMap keeps insertion order, so the JSON lists the first group's key before the
        // second's, for example {"k1":"c1","k2":"c2"}.
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put(bean.getOption().get(0).getKey(), option1Adapter.getChoose());
        map.put(bean.getOption().get(1).getKey(), option2Adapter.getChoose());
        HttpParams params = new HttpParams();
        // Text fields are sent as typed, without the trim the step checks apply. realname and
        // mobile come from the read-only views filled in initView.
        params.put("disease", etDisease.getText().toString());
        params.put("realname", tvRealname.getText().toString());
        params.put("mobile", tvMobile.getText().toString());
        params.put("urgent_name", etUrgentName.getText().toString());
        params.put("urgent_mobile", etUrgentMobile.getText().toString());
        params.put("money", etMoney.getText().toString());
        params.put("title", etTitle.getText().toString());
        // substring needs at least one URL in each list, since length() - 1 on an empty buffer is
        // -1; steps 2 and 3 refuse to advance while their list is empty.
        params.put("user_images", sb.toString().substring(0, sb.toString().length() - 1));
        params.put("hospital_images", hospitalImageUrls.toString().substring(0, hospitalImageUrls.toString().length() - 1));
        params.put("family_info", new Gson().toJson(map));
        params.put("content", etContent.getText().toString());
        MyLogUtils.Log_e("提交数据：" + params.toString());
        // Disabled so a second tap cannot send another request while this one is in flight;
        // onFinish turns it back on.
        tvDown.setEnabled(false);
        // With REQUEST_FAILED_READ_CACHE and a cache time that never expires, OkGo answers from a
        // cached response for this request when the network call fails.
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/PublicGood/addApply")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        ToastUtils.showShort("你的资助申请已提交！我们会尽快处理");
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both the success and the error path, so after an
                        // error the button becomes usable again for a retry.
                        if (tvDown != null) tvDown.setEnabled(true);
                    }
                });
    }


    /**
     * Shows one of the four panels and restyles the tabs for the given step. The parameter shadows
     * the field, and a value outside 1 to 4 changes nothing.
     */
    private void doNext(int position) {
        if (position == 1) {
            txtDefaultTitle.setText("基本信息");
            tvUp.setVisibility(View.GONE);
            tvDown.setText("下一步");
            // Step 1 alone uses the fully rounded drawable, since its tab is both the first and
            // the current one; tvTab1's text color is never changed in this method.
            tvTab1.setBackgroundResource(R.drawable.solid_11a45a_50_bg);
            tvTab2.setBackgroundResource(0);
            tvTab3.setBackgroundResource(0);
            tvTab4.setBackgroundResource(0);
            tvTab2.setTextColor(Color.parseColor("#999999"));
            tvTab3.setTextColor(Color.parseColor("#999999"));
            tvTab4.setTextColor(Color.parseColor("#999999"));
            llPass1.setVisibility(View.VISIBLE);
            llPass2.setVisibility(View.GONE);
            llPass3.setVisibility(View.GONE);
            llPass4.setVisibility(View.GONE);
        } else if (position == 2) {
            txtDefaultTitle.setText("求助说明");
            tvUp.setVisibility(View.VISIBLE);
            tvDown.setText("下一步");
            // From step 2 on, the first tab takes the left-rounded end and the current tab the
            // right-rounded end. Tabs after the current one get no background and grey text.
            tvTab1.setBackgroundResource(R.drawable.solid_11a45a_left_half_50_bg);
            tvTab2.setBackgroundResource(R.drawable.solid_11a45a_right_half_50_bg);
            tvTab3.setBackgroundResource(0);
            tvTab4.setBackgroundResource(0);
            tvTab2.setTextColor(Color.parseColor("#ffffff"));
            tvTab3.setTextColor(Color.parseColor("#999999"));
            tvTab4.setTextColor(Color.parseColor("#999999"));
            llPass1.setVisibility(View.GONE);
            llPass2.setVisibility(View.VISIBLE);
            llPass3.setVisibility(View.GONE);
            llPass4.setVisibility(View.GONE);
        } else if (position == 3) {
            txtDefaultTitle.setText("医疗证明");
            tvUp.setVisibility(View.VISIBLE);
            tvDown.setText("下一步");
            tvTab1.setBackgroundResource(R.drawable.solid_11a45a_left_half_50_bg);
            // Tabs between the first and the current one get a flat fill colour instead of a
            // rounded drawable, so the filled tabs read as one continuous bar.
            tvTab2.setBackgroundColor(Color.parseColor("#2285F5"));
            tvTab3.setBackgroundResource(R.drawable.solid_11a45a_right_half_50_bg);
            tvTab4.setBackgroundResource(0);
            tvTab2.setTextColor(Color.parseColor("#ffffff"));
            tvTab3.setTextColor(Color.parseColor("#ffffff"));
            tvTab4.setTextColor(Color.parseColor("#999999"));
            llPass1.setVisibility(View.GONE);
            llPass2.setVisibility(View.GONE);
            llPass3.setVisibility(View.VISIBLE);
            llPass4.setVisibility(View.GONE);
        } else if (position == 4) {
            txtDefaultTitle.setText("经济状况");
            tvUp.setVisibility(View.VISIBLE);
            // The last step relabels the next button for submitting, which matches onClick calling
            // doSubmit when position is 4.
            tvDown.setText("提交");
            tvTab1.setBackgroundResource(R.drawable.solid_11a45a_left_half_50_bg);
            tvTab2.setBackgroundColor(Color.parseColor("#2285F5"));
            tvTab3.setBackgroundColor(Color.parseColor("#2285F5"));
            tvTab4.setBackgroundResource(R.drawable.solid_11a45a_right_half_50_bg);
            tvTab2.setTextColor(Color.parseColor("#ffffff"));
            tvTab3.setTextColor(Color.parseColor("#ffffff"));
            tvTab4.setTextColor(Color.parseColor("#ffffff"));
            llPass1.setVisibility(View.GONE);
            llPass2.setVisibility(View.GONE);
            llPass3.setVisibility(View.GONE);
            llPass4.setVisibility(View.VISIBLE);
        }
    }
}
