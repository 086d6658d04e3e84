package com.prilevex.db;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

/**
 * The app's SQLite database, holding a table for every class registered with
 * {@link EntityRepository}.
 */
public class Database {
	private static final String NAME = "prilevex.db";
	private static SQLiteDatabase database;

	/**
	 * Opens (or reopens) the database in the application's data folder and creates the tables of
	 * the registered entity classes that it does not have yet.
	 */
	public static synchronized void open(Application application) {
		if (database != null && database.isOpen()) {
			database.close();
		}
		database = application.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
		for (Class<?> entityClass : EntityRepository.getEntityClasses()) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
					.append(EntityRepository.getTableName(entityClass))
					.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field column : EntityRepository.getColumns(entityClass)) {
				sql.append(", ").append(column.getName()).append(" TEXT");
			}
			database.execSQL(sql.append(')').toString());
		}
	}

	/**
	 * @return the open database; {@link #open} must have run.
	 */
	public static synchronized SQLiteDatabase get() {
		return database;
	}
}
