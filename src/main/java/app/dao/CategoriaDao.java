/*
 * Declares the calls on the Categoria table, together with saving and reading documents. Several
 * names are aliases of the same query, as CategoriaDaoImpl shows. Every method returns its result
 * directly.
 */
package app.dao;

import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.sort.DocumentGroup;

import java.util.List;

/**
 * @brief Accesso alle categorie (tabella Categoria) e al salvataggio dei referti
 */
public interface CategoriaDao {

    /** @return <b>TRUE</b> se esiste una categoria con quel nome, in qualunque maiuscolo/minuscolo */
    boolean categoryExists(String upperName);

    /** @return <b>TRUE</b> se esiste una categoria con quel nome, in qualunque maiuscolo/minuscolo */
    boolean existsByName(String upperName);

    /**
     * The new name comes first and the id second, matching the order of the UPDATE parameters in
     * CategoriaDaoImpl.
     */
    void renameCategory(String name, int id);

    /** @return ID della nuova categoria */
    long insert(DocumentRef category);

    /** @return ID del nuovo referto */
    long insert(DocumentRecord document);

    /** Riscrive tutte le colonne del referto con lo stesso ID */
    void update(DocumentRecord document);

    /** @return La categoria con i suoi referti, null se non esiste */
    DocumentGroup getCategoryWithDocuments(int id);

    /** Elimina la categoria e, in cascata, i suoi referti */
    void deleteCategory(int id);

    /** @return La categoria, null se non esiste */
    DocumentRef findById(int id);

    /** @return La categoria, null se non esiste */
    DocumentRef getCategory(int id);

    /**
     * Every row of Categoria, without its documents.
     */
    List<DocumentRef> getAllCategories();

    /**
     * Same result as getAllCategories.
     */
    List<DocumentRef> getAll();

    /**
     * Number of rows in Categoria, 0 when the table is empty.
     */
    int countCategories();

    /** @return Tutte le categorie, anche quelle vuote, ognuna con i suoi referti */
    List<DocumentGroup> getAllGroups();

    /** @return Il referto, null se non esiste */
    DocumentRecord getDocumentById(int id);
}
