package com.zalronix.jnb.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * Like TextChangeWatcher, but blanks count as empty: the submit view is enabled only while every
 * field holds text other than spaces.
 */
public class TextChangeUtils implements TextWatcher {

    private List<EditText> editTexts;
    private TextView button;

    public TextChangeUtils(List<EditText> editTexts, TextView button) {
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
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            if (editText.getText().toString().trim().isEmpty()) {
                allFilled = false;
                break;
            }
        }
        button.setEnabled(allFilled);
    }
}
