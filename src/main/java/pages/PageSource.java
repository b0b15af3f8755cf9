package pages;

import java.util.List;

/**
 * Serves pages of items by page id; pages are also reached by index.
 */
public interface PageSource {

    /**
     * Each page has both a long id and an int index. These two methods convert between them.
     */
    int indexOf(long id);

    long idAt(int index);

    List<PageItem> itemsAt(long id);

    int pageCount();
}
