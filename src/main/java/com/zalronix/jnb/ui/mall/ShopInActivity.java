/*
 * Collects a shop application (text fields, a city from CityListActivity, a category from the
 * cached home-page list, up to four photos and agreement to the terms) and posts it as one form
 * request. Each photo is uploaded through upload, which stores the returned URL in photos at the
 * tapped image's slot, so submit only reads URLs. cityId and catId keep their starting values of
 * empty and -1 until a pick sets them. submit checks every required input in a fixed order and
 * stops at the first failure with a toast.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.GoodsCategory;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.address.CityListActivity;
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
import java.util.List;

/**
 * 商家入驻. Mode 0 (a new application) posts Store/register; mode 1 (the last one was rejected)
 * shows the rejection note and posts Store/editStore. Each photo is uploaded as soon as it is
 * picked and only its URL is sent. After a successful submit only the waiting note (submit5)
 * stays.
 */
public class ShopInActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the reply from the city picker.
     */
    private static final int REQUEST_CITY = 10005;

    ImageView back;
    ImageView ivSfz01;
    ImageView ivSfz02;
    ImageView ivXkz01;
    ImageView ivXkz02;
    EditText etName;
    EditText etRealname;
    EditText etNumber;
    EditText etMobile;
    EditText etEmail;
    EditText etCompanyName;
    TextView tvChooseCity;
    TextView tvChooseCart;
    TextView tvType2;
    CheckBox checkbox;
    TextView tvGo;
    LinearLayout submit1;
    RelativeLayout submit2;
    LinearLayout submit3;
    RelativeLayout submit4;
    LinearLayout submit5;
    TextView tvReason;
    TextView tvTitle;

    /**
     * Read from the "mode" extra, defaulting to 0; it decides whether submit4 is shown and which
     * URL submit posts to.
     */
    private int mode;
    /**
     * Uploaded photo URLs in the order ID front, ID back, licence 1, licence 2.
     */
    private final String[] photos = new String[4];
    /**
     * Filled from the city picker's "code" and "name" extras; submit refuses to send while cityId
     * is still empty.
     */
    private String cityId = "";
    private String cityName = "";
    /**
     * Stays -1 until a category is chosen in the dialog; submit blocks on -1.
     */
    private int catId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_in;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商家入驻页面");
        tvTitle.setText("商家入驻");
        back.setOnClickListener(v -> finish());
        mode = getIntent().getIntExtra("mode", 0);
        // Only mode 1 shows submit4, the block holding the rejection note.
        submit4.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        tvReason.setText("你的店铺申请未通过审核，请修改资料后重新提交");
        // Prefills the phone with the saved login phone, or leaves it empty if none is stored.
        etMobile.setText(SharePreUtil.getStringData(mContext, "loginphone", ""));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sfz_01:
                chooseImg(0, ivSfz01);
                break;
            case R.id.iv_sfz_02:
                chooseImg(1, ivSfz02);
                break;
            case R.id.iv_xkz_01:
                chooseImg(2, ivXkz01);
                break;
            case R.id.iv_xkz_02:
                chooseImg(3, ivXkz02);
                break;
            case R.id.tv_choose_city:
                startActivityForResult(new Intent(mContext, CityListActivity.class), REQUEST_CITY);
                break;
            case R.id.tv_choose_cart:
                chooseCategory();
                break;
            case R.id.tv_xy:
                IntentUtils.startWebViewActivity(mContext, "商家入驻协议",
                        SharePreUtil.getStringData(mContext, "store_policy_url", ""), "url");
                break;
            case R.id.tv_go:
                // submit runs only when isFastClick returns false, so a burst of taps does not
                // post the form several times.
                if (!CommonUtil.isFastClick()) {
                    submit();
                }
                break;
        }
    }

    /**
     * The categories are the ones the home page stores under "GoodsCategory".
     */
    private void chooseCategory() {
        // The "[]" default makes an unset key parse to an empty list. The null check also covers a
        // stored "null", for which Gson returns null.
        List<GoodsCategory> categories = new Gson().fromJson(
                SharePreUtil.getStringData(AppApplication.getInstance(), "GoodsCategory", "[]"),
                new TypeToken<List<GoodsCategory>>() {
                }.getType());
        if (categories == null || categories.isEmpty()) {
            ToastUtils.showShort("暂无可选类目");
            return;
        }
        // names keeps the order of categories, so the dialog's which index picks both the label
        // and the cat_id.
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("主营类目")
                .setItems(names, (dialog, which) -> {
                    catId = categories.get(which).getCat_id();
                    tvChooseCart.setText(names[which]);
                })
                .show();
    }

    private void chooseImg(int index, ImageView imageView) {
        // Opens a single-image picker with the camera allowed and compression at quality 50; the
        // chosen file goes to upload together with the slot index.
        PictureSelector.create(ShopInActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .compressQuality(50)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result leaves the slot and its image unchanged.
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        // Prefers the compressed file and falls back to the original path when the
                        // picker gave no compressed path.
                        upload(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath(), index, imageView);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void upload(String path, int index, ImageView imageView) {
        // The dialog stays up until one of the two callbacks dismisses it.
        showProgressDialog("图片上传中");
        HttpParams params = new HttpParams();
        params.put("file", new File(path));
        OkGo.<LjbResponse<List<String>>>post("https://api.mall.example/api/Util/uploadFiles")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<String>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<String>>> response) {
                        // Once the activity is finishing, the result is dropped and no view is
                        // touched.
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        // The first URL in the returned list fills the slot. Picking again for the
                        // same slot overwrites the earlier URL.
                        photos[index] = response.body().getData().get(0);
                        // The preview is loaded from the uploaded URL, not from the local file.
                        ImageUtil.loadErrorImageView(mContext, photos[index], imageView);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<String>>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        // A failed upload leaves the slot's earlier URL, or null, as it was, so
                        // submit still sees the old state.
                        ToastUtils.showShort("文件上传失败：" + StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String realname = etRealname.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Checks run in this order: shop name, real name, ID number, phone, city, category, ID
        // photos, licence, agreement. Only the first failure is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(realname)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }
        // The check passes only when the validator returns the number unchanged. Any other return
        // value is treated as the message to show.
        String idCheck = IdentifyCardValidate.validate_effective(number);
        if (!number.equals(idCheck)) {
            ToastUtils.showShort(idCheck);
            return;
        }
        // Only the length is checked: "1381234567" (10 digits) fails, and any 11 characters pass.
        if (mobile.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            ToastUtils.showShort("请选择所在城市");
            return;
        }
        if (catId == -1) {
            ToastUtils.showShort("请选择主营类目");
            return;
        }
        // Both ID photos and the first licence are required. photos[3], the second licence, is
        // optional.
        if (photos[0] == null || photos[1] == null) {
            ToastUtils.showShort("请上传身份证正反面");
            return;
        }
        if (photos[2] == null) {
            ToastUtils.showShort("请上传营业执照");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtils.showShort("请阅读并同意商家入驻协议");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("realname", realname);
        params.put("id_number", number);
        params.put("mobile", mobile);
        // Email and company name are optional and are sent as typed, even when empty.
        params.put("email", etEmail.getText().toString().trim());
        params.put("company_name", etCompanyName.getText().toString().trim());
        params.put("city_id", cityId);
        params.put("city", cityName);
        params.put("cat_id", catId);
        params.put("card_front", photos[0]);
        params.put("card_back", photos[1]);
        params.put("license_front", photos[2]);
        // A missing second licence is sent as an empty string rather than left out.
        params.put("license_back", photos[3] == null ? "" : photos[3]);
        // Mode 1 posts the same parameters to editStore. Every other mode posts them to register.
        String url = mode == 1 ? "https://api.mall.example/api/Store/editStore"
                : "https://api.mall.example/api/Store/register";
        showProgressDialog("提交中...");
        OkGo.<LjbResponse<Object>>post(url)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort("提交成功");
                        submit1.setVisibility(View.GONE);
                        submit2.setVisibility(View.GONE);
                        submit3.setVisibility(View.GONE);
                        submit4.setVisibility(View.GONE);
                        submit5.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        // On failure the form stays as it was, so the user can correct it and
                        // submit again.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the city picker counts. A cancelled pick keeps the previous
        // city.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("name");
            cityId = data.getStringExtra("code");
            tvChooseCity.setText(cityName);
        }
    }

    /**
     * mode 0 applies for a new shop; mode 1 resubmits after a rejection.
     */
    public static Intent actionToActivity(Context context, int mode) {
        Intent intent = new Intent(context, ShopInActivity.class);
        intent.putExtra("mode", mode);
        return intent;
    }
}
