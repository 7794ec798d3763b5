/*
 * Implements the document calls and holds the static helpers both DAO classes use. executeInsert
 * and executeUpdateDelete compile a statement, bind its arguments in order and run it. count reads
 * the first integer of a query, and documents turns each Documento row into a DocumentRecord.
 * Dates travel as milliseconds in both directions through millis and date, with null kept as NULL.
 */
package app.dao;

import android.database.Cursor;

import app.model.DocumentRecord;
import app.model.DocumentRef;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * @brief {@link DocumentoDao} sul database SQLite; legge le righe di Documento come {@link DocumentRecord}
 */
public class DocumentoDaoImpl implements DocumentoDao {

    public final RoomDatabase database;

    public DocumentoDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public boolean documentExists(int id) {
        // COUNT(*) is compared with 0, so any number of matching rows gives true.
        return count(database, "SELECT COUNT(*) FROM Documento WHERE docId = ?", id) > 0;
    }

    @Override
    public void deleteById(int id) {
        // A missing id deletes nothing and raises no error.
        executeUpdateDelete(database, "DELETE FROM Documento WHERE docId = ?", id);
    }

    @Override
    public DocumentRecord findById(int id) {
        List<DocumentRecord> found = documents(database, "SELECT * FROM Documento WHERE docId = ?", id);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public DocumentRecord getDocument(int id) {
        return findById(id);
    }

    @Override
    public DocumentRecord getById(int id) {
        return findById(id);
    }

    @Override
    public List<DocumentRecord> getAllDocuments() {
        return documents(database, "SELECT * FROM Documento");
    }

    @Override
    public int countDocuments() {
        return count(database, "SELECT COUNT(*) FROM Documento");
    }

    @Override
    public List<DocumentRef> getAllCategories() {
        return CategoriaDaoImpl.categories(database, "SELECT * FROM Categoria");
    }

    /** Esegue un INSERT e restituisce l'ID della nuova riga */
    static long executeInsert(RoomDatabase db, String sql, Object... args) {
        // The statement is closed on every path; its close() can declare IOException, which is
        // rethrown unchecked so callers need no catch.
        try (SupportSQLiteStatement statement = bind(db, sql, args)) {
            return statement.executeInsert();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Esegue un UPDATE o un DELETE e restituisce il numero di righe cambiate */
    static int executeUpdateDelete(RoomDatabase db, String sql, Object... args) {
        try (SupportSQLiteStatement statement = bind(db, sql, args)) {
            // Returns the count of changed rows, 0 when the WHERE clause matched nothing.
            return statement.executeUpdateDelete();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** L'istruzione compilata con i suoi parametri */
    private static SupportSQLiteStatement bind(RoomDatabase db, String sql, Object[] args) {
        SupportSQLiteStatement statement = db.compileStatement(sql);
        // Arguments are bound by position from 1 in the order given, so they must follow the ?
        // marks; a null argument binds NULL.
        SimpleSQLiteQuery.bind(statement, args);
        return statement;
    }

    /** Il primo valore intero del risultato */
    static int count(RoomDatabase db, String sql, Object... args) {
        try (Cursor cursor = db.query(sql, args)) {
            // 0 when the query returns no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Le righe di Documento del risultato */
    static List<DocumentRecord> documents(RoomDatabase db, String sql, Object... args) {
        ArrayList<DocumentRecord> documents = new ArrayList<>();
        // The cursor is closed on every path; an empty result gives an empty list, not null.
        try (Cursor cursor = db.query(sql, args)) {
            while (cursor.moveToNext()) {
                DocumentRecord document = new DocumentRecord();
                // Columns are looked up by name, so their order in the table does not matter; a
                // missing column throws IllegalArgumentException.
                document.id = cursor.getInt(cursor.getColumnIndexOrThrow("docId"));
                document.title = cursor.getString(cursor.getColumnIndexOrThrow("nome"));
                document.lastModifiedDate = date(cursor, "data_ultimaModifica");
                document.examDate = date(cursor, "data_esame");
                document.creationDate = date(cursor, "data_creazione");
                document.photoPaths = cursor.getString(cursor.getColumnIndexOrThrow("foto"));
                document.pdfPaths = cursor.getString(cursor.getColumnIndexOrThrow("pdfs"));
                document.categoryId = cursor.getInt(cursor.getColumnIndexOrThrow("id_categoria"));
                document.description = cursor.getString(cursor.getColumnIndexOrThrow("notePersonali"));
                documents.add(document);
            }
        }
        return documents;
    }

    private static Date date(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // A NULL column gives a null Date; otherwise the long is read as milliseconds, so 5000
        // becomes new Date(5000).
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    /** Data salvata come millisecondi */
    static Long millis(Date date) {
        // Inverse of date: new Date(5000) is stored as 5000, and null stays null so the column
        // gets NULL.
        return date == null ? null : date.getTime();
    }
}
