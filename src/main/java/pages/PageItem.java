package pages;

/**
 * One item of a page that a PageSource serves.
 */
public interface PageItem {
}
