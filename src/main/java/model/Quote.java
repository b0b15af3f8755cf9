/*
 * Riddle record filled either by the six-argument constructor or by the empty constructor plus
 * setters. The int setters turn numeric ids into strings. Several getters read the same field:
 * getId and getQuoteId both return id, and getQuote and getText both return the riddle text. Apart
 * from the constructor, nothing is validated, so unset fields stay null.
 */
package model;

/**
 * A riddle. It has no answer field of its own: the answer travels in the author name.
 */
public class Quote {
    private String id;
    private String quote;
    private String catId;
    private String categoryName;
    private String authorId;
    private String authorName;

    public Quote() {
    }

    public Quote(String id, String quote, String catId, String categoryName, String authorId, String authorName) {
        this.id = id;
        this.quote = quote;
        this.catId = catId;
        this.categoryName = categoryName;
        this.authorId = authorId;
        this.authorName = authorName;
    }

    public String getId() {
        return id;
    }

    public String getQuoteId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    public String getText() {
        return quote;
    }

    public String getAnswer() {
        return authorName;
    }

    public String getCategoryId() {
        return catId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Like the other int setters, stores decimal text, so setId(12) makes getId and getQuoteId
     * return "12".
     */
    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setCatId(int catId) {
        this.catId = String.valueOf(catId);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setAuthorId(int authorId) {
        this.authorId = String.valueOf(authorId);
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
