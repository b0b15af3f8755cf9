/*
 * Callback for a category load: a start signal, then the success string and categories.
 */
package listener;

import java.util.ArrayList;

import model.Category;

public interface CategoryListener {
    void onStart();

    void onResult(String success, ArrayList<Category> categories);
}
