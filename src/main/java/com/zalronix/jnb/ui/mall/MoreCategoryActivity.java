/*
 * Shows a titled screen whose content area holds a ShopMallFragment and whose back icon acts like
 * the system back key.
 */
package com.zalronix.jnb.ui.mall;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.main.tab.ShopMallFragment;
import com.zalronix.jnb.utils.MyLogUtils;

public class MoreCategoryActivity extends BaseActivity {

    private ImageView ivReturn;
    private TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_category;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("更多分类");
        ivReturn = findViewById(R.id.img_default_return);
        tvTitle = findViewById(R.id.txt_default_title);
        tvTitle.setText("更多分类");
        ivReturn.setOnClickListener((v) -> {
            onBackPressed();
        });
        // replace puts the fragment into fl_content, removing any fragment already there; it runs
        // on each initView call.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new ShopMallFragment()).commit();
    }
}
