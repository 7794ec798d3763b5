/*
 * Inflates a native ad layout, fills its asset views from a NativeAd and puts the result into a
 * container, all inside the constructor. The asset views are registered with the NativeAdView
 * first. Then headline, body, call to action, icon, price, store, rating and advertiser are read
 * and bound, and missing optional assets are hidden; the background color follows night mode.
 * setNativeAd runs only after every view is bound, and after that the container is cleared and
 * given the new view.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import apace.mymedicalreports.R;

import app.core.AppUtils;

import com.google.android.gms.ads.internal.util.AdLog;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.internal.ads.NativeAdImpl;

public class NativeAdViewBuilder {

    public final NativeAd nativeAd;
    public final FrameLayout container;
    public final Context context;

    /**
     * nativeAd must be a NativeAdImpl, because every asset read casts to it and any other type
     * would throw ClassCastException.
     */
    public NativeAdViewBuilder(NativeAd nativeAd, FrameLayout container, Context context) {
        this.nativeAd = nativeAd;
        this.container = container;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Stays null if the second advertiser read throws, and the advertiser view then shows no
        // text.
        String advertiser = null;
        // With a null root, the layout_ attributes on the layout's root are not applied; the
        // container sets the layout params when it adds the view at the end.
        View myNativeAdView = inflater.inflate(R.layout.ad_nativeadview_layout, null);

        NativeAdView adView = myNativeAdView.findViewById(R.id.ad_view);

        // Set the ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        LinearLayout layout_nativeadview = myNativeAdView.findViewById(R.id.layout_nativeadview);
        // The background follows the AppUtils.isNightMode(context) result at build time.
        boolean isNightMode = AppUtils.isNightMode(context);
        layout_nativeadview.setBackgroundColor(context.getResources().getColor(
                isNightMode ? R.color.ad_gradient_a_1_darkmode : R.color.ad_gradient_a_1_lightmode));

        TextView headlineView = (TextView) adView.getHeadlineView();
        String headline;
        // Every asset read may throw RemoteException; it goes to AdLog.error and the value
        // becomes null, and setText(null) leaves the view empty.
        try {
            headline = ((NativeAdImpl) nativeAd).assets.getHeadline();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            headline = null;
        }
        headlineView.setText(headline);

        TextView bodyView = (TextView) adView.getBodyView();
        String body;
        try {
            body = ((NativeAdImpl) nativeAd).assets.getBody();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            body = null;
        }
        bodyView.setText(body);

        Button callToActionView = (Button) adView.getCallToActionView();
        String callToAction;
        try {
            callToAction = ((NativeAdImpl) nativeAd).assets.getCallToAction();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            callToAction = null;
        }
        callToActionView.setText(callToAction);

        // These assets may be missing, so check before trying to display them.
        if (((NativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((NativeAdImpl) nativeAd).icon.drawable);
        }

        String price;
        try {
            price = ((NativeAdImpl) nativeAd).assets.getPrice();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            price = null;
        }
        // Only a null price hides the view; an empty string still shows an empty price view.
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            TextView priceView = (TextView) adView.getPriceView();
            String priceText;
            try {
                priceText = ((NativeAdImpl) nativeAd).assets.getPrice();
            } catch (RemoteException ex) {
                AdLog.error("", ex);
                priceText = null;
            }
            priceView.setText(priceText);
        }

        String store;
        try {
            store = ((NativeAdImpl) nativeAd).assets.getStore();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            store = null;
        }
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            TextView storeView = (TextView) adView.getStoreView();
            String storeText;
            try {
                storeText = ((NativeAdImpl) nativeAd).assets.getStore();
            } catch (RemoteException ex) {
                AdLog.error("", ex);
                storeText = null;
            }
            storeView.setText(storeText);
        }

        // A null getStarRating() hides the rating bar. Otherwise its float value becomes the
        // rating.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }

        String advertiserName;
        try {
            advertiserName = ((NativeAdImpl) nativeAd).assets.getAdvertiser();
        } catch (RemoteException ex) {
            AdLog.error("", ex);
            advertiserName = null;
        }
        if (advertiserName == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            TextView advertiserView = (TextView) adView.getAdvertiserView();
            try {
                advertiser = ((NativeAdImpl) nativeAd).assets.getAdvertiser();
            } catch (RemoteException ex) {
                AdLog.error("", ex);
            }
            advertiserView.setText(advertiser);
        }

        // The body is collapsed with GONE rather than INVISIBLE, so a null body frees its space;
        // its text was already set to null above.
        if (body == null) {
            adView.getBodyView().setVisibility(View.GONE);
        }

        // Runs after all asset views are set and bound, so the SDK sees the finished views when it
        // ties the ad to this NativeAdView.
        adView.setNativeAd(nativeAd);

        // Clearing first means a builder made for the same container replaces the previous ad
        // instead of adding a second one beside it.
        container.removeAllViews();
        container.addView(myNativeAdView);
    }
}
