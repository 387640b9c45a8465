/*
 * Two independent GET requests fill the screen. The detail callback stores the bean and calls
 * refreshDetail, which fills the texts, image strip and tags and picks the collecting or finished
 * section by status. The giver callback replaces the list with the first ten givers. Both requests
 * are issued from initView and again from onRestart, so the data refreshes on every return. Taps
 * are routed by id in onClick, and photos open in PhotoPlayActivity through showPhotos.
 */
package com.zalronix.jnb.ui.we;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.PublicSimpleImageAdapter;
import com.zalronix.jnb.adapter.Tag2Adapter;
import com.zalronix.jnb.adapter.base.PublicGoodGiveListAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.PublicGoodDetailBean;
import com.zalronix.jnb.entity.PublicGoodGiveListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.PhotoPlayActivity;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 互助详情 of the help request passed as "_id" (PublicGood/detail), with its givers
 * (PublicGood/giveList). While collecting (status 2) it offers 帮助 (GiveMoneyActivity) and share;
 * when finished (status 3) it shows the payment record instead.
 */
public class PublicPoolsDetailActivity extends BaseActivity {

    TextView txtDefaultTitle;
    ImageView imageTop;
    ImageView imageTop1;
    ImageView imageTop3;
    TextView tvName;
    TextView tvName1;
    TextView tvName3;
    TextView tvStatusText;
    TextView tvTitle;
    TextView tvGetMoney;
    TextView tvMoney;
    TextView tvGetMoney2;
    TextView tvMoney2;
    TextView tvTotalNum;
    TextView tvTotalUser;
    TextView tvContent;
    TextView tvContent2;
    TextView tvUp;
    LinearLayout llUp;
    ImageView ivUp;
    TextView tvRealname;
    TextView tvIsCard;
    TextView tvDisease;
    TextView tvIsRelation;
    TextView tvHospital;
    TextView tvPaymentCheck;
    TextView tvPaymentName;
    TextView tvPaymentName3;
    TextView tvGiveMoney;
    TextView tvFinishDate;
    TextView tvPayDate;
    RecyclerView rvImage;
    ImageView ivPayImage;
    LinearLayout llStatus;
    LinearLayout llStatus1;
    RecyclerView rvGiveList;
    RecyclerView rvTag;

    /**
     * Read once from "_id" and sent as id with both requests.
     */
    private String id;
    /**
     * Null until the detail arrives; help and the payment image do nothing before that.
     */
    private PublicGoodDetailBean detail;
    private PublicSimpleImageAdapter imageAdapter;
    private Tag2Adapter tagAdapter;
    private PublicGoodGiveListAdapter giveListAdapter;
    /**
     * Whether the full-text view is the one shown; each ll_up tap flips it.
     */
    private boolean contentOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_pools_detail;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("互助详情页面");
        // Runs before any data arrives, so until then the screen shows its layout defaults.
        txtDefaultTitle.setText("互助详情");
        id = getIntent().getStringExtra("_id");

