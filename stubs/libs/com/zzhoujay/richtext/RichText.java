// Replacement for RichText (com.zzhoujay.richtext): only what this app calls; the HTML is shown
// with Html.fromHtml, without loading images.
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class RichText {
    private TextView mTextView;

    private RichText(TextView textView) {
        mTextView = textView;
    }

    public static Builder from(String source) {
        return new Builder(source);
    }

    /** Lets go of the TextView; its text stays. */
    public void clear() {
        mTextView = null;
    }

    public static class Builder {
        private final String mSource;

        Builder(String source) {
            mSource = source == null ? "" : source;
        }

        /** Image sizing has nothing to do here, since images are not loaded. */
        public Builder autoFix(boolean autoFix) {
            return this;
        }

        @SuppressWarnings("deprecation")
        public RichText into(TextView textView) {
            textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(mSource));
            return new RichText(textView);
        }
    }
}
