// Stand-in for the ironSource ad SDK: the banner view, under the name the code calls. It shows a
// plain placeholder of one solid colour at the banner's size; ac loads it and calls its listener.
package com.ironsource.d;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.d.g.a_2;

public class ad extends FrameLayout {
    a_2 listener;

    ad(Activity activity, w size) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
        setBackgroundColor(Color.rgb(30, 110, 200));
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
