// Plain stand-in for the Kuaishou ad SDK (not rebuilt): the content page has no content; its
// fragment is an empty androidx Fragment.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public class KsContentPage {

    private final Fragment fragment = new Fragment();

    public Fragment getFragment() {
        return fragment;
    }
}
