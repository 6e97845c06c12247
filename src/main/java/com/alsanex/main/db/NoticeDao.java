package com.alsanex.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alsanex.main.bins.NoticeStatesInfo;
import com.alsanex.main.util.StringUtils;

/**
 * 对公告已读-未读状态的数据处理类。
 */
public class NoticeDao {
	private NoticeDbHelper dbHelper;
	
	public NoticeDao(Context context) {
		dbHelper = new NoticeDbHelper(context);
	}
	
	/**
	 * 保存单条数据到数据库中
	 * @param mi
	 */
	public void saveNotice(NoticeStatesInfo mi){
		// Insert unless the lookup returns "2"; notice_id is the primary key, so an id already
		// stored is not inserted twice.
		if(!"2".equals(findNoticeId(mi.getNoticeId()))){
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("notice_id", mi.getNoticeId());
			// A null or empty time is stored as "".
			if(StringUtils.isEmpty(mi.getNoticeTime())){
				values.put("notice_time", "");
			}else{
			values.put("notice_time",mi.getNoticeTime());
			}
			values.put("notice_states",mi.getNoticeStates());
			db.insert("notice_table", null, values);
			db.close();
		}
	}
	
	/**
	 * 根据noticeId查询单条数据(没数据时候默认-1)
	 * @param noticeId
	 * @return
	 */
	public String findNoticeId(String noticeId){
		// Returns the notice_id column of the last matching row, or "-1" if none matches.
		String noticeStates = "-1";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from notice_table where notice_id=?", new String[]{noticeId});
		while (c.moveToNext()) {
			noticeStates = c.getString(c.getColumnIndex("notice_id"));
		}
		c.close();
		// Each lookup opens and closes the database.
		db.close();
		return noticeStates;
	}
	
}
