/*
 * Orders FavoriteEntry objects by name without regard to case, through one shared instance; a null
 * name or another type throws.
 */
package app.documents.ui;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {
    public static final ItemNameComparator INSTANCE = new ItemNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((FavoriteEntry) obj).name.toLowerCase().compareTo(((FavoriteEntry) obj2).name.toLowerCase());
    }
}
