package apace.mymedicalreports.database;

import android.content.Context;

import app.dao.CategoriaDao;
import app.dao.CategoriaDaoImpl;
import app.dao.DocumentoDao;
import app.dao.DocumentoDaoImpl;

import c.t.i_2;
import c.t.k;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AbstractDatabase_Impl extends AbstractDatabase {

    public volatile CategoriaDao categoriaDao;
    public volatile DocumentoDao documentoDao;

    @Override
    public c.v.a.c_2 d(c.t.c_2 config) {
        // Keep the 2 in step with the upper version of the 1-to-2 migration registered in
        // AppDatabase.setupDatabase.
        k openHelper = new k(config, new k.a(2) {

            @Override
            public void b(c.v.a.b_2 _db) {
                // Removes both tables so that the schema can be rebuilt from nothing.
                _db.d("DROP TABLE IF EXISTS `Categoria`");
                _db.d("DROP TABLE IF EXISTS `Documento`");
                if(AbstractDatabase_Impl.this.g!=null) {
                    int _size = AbstractDatabase_Impl.this.g.size();

                    // Any null entry in g makes this throw NullPointerException.
                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(AbstractDatabase_Impl.this.g.get(_i));
                    }
                }

            }

            @Override
            public void c(c.v.a.b_2 _db) {
                if(AbstractDatabase_Impl.this.g!=null) {
                    int _size = AbstractDatabase_Impl.this.g.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(AbstractDatabase_Impl.this.g.get(_i));
                    }
                }

            }

            @Override
            public void d(c.v.a.b_2 _db) {
                AbstractDatabase_Impl.this.a_4 = _db;
                // SQLite leaves foreign keys off on each new connection, so the ON DELETE CASCADE
                // from Categoria to Documento only takes effect after this.
                _db.d("PRAGMA foreign_keys = ON");
                AbstractDatabase_Impl.this.i(_db);
                if(AbstractDatabase_Impl.this.g!=null) {
                    int _size = AbstractDatabase_Impl.this.g.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // Every entry in g gets a(_db) on each open, in list order.
                        AbstractDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }

            }

            @Override
            public void a(c.v.a.b_2 _db) {
                // IF NOT EXISTS lets this run against a file that already holds the tables without
                // failing.
                _db.d("CREATE TABLE IF NOT EXISTS `Categoria` (`catId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nome` TEXT)");
                // id_categoria is NOT NULL, so every document needs a category, and deleting a
                // Categoria row deletes its documents.
                _db.d("CREATE TABLE IF NOT EXISTS `Documento` (`docId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nome` TEXT, `data_ultimaModifica` INTEGER, `data_esame` INTEGER, `data_creazione` INTEGER, `foto` TEXT, `pdfs` TEXT, `id_categoria` INTEGER NOT NULL, `notePersonali` TEXT, FOREIGN KEY(`id_categoria`) REFERENCES `Categoria`(`catId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row. The hash must equal
                // the first string passed at the end of this constructor.
                _db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e72229d7a1f7d4c1988e353a4dd7c3d')");
            }

            @Override
            public void e(c.v.a.b_2 _db) {
            }

            @Override
            public void f(c.v.a.b_2 _db) {
                c.t.p.b_2.a(_db);
            }

            // Compares the expected table layout with the one found in the database
            @Override
            public k.b_2 g(c.v.a.b_2 _db) {
                // These entries must mirror the CREATE TABLE statements in a(). A column added
                // there without a matching entry here makes the check fail.
                HashMap<String, c.t.p.d_2.a> _columnsCategoria = new HashMap<>(2);
                _columnsCategoria.put("catId", new c.t.p.d_2.a("catId", "INTEGER", true, 1, null, 1));
                _columnsCategoria.put("nome", new c.t.p.d_2.a("nome", "TEXT", false, 0, null, 1));
                HashSet<c.t.p.d_2.b_2> _foreignKeysCategoria = new HashSet<>(0);
                HashSet<c.t.p.d_2.d_3> _indicesCategoria = new HashSet<>(0);
                c.t.p.d_2 _infoCategoria = new c.t.p.d_2("Categoria", _columnsCategoria, _foreignKeysCategoria, _indicesCategoria);
                c.t.p.d_2 _existingCategoria = c.t.p.d_2.a(_db, "Categoria");
                // Stops at the first table that differs, so Documento is not checked while
                // Categoria is wrong.
                if(!_infoCategoria.equals(_existingCategoria)) {
                    return new k.b_2(false, "Categoria(apace.mymedicalreports.entities.Categoria).\n Expected:\n" + _infoCategoria + "\n Found:\n" + _existingCategoria);
                } else {
                    // Capacity 9 is one slot per Documento column.
                    HashMap<String, c.t.p.d_2.a> _columnsDocumento = new HashMap<>(9);
                    _columnsDocumento.put("docId", new c.t.p.d_2.a("docId", "INTEGER", true, 1, null, 1));
                    _columnsDocumento.put("nome", new c.t.p.d_2.a("nome", "TEXT", false, 0, null, 1));
                    _columnsDocumento.put("data_ultimaModifica", new c.t.p.d_2.a("data_ultimaModifica", "INTEGER", false, 0, null, 1));
                    _columnsDocumento.put("data_esame", new c.t.p.d_2.a("data_esame", "INTEGER", false, 0, null, 1));
                    _columnsDocumento.put("data_creazione", new c.t.p.d_2.a("data_creazione", "INTEGER", false, 0, null, 1));
                    _columnsDocumento.put("foto", new c.t.p.d_2.a("foto", "TEXT", false, 0, null, 1));
                    _columnsDocumento.put("pdfs", new c.t.p.d_2.a("pdfs", "TEXT", false, 0, null, 1));
                    _columnsDocumento.put("id_categoria", new c.t.p.d_2.a("id_categoria", "INTEGER", true, 0, null, 1));
                    _columnsDocumento.put("notePersonali", new c.t.p.d_2.a("notePersonali", "TEXT", false, 0, null, 1));
                    HashSet<c.t.p.d_2.b_2> _foreignKeysDocumento = new HashSet<>(1);
                    // Must agree with the FOREIGN KEY clause in the Documento CREATE TABLE
                    // statement.
                    _foreignKeysDocumento.add(new c.t.p.d_2.b_2("Categoria", "CASCADE", "NO ACTION", Arrays.asList("id_categoria"), Arrays.asList("catId")));
                    HashSet<c.t.p.d_2.d_3> _indicesDocumento = new HashSet<>(0);
                    c.t.p.d_2 _infoDocumento = new c.t.p.d_2("Documento", _columnsDocumento, _foreignKeysDocumento, _indicesDocumento);
                    c.t.p.d_2 _existingDocumento = c.t.p.d_2.a(_db, "Documento");
                    if(!_infoDocumento.equals(_existingDocumento)) {
                        return new k.b_2(false, "Documento(apace.mymedicalreports.entities.Documento).\n Expected:\n" + _infoDocumento + "\n Found:\n" + _existingDocumento);
                    } else {
                        // Both tables match the expected layout.
                        return new k.b_2(true, null);
                    }
                }
            }
        }, "6e72229d7a1f7d4c1988e353a4dd7c3d", "750b818fc9f045422a52385b81d4c32e");
        Context context = config.b;
        String name = config.c;
        // A null context fails here, before any helper is built.
        if(context==null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            c.v.a.c_2.b_2 configuration = new c.v.a.c_2.b_2(context, name, openHelper, false);
            return config.a.a(configuration);
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        // Neither DAO declares converters, so both lists are empty.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();

        _typeConvertersMap.put(DocumentoDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoriaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public i_2 c() {
        // There are no shadow tables or views, so only the two entity tables are tracked.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new i_2(this,
                shadowTablesMap,
                _viewTables,
                "Categoria",
                "Documento");
    }

    @Override
    public CategoriaDao categoriaDao() {
        // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
        // lock ensures at most one CategoriaDaoImpl per database. Both getters lock on this.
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
