package app.model;

/**
 * @brief Una categoria di referti (tabella Categoria)
 */
public class DocumentRef {

    /** ID della categoria */
    public int id;

    /** Nome della categoria */
    public String name;
}
