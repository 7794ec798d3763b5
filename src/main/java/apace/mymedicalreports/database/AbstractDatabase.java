package apace.mymedicalreports.database;

import app.dao.CategoriaDao;
import app.dao.DocumentoDao;

import androidx.room.RoomDatabase;

/**
 * The method named documentoDao hands out a CategoriaDao, and categoriaDao hands out a
 * DocumentoDao.
 */
public abstract class AbstractDatabase extends RoomDatabase {

    public abstract CategoriaDao documentoDao();
    public abstract DocumentoDao categoriaDao();

}
