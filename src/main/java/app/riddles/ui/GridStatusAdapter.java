/*
 * Shows a grid of quote cards, each with copy, share, social-share, favorite and show-answer
 * buttons, and fills null entries in items with native ads. The copy and share buttons act when
 * their LikeButton animation ends. Favorites live in a FavoritesStore built from the activity:
 * each bind reads the stored list to set the heart, and each heart tap rewrites that list. Ads
 * reach the adapter through addAd, which also turns ads on. destroyAds releases the ads that were
 * collected.
 */
package app.riddles.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.like.LikeButton;
import com.like.OnLikeListener;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.quotes.data.FavoritesStore;
import model.Quote;
import toast.CustomToast;
import branelix.com.riddles_on_off.R;

public class GridStatusAdapter extends RecyclerView.Adapter {
    private final List<Quote> items;
    /**
     * Starts false, so ad slots stay empty until addAd or setAdsEnabled(true) is called.
     */
    private Boolean adsEnabled = false;
    /**
     * Pool that each ad slot picks from at random, so one ad can appear in several slots.
     */
    private final List<NativeAd> nativeAds = new ArrayList<>();
    private final Activity activity;
    /**
     * When true, removing a favorite also removes that row from items.
     */
    private final Boolean removeOnUnlike;
    /**
     * Used for the answer dialog. During ad binding it is cast to Activity to reach its layout
     * inflater.
     */
    private final Context context;

    public GridStatusAdapter(Context context, List<Quote> items, Activity activity, boolean removeOnUnlike) {
        this.items = items;
        this.activity = activity;
        this.removeOnUnlike = removeOnUnlike;
        this.context = context;
    }

    /**
     * Runs after the copy button's animation ends. It returns the button to unliked, then copies
     * the row's text.
     */
    private void onCopyLiked(StatusViewHolder holder, String text, LikeButton button) {
        holder.copyButton.setLiked(false);
        copyStatus(text);
    }

    /**
     * Same pattern as the copy handler: resets the share button, then opens the share chooser.
     */
    private void onShareLiked(StatusViewHolder holder, String text, LikeButton button) {
        holder.shareButton.setLiked(false);
        shareStatus(text);
    }

    /**
     * Resets the social-share button, then hands the text to shareToFacebook.
     */
    private void onFacebookLiked(StatusViewHolder holder, String text, LikeButton button) {
        holder.faceButton.setLiked(false);
        shareToFacebook(text);
    }

    /**
     * The dialog buttons read the text currently shown in the answer view, not the value captured
     * at bind time.
     */
    private void shareToFacebookText(EmojiconTextView answerText, View v) {
        String txt = String.valueOf(answerText.getText());
        shareToFacebook(txt);
    }

    private void copyEmojiText(EmojiconTextView answerText, View v) {
        String txt = String.valueOf(answerText.getText());
        copyStatus(txt);
    }

    private void shareEmojiText(EmojiconTextView answerText, View v) {

        String txt = String.valueOf(answerText.getText());
        shareStatus(txt);
    }

    /**
     * Static helper so that the close button's lambda only needs to dismiss the dialog it was
     * given.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Inflates answer_dialog, shows the answer of the item at the given position, and wires the
     * four dialog buttons after the dialog is shown.
     */
    private void showAnswer(int position, View view) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        LayoutInflater factory = LayoutInflater.from(context);
        final View textEntryView = factory.inflate(R.layout.answer_dialog, null);

        dialog.setView(textEntryView);
        final AlertDialog alertDialog = dialog.create();
        // Touches outside the dialog do not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        // requireNonNull throws if the dialog has no window. Otherwise the window background
        // becomes transparent.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        final LikeButton face = textEntryView.findViewById(R.id.face);
        final LikeButton close = textEntryView.findViewById(R.id.close);

        final LikeButton copy = textEntryView.findViewById(R.id.copy);
        final LikeButton share = textEntryView.findViewById(R.id.share);


        EmojiconTextView answerText = textEntryView.findViewById(R.id.text_answer);

        // Reads items at the position captured when the row was bound.
        answerText.setText(items.get(position).getAnswer());

