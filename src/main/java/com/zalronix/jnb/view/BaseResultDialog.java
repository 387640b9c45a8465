/*
 * The constructor only stores the values; onCreate, run when the dialog is first shown, binds them
 * to the layout's icon, title and message views.
 */
package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.jnb.R;

/**
 * 结果弹窗: an icon, a coloured title and a message, closed with 确定.
 */
public class BaseResultDialog extends Dialog {

    private int iconRes;
    private String title;
    /**
     * A colour string Color.parseColor accepts, e.g. "#2285F5".
     */
    private String titleColor;
    private String content;

    public BaseResultDialog(Context context, int theme, int iconRes, String title, String titleColor, String content) {
        super(context, theme);
        this.iconRes = iconRes;
        this.title = title;
        this.titleColor = titleColor;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_result);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // iconRes must be a drawable resource id.
        ivIcon.setImageResource(iconRes);
        tvTitle.setText(title);
        // parseColor throws IllegalArgumentException on text it cannot read, so an unreadable
        // titleColor makes showing the dialog fail.
        tvTitle.setTextColor(Color.parseColor(titleColor));
        tvContent.setText(content);
        // The dialog closes on 确定 and reports nothing back to the caller.
        findViewById(R.id.tv_sub).setOnClickListener(v -> dismiss());
    }
}
