/*
 * Builds and opens the Room database behind AbstractDatabase at schema version 2. createOpenHelper
 * hands a RoomOpenHelper delegate to the configured SQLite helper factory. The delegate creates
 * the Categoria and Documento tables on a new file and drops FTS triggers before a migration. It
 * also checks both tables against the expected layout, and on each open it turns foreign keys on
 * and starts the invalidation tracker, which watches the same two tables. The DAO getters each
 * lazily build one implementation, shared through volatile fields.
 */
package apace.mymedicalreports.database;

import android.content.Context;

import app.dao.CategoriaDao;
import app.dao.CategoriaDaoImpl;
import app.dao.DocumentoDao;
import app.dao.DocumentoDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AbstractDatabase_Impl extends AbstractDatabase {

    /**
     * Each field holds the single DAO its getter builds; volatile means a thread that reads a
     * non-null value outside the lock also sees the fully built object.
     */
    public volatile CategoriaDao categoriaDao;
    public volatile DocumentoDao documentoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares version 2 with the version stored in the file, and an older file is
        // upgraded through the migrations registered on the builder, such as 1 to 2 in
        // AppDatabase.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Categoria`");
                _db.execSQL("DROP TABLE IF EXISTS `Documento`");
                if(AbstractDatabase_Impl.this.mCallbacks!=null) {
                    int _size = AbstractDatabase_Impl.this.mCallbacks.size();

                    // Any null entry in mCallbacks makes this throw NullPointerException.
                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(AbstractDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if(AbstractDatabase_Impl.this.mCallbacks!=null) {
                    int _size = AbstractDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(AbstractDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                AbstractDatabase_Impl.this.mDatabase = _db;
                // SQLite leaves foreign-key enforcement off on each new connection, so this must
                // run on every open for Documento's ON DELETE CASCADE to act: deleting the
                // Categoria row with catId 3 then also deletes every Documento row whose
                // id_categoria is 3.
                _db.execSQL("PRAGMA foreign_keys = ON");
                AbstractDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if(AbstractDatabase_Impl.this.mCallbacks!=null) {
                    int _size = AbstractDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // Every entry in mCallbacks gets onOpen(_db) on each open, in list order.
                        AbstractDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS leaves a table that is already present untouched.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Categoria` (`catId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nome` TEXT)");
                // id_categoria is NOT NULL, so every document row must name a category.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Documento` (`docId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nome` TEXT, `data_ultimaModifica` INTEGER, `data_esame` INTEGER, `data_creazione` INTEGER, `foto` TEXT, `pdfs` TEXT, `id_categoria` INTEGER NOT NULL, `notePersonali` TEXT, FOREIGN KEY(`id_categoria`) REFERENCES `Categoria`(`catId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row with this id and overwrites any earlier hash;
                // the string written is the same identity hash handed to RoomOpenHelper, which
                // Room compares when it opens the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e72229d7a1f7d4c1988e353a4dd7c3d')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one found in the database
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // These entries must mirror the CREATE TABLE statements in createAllTables(). A column added
                // there without a matching entry here makes the check fail.
                HashMap<String, TableInfo.Column> _columnsCategoria = new HashMap<>(2);
                // The Column arguments are name, SQL type, not-null flag, primary key position (0
                // when not in the key) and default value, so catId is a not-null INTEGER first in
                // the primary key, and nome is a nullable TEXT with no default.
                _columnsCategoria.put("catId", new TableInfo.Column("catId", "INTEGER", true, 1, null, 1));
                _columnsCategoria.put("nome", new TableInfo.Column("nome", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCategoria = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCategoria = new HashSet<>(0);
                TableInfo _infoCategoria = new TableInfo("Categoria", _columnsCategoria, _foreignKeysCategoria, _indicesCategoria);
                TableInfo _existingCategoria = TableInfo.read(_db, "Categoria");
                // Categoria is checked first and a mismatch returns at once, so Documento is read
                // and compared only when Categoria matches, and a failure message names just one
                // table.
                if(!_infoCategoria.equals(_existingCategoria)) {
                    return new RoomOpenHelper.ValidationResult(false, "Categoria(apace.mymedicalreports.entities.Categoria).\n Expected:\n" + _infoCategoria + "\n Found:\n" + _existingCategoria);
                } else {
                    HashMap<String, TableInfo.Column> _columnsDocumento = new HashMap<>(9);
                    _columnsDocumento.put("docId", new TableInfo.Column("docId", "INTEGER", true, 1, null, 1));
                    _columnsDocumento.put("nome", new TableInfo.Column("nome", "TEXT", false, 0, null, 1));
                    _columnsDocumento.put("data_ultimaModifica", new TableInfo.Column("data_ultimaModifica", "INTEGER", false, 0, null, 1));
                    _columnsDocumento.put("data_esame", new TableInfo.Column("data_esame", "INTEGER", false, 0, null, 1));
                    _columnsDocumento.put("data_creazione", new TableInfo.Column("data_creazione", "INTEGER", false, 0, null, 1));
                    _columnsDocumento.put("foto", new TableInfo.Column("foto", "TEXT", false, 0, null, 1));
                    _columnsDocumento.put("pdfs", new TableInfo.Column("pdfs", "TEXT", false, 0, null, 1));
                    // id_categoria is not null but has key position 0, which matches its NOT NULL
                    // column outside the primary key in createAllTables.
                    _columnsDocumento.put("id_categoria", new TableInfo.Column("id_categoria", "INTEGER", true, 0, null, 1));
                    _columnsDocumento.put("notePersonali", new TableInfo.Column("notePersonali", "TEXT", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysDocumento = new HashSet<>(1);
                    // ForeignKey takes the on-delete action before the on-update action, so
                    // CASCADE and NO ACTION here match ON DELETE CASCADE and ON UPDATE NO ACTION
                    // in the CREATE statement.
                    _foreignKeysDocumento.add(new TableInfo.ForeignKey("Categoria", "CASCADE", "NO ACTION", Arrays.asList("id_categoria"), Arrays.asList("catId")));
                    HashSet<TableInfo.Index> _indicesDocumento = new HashSet<>(0);
                    TableInfo _infoDocumento = new TableInfo("Documento", _columnsDocumento, _foreignKeysDocumento, _indicesDocumento);
                    TableInfo _existingDocumento = TableInfo.read(_db, "Documento");
                    if(!_infoDocumento.equals(_existingDocumento)) {
                        return new RoomOpenHelper.ValidationResult(false, "Documento(apace.mymedicalreports.entities.Documento).\n Expected:\n" + _infoDocumento + "\n Found:\n" + _existingDocumento);
                    } else {
                        // Only reached when both tables match their expected layout.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "6e72229d7a1f7d4c1988e353a4dd7c3d", "750b818fc9f045422a52385b81d4c32e");
        Context context = config.context;
        String name = config.name;
        // A null context is rejected before the helper configuration is built; a null name goes
        // through, and the platform helper treats that as an in-memory database.
        if(context==null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
            // The factory builds the real helper, with the RoomOpenHelper as its callback, so
            // create, open and upgrade events reach the delegate above.
            return config.sqliteOpenHelperFactory.create(configuration);
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs map to empty lists, meaning neither needs a type converter.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();

        _typeConvertersMap.put(DocumentoDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoriaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only Categoria and Documento are observed; the empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this,
                shadowTablesMap,
                _viewTables,
                "Categoria",
                "Documento");
    }

    @Override
    public CategoriaDao categoriaDao() {
        // The unlocked read serves calls after the first. The second check under the lock stops
        // two threads that both saw null from each building a CategoriaDaoImpl, so at most one is
        // ever created.
        if(this.categoriaDao!=null) {
            return this.categoriaDao;
        } else {
            synchronized(this) {
                if(this.categoriaDao==null) {
                    CategoriaDao dao = new CategoriaDaoImpl(this);
                    this.categoriaDao = dao;
                }

                return this.categoriaDao;
            }
        }
    }

    @Override
    public DocumentoDao documentoDao() {
        // Same double-checked pattern as categoriaDao, giving at most one DocumentoDaoImpl.
        if(this.documentoDao!=null) {
            return this.documentoDao;
        } else {
            synchronized(this) {
                if(this.documentoDao==null) {
                    DocumentoDao dao = new DocumentoDaoImpl(this);
                    this.documentoDao = dao;
                }

                return this.documentoDao;
            }
        }
    }
}