        alertDialog.show();
        face.setOnClickListener(v -> shareToFacebookText(answerText, v));
        copy.setOnClickListener(v -> copyEmojiText(answerText, v));
        share.setOnClickListener(v -> shareEmojiText(answerText, v));
        close.setOnClickListener(v -> dismissDialog(alertDialog, v));

    }

    /**
     * Holder for an ad slot. The container starts empty and receives an inflated NativeAdView
     * during binding.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adContainer;

        private AdViewHolder(View view) {
            super(view);

            this.adContainer = view.findViewById(R.id.rl_native_ad);


        }


    }

    /**
     * First registers each asset view with the NativeAdView. Then, for each optional asset, it
     * hides the view when the ad has no value and otherwise fills and shows it. The headline is
     * always set.
     */
    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // Body, call-to-action, price, store, rating and advertiser use INVISIBLE, which keeps
        // their space in the layout.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon uses GONE, so a missing icon collapses its space.
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());

            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaches the ad only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        private final EmojiconTextView statusText;
        private final LikeButton copyButton;
        private final LikeButton shareButton;
        private final LikeButton faceButton;
        private final LikeButton favButton;

        private final ImageView showAnswerButton;

        public StatusViewHolder(View view) {
            super(view);


            // Each findViewById result is kept for the holder's life, so binding never searches
            // the view tree again.
            this.statusText = view.findViewById(R.id.auto_fit_text_view_item_status_q);
            this.copyButton = view.findViewById(R.id.like_button_copy_status_item_q);
            this.shareButton = view.findViewById(R.id.like_button_share_status_item_q);
            this.faceButton = view.findViewById(R.id.like_button_face_status_item_q);
            this.favButton = view.findViewById(R.id.like_button_fav_status_item_q);

            this.showAnswerButton = view.findViewById(R.id.like_button_show_answer_item_q);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Null entries are ad slots; their view types are -1000 and below.
    @Override
    public int getItemViewType(int position) {
        // For example, a null entry at position 4 gives -1004, and a quote at position 4 gives 4.
        // Every position therefore has its own view type, so RecyclerView pools holders per
        // position.
        return this.items.get(position) == null ? -(position + 1000) : position;
    }

    /**
     * Adding any ad also turns adsEnabled on.
     */
    public void addAd(NativeAd ad) {
        nativeAds.add(ad);
        adsEnabled = true;
    }

    /**
     * The copied text gets two trailing newlines and an empty clip label, then a success toast is
     * shown.
     */
    public void copyStatus(String text) {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text + "\n\n"));
        CustomToast.success(this.activity.getApplicationContext(), this.activity.getString(R.string.copy_trans), Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Destroys the ads in list order. An exception stops the loop and is printed.
     */
    public void destroyAds() {
        try {
            for (int i = 0; i < nativeAds.size(); i++) {
                nativeAds.get(i).destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof StatusViewHolder) {
            StatusViewHolder statusHolder = (StatusViewHolder) holder;
            // The text is read once and shared by the three button lambdas below.
            String text = this.items.get(position).getText();

            statusHolder.statusText.setText(text);

            statusHolder.copyButton.setOnAnimationEndListener(likeButton -> onCopyLiked(statusHolder, text, likeButton));

            statusHolder.shareButton.setOnAnimationEndListener(likeButton -> onShareLiked(statusHolder, text, likeButton));

            statusHolder.faceButton.setOnAnimationEndListener(likeButton -> onFacebookLiked(statusHolder, text, likeButton));

            // The lambda captures this bind's position.
            statusHolder.showAnswerButton.setOnClickListener(view -> showAnswer(position, view));

            // A new store is created on each bind, and the whole favorites list is read. A null
            // result is treated as empty.
            FavoritesStore favoritesStore = new FavoritesStore(this.activity);
            List<Quote> favs = favoritesStore.getFavorites();

            if (favs == null) {

                favs = new ArrayList<>();

            }


            // Matches by id equality. The loop keeps scanning after a match, but the result is
            // only true or false.
            boolean fav = false;
            for (int i = 0; i < favs.size(); i++) {

                if (favs.get(i).getId().equals(this.items.get(position).getId())) {
                    fav = true;
                }

            }

            statusHolder.favButton.setLiked(fav);

            // Both callbacks re-read the store and toggle by membership, not by which callback
            // fired. If the item is absent it is added and the heart is set on; otherwise every
            // entry with its id is dropped. For example, with favs [A, B] and item B, B is found,
            // [A] is saved, and the heart turns off.
            statusHolder.favButton.setOnLikeListener(new OnLikeListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void liked(LikeButton likeButton) {

                    List<Quote> favs = favoritesStore.getFavorites();
                    if (favs == null) {

                        favs = new ArrayList<>();

                    }


                    boolean contain = false;


                    for (int j = 0; j < favs.size(); j++) {
                        // A failed comparison for one entry is ignored, and the scan goes on to
                        // the next entry.
                        try {
                            if (favs.get(j).getId().equals(items.get(position).getId())) {

                                contain = true;
                            }
                        } catch (Exception e) {

                        }
                    }

                    if (contain == false) {

                        // Copies the list before adding, so the list read from the store is not
                        // changed in place.
                        List<Quote> newFavs = new ArrayList<>(favs);
                        newFavs.add(items.get(position));
                        favoritesStore.saveFavorites(newFavs);
                        statusHolder.favButton.setLiked(true);
                    } else {

                        List<Quote> newFavs = new ArrayList<>();

                        for (int k = 0; k < favs.size(); k++) {

                            if (!favs.get(k).getId().equals(items.get(position).getId())) {
                                newFavs.add(favs.get(k));
                            }


                        }
                        // The row is removed from items before the store is saved, and
                        // notifyDataSetChanged rebinds every row.
                        if (removeOnUnlike) {
                            items.remove(position);
                            notifyDataSetChanged();
                        }

                        favoritesStore.saveFavorites(newFavs);
                        statusHolder.favButton.setLiked(false);
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void unLiked(LikeButton likeButton) {

                    // Repeats the toggle in liked. Here a comparison that throws is not caught.
                    List<Quote> favs = favoritesStore.getFavorites();
                    if (favs == null) {

                        favs = new ArrayList<>();

                    }


                    boolean contain = false;


                    for (int j = 0; j < favs.size(); j++) {

                        if (favs.get(j).getId().equals(items.get(position).getId())) {
                            contain = true;
                        }

                    }

                    if (contain == false) {
                        List<Quote> newFavs = new ArrayList<>(favs);
                        newFavs.add(items.get(position));
                        favoritesStore.saveFavorites(newFavs);
                        statusHolder.favButton.setLiked(true);
                    } else {

                        List<Quote> newFavs = new ArrayList<>();

                        for (int k = 0; k < favs.size(); k++) {

                            if (!favs.get(k).getId().equals(items.get(position).getId())) {
                                newFavs.add(favs.get(k));
                            }


                        }

                        if (removeOnUnlike) {
                            items.remove(position);
                            notifyDataSetChanged();
                        }
                        favoritesStore.saveFavorites(newFavs);
                        statusHolder.favButton.setLiked(false);
                    }
                }
            });
        } else if (holder instanceof AdViewHolder && adsEnabled) {
            // Fills a slot only when its container is empty and at least one ad exists, so a
            // holder that already shows an ad keeps it on rebind.
            if (((AdViewHolder)holder).adContainer.getChildCount() == 0 && nativeAds.size() >= 1) {
                int adNumber;
                try {
                   // Picks an index from 0 to size - 1. For example, with 3 ads it picks 0, 1 or
                   // 2.
                   adNumber = new Random().nextInt(nativeAds.size());

                    // Inflated without a parent, then placed in the container after any old
                    // children are removed. Any failure here leaves the slot as it was.
                    NativeAdView nativeAdView = (NativeAdView) ((Activity) (this.context)).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
                    populateAdView(nativeAds.get(adNumber), nativeAdView);
                    ((AdViewHolder)holder).adContainer.removeAllViews();
                    ((AdViewHolder)holder).adContainer.addView(nativeAdView);
                    ((AdViewHolder)holder).adContainer.setVisibility(View.VISIBLE);
                }catch (Exception e){
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types of -1000 or less get the ad layout; all others get the quote layout.
        return viewType <= -1000 ?
                new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ads, parent, false)) :
                new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_q, parent, false));
    }

    /**
     * Turning ads off stops empty slots from being filled. Ads already placed in containers stay.
     */
    public void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    /**
     * Sends the text with two trailing newlines through a system chooser titled from string
     * resources.
     */
    public void shareStatus(String text) {


        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n");

        this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getString(R.string.share_hala)));
    }

    /**
     * setPackage limits the send intent to one app. The text also goes to the clipboard after a
     * successful start.
     */
    public void shareToFacebook(String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.facebook.katana");
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n");
        // If no activity in that package handles the intent, ActivityNotFoundException is thrown.
        // An error toast is then shown, and the clipboard is left unchanged.
        try {
            activity.startActivity(intent);
            ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("", text + "\n\n"));
            CustomToast.success(activity.getApplicationContext(), activity.getString(R.string.paste), Toast.LENGTH_SHORT, true).show();
            CustomToast.success(activity.getApplicationContext(), activity.getString(R.string.paste), Toast.LENGTH_SHORT, true).show();

        } catch (ActivityNotFoundException e) {

            CustomToast.error(activity.getApplicationContext(), activity.getString(R.string.face_trans), Toast.LENGTH_SHORT, true).show();

        }

    }
}
