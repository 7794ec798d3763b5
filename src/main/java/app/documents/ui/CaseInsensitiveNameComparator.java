/*
 * Orders DocumentRef objects by name without regard to case, through one shared instance.
 */
package app.documents.ui;

import app.model.DocumentRef;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator implements Comparator {
    public static final CaseInsensitiveNameComparator INSTANCE = new CaseInsensitiveNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        DocumentRef documentRef = (DocumentRef) obj;
        DocumentRef documentRef2 = (DocumentRef) obj2;
        // Both names are lowercased before compareTo, so "b" and "B" compare equal; a null name
        // throws.
        return documentRef.name.toLowerCase().compareTo(documentRef2.name.toLowerCase());
    }
}
