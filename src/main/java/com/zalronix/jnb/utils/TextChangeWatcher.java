package com.zalronix.jnb.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * Enables the submit view only while every field of the list holds text; add the same watcher
 * setup to each field so any edit re-checks all of them.
 */
public class TextChangeWatcher implements TextWatcher {

    private List<EditText> editTexts;
    private TextView button;

    public TextChangeWatcher(List<EditText> editTexts, TextView button) {
        this.editTexts = editTexts;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                button.setEnabled(false);
                return;
            }
        }
        button.setEnabled(true);
    }
}
