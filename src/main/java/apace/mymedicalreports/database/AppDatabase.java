package apace.mymedicalreports.database;

import android.app.Application;

import app.dao.CategoriaDao;
import app.dao.DocumentoDao;

import c.s.a;
import c.t.j;
import c.v.a.b_2;

public class AppDatabase extends Application {

    public static AbstractDatabase database;
    public static AppDatabase instance;

    public static AppDatabase getInstance() {
        if(instance == null) {
            instance = new AppDatabase();
        }
        return instance;
    }

    public final void setupDatabase() {
        // The database file is named "database".
        j.a builder = a.g(this.getApplicationContext(), AbstractDatabase.class, "database");
        // Schema version 1 to 2: adds the pdfs column
        builder.a(new c.t.o.a(1, 2) {
            @Override
            public void a(b_2 db) {
                // Rows that exist before the migration get an empty string in pdfs.
                db.d("ALTER TABLE documento ADD COLUMN pdfs TEXT DEFAULT ''");
            }
        });
        // Replaces the static database shared by every caller.
        database = (AbstractDatabase)builder.b();
    }

    public CategoriaDao getCategoriaDao() {
        // Builds the database on first use if onCreate has not set it yet.
        if(database==null) {
            this.setupDatabase();
        }
        return database.categoriaDao();
    }

    public DocumentoDao getDocumentoDao() {
        if(database==null) {
            this.setupDatabase();
        }
        return database.documentoDao();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before setupDatabase on every app start.
        a.b(this.getApplicationContext());
        this.setupDatabase();
    }
}
