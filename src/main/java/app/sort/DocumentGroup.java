package app.sort;

import app.model.DocumentRecord;
import app.model.DocumentRef;

import java.util.List;

/**
 * @brief Raggruppamento di tutti i referti in base al documento
 */
public class DocumentGroup {

    /** Documento di riferimento */
    public DocumentRef document;
    /** Lista di tutti i referti catalogati al di sotto del documento */
    public List<DocumentRecord> versions;
}
