package apace.mymedicalreports.database;

import app.dao.CategoriaDao;
import app.dao.DocumentoDao;

import androidx.room.RoomDatabase;

/**
 * The database's DAOs: categoriaDao hands out a CategoriaDao (table Categoria), documentoDao a
 * DocumentoDao (table Documento).
 */
public abstract class AbstractDatabase extends RoomDatabase {

    public abstract CategoriaDao categoriaDao();
    public abstract DocumentoDao documentoDao();

}
