/*
 * Raw Comparator that orders DocumentGroup objects by the name of their category, ignoring case.
 * Elements of any other type fail the cast.
 */
package app.sort;

import java.util.Comparator;

/**
 * @brief Ordinatore in base al nome del documento per la {@link java.util.Collections#sort(List, Comparator)} della {@link ArrayList} dei {@link DocumentGroup}
 */
public final class DocumentNameComparator implements Comparator {

    public static final DocumentNameComparator INSTANCE = new DocumentNameComparator();

    /**
     * Confronto dei nomi dei documenti
     *
     * @param o1 Primo elemento
     * @param o2 Secondo elemento
     * @return Ritorna uno dei valori di <b>compareTo()</b>
     */
    @Override
    public final int compare(Object o1, Object o2) {
        DocumentGroup p1 = (DocumentGroup)o1;
        DocumentGroup p2 = (DocumentGroup)o2;

        // Both names are lower-cased first, so "apple" sorts before "Banana". Plain compareTo
        // would put "Banana" first, because upper-case letters have smaller char codes.
        return p1.category.name.toLowerCase().compareTo(p2.category.name.toLowerCase());
    }
}
