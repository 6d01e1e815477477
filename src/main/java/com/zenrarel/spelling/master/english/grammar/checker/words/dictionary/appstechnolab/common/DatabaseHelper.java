/*
 * Keeps language names in one SQLite table, SpellingTable, which has an integer primary key and a
 * single LanguageName column. Each method gets the database through this helper and runs one
 * insert, query, count, update or delete. getAllLanguages collects the name from every row into a
 * list. The schema is version 1, and an upgrade drops the table and its rows before creating it
 * again.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "SpellingMaster.db";
    public static final String LANGUAGES_TABLE_NAME = "SpellingTable";

    public static final String LANGUAGES_COLUMN_NAME = "LanguageName";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is an integer primary key, SQLite assigns it when an insert leaves it out;
        // LanguageName has no declared type.
        db.execSQL("create table SpellingTable (id integer primary key, LanguageName)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS SpellingTable");
        onCreate(db);
    }


    /**
     * Returns true in every case; the row id or -1 that insert returns is not passed on.
     */
    public boolean insertLanguage(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(LANGUAGES_COLUMN_NAME, name);
        db.insert(LANGUAGES_TABLE_NAME, null, contentValues);
        return true;
    }


    /**
     * Returns the open cursor, which the caller must close; an id with no row gives an empty
     * cursor.
     */
    public Cursor getData(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("select * from SpellingTable where id=" + id, null);
    }

    public int numberOfRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, LANGUAGES_TABLE_NAME);
    }


    /**
     * Returns true whether the update changed one row or none, and none is the result when the id
     * does not exist.
     */
    public boolean updateLanguage(Integer id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(LANGUAGES_COLUMN_NAME, name);
        db.update(LANGUAGES_TABLE_NAME, contentValues, "id = ? ", new String[]{Integer.toString(id)});
        return true;
    }

    public Integer deleteLanguage(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed, which is 0 when no row has that id.
        return db.delete(LANGUAGES_TABLE_NAME, "id = ? ", new String[]{Integer.toString(id)});
    }

    public ArrayList<String> getAllLanguages() {
        ArrayList<String> array_list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from SpellingTable", null);
        // On an empty table the cursor counts as after last straight away, so the loop never runs
        // and an empty list is returned.
        res.moveToFirst();
        while (res.isAfterLast() == false) {
            array_list.add(res.getString(res.getColumnIndex(LANGUAGES_COLUMN_NAME)));
            res.moveToNext();
        }
        res.close();
        return array_list;
    }
}
