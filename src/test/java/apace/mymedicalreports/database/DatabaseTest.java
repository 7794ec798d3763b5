/*
 * Robolectric tests of the app's Room database as the test Application opens it: each test reaches
 * the database through AppDatabase.setupDatabase and the static AppDatabase.database, then checks
 * the schema version, the identity hash in room_master_table, the migration from a version-1 file,
 * the refusal of a file whose Documento table lacks a column, cascade deletes, and the queries of
 * both DAOs. writeFile must run before setupDatabase, because it closes the open helper and
 * replaces the file on disk with one built by plain SQLite. text reads single values with raw SQL.
 * category and record build entities, and describe flattens a record into one string so that whole
 * rows can be compared with assertEquals.
 */
package apace.mymedicalreports.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.CategoriaDao;
import app.dao.DocumentoDao;
import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.sort.DocumentGroup;

import java.sql.Date;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database as the app opens it: AppDatabase.onCreate builds it through setupDatabase. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Identity hash that the current schema leaves in row 42 of room_master_table; writeFile
     * stores it for a version-2 file so that the hash check passes and the failure comes from
     * schema validation instead.
     */
    private static final String HASH = "6e72229d7a1f7d4c1988e353a4dd7c3d";
    /**
     * Documento column definitions for writeFile. Each entry begins with the column name and a
     * space, which lets startsWith(missingColumn + " ") drop exactly one column: "pdfs" drops
     * "pdfs TEXT" but would not drop a column whose name only starts with "pdfs".
     */
    private static final String[] DOCUMENTO_COLUMNS = {"docId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL",
            "nome TEXT", "data_ultimaModifica INTEGER", "data_esame INTEGER", "data_creazione INTEGER", "foto TEXT",
            "pdfs TEXT", "id_categoria INTEGER NOT NULL", "notePersonali TEXT"};

    private AppDatabase app;

    @Before
    public void setUp() {
        // The Robolectric application is cast to AppDatabase, so the app's manifest must name that
        // class as its Application.
        app = (AppDatabase) RuntimeEnvironment.getApplication();
    }

    @Test
    public void freshInstallCreatesTablesAndHash_reopenChecksHash() {
        // getWritableDatabase opens the file if it is not yet open; version 2 is the schema
        // version the app expects.
        SupportSQLiteDatabase db = AppDatabase.database.getOpenHelper().getWritableDatabase();
        assertEquals(2, db.getVersion());
        // COUNT(*) comes back as the string "3" because text reads column 0 with getString.
        assertEquals("3", text(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' "
                + "AND name IN ('Categoria', 'Documento', 'room_master_table')"));
        assertEquals(HASH, text(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));

        // A second setup over the existing file must accept the matching hash without recreating
        // the tables.
        app.setupDatabase();
        SupportSQLiteDatabase reopened = AppDatabase.database.getOpenHelper().getWritableDatabase();
        assertEquals(HASH, text(reopened, "SELECT identity_hash FROM room_master_table"));

        // After the stored hash is overwritten, the next setup throws IllegalStateException, and
        // its message carries the stored value "0bad".
        reopened.execSQL("UPDATE room_master_table SET identity_hash = ?", new Object[]{"0bad"});
        IllegalStateException refused = assertThrows(IllegalStateException.class, app::setupDatabase);
        assertTrue(refused.getMessage(), refused.getMessage().contains("0bad"));
    }

    @Test
    public void version1FileMigratesKeepingRowsWithEmptyPdfList() {
        // A version-1 file with a hash other than HASH and no pdfs column: setup has to migrate it
        // to version 2 and keep its one row.
        writeFile(1, "9f0e7d6c5b4a39281706f5e4d3c2b1a0", "pdfs");

        app.setupDatabase();

        DocumentRecord doc = app.getCategoriaDao().getDocumentById(1);
        assertEquals("Emocromo", doc.title);
        assertEquals(1, doc.categoryId);
        assertEquals(1000L, doc.lastModifiedDate.getTime());
        // The foto text "a.jpg|b.jpg" written by writeFile comes back as a two-item list, split on
        // the bar.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), doc.getPhotoList());
        // The pdfs column added by the migration holds no value for the old row, and it reads as
        // an empty list.
        assertTrue(doc.getPdfList().isEmpty());
        SupportSQLiteDatabase db = AppDatabase.database.getOpenHelper().getWritableDatabase();
        assertEquals(2, db.getVersion());
        // After the migration the hash row holds HASH, not the value writeFile stored.
        assertEquals(HASH, text(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
    }

    @Test
    public void fileWithMissingColumnIsRefusedWithValidationMessage() {
        // Version 2 with the right hash means no migration runs, so Room's validation compares the
        // table against the entity.
        writeFile(2, HASH, "notePersonali");

        IllegalStateException refused = assertThrows(IllegalStateException.class, app::setupDatabase);

        String message = refused.getMessage();
        assertTrue(message, message.contains("Documento(apace.mymedicalreports.entities.Documento).\n Expected:\n"));
        assertTrue(message, message.contains("name='notePersonali'"));
        // Only the text after "Found:" describes the file's table, so the dropped column must
        // appear in the Expected part alone.
        assertFalse(message, message.substring(message.indexOf("Found:")).contains("notePersonali"));
    }

    @Test
    public void foreignKeysOnAtEveryOpen_deletingCategoryDeletesItsDocuments() {
        // The cascade below works only if foreign keys are switched on for the connection that
        // setup opens; SQLite leaves them off by default.
        app.setupDatabase();
        CategoriaDao categories = app.getCategoriaDao();
        // CategoriaDao.insert takes both categories and documents and returns the new row id as a
        // long.
        int cat = (int) categories.insert(category("Esami"));
        int doc = (int) categories.insert(record(cat, "Emocromo"));

        categories.deleteCategory(cat);

        assertFalse(app.getDocumentoDao().documentExists(doc));
        assertEquals(0, app.getDocumentoDao().countDocuments());
    }

    @Test
    public void categoryDaoMethods() {
        CategoriaDao dao = app.getCategoriaDao();
        int esami = (int) dao.insert(category("Esami del sangue"));
        // A non-ASCII name, used to show that the case-insensitive checks below also match "CITTÀ"
        // against "città".
        int empty = (int) dao.insert(category("citt\u00e0"));
        // AUTOINCREMENT gives consecutive ids to the two inserts.
        assertTrue(esami > 0 && empty == esami + 1);

        assertTrue(dao.existsByName("ESAMI DEL SANGUE"));
        assertTrue(dao.categoryExists("CITT\u00c0"));
        // The name must match whole: "ESAMI" does not match "Esami del sangue".
        assertFalse(dao.existsByName("ESAMI"));

        dao.renameCategory("Analisi", esami);
        assertEquals("Analisi", dao.findById(esami).name);
        assertEquals("Analisi", dao.getCategory(esami).name);
        // An id with no row gives null, not an exception.
        assertNull(dao.findById(99));
        assertEquals(2, dao.countCategories());
        assertEquals(Arrays.asList("Analisi", "citt\u00e0"), names(dao.getAll()));
        assertEquals(names(dao.getAll()), names(dao.getAllCategories()));

        DocumentRecord doc = record(esami, "Emocromo");
        doc.id = (int) dao.insert(doc);
        assertTrue(doc.id > 0);
        // describe covers the id and every field, with dates as milliseconds, so the read-back row
        // must equal the inserted one field for field.
        assertEquals(describe(doc), describe(dao.getDocumentById(doc.id)));

        DocumentRecord changed = record(empty, "Glicemia");
        changed.id = doc.id;
        changed.lastModifiedDate = new Date(5000);
        // A null exam date and an empty pdf string must both survive the update: describe prints
        // null as "null", so it tells them apart from "".
        changed.examDate = null;
        changed.creationDate = new Date(6000);
        changed.photoPaths = "x.jpg";
        changed.pdfPaths = "";
        changed.description = "a digiuno";
        dao.update(changed);
        assertEquals(describe(changed), describe(dao.getDocumentById(doc.id)));
        assertNull(dao.getDocumentById(doc.id + 1));

        // One group per category, including a category with no documents; the document moved to
        // the second category by the update above.
        List<DocumentGroup> groups = dao.getAllGroups();
        assertEquals(2, groups.size());
        assertEquals("Analisi", groups.get(0).category.name);
        assertTrue(groups.get(0).documents.isEmpty());
        assertEquals(describe(changed), describe(groups.get(1).documents.get(0)));
        DocumentGroup group = dao.getCategoryWithDocuments(empty);
        assertEquals("citt\u00e0", group.category.name);
        assertEquals(1, group.documents.size());
        assertTrue(dao.getCategoryWithDocuments(esami).documents.isEmpty());
    }

    @Test
    public void documentDaoMethods() {
        CategoriaDao categories = app.getCategoriaDao();
        int cat = (int) categories.insert(category("Esami"));
        // Documents are inserted through CategoriaDao and read back through DocumentoDao, which
        // sees the same table.
        int first = (int) categories.insert(record(cat, "Emocromo"));
        int second = (int) categories.insert(record(cat, "Glicemia"));
        DocumentoDao dao = app.getDocumentoDao();

        assertEquals(2, dao.countDocuments());
        assertEquals(Arrays.asList("Esami"), names(dao.getAllCategories()));
        assertEquals("Emocromo", dao.findById(first).title);
        assertEquals("Glicemia", dao.getDocument(second).title);
        // findById and getById must return the same full row.
        assertEquals(describe(dao.findById(second)), describe(dao.getById(second)));
        assertEquals(2, dao.getAllDocuments().size());

        // Deleting the first document must leave the second untouched, as the checks below
        // confirm.
        dao.deleteById(first);

        assertFalse(dao.documentExists(first));
        assertTrue(dao.documentExists(second));
        assertNull(dao.findById(first));
        assertNull(dao.getDocument(first));
        assertNull(dao.getById(first));
        assertEquals(1, dao.countDocuments());
        assertEquals("Glicemia", dao.getAllDocuments().get(0).title);
    }

    /** Replaces the database file with one written by plain SQLite: a category, a document, a version. */
    private void writeFile(int version, String hash, String missingColumn) {
        // The open helper is closed first so that the file can be deleted and the next
        // setupDatabase opens the new file from disk.
        AppDatabase.database.getOpenHelper().close();
        // The file name "database" must be the one AppDatabase opens, or setup would not see this
        // file.
        app.deleteDatabase("database");
        SQLiteDatabase db = app.openOrCreateDatabase("database", 0, null);
        db.execSQL("CREATE TABLE Categoria (catId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, nome TEXT)");
        StringBuilder sql = new StringBuilder("CREATE TABLE Documento (");
        for (String column : DOCUMENTO_COLUMNS) {
            // Each kept column is followed by ", ", which is why the FOREIGN KEY clause can be
            // appended directly after the loop.
            if (!column.startsWith(missingColumn + " ")) {
                sql.append(column).append(", ");
            }
        }
        db.execSQL(sql.append("FOREIGN KEY(id_categoria) REFERENCES Categoria(catId) ON UPDATE NO ACTION "
                + "ON DELETE CASCADE)").toString());
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is where the tests read the identity hash.
        db.execSQL("INSERT INTO room_master_table (id, identity_hash) VALUES (42, ?)", new Object[]{hash});
        db.execSQL("INSERT INTO Categoria (nome) VALUES (?)", new Object[]{"Esami"});
        // Only four columns are set; docId becomes 1, and id_categoria 1 is the Categoria row
        // inserted just above, the first in its AUTOINCREMENT table.
        db.execSQL("INSERT INTO Documento (nome, data_ultimaModifica, foto, id_categoria) VALUES (?, ?, ?, ?)",
                new Object[]{"Emocromo", 1000, "a.jpg|b.jpg", 1});
        // setVersion writes SQLite's user_version, which the open helper compares with its own
        // version to decide whether a migration is needed.
        db.setVersion(version);
        db.close();
    }

    private static String text(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            // Returns null when the query has no rows; try-with-resources closes the cursor either
            // way.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static DocumentRef category(String name) {
        DocumentRef category = new DocumentRef();
        category.name = name;
        return category;
    }

    private static DocumentRecord record(int categoryId, String title) {
        DocumentRecord record = new DocumentRecord();
        record.categoryId = categoryId;
        record.title = title;
        record.lastModifiedDate = new Date(2000);
        record.examDate = new Date(3000);
        record.creationDate = new Date(4000);
        record.photoPaths = "/f/1.jpg|/f/2.jpg";
        record.pdfPaths = "/f/r.pdf";
        record.description = "note";
        return record;
    }

    private static String describe(DocumentRecord r) {
        return r.id + "|" + r.categoryId + "|" + r.title + "|" + millis(r.lastModifiedDate) + "|"
                + millis(r.examDate) + "|" + millis(r.creationDate) + "|" + r.photoPaths + "|" + r.pdfPaths
                + "|" + r.description;
    }

    private static Long millis(Date date) {
        // Turns a null date into a null Long, so describe prints "null" and does not throw.
        return date == null ? null : date.getTime();
    }

    private static List<String> names(List<DocumentRef> refs) {
        String[] names = new String[refs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = refs.get(i).name;
        }
        return Arrays.asList(names);
    }
}
