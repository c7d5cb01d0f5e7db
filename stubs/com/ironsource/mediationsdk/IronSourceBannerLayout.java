// Stand-in for the ironSource ad SDK: the banner view. It shows a plain placeholder of one solid
// colour at the banner's size; IronSource loads it and calls its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
        setBackgroundColor(Color.rgb(30, 110, 200));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
