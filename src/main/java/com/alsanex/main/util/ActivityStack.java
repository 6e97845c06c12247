/*
 * Lazily created singleton that keeps a list of started activities and remembers the one pushed
 * last. When MyApplication.enabled is set and the pushed activity's class is in keepClasses, push
 * finishes the non-kept activities ahead of the last list entry and drops an earlier instance of
 * the same class. finishActivity both finishes an activity and removes it from the list.
 */
package com.alsanex.main.util;

import android.app.Activity;

import com.rd.app.custom.MyApplication;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
	// 维护的activity列表
	private List<Activity> activities = new LinkedList<Activity>();
	// 单例对象
	private static ActivityStack instance;

	// 暂存当前活动的Activity,获取这个对象就相当于获取了activities列表中的一个Activity
	private Activity currentActivity;

	// 不需要关闭的Activity的列表
	public static List<Class<?>> keepClasses = new LinkedList<Class<?>>();

	// 警告standard模式下有实例已经存在ActivityStack的activities列表中
	private boolean pendingRemoval = false;

	/**
	 * 获取唯一的ActivityStack的对象
	 * 
	 * @return
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 将传进来的Activity压入Activity列表的栈中
	 * 
	 * @param activity
	 *            由于某个Activity的启动而要压入栈中的activity
	 * @return 是否成功压入activty对象
	 */
	public boolean push(Activity activity) {
		currentActivity = activity;
		boolean result = false;

		int existModel = 0;
		if(MyApplication.enabled){
			if (isKept(activity)) { // 如果是保持的页面
				// The loop stops before the last entry. Each finish shrinks the list, so i is
				// stepped back to revisit the element that slid into the freed slot.
				for (int i = 0; i < activities.size() - 1; i++) {
					if (!isKept(activities.get(i))) { // 删除非keep页面
						finishActivity(activities.get(i));
						i--;
					}
					// Skipped when i is -1 after a removal at index 0.
					if (i >= 0 && activities.get(i).getClass().equals(activity.getClass())) {
						// 发现有一个和现在要入栈的Activity是相同的Activity
						pendingRemoval = true;
						existModel = i;
					}
				}
			}
		}
		if (activities.add(activity)) { // 将activity压入栈中
			if (pendingRemoval) { // 如果需要移除已经有的同一个activity
				pendingRemoval = false;
				// The removal comes after the add and uses the index recorded in the loop, so the
				// older instance of the class leaves the list while the new one stays at the end.
				activities.remove(existModel);
			}
			result = true;
		}
		return result;
	}

	/**
	 * 关闭某个Activity
	 * 
	 * @param activity
	 *            由于某个Activity的关闭而要从栈中删除的activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish(); // 关闭Activity
			activities.remove(activity); // 把该Activity从栈中删除
		}
	}

	/**
	 * 判断该Activity是否在保存列表中
	 */
	public boolean isKept(Activity act) {
		boolean result = false;
		for (int i = 0; i < keepClasses.size(); i++) {
			// Classes are compared by identity, so a subclass of a kept class does not count as
			// kept.
			if (act.getClass() == ActivityStack.keepClasses.get(i)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 获取当前的Activity
	 * 
	 * @return currentActivity（所获取的当前的Activity）
	 */
	public Activity getCurrentActivity() {
		return currentActivity;
	}

}
