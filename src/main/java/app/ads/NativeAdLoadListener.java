/*
 * Receives Facebook native ad events for an activity and an optional dialog. On load, it finds the
 * container in the dialog or else the activity, fills it with an inflated Facebook layout, binds
 * the ad's text and registers the view for clicks. The layout and container are kept in AdHelper's
 * static fields. On a load error under "FB" priority, it falls back to a Google native ad for the
 * same activity and dialog; the other callbacks only log.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.albenor.gujarativartaforkids.R;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdLoadListener implements NativeAdListener {
    public final Activity activity;
    public final Dialog dialog;

    public NativeAdLoadListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e("Downloaded", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e("onError", "Native ad failed to load: " + adError.getErrorMessage());
        // Starts at -1, so an unknown or missing priority matches neither case and triggers no
        // fallback.
        int priority = -1;
        String adPriority = AdHelper.prefs.getString("ad_priority", "defValue");
        switch (adPriority.hashCode()) {
            case 2236:
                if (adPriority.equals("FB")) {
                    priority = 0;
                }
                break;
            case 2138589785:
                if (adPriority.equals("Google")) {
                    priority = 1;
                }
                break;
        }
        // Only when Facebook was the first choice does its failure move to Google. Under "Google"
        // priority, Facebook was already the fallback, so stopping here keeps the two from calling
        // each other in a loop.
        if (priority == 0) {
            AdHelper.loadGoogleNativeAd(activity, dialog);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("onAdLoaded", "Native ad is loaded and ready to be displayed!");

        // Acts only for the ad currently held in AdHelper.fbNativeAd; a callback from any other ad
        // object is ignored.
        if (AdHelper.fbNativeAd != null && AdHelper.fbNativeAd == ad) {

            // A given dialog is searched first, so the ad goes into the dialog's container rather
            // than one in the activity behind it.
            AdHelper.fbNativeLayout = (NativeAdLayout) (this.dialog != null ? this.dialog.findViewById(R.id.native_ad_container) : this.activity.findViewById(R.id.native_ad_container));
            // Drops the views registered by any earlier bind before the new layout is registered
            // for interaction.
            AdHelper.fbNativeAd.unregisterView();


            LayoutInflater inflater = LayoutInflater.from(this.activity);

            // Add the Ad view into the ad container.
            NativeAdLayout nativeAdLayout = AdHelper.fbNativeLayout;
            // Inflated with attachToRoot false so the layout params come from the container; the
            // view is added by hand once the container is cleared.
            AdHelper.linearContainer = (LinearLayout) inflater.inflate(R.layout.layout_native_facebook, nativeAdLayout, false);
            // Cleared first so that a repeated load replaces the shown ad instead of stacking it.
            AdHelper.fbNativeLayout.removeAllViews();
            AdHelper.fbNativeLayout.addView(AdHelper.linearContainer);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = (LinearLayout) AdHelper.linearContainer.findViewById(R.id.ad_choices_container);
            // Built for the same ad and layout the ad is bound to, then placed first in a cleared
            // container so only one AdChoices icon shows.
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, AdHelper.fbNativeAd, AdHelper.fbNativeLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = (MediaView) AdHelper.linearContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView) AdHelper.linearContainer.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = (MediaView) AdHelper.linearContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) AdHelper.linearContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = (TextView) AdHelper.linearContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = (TextView) AdHelper.linearContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) AdHelper.linearContainer.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(AdHelper.fbNativeAd.getAdvertiserName());
            nativeAdBody.setText(AdHelper.fbNativeAd.getAdBodyText());
            nativeAdSocialContext.setText(AdHelper.fbNativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(AdHelper.fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(AdHelper.fbNativeAd.getAdCallToAction());
            sponsoredLabel.setText(AdHelper.fbNativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button are passed as clickable views; the
            // media and icon views are passed to registration separately.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            AdHelper.fbNativeAd.registerViewForInteraction(AdHelper.linearContainer, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d("onAdClicked", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("LoggingImpression", "Native ad impression logged!");
    }
}
