/*
 * Shows a title and a single drawable passed in the launching intent, with a return button that
 * closes the screen. initView reads the "_path" extra as a drawable resource id, which defaults to
 * 0, and reads "_title" as the title text.
 */
package com.zalronix.jnb.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.utils.MyLogUtils;

public class ImageContentActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.iv_content)
    ImageView ivContent;

    private int path;

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("图片说明页面通用");
        return R.layout.activity_image_content;
    }

    @Override
    protected void initView() {
        path = getIntent().getIntExtra("_path", 0);
        txtDefaultTitle.setText(getIntent().getStringExtra("_title"));
        ivContent.setImageResource(path);
    }
}
