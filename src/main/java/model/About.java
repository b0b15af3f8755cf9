/*
 * Immutable value object of nine strings about the application and its publisher. Each string is
 * passed once to the constructor in field order and read back only through its getter. Nothing
 * checks the values, so any of them may be null.
 */
package model;

public class About {
    private final String name;
    private final String logo;
    private final String description;
    private final String version;
    private final String author;
    private final String contact;
    private final String email;
    private final String website;
    private final String privacy;

    /**
     * All arguments are positional Strings, so swapping two, such as email and website, still
     * compiles.
     */
    public About(String name, String logo, String description, String version, String author,
                 String contact, String email, String website, String privacy) {
        this.name = name;
        this.logo = logo;
        this.description = description;
        this.version = version;
        this.author = author;
        this.contact = contact;
        this.email = email;
        this.website = website;
        this.privacy = privacy;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public String getAuthor() {
        return author;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getPrivacy() {
        return privacy;
    }
}
