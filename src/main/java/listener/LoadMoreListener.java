/*
 * Single callback asking the implementer to load the next batch.
 */
package listener;

public interface LoadMoreListener {
    void onLoadMore();
}
