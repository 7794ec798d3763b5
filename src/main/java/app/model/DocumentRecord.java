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
    /** ID dell'Entity {@link DocumentRef} di cui fa parte */
    public int documentId;

    /** Titolo del referto, oppure del file */
    public String title;

    /** Data di inserimento nell'apllicazione */
    public Date creationDate;
    /** Data di modifica o aggiornamento */
    public Date modificationDate;
    /** Data di scadenza referto */
    public Date deadlineDate;

    /** Breve descrizione o aggiunta dell'operatore */
    public String description = "";

    /** Lista delle parole chiave */
    public String keywords = "";
    /** Lista delle categorie, separate da | */
    public String categories = "";

    /**
     * Genera una lista di elementi per ogni parola chiave presente
     * @param subString Stringa dalla quale si estraggono le parole chiave
     * @return Ritorna un {@link ArrayList} in forma di stringhe
     */
    public static ArrayList<String> split(String subString) {
        ArrayList<String> single = new ArrayList<>();

        if (subString == null)
            return single;
        else if (subString.contains("|") || subString.equals("")) {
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

        return result.toString().substring(0, result.toString().length() - 1);
    }

    public ArrayList<String> getKeywordList() {
        return split(keywords);
    }

    public ArrayList<String> getCategoryList() {
        return split(categories);
    }

    /**
     * Confronta il referto con un altro documento per verificare l'uguaglianza
     * degli elementi, eccezion fatta per ID, data di inserimento e data di scadenza
     *
     * @param obj Riferimento al documento da confrontare
     * @return Ritorna <b>TRUE</b> se rappresentano il medesimo contenuto, <b>FALSE</b> per differenze
     */
    public boolean isSameContent(DocumentRecord obj) {
        return keywords.equals(obj.keywords)
                && title.equals(obj.title)
                && obj.documentId == documentId
                && description.equals(obj.description)
                && ((modificationDate != null) || (obj.modificationDate == null))
                && ((modificationDate == null) || (obj.modificationDate != null))
                && ((modificationDate == null) || (obj.modificationDate == null) ||
                (modificationDate.toString().equals(obj.modificationDate.toString())))
                && ((categories != null) || (obj.categories == null))
                && ((categories == null) || (obj.categories != null))
                && (((categories == null) || (categories.equals(obj.categories))));
    }
}
