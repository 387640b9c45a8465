/*
 * Shows the refund request screen for one order and submits the request. The order id comes from
 * the intent, and loadData runs on every onStart. It fills the goods list, prices, the optional
 * diamond row and the list of reason labels from the server reply. The reason dialog turns a
 * chosen label back into its numeric id in type. Each picked image is uploaded on its own, and the
 * returned server path is added both to photoAdapter and to the "||"-joined images string. Submit
 * then posts order_id, type, reason and images. The fields refundOrderInfoBean, list, images and
 * type are shared between these callbacks, so a reason can only be picked after a load has filled
 * refundOrderInfoBean.
 */
package com.zalronix.jnb.ui.mall.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.RefundOrderDetailsListAdapter;
import com.zalronix.jnb.adapter.SingleImgAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.RefundOrderInfoBean;
import com.zalronix.jnb.entity.RefundOrderItemInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BottomListDialog;
import com.zalronix.jnb.view.GlideLoader;
import com.zalronix.jnb.widget.ListViewHeight;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * 申请退款
 */
public class AddRefundActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListViewHeight listView;
    @BindView(R.id.screen_view)
    ScrollView screenView;

    private RefundOrderDetailsListAdapter adapter;
    /**
     * Goods shown in listView; replaced with a freshly parsed list on each load rather than
     * appended to.
     */
    private List<RefundOrderItemInfoBean> infoBean = new ArrayList<>();
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_why)
    TextView tvWhy;

    @BindView(R.id.tv_goods_price_text)
    TextView tvGoodsPriceText;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.et_reason)
    EditText etReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_details;
    }

    private String orderId;

    private RefundOrderInfoBean refundOrderInfoBean;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("退货申请");
        txtDefaultTitle.setText("申请退款");
        // Null when the caller put no "orderId" extra; the same value is sent as order_id by both
        // the info request and the submit.
        orderId = getIntent().getStringExtra("orderId");
        adapter = new RefundOrderDetailsListAdapter(mContext, infoBean, R.layout.item_order_list_item);
        listView.setAdapter(adapter);

        // Three columns, matching the limit of three images checked in onClick.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        photoAdapter = new SingleImgAdapter();
        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the child with id rl removes an image. The images string is then
                // rebuilt from the remaining paths, each followed by "||". For example, ["a","b"]
                // gives "a||b||", and removing the last image gives "".
                if (view.getId() == R.id.rl) {
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    images = "";
                    for (Object path : adapter.getData()) images = images + path + "||";
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in initView means the info is fetched again whenever the screen
        // becomes visible, including on return from the image picker; the dialog shown here is
        // dismissed in the callbacks.
        showProgressDialog();
        loadData();

    }

    private void loadData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", orderId);
        // With REQUEST_FAILED_READ_CACHE, a failed request falls back to the stored copy, which
        // CACHE_NEVER_EXPIRE keeps indefinitely; that copy arrives through onCacheSuccess.
        PostRequest<LjbResponse<RefundOrderInfoBean>> request = OkGo.<LjbResponse<RefundOrderInfoBean>>post("https://api.mall.example/api/Order/getRefundInfo")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .params(httpParams)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new JsonCallback<LjbResponse<RefundOrderInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<RefundOrderInfoBean>> response) {
                // Once the activity is finishing, the reply is dropped without touching any views.
                if (isFinishing()) {
                    return;
                }
                dissmissProgressDialog();
                refundOrderInfoBean = response.body().getData();
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<RefundOrderItemInfoBean>>() {
                }.getType();
                // goods_json is a JSON text inside the reply, so it is parsed a second time into
                // the item list through a TypeToken for ArrayList.
                infoBean = gson.fromJson(refundOrderInfoBean.getGoods_json(), type);
                adapter.refreshDatas(infoBean);

                goodsPrice.setText(refundOrderInfoBean.getPrice());
                // The diamond value is a string parsed as a number, so "0" or "0.00" hides the row
                // and anything above zero shows it.
                if (Double.valueOf(refundOrderInfoBean.getDiamond()) > 0) {
                    llDiamond.setVisibility(View.VISIBLE);
                    tvDiamond.setText(refundOrderInfoBean.getDiamond());
                } else {
                    llDiamond.setVisibility(View.GONE);
                }
                tvGoodsPriceText.setText("应退金额￥" + refundOrderInfoBean.getPrice() + "," + "运费￥" + refundOrderInfoBean.getShipping_price());

                // Cleared before refilling so that repeated onStart loads do not duplicate
                // reasons. The labels keep the server order, which the reason dialog relies on
                // when matching a label back to its id.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                for (int i = 0; i < refundOrderInfoBean.getReason_type().size(); i++) {
                    list.add(refundOrderInfoBean.getReason_type().get(i).getValue());
                }


            }

            @Override
            public void onError(Response<LjbResponse<RefundOrderInfoBean>> response) {
                super.onError(response);
                dissmissProgressDialog();
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
            }

            @Override
            public void onCacheSuccess(Response<LjbResponse<RefundOrderInfoBean>> response) {
                super.onCacheSuccess(response);
                // A cached reply is handled exactly like a fresh one.
                onSuccess(response);
            }
        });
    }

    @OnClick({R.id.img_default_return, R.id.tv_why, R.id.ll_add_img, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_add_img:
                // The picker allows one image per trip, so this check caps the total at three.
                if (photoAdapter.getData().size() == 3) {
                    ToastUtils.showShort("最多上传3张图片");
                    return;
                }
                // 打开选择,本次允许选择的数量
                ImagePicker.getInstance()
                        .setTitle("标题")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setMaxCount(1)//设置最大选择图片数目(默认为1，单选)
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                // The picked path comes back through onActivityResult under
                // REQUEST_SELECT_IMAGES_CODE.
                break;
            case R.id.tv_submit:
                //提交退款


                if (TextUtils.isEmpty(tvWhy.getText().toString().trim())) {
                    ToastUtils.showShort("请选择退货原因");
                    ToastUtils.shake(tvWhy);
                    return;
                }

                // The string built here is only logged; the value posted is the images field,
                // which the upload and remove callbacks keep in step with photoAdapter.
                if (photoAdapter.getData().size() > 0) {
                    StringBuffer imageUrls = new StringBuffer();
                    for (int i = 0; i < photoAdapter.getData().size(); i++) {
                        imageUrls.append(photoAdapter.getData().get(i) + "||");
                    }
                    MyLogUtils.Log_e("图片凭证：：" + imageUrls.toString());
                }
                HttpParams httpParams = new HttpParams();
                httpParams.put("order_id", orderId);
                // The id of the chosen reason, or -1 if no label matched.
                httpParams.put("type", type);
                httpParams.put("reason", etReason.getText().toString().trim());
                httpParams.put("images", images);
                MyLogUtils.Log_e(httpParams.toString());

                showProgressDialog("数据提交中...");
                // NO_CACHE, so a submit is always sent to the network and never answered from a
                // stored copy.
                PostRequest<LjbResponse<Object>> request = OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/order/refund")
                        .tag(this)
                        .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                        .params(httpParams)
                        .cacheMode(CacheMode.NO_CACHE);
                request.execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        ToastUtils.showShort("你的退款申请已提交！我们会尽快处理");
                        // A successful submit closes the screen.
                        finish();

                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<Object>> response) {
                        super.onCacheSuccess(response);
                    }
                });

                break;
            case R.id.tv_why:
                // The dialog lists the labels in list. The chosen label is matched against
                // reason_type in order and the first equal value supplies the id, so a label with
                // no match leaves type unchanged.
                new BottomListDialog(mContext, R.style.result_dialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String str) {
                        tvWhy.setText(str);
                        for (int i = 0; i < refundOrderInfoBean.getReason_type().size(); i++) {
                            if (str.equals(refundOrderInfoBean.getReason_type().get(i).getValue())) {
                                type = refundOrderInfoBean.getReason_type().get(i).getId();
                                break;
                            }
                        }

                    }
                }, list).show();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;//放置显示图片的RecyclerView列表

    private SingleImgAdapter photoAdapter;


    private ArrayList<String> mImagePaths;

    /**
     * Request code tying the picker launch in onClick to the check in onActivityResult.
     */
    private static int REQUEST_SELECT_IMAGES_CODE = 10001;//请求选择图片的requestCode

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {//接收选择的结果
            // The picker returns a list even in single-select mode.
            mImagePaths = data.getStringArrayListExtra("selectItems");//获取列表集合，无论单选还是多选都是集合结果

            // Paths are joined with no separator; with a max count of 1 this is just the single
            // picked path.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mImagePaths.size(); i++) {
                sb.append(mImagePaths.get(i));
            }
            showProgressDialog("图片上传中....");
            updataImg(sb.toString());
        }
    }

    /**
     * Sends the file at the given path as the multipart field "file". On success, the first path
     * the server returns is appended after the images already shown.
     */
    private void updataImg(String toString) {
        //上传图片
        HttpParams httpParams = new HttpParams();
        httpParams.put("file",new File(toString));
        PostRequest<LjbResponse<List<String>>> request = OkGo.<LjbResponse<List<String>>>post("https://api.mall.example/api/Util/uploadFiles")
                .isMultipart(true)
                .params(httpParams);
        request.execute(new JsonCallback<LjbResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<String>>> response) {
                if (isFinishing()) {
                    return;
                }
                dissmissProgressDialog();


                // The current images are copied first because setNewData replaces the adapter's
                // whole list.
                List<String> mPaths = new ArrayList<>();
                for (int i = 0; i < photoAdapter.getData().size(); i++) {
                    mPaths.add(photoAdapter.getData().get(i));
                }

                // If the server returns no path, the list stays as it was but images is still
                // rebuilt from it.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    mPaths.add(response.body().getData().get(0));
                }

                images = "";
                for (int i = 0; i < mPaths.size(); i++) {
                    images = images + mPaths.get(i) + "||";
                }
                photoAdapter.setNewData(mPaths);
            }

            @Override
            public void onError(Response<LjbResponse<List<String>>> response) {
                super.onError(response);
                dissmissProgressDialog();
                ToastUtils.showShort("图片上传失败：" + StringUtils.isContainChinese(response.getException().getMessage()));

            }
        });

    }

    /**
     * Server paths of the attached images, each followed by "||"; empty when no image is attached.
     */
    private String images = "";
    /**
     * Reason labels for the dialog, in the same order as reason_type.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays -1 until a reason is chosen in the dialog.
     */
    private int type = -1; //原因...
}
