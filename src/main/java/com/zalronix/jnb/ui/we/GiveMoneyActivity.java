/*
 * Donation screen for one help request. The header shows the owner's name and picture from the
 * intent, a three-column grid offers fixed amounts, and submit posts the typed amount. Tapping a
 * preset copies its value into the amount field, so the field, not the grid, is what is sent; a
 * typed amount works the same way. Submission is skipped when CommonUtil.isFastClick says so,
 * rejects amounts that do not parse above zero, and closes the screen on success.
 */
package com.zalronix.jnb.ui.we;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.GiveMoneyChooseAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.GiveMoneyBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱心互助: give money to one help request. The callers pass "_id" (the request), "_name" and
 * "_head_pic" (its owner) and "_userId" as strings. A preset amount fills the amount field; the
 * amount and an optional message go to PublicGood/help.
 */
public class GiveMoneyActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    TextView txtDefaultTitle;
    ImageView imageTop;
    TextView tvName;
    EditText etMoney;
    EditText etMsg;

    /**
     * Preset amounts in grid order; with three columns they make two rows.
     */
    private static final String[] AMOUNTS = {"10", "20", "50", "100", "200", "500"};
    private GiveMoneyChooseAdapter adapter;
    /**
     * Sent unchanged as the id parameter; null if the caller gave no "_id".
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_money;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("爱心互助页面");
        txtDefaultTitle.setText("爱心互助");
        id = getIntent().getStringExtra("_id");
        tvName.setText(getIntent().getStringExtra("_name"));
        ImageUtil.loadErrorImageView(mContext, getIntent().getStringExtra("_head_pic"), imageTop);

        List<GiveMoneyBean> amounts = new ArrayList<>();
        for (String amount : AMOUNTS) {
            GiveMoneyBean bean = new GiveMoneyBean();
            bean.setMoney(amount);
            amounts.add(bean);
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new GiveMoneyChooseAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(amounts);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Marks the tapped preset in the adapter and puts the cursor after the copied amount,
            // e.g. after the last 0 of 100.
            adapter.setPosition(position);
            etMoney.setText(adapter.getData().get(position).getMoney());
            etMoney.setSelection(etMoney.getText().length());
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_submit:
                // This check comes before the field is read, so a tap rejected here never shows
                // the amount toast.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                String money = etMoney.getText().toString().trim();
                // Negative text such as -5, and 0, are refused along with unparsable text. The
                // trimmed string, not the parsed number, is what gets sent, e.g. "10.50" stays
                // "10.50".
                if (amountOf(money) <= 0) {
                    ToastUtils.showShort("请输入互助金额");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                give(money, etMsg.getText().toString().trim());
                break;
        }
    }

    /**
     * 0 for empty or unparsable text such as ".", so both are refused like a zero amount.
     */
    private double amountOf(String money) {
        if (TextUtils.isEmpty(money)) {
            return 0;
        }
        try {
            // Accepts any form Double understands, such as 1e2 (100), so such text passes the
            // check too.
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void give(String money, String msg) {
        showProgressDialog();
        // Posts the amount text as typed after trimming, together with the message, which may be
        // empty.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/PublicGood/help")
                .tag(this)
                .params("id", id)
                .params("money", money)
                .params("msg", msg)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Responses that arrive after the screen began finishing are ignored.
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        ToastUtils.showShort("感谢您的爱心互助");
                        // Closing returns to the caller; when that is the detail screen, its
                        // onRestart reloads the amounts.
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        if (isFinishing()) return;
                        dissmissProgressDialog();
                        // An error keeps the screen open with the amount and message intact for
                        // another try. The toast text comes from StringUtils.isContainChinese.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}