        // Horizontal strip; tapping an image opens all of them in the photo viewer at that
        // position.
        rvImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        imageAdapter = new PublicSimpleImageAdapter();
        // The adapter's list is copied into a new ArrayList because the photo bundle needs that
        // type.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) ->
                showPhotos(new ArrayList<>(imageAdapter.getData()), position));
        rvImage.setAdapter(imageAdapter);

        rvTag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tagAdapter = new Tag2Adapter();
        rvTag.setAdapter(tagAdapter);

        rvGiveList.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning off nested scrolling stops this list from taking part in a parent's nested
        // scroll.
        rvGiveList.setNestedScrollingEnabled(false);
        giveListAdapter = new PublicGoodGiveListAdapter();
        rvGiveList.setAdapter(giveListAdapter);

        // The two requests run at the same time and may finish in either order; neither depends on
        // the other.
        loadDetail();
        loadGiveList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from GiveMoneyActivity: the amounts and the giver list may have changed.
        loadDetail();
        loadGiveList();
    }

    private void loadDetail() {
        // No progress dialog is shown for this request.
        OkGo.<LjbResponse<PublicGoodDetailBean>>get("https://api.mall.example/api/PublicGood/detail")
                .tag(this)
                .params("id", id)
                .execute(new JsonCallback<LjbResponse<PublicGoodDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PublicGoodDetailBean>> response) {
                        if (isFinishing()) return;
                        // The bean is stored before refreshDetail runs because onClick reads it
                        // later for help and for the payment image.
                        detail = response.body().getData();
                        refreshDetail();
                    }

                    @Override
                    public void onError(Response<LjbResponse<PublicGoodDetailBean>> response) {
                        // A failed load leaves any earlier detail on screen and adds a toast.
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    private void loadGiveList() {
        // Only the first page of ten givers is requested.
        OkGo.<LjbResponse<List<PublicGoodGiveListBean>>>get("https://api.mall.example/api/PublicGood/giveList")
                .tag(this)
                .params("id", id)
                .params("page", 1)
                .params("num", 10)
                .execute(new JsonCallback<LjbResponse<List<PublicGoodGiveListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<PublicGoodGiveListBean>>> response) {
                        if (isFinishing()) return;
                        // setNewData replaces the list, so a reload after onRestart does not
                        // duplicate givers.
                        giveListAdapter.setNewData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<PublicGoodGiveListBean>>> response) {
                        // The current giver list stays as it was.
                        super.onError(response);
                    }
                });
    }

    private void refreshDetail() {
        // The owner appears in the header and again in the collecting and the finished sections.
        ImageUtil.loadErrorImageView(mContext, detail.getHead_pic(), imageTop);
        ImageUtil.loadErrorImageView(mContext, detail.getHead_pic(), imageTop1);
        ImageUtil.loadErrorImageView(mContext, detail.getHead_pic(), imageTop3);
        tvName.setText(detail.getNickname());
        tvName1.setText(detail.getNickname());
        tvName3.setText(detail.getNickname());
        tvStatusText.setText(detail.getStatus_text());
        tvTitle.setText(detail.getTitle());
        // Both sections show the same raised and target amounts, e.g. 已筹300元 and 目标1000元 for 300
        // raised of 1000.
        tvGetMoney.setText("已筹" + detail.getGet_money() + "元");
        tvMoney.setText("目标" + detail.getMoney() + "元");
        tvGetMoney2.setText("已筹" + detail.getGet_money() + "元");
        tvMoney2.setText("目标" + detail.getMoney() + "元");
        tvTotalNum.setText(detail.getTotal_num() + "次帮助");
        tvTotalUser.setText(detail.getTotal_user() + "人参与");
        // The story is HTML; the blank lines a closing paragraph leaves are dropped.
        CharSequence content = TextUtils.isEmpty(detail.getContent()) ? "" : Html.fromHtml(detail.getContent());
        // Worked case: "ab\n\n" has length 4; the loop stops at end 2 and the text becomes "ab".
        int end = content.length();
        while (end > 0 && Character.isWhitespace(content.charAt(end - 1))) {
            end--;
        }
        // Only the end is trimmed, so leading spacing and inner line breaks are kept.
        content = content.subSequence(0, end);
        tvContent.setText(content);
        // Both story views get identical text; onClick only swaps which one is visible.
        tvContent2.setText(content);
        tvRealname.setText(detail.getRealname());
        tvIsCard.setText(detail.getIs_card());
        tvDisease.setText(detail.getDisease());
        tvIsRelation.setText(detail.getIs_relation());
        tvHospital.setText(detail.getHospital());
        // Patient photos first, then the hospital papers.
        List<String> images = new ArrayList<>();
        // Either list may be null. With 2 user photos and 3 hospital papers the strip holds 5
        // images, with the papers at positions 2 to 4.
        if (detail.getUser_images() != null) {
            images.addAll(detail.getUser_images());
        }
        if (detail.getHospital_images() != null) {
            images.addAll(detail.getHospital_images());
        }
        imageAdapter.setNewData(images);
        tagAdapter.setNewData(detail.getTags());

        // Any status other than 3 shows the collecting section.
        if (detail.getStatus() == 3) {
            llStatus.setVisibility(View.GONE);
            llStatus1.setVisibility(View.VISIBLE);
            // Payment fields and the payment image are filled only in the finished case.
            tvPaymentCheck.setText(detail.getPayment_check());
            tvPaymentName.setText(detail.getPayee_name());
            tvPaymentName3.setText(detail.getPayer_name());
            tvGiveMoney.setText(detail.getGive_money() + "元");
            tvFinishDate.setText(detail.getFinish_date());
            tvPayDate.setText(detail.getPay_date());
            ImageUtil.loadErrorImageView(mContext, detail.getPay_image(), ivPayImage);
        } else {
            llStatus.setVisibility(View.VISIBLE);
            llStatus1.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps by view id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_up:
                // Toggles between the clipped text and the full text.
                contentOpen = !contentOpen;
                tvContent.setVisibility(contentOpen ? View.GONE : View.VISIBLE);
                tvContent2.setVisibility(contentOpen ? View.VISIBLE : View.GONE);
                tvUp.setText(contentOpen ? "收起" : "展开全文");
                // The arrow turns 180 degrees while open and back to 0 when closed.
                ivUp.setRotation(contentOpen ? 180 : 0);
                break;
            case R.id.iv_pay_image:
                // Opens the payment image on its own, at index 0, once the detail has arrived and
                // has one.
                if (detail != null && !TextUtils.isEmpty(detail.getPay_image())) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(detail.getPay_image());
                    showPhotos(list, 0);
                }
                break;
            case R.id.tv_help:
                if (detail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Concatenating with "" turns each value into a String, matching
                // GiveMoneyActivity's getStringExtra reads. A number such as 42 becomes "42" and a
                // null becomes "null".
                bundle.putString("_name", "" + detail.getNickname());
                bundle.putString("_id", "" + detail.getId());
                bundle.putString("_head_pic", "" + detail.getHead_pic());
                bundle.putString("_userId", "" + detail.getUser_id());
                startActivity(GiveMoneyActivity.class, bundle);
                break;
            // Both share ids open the same poster screen and pass no extras.
            case R.id.tv_share1:
            case R.id.tv_share:
                startActivity(SharePosterActivity.class, null);
                break;
        }
    }

    /**
     * Builds the bundle PhotoPlayActivity is started with; index is the position in images to open
     * first, e.g. 1 for the second photo.
     */
    private void showPhotos(ArrayList<String> images, int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", images);
        bundle.putInt("curIndex", index);
        startActivity(PhotoPlayActivity.class, bundle);
    }
}
