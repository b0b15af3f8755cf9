// Stand-in for the LikeButton library's LikeButton (not served by any registry): a button
// with a word on it whose liked and unliked states show in two colours.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LikeButton extends TextView {
    private static final int COLOR_LIKED = 0xFFFFC107;
    private static final int COLOR_UNLIKED = 0xFFE0E0E0;
    private static final int COLOR_TEXT = 0xFF212121;

    private boolean liked;
    private OnLikeListener likeListener;
    private OnAnimationEndListener animationEndListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(COLOR_TEXT);
        setLiked(false);
        // A click listener set by the caller replaces this toggle.
        setOnClickListener(v -> toggle());
    }

    /** Flips the state, tells the like listener, then the animation-end listener. */
    private void toggle() {
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        // Called at once here; the library calls it when the like animation ends.
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd(this);
        }
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        setBackgroundColor(liked ? COLOR_LIKED : COLOR_UNLIKED);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }
}
