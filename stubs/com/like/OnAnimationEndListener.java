// Stand-in for the LikeButton library's OnAnimationEndListener (not served by any registry).
package com.like;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
