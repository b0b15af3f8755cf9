/*
 * Callback receiving a clicked item's list position and its title.
 */
package callbacks;

public interface ItemClickCallback {
    void onItemClick(int position, String title);
}
