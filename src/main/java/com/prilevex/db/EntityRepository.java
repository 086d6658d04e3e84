package com.prilevex.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * The entity classes the app stores, and their rows. Each registered class has a table named after
 * it, with an _id key and a text column per String instance field. An object of a subclass of a
 * registered class is stored in that class's table.
 */
public class EntityRepository {
	private static final ArrayList<Class<?>> entityClasses = new ArrayList<Class<?>>();

	/**
	 * Registers entity classes; must happen before {@link Database#open}, which creates their
	 * tables. A class registered again is kept once.
	 */
	public static synchronized void register(Class<?>[] classes) {
		for (Class<?> clazz : classes) {
			if (!entityClasses.contains(clazz)) {
				entityClasses.add(clazz);
			}
		}
	}

	static synchronized ArrayList<Class<?>> getEntityClasses() {
		return new ArrayList<Class<?>>(entityClasses);
	}

	/**
	 * @return the registered class that clazz is or extends.
	 */
	private static synchronized Class<?> getEntityClass(Class<?> clazz) {
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			if (entityClasses.contains(c)) {
				return c;
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " is not a registered entity class");
	}

	static String getTableName(Class<?> entityClass) {
		return entityClass.getSimpleName();
	}

	static ArrayList<Field> getColumns(Class<?> entityClass) {
		ArrayList<Field> columns = new ArrayList<Field>();
		for (Field field : entityClass.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				columns.add(field);
			}
		}
		return columns;
	}

	public static void insert(Object entity) {
		Class<?> entityClass = getEntityClass(entity.getClass());
		ContentValues values = new ContentValues();
		try {
			for (Field column : getColumns(entityClass)) {
				values.put(column.getName(), (String) column.get(entity));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		Database.get().insertOrThrow(getTableName(entityClass), null, values);
	}

	/**
	 * @return the rows of clazz's table that match selection (with ? for each of selectionArgs,
	 *         or null for all rows), each as a new clazz object made through its no-argument
	 *         constructor.
	 */
	public static <T> ArrayList<T> query(Class<T> clazz, String selection, String[] selectionArgs) {
		Class<?> entityClass = getEntityClass(clazz);
		ArrayList<Field> columns = getColumns(entityClass);
		ArrayList<T> result = new ArrayList<T>();
		Cursor cursor = Database.get().query(getTableName(entityClass), null, selection, selectionArgs, null, null, "_id");
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field column : columns) {
					column.set(entity, cursor.getString(cursor.getColumnIndexOrThrow(column.getName())));
				}
				result.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * @return the number of rows of clazz's table deleted for matching selection.
	 */
	public static int delete(Class<?> clazz, String selection, String[] selectionArgs) {
		return Database.get().delete(getTableName(getEntityClass(clazz)), selection, selectionArgs);
	}
}
