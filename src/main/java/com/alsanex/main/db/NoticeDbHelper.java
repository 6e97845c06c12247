/*
 * Opens the SQLite database named chat_date at schema version 1 and creates notice_table, which
 * holds an auto-increment id plus a time column and a state column, both stored as text.
 */
package com.alsanex.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建数据库表的帮助类
 */
public class NoticeDbHelper extends SQLiteOpenHelper{

	public NoticeDbHelper(Context context) {
		super(context, "chat_date", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// onCreate runs only when the database file does not exist yet, and IF NOT EXISTS keeps
		// the statement harmless if the table is already there.
		db.execSQL("Create table IF NOT EXISTS notice_table" +
				"(notice_id integer primary key autoincrement," +
				"notice_time text," +
				"notice_states text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
