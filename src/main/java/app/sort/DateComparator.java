/*
 * Raw Comparator that orders DocumentRecord objects by lastModifiedDate, from oldest to newest.
 * Elements of any other type fail the cast.
 */
package app.sort;

import app.model.DocumentRecord;

import java.util.Comparator;

/**
 * @brief Ordinatore in base alla data di creazione per la {@link java.util.Collections#sort(List, Comparator)} della {@link ArrayList} dei {@link DocumentRecord}
 */
public final class DateComparator implements Comparator {

    public static final DateComparator INSTANCE = new DateComparator();

    /**
     * Confronto delle date di creazione
     *
     * @param o1 Primo elemento
     * @param o2 Secondo elemento
     * @return Ritorna uno dei valori di <b>compareTo()</b>
     */
    @Override
    public final int compare(Object o1, Object o2) {
        DocumentRecord p1 = (DocumentRecord)o1;
        DocumentRecord p2 = (DocumentRecord)o2;

        // A record saved earlier gives a negative result against a later one, so it sorts first.
        return p1.lastModifiedDate.compareTo(p2.lastModifiedDate);
    }
}
