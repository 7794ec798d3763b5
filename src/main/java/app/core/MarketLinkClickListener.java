/*
 * Opens the store page of the app whose package id sits at the stored index in links. It first
 * tries the market: scheme and, if no app handles that, falls back to the web store address.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import apace.mymedicalreports.AltreAppActivity;

public class MarketLinkClickListener implements View.OnClickListener {

    public final AltreAppActivity activity;
    public final String[] links;
    public final int index;

    public MarketLinkClickListener(AltreAppActivity activity, String[] links, int index) {
        this.activity = activity;
        this.links = links;
        this.index = index;
    }

    @Override
    public void onClick(View view) {

        // The entry at the stored index is appended after "id="; for example, index 1 uses the
        // second entry of links.
        Uri uri = Uri.parse("market://details?id=" + links[this.index]);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + links[this.index])));
        }

    }
}
