// Replacement for lcw ImagePicker's image loader contract (com.lcw.library.imagepicker): the app's
// loader implements it; this replacement shows the system picker, so it never calls it.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
