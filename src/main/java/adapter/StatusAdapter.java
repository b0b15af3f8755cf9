/*
 * Binds a list of quotes to RecyclerView rows, where each null entry in the list is a slot for a
 * native ad instead of a quote. Quote rows offer copy, share, share-to-Facebook, an answer dialog
 * and a favorite toggle stored through QuotesDatabase; ad rows show one of the ads passed to
 * addNativeAd, picked at random. The quote list is the caller's own list and can shrink when a
 * favorite is removed, the ad list is only appended to, and destroyAds releases the ads. The
 * context must be an Activity for ad rows to inflate.
 */
package adapter;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.like.LikeButton;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import model.Quote;

import data.QuotesApi;
import data.QuotesDatabase;

import com.like.OnLikeListener;

import branelix.com.riddles_on_off.R;

import toast.CustomToast;

public class StatusAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller rather than copied; null entries mark ad slots, and unfavoriting may
     * remove entries from it.
     */
    private final ArrayList<Quote> statuses;
    private final List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * When true, unfavoriting a quote also drops it from the list.
     */
    private final Boolean removeOnUnlike;
    /**
     * Used for dialogs, the clipboard, toasts and intents; ad rows cast it to Activity.
     */
    public Context context;
    /**
     * Gate for filling ad rows; addNativeAd turns it on and setAdsAvailable can turn it off.
     */
    private Boolean adsAvailable = false;

    public StatusAdapter(Context context, ArrayList<Quote> statusArrayList,
                         boolean removeOnUnlike) {
        this.statuses = statusArrayList;
        this.context = context;
        this.removeOnUnlike = removeOnUnlike;
    }

    /**
     * Runs when the copy button's like animation ends; unsetting the like right away makes the
     * button act as a one-shot action instead of a toggle. The Facebook and share handlers below
     * follow the same pattern.
     */
    private void onCopyLiked(RecyclerView.ViewHolder holder, String status, LikeButton likeButton) {
        ((StatusViewHolder) holder).copyButton.setLiked(false);
        copyToClipboard(status);
    }

    private void onFacebookLiked(RecyclerView.ViewHolder holder, String status,
                                 LikeButton likeButton) {
        ((StatusViewHolder) holder).faceButton.setLiked(false);
        shareToFacebook(status);
    }

    private void onShareLiked(RecyclerView.ViewHolder holder, String status, LikeButton likeButton) {
        ((StatusViewHolder) holder).shareButton.setLiked(false);
        shareStatus(status);
    }

    /**
     * The answer-dialog handlers read the text view at click time, so they act on whatever answer
     * it shows.
     */
    private void onFacebookClick(EmojiconTextView textView, View v) {
        shareToFacebook(String.valueOf(textView.getText()));
    }

    private void onCopyClick(EmojiconTextView textView, View v) {
        copyToClipboard(String.valueOf(textView.getText()));
    }

    private void onShareClick(EmojiconTextView textView, View v) {
        shareStatus(String.valueOf(textView.getText()));
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Builds a fresh dialog for the quote at position on each tap, so nothing is cached between
     * taps.
     */
    private void showAnswerDialog(int position, View v) {
        @SuppressLint("InflateParams") View dialogView;
        AlertDialog dialog;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.answer_dialog, null);
        builder.setView(dialogView);
        dialog = builder.create();
        // Outside touches do not dismiss it; the close button does.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window lets the layout's own background show; requireNonNull fails fast if
        // the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(
                android.R.color.transparent);
        LikeButton faceAnswerButton = dialogView.findViewById(R.id.face);
        LikeButton closeAnswerButton = dialogView.findViewById(R.id.close);
        LikeButton copyAnswerButton = dialogView.findViewById(R.id.copy);
        LikeButton shareAnswerButton = dialogView.findViewById(R.id.share);
        EmojiconTextView answerTextView = dialogView.findViewById(R.id.text_answer);
        answerTextView.setText(statuses.get(position).getAnswer());
        dialog.show();
        // The answer dialog reuses the same Facebook, copy and share actions as the quote row.
        faceAnswerButton.setOnClickListener(button -> onFacebookClick(answerTextView, button));
        copyAnswerButton.setOnClickListener(button -> onCopyClick(answerTextView, button));
        shareAnswerButton.setOnClickListener(button -> onShareClick(answerTextView, button));
        closeAnswerButton.setOnClickListener(button -> dismissDialog(dialog, button));
    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, and hides the assets
     * the ad lacks. Missing text assets become INVISIBLE so the layout keeps its space, while a
     * missing icon is GONE so the space collapses. The headline is required: requireNonNull fails
     * if the layout has no headline view.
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
        ((TextView) Objects.requireNonNull(adView.getHeadlineView()))
                .setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView())
                    .setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null)
            adView.getIconView().setVisibility(View.GONE);
        else {
            ((ImageView) Objects.requireNonNull(adView.getIconView()))
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null)
            adView.getPriceView().setVisibility(View.INVISIBLE);
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null)
            adView.getStoreView().setVisibility(View.INVISIBLE);
        else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView())
                    .setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null)
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null)
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Bound last, after every asset view is registered and filled, so the ad is attached to a
        // complete view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each quote row returns its own position as its type, so quote holders are pooled per
     * position rather than shared across quote rows.
     */
    @Override
    public int getItemViewType(int position) {
        // Null entries get minus (position plus 1000), so every ad row is a type of at most -1000
        // and no quote's type. For example position 3 gives -1003; a quote at 3 gives 3.
        final int TYPE_STATUS = 1000;
        return (statuses.get(position) == null) ? -(position + TYPE_STATUS)
                : position;
    }

    /**
     * Appends an ad to the pool that ad rows choose from and enables ad filling; rows already
     * bound pick it up only when they are bound again.
     */
    public void addNativeAd(NativeAd nativeAd) {
        nativeAds.add(nativeAd);
        adsAvailable = true;
    }

    /**
     * Two newlines are appended to the copied text, as in the share methods, before a success
     * toast is shown.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", text + "\n\n");
        clipboard.setPrimaryClip(clip);
        CustomToast.success(context.getApplicationContext(), context.getString(R.string.copy_trans),
                Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Destroys every ad in the pool; an exception from one ad stops the loop and is printed, and
     * the list keeps its entries either way.
     */
    public void destroyAds() {
        try {
            for (int i = 0; i < nativeAds.size(); i++)
                nativeAds.get(i).destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listeners below capture position from this bind; removing an item calls
     * notifyDataSetChanged, which rebinds rows with fresh positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                    @SuppressLint("RecyclerView") int position) {
        if (holder instanceof StatusViewHolder) {
            ((StatusViewHolder) holder).statusText.setText(statuses
                    .get(position).getText());
            final String status = statuses.get(position).getText();
            ((StatusViewHolder) holder).copyButton
                    .setOnAnimationEndListener(
                            likeButton -> onCopyLiked(holder, status, likeButton));
            ((StatusViewHolder) holder).faceButton
                    .setOnAnimationEndListener(
                            likeButton -> onFacebookLiked(holder, status, likeButton));
            ((StatusViewHolder) holder).shareButton
                    .setOnAnimationEndListener(
                            likeButton -> onShareLiked(holder, status, likeButton));
            ((StatusViewHolder) holder).answerButton
                    .setOnClickListener(v -> showAnswerDialog(position, v));
            ((StatusViewHolder) holder).favoriteButton
                    .setOnLikeListener(new OnLikeListener() {
                        // Both like callbacks decide from the stored state rather than from which
                        // callback fired, so a tap toggles the favorite: a stored one is removed,
                        // any other is added.
                        @Override
                        public void liked(LikeButton likeButton) {
                            if (((StatusViewHolder) holder).favoriteStore
                                    .isFavorite(statuses.get(position)
                                            .getId())) {
                                ((StatusViewHolder) holder).favoriteStore
                                        .removeFavorite(statuses.get(
                                                        position)
                                                .getId());
                                ((StatusViewHolder) holder).favoriteButton
                                        .setLiked(false);
                            } else {
                                ((StatusViewHolder) holder).favoriteStore
                                        .addFavorite(statuses
                                                .get(position));
                                ((StatusViewHolder) holder).favoriteButton
                                        .setLiked(true);
                            }
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void unLiked(LikeButton likeButton) {
                            if (((StatusViewHolder) holder).favoriteStore
                                    .isFavorite(statuses.get(position)
                                            .getId())) {
                                ((StatusViewHolder) holder).favoriteStore
                                        .removeFavorite(statuses.get(
                                                        position)
                                                .getId());
                                ((StatusViewHolder) holder).favoriteButton
                                        .setLiked(false);
                                // Removal shifts later quotes down by one, for example removing
                                // index 2 of 5 moves the old index 3 to 2, so the whole list is
                                // redrawn.
                                if (removeOnUnlike) {
                                    statuses.remove(position);
                                    notifyDataSetChanged();
                                }
                            } else {
                                ((StatusViewHolder) holder).favoriteStore
                                        .addFavorite(statuses
                                                .get(position));
                                ((StatusViewHolder) holder).favoriteButton
                                        .setLiked(true);
                            }
                        }

                    });
            // Syncs the button to the stored state on every bind, since a recycled holder still
            // carries the state of the quote it showed before.
            if (((StatusViewHolder) holder).favoriteStore
                    .isFavorite(statuses.get(position).getId())) {
                ((StatusViewHolder) holder).favoriteButton
                        .setLiked(false);
                ((StatusViewHolder) holder).favoriteButton.setLiked(true);
            } else {
                ((StatusViewHolder) holder).favoriteButton.setLiked(false);
            }
        } else if (holder instanceof AdViewHolder) {
            // Fills an ad row only once: a container that already has a child keeps its ad across
            // rebinds, and an empty pool leaves the row empty.
            if (adsAvailable
                    && ((AdViewHolder) holder).adContainer.getChildCount() == 0
                    && (nativeAds.size() >= 1)) {
                try {
                    Random random = new Random();
                    // Picks uniformly among loaded ads, so the same ad can appear in several rows;
                    // nextInt(n) gives 0 to n-1, for example 0, 1 or 2 for three ads.
                    int index = random.nextInt(nativeAds.size());
                    // Inflated with the Activity's inflater and no parent; a non-Activity context
                    // throws here, and the catch leaves the row as it was.
                    NativeAdView adView = (NativeAdView) ((Activity) this.context)
                            .getLayoutInflater().inflate(
                                    R.layout.layout_native_ad_admob, null);
                    populateAdView(nativeAds.get(index), adView);
                    ((AdViewHolder) holder).adContainer.removeAllViews();
                    ((AdViewHolder) holder).adContainer.addView(adView);
                    ((AdViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int TYPE_STATUS = 1000;
        // Types of -1000 and below are ad rows, matching getItemViewType.
        if (viewType <= -TYPE_STATUS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_ads, parent, false);
            return new AdViewHolder(view);
        }
        // Every nonnegative type, that is every quote position, gets the quote layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_status_q, parent, false);
        return new StatusViewHolder(view);
    }

    /**
     * Turning this off stops new ad rows from being filled but leaves ads already shown in place.
     */
    public void setAdsAvailable(boolean available) {
        adsAvailable = available;
    }

    /**
     * Opens the system chooser with the text plus two newlines as plain text; the chooser title
     * comes from a string resource.
     */
    public void shareStatus(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n");
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_to)));
    }

    /**
     * Sends straight to the Facebook app by package name and, once it starts, also copies the text
     * to the clipboard with a paste hint toast.
     */
    public void shareToFacebook(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.facebook.katana");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n");
        // If the app is missing, startActivity throws ActivityNotFoundException, the clipboard is
        // left alone and an error toast is shown instead.
        try {
            context.startActivity(sendIntent);
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", text + "\n\n");
            clipboard.setPrimaryClip(clip);
            CustomToast.success(context.getApplicationContext(), context.getString(R.string.paste),
                    Toast.LENGTH_SHORT, true).show();
            CustomToast.success(context.getApplicationContext(), context.getString(R.string.paste),
                    Toast.LENGTH_SHORT, true).show();
        } catch (ActivityNotFoundException e) {
            CustomToast.error(context.getApplicationContext(),
                    context.getString(R.string.face_trans),
                    Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * Holds the container that an inflated ad view is added to.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adContainer;

        private AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.rl_native_ad);
        }
    }

    /**
     * Inner rather than static because it builds its stores from the adapter's context; each
     * holder gets its own QuotesDatabase and QuotesApi instances.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        EmojiconTextView statusText;
        LikeButton copyButton;
        LikeButton faceButton;
        LikeButton shareButton;
        LikeButton favoriteButton;
        QuotesDatabase favoriteStore;
        QuotesApi quotesApi;
        private final ImageView answerButton;

        StatusViewHolder(View v) {
            super(v);
            statusText = v
                    .findViewById(R.id.auto_fit_text_view_item_status_q);
            copyButton = v.findViewById(R.id.like_button_copy_status_item_q);
            shareButton = v.findViewById(R.id.like_button_share_status_item_q);
            faceButton = v.findViewById(R.id.like_button_face_status_item_q);
            // Found through itemView, which super(v) set to v, so this matches the other lookups.
            answerButton = itemView.findViewById(R.id.like_button_show_answer_item_q);
            favoriteButton = v.findViewById(R.id.like_button_fav_status_item_q);
            cardView = v.findViewById(R.id.card_view_item_status_q);
            favoriteStore = new QuotesDatabase(context);
            quotesApi = new QuotesApi(context);
        }
    }

}
