/*
 * Raw Comparator that orders DocumentRecord objects by title in reverse alphabetical order,
 * ignoring case. Elements of any other type fail the cast.
 */
package app.sort;

import app.model.DocumentRecord;

import java.util.Comparator;

/**
 * @brief Ordinatore inverso in base al titolo del documento per la {@link java.util.Collections#sort(List, Comparator)} della {@link ArrayList} dei {@link DocumentRecord}
 */
public final class ReverseTitleComparator implements Comparator {

    public static final ReverseTitleComparator INSTANCE = new ReverseTitleComparator();

    /**
     * Confronto dei titoli dei referti
     *
     * @param o1 Primo elemento
     * @param o2 Secondo elemento
     * @return Ritorna uno dei valori di <b>compareTo()</b>
     */
    @Override
    public final int compare(Object o1, Object o2) {
        DocumentRecord p1 = (DocumentRecord)o1;
        DocumentRecord p2 = (DocumentRecord)o2;

        // The operands are swapped and both titles are lower-cased, so "banana" comes before
        // "Apple" regardless of capitalisation.
        return p2.title.toLowerCase().compareTo(p1.title.toLowerCase());
    }
}
