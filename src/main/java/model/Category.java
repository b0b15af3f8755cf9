/*
 * Category record that is filled either by the three-argument constructor or field by field after
 * the empty constructor. Its id is always kept as a string.
 */
package model;

public class Category {
    private String id;
    private String name;
    private String image;

    public Category() {
    }

    public Category(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A category's title is its name.
     */
    public String getTitle() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Stores the number as decimal text, so setCid(7) makes getId return "7".
     */
    public void setCid(int cid) {
        this.id = String.valueOf(cid);
    }

    public void setCategoryName(String categoryName) {
        this.name = categoryName;
    }
}
