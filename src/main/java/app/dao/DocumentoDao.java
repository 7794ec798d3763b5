/*
 * Declares the calls on the Documento table, plus a listing of categories; findById, getDocument
 * and getById return the same row in DocumentoDaoImpl.
 */
package app.dao;

import app.model.DocumentRecord;
import app.model.DocumentRef;

import java.util.List;

/**
 * @brief Accesso ai referti (tabella Documento) e all'elenco delle categorie
 */
public interface DocumentoDao {

    /**
     * True when at least one row has the id.
     */
    boolean documentExists(int id);

    void deleteById(int id);

    /** @return Il referto, null se non esiste */
    DocumentRecord findById(int id);

    /** @return Il referto, null se non esiste */
    DocumentRecord getDocument(int id);

    /** @return Il referto, null se non esiste */
    DocumentRecord getById(int id);

    List<DocumentRecord> getAllDocuments();

    int countDocuments();

    /** @return Tutte le categorie */
    List<DocumentRef> getAllCategories();
}
