/*
 * Serves one fixed list of page items as a single page: itemsAt returns that list for any id,
 * pageCount is 1, indexOf gives -1 and idAt gives 0.
 */
package app.paging;

import java.util.List;

import pages.PageItem;
import pages.PageSource;

final class FixedPageSource implements PageSource {

    private final List<PageItem> items;

    public FixedPageSource(List<PageItem> items) {
        this.items = items;
    }

    @Override
    public int indexOf(long id) {
        return -1;
    }

    @Override
    public long idAt(int index) {
        return 0;
    }

    /**
     * The id is ignored; every call returns the same list given to the constructor.
     */
    @Override
    public List<PageItem> itemsAt(long id) {
        return items;
    }

    @Override
    public int pageCount() {
        return 1;
    }
}
