// Stand-in for the ad network's banner view, which is not served here: no ad ever fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad network answers, so the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
