package app.sort;

import app.model.DocumentRecord;
import app.model.DocumentRef;

import java.util.List;

/**
 * @brief Una categoria con tutti i suoi referti
 */
public class DocumentGroup {

    /** La categoria */
    public DocumentRef category;
    /** Lista di tutti i referti catalogati nella categoria */
    public List<DocumentRecord> documents;
}
