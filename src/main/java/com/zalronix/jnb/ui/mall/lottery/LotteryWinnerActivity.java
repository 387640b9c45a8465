/*
 * Shows a winner list handed over in the launch intent, without any request of its own.
 * actionToActivity stores the list under the key initView reads, and initView passes it straight
 * to the adapter.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.LotteryWinnerAdapter2;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.LotteryUser;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * 中奖名单: the full winner list the detail page already loaded, passed in as a parcelable list.
 */
public class LotteryWinnerActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_winner;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("中奖名单");
        txtDefaultTitle.setText("中奖名单");
        // Read under the same key actionToActivity writes; a launch without this extra yields null
        // here.
        ArrayList<LotteryUser> winners = getIntent().getParcelableArrayListExtra("winners");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LotteryWinnerAdapter2 adapter = new LotteryWinnerAdapter2();
        mRecyclerView.setAdapter(adapter);
        // The empty view goes in before the data, so an empty winner list shows it at once.
        adapter.setEmptyView(getEmptyView(mRecyclerView));
        adapter.setNewData(winners);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    /**
     * Build launch intents here so the extra key matches the one initView reads.
     */
    public static Intent actionToActivity(Context context, ArrayList<LotteryUser> winners) {
        Intent intent = new Intent(context, LotteryWinnerActivity.class);
        // Each LotteryUser is written into the intent as a Parcelable.
        intent.putParcelableArrayListExtra("winners", winners);
        return intent;
    }
}
