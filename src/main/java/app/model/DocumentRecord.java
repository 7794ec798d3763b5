/*
 * Holds one report row and converts its pipe-separated photo and PDF path strings to and from
 * lists. split and join are the inverse pair used for that conversion. isSameContent compares two
 * records on their user-editable fields only.
 */
package app.model;

import java.sql.Date;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * @brief Informazioni sui referti catalogati
 */
public class DocumentRecord {

    /** ID univoco del referto */
    public int id;
    /** ID della categoria ({@link DocumentRef}) di cui fa parte */
    public int categoryId;

    /** Titolo del referto, oppure del file */
    public String title;

    /** Data dell'ultimo salvataggio, reimpostata a ogni salvataggio: quella mostrata e ordinata */
    public Date lastModifiedDate;
    /** Data dell'esame, null se non indicata */
    public Date examDate;
    /** Data di inserimento nell'applicazione, impostata solo al primo salvataggio */
    public Date creationDate;

    /** Note personali dell'utente */
    public String description = "";

    /** Percorsi delle foto, separati da | */
    public String photoPaths = "";
    /** Percorsi dei PDF, separati da | */
    public String pdfPaths = "";

    /**
     * Genera una lista di elementi per ogni percorso presente
     * @param subString Stringa di percorsi separati da | dalla quale si estraggono gli elementi
     * @return Ritorna un {@link ArrayList} in forma di stringhe
     */
    public static ArrayList<String> split(String subString) {
        ArrayList<String> single = new ArrayList<>();

        // A null string gives an empty list. An empty string also gives an empty list, because the
        // tokenizer finds no tokens in it.
        if (subString == null)
            return single;
        else if (subString.contains("|") || subString.equals("")) {
            // StringTokenizer skips empty tokens, so "a||b" and "a|b|" both yield [a, b]. A string
            // with no pipe at all is added whole by the else branch.
            final StringTokenizer token = new StringTokenizer(subString, "|");
            while (token.hasMoreTokens()) {
                single.add(token.nextToken());
            }
        } else single.add(subString);

        return single;
    }

    public static String join(ArrayList<String> single) {
        if (single.size() == 0)
            return "";

        StringBuilder result = new StringBuilder();

        for (String item : single)
            result.append(item).append("|");

        // Each item is followed by a pipe, then the trailing pipe is cut off: [a, b] builds "a|b|"
        // and returns "a|b". Passing the result back to split gives [a, b] again.
        return result.toString().substring(0, result.toString().length() - 1);
    }

    public ArrayList<String> getPhotoList() {
        return split(photoPaths);
    }

    public ArrayList<String> getPdfList() {
        return split(pdfPaths);
    }

    /**
     * Confronta il referto con un altro referto per verificare l'uguaglianza
     * degli elementi, eccezion fatta per ID, data di ultima modifica e data di inserimento
     *
     * @param obj Riferimento al referto da confrontare
     * @return Ritorna <b>TRUE</b> se rappresentano il medesimo contenuto, <b>FALSE</b> per differenze
     */
    public boolean isSameContent(DocumentRecord obj) {
        // Exam dates match only when both are null, or when both are set and have equal toString
        // text. pdfPaths follows the same both-null-or-equal rule. photoPaths, title and
        // description are compared with equals called on this record's values, and ID and the two
        // save dates are ignored.
        return photoPaths.equals(obj.photoPaths)
                && title.equals(obj.title)
                && obj.categoryId == categoryId
                && description.equals(obj.description)
                && ((examDate != null) || (obj.examDate == null))
                && ((examDate == null) || (obj.examDate != null))
                && ((examDate == null) || (obj.examDate == null) ||
                (examDate.toString().equals(obj.examDate.toString())))
                && ((pdfPaths != null) || (obj.pdfPaths == null))
                && ((pdfPaths == null) || (obj.pdfPaths != null))
                && (((pdfPaths == null) || (pdfPaths.equals(obj.pdfPaths))));
    }
}
