// Stand-in for the ad SDK's AdView (banner): no network; a load shows a "Test ad" banner of its own at
// the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /** Loads an ad: the test banner, sized to the ad size in dp. */
    public void loadAd(AdRequest request) {
        // With no ad size set this throws NullPointerException; the SDK throws
        // IllegalStateException unless both size and ad unit ID are set.
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText("Test ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(banner, new LayoutParams(Math.round(adSize.getWidth() * density),
                Math.round(adSize.getHeight() * density), Gravity.CENTER_HORIZONTAL));
    }
}
