/*
 * Application subclass that holds the process-wide Room database in a static field. onCreate
 * applies the night-mode setting and then builds the database from the file named "database". The
 * two DAO getters rebuild it first if that field is still null. The builder registers one
 * migration, from schema version 1 to 2.
 */
package apace.mymedicalreports.database;

import android.app.Application;

import app.dao.CategoriaDao;
import app.dao.DocumentoDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.AppUtils;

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
        RoomDatabase.Builder builder = Room.databaseBuilder(this.getApplicationContext(), AbstractDatabase.class,
                "database");
        // Schema version 1 to 2: adds the pdfs column
        builder.addMigrations(new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Rows that already exist get an empty string in pdfs, not null.
                db.execSQL("ALTER TABLE documento ADD COLUMN pdfs TEXT DEFAULT ''");
            }
        });
        // Each call builds a new database object and replaces the static reference.
        database = (AbstractDatabase)builder.build();
    }

    public CategoriaDao getCategoriaDao() {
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
        AppUtils.applyNightMode(this.getApplicationContext());
        this.setupDatabase();
    }
}
