/*
 * Shows a question-and-answer page. It reads the "title" and "type" extras from the intent, puts
 * the title in the header, and places an AnswersFragment for that type in fl_content. The back
 * arrow goes through the normal back handling.
 */
package com.zalronix.jnb.ui.we;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.we.fragment.AnswersFragment;
import com.zalronix.jnb.utils.MyLogUtils;

public class CommonQuestionActivity extends BaseActivity {

    private ImageView mImgDefaultReturn;
    private TextView mTxtDefaultTitle;

    private String type;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("常见问题页面");
        return R.layout.activity_common_question;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e(getIntent().getStringExtra("title"));
        // If the extra is absent, type is null and is passed to AnswersFragment.getInstance as-is.
        type = getIntent().getStringExtra("type");
        mImgDefaultReturn = findViewById(R.id.img_default_return);
        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
        mTxtDefaultTitle.setText(getIntent().getStringExtra("title"));
        // replace swaps out any fragment already in fl_content, and the transaction is not added
        // to the back stack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, AnswersFragment.getInstance(type)).commit();
        initEvent();
    }

    private void initEvent() {
        // Uses onBackPressed rather than finish, so the arrow behaves like the system back key.
        mImgDefaultReturn.setOnClickListener(view -> onBackPressed());
    }
}
