package app.model;

/**
 * @brief Informazioni sui documenti catalogati
 */
public class DocumentRef {

    /** ID del documento */
    public int id;

    /** Nome del documento */
    public String name;
}
