/*
 * Implements the category and save calls by running SQL directly on the RoomDatabase. Writes,
 * counts and document rows go through the static helpers of DocumentoDaoImpl. Categoria rows go
 * through this class's own categories helper, which DocumentoDaoImpl uses in return. Group reads
 * pair one category with a second query for its documents. Each call runs its statement and closes
 * it before returning, so no cursor or statement outlives a call.
 */
package app.dao;

import android.database.Cursor;

import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.sort.DocumentGroup;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief {@link CategoriaDao} sul database SQLite; legge le righe di Categoria come {@link DocumentRef}
 */
public class CategoriaDaoImpl implements CategoriaDao {

    /**
     * Used by every query; the class keeps no other state.
     */
    public final RoomDatabase database;

    public CategoriaDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public boolean categoryExists(String upperName) {
        // Confronto in Java: toUpperCase copre anche le lettere accentate, UPPER di SQLite no
        for (DocumentRef category : getAll()) {
            // Only the stored name is upper-cased, so the argument must already be upper case:
            // with "Cardiologia" stored, "CARDIOLOGIA" matches and "Cardiologia" does not. Rows
            // with a null name are skipped, and the whole table is read on each call.
            if (category.name != null && category.name.toUpperCase().equals(upperName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean existsByName(String upperName) {
        // Same check, with the same precondition on the argument.
        return categoryExists(upperName);
    }

    @Override
    public void renameCategory(String name, int id) {
        // Returns nothing; a missing id changes no row and raises no error.
        DocumentoDaoImpl.executeUpdateDelete(database, "UPDATE Categoria SET nome = ? WHERE catId = ?", name, id);
    }

    @Override
    public long insert(DocumentRef category) {
        // ID 0 = non ancora assegnato: lo sceglie AUTOINCREMENT
        return DocumentoDaoImpl.executeInsert(database, "INSERT INTO Categoria (catId, nome) VALUES (?, ?)",
                category.id == 0 ? null : category.id, category.name);
    }

    @Override
    public long insert(DocumentRecord document) {
        // Values follow the column list one to one. A null date is stored as NULL and any other
        // date as its milliseconds, and an id of 0 is passed as null, as for categories.
        return DocumentoDaoImpl.executeInsert(database,
                "INSERT INTO Documento (docId, nome, data_ultimaModifica, data_esame, "
                        + "data_creazione, foto, pdfs, id_categoria, notePersonali) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                document.id == 0 ? null : document.id, document.title,
                DocumentoDaoImpl.millis(document.lastModifiedDate), DocumentoDaoImpl.millis(document.examDate),
                DocumentoDaoImpl.millis(document.creationDate), document.photoPaths, document.pdfPaths,
                document.categoryId, document.description);
    }

    @Override
    public void update(DocumentRecord document) {
        // Rewrites every column; the id is bound last, to the WHERE clause, and an unknown id
        // updates nothing.
        DocumentoDaoImpl.executeUpdateDelete(database,
                "UPDATE Documento SET nome = ?, data_ultimaModifica = ?, data_esame = ?, "
                        + "data_creazione = ?, foto = ?, pdfs = ?, id_categoria = ?, notePersonali = ? WHERE docId = ?",
                document.title, DocumentoDaoImpl.millis(document.lastModifiedDate),
                DocumentoDaoImpl.millis(document.examDate), DocumentoDaoImpl.millis(document.creationDate),
                document.photoPaths, document.pdfPaths, document.categoryId, document.description, document.id);
    }

    @Override
    public DocumentGroup getCategoryWithDocuments(int id) {
        // Two queries: the category first, then its documents only if the category exists.
        DocumentRef category = findById(id);
        return category == null ? null : group(category);
    }

    @Override
    public void deleteCategory(int id) {
        DocumentoDaoImpl.executeUpdateDelete(database, "DELETE FROM Categoria WHERE catId = ?", id);
    }

    @Override
    public DocumentRef findById(int id) {
        // The first matching row, or null when none.
        List<DocumentRef> found = categories(database, "SELECT * FROM Categoria WHERE catId = ?", id);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public DocumentRef getCategory(int id) {
        return findById(id);
    }

    @Override
    public List<DocumentRef> getAllCategories() {
        return categories(database, "SELECT * FROM Categoria");
    }

    @Override
    public List<DocumentRef> getAll() {
        return getAllCategories();
    }

    @Override
    public int countCategories() {
        return DocumentoDaoImpl.count(database, "SELECT COUNT(*) FROM Categoria");
    }

    @Override
    public List<DocumentGroup> getAllGroups() {
        List<DocumentGroup> groups = new ArrayList<>();
        // One query for the categories plus one per category; a category with no documents gets an
        // empty list, never null.
        for (DocumentRef category : getAllCategories()) {
            groups.add(group(category));
        }
        return groups;
    }

    @Override
    public DocumentRecord getDocumentById(int id) {
        List<DocumentRecord> found = DocumentoDaoImpl.documents(database,
                "SELECT * FROM Documento WHERE docId = ?", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** La categoria con tutti i suoi referti */
    private DocumentGroup group(DocumentRef category) {
        DocumentGroup group = new DocumentGroup();
        group.category = category;
        // Matched on id_categoria with no ORDER BY, so the documents come in the order SQLite
        // returns them.
        group.documents = DocumentoDaoImpl.documents(database,
                "SELECT * FROM Documento WHERE id_categoria = ?", category.id);
        return group;
    }

    /** Le righe di Categoria del risultato */
    static List<DocumentRef> categories(RoomDatabase db, String sql, Object... args) {
        ArrayList<DocumentRef> categories = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = db.query(sql, args)) {
            while (cursor.moveToNext()) {
                DocumentRef category = new DocumentRef();
                // getColumnIndexOrThrow throws IllegalArgumentException if the result has no such
                // column.
                category.id = cursor.getInt(cursor.getColumnIndexOrThrow("catId"));
                category.name = cursor.getString(cursor.getColumnIndexOrThrow("nome"));
                categories.add(category);
            }
        }
        return categories;
    }
}
