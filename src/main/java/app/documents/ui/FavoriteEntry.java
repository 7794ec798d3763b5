/*
 * Holds three final values set once in the constructor, so an entry never changes after it is
 * built and can be shared between lists.
 */
package app.documents.ui;

/**
 * A document as the lists show it: its id, its name and the name of its category.
 */
public final class FavoriteEntry {
    public final int id;
    public final String name;
    public final String category;

    public FavoriteEntry(int id, String name, String category) {
        this.id = id;
        this.name = name;
        this.category = category;
    }
}
