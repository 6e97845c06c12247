/*
 * Base fragment that wraps each lifecycle callback with two calls into a MethodHooker: ids 21-31
 * fire before the superclass method and ids 1-11 after it. registerHook adds a method under one of
 * these ids. onCreateView builds the typed view holder by reflection and returns its root view.
 * The fragment subscribes itself to the EventBus in onCreate, receives queued events in onResume
 * and unsubscribes in onDestroy; onEvent is empty so subclasses can override it.
 */
package com.rd.framework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.framework.annotation.event.EventBus;
import com.rd.framework.hook.MethodHooker;
import com.rd.framework.view.ViewHolder;
import com.rd.framework.reflection.ReflectionUtils;

import java.lang.reflect.Method;

/**
 * 抽象Fragment
 * <p/>
 * 勾子ID：21-31在对应生命周期方法调用前触发，1-11在调用后触发
 */
public class AbstractFragment<T extends ViewHolder> extends Fragment implements EventBus.Subscriber {

	private final String tag = "AbstractFragment";
	/**
	 * Each fragment has its own hooker, so methods registered on one fragment never run for
	 * another.
	 */
	private final MethodHooker hooker = new MethodHooker();
	/**
	 * Assigned in onCreateView only when a holder is created; stays null before that or when
	 * creation fails.
	 */
	protected T viewHolder;

	@SuppressWarnings("unchecked")
	public final Class<T> getHolderClass() {
		return (Class<T>) ReflectionUtils.getViewHolderClass(this);
	}

	public T getViewHolder() {
		return viewHolder;
	}
	
	/**
	 * Ids outside 1-11 and 21-31 are accepted but are never invoked by this class.
	 */
	public boolean registerHook(Method method, int hookId) {
		return this.hooker.addHook(method, hookId);
	}

	@Override
	public void onAttach(Activity activity) {
		Log.d(getClass().getSimpleName(), "onAttach");
		hooker.invoke(this, 21, activity);
		super.onAttach(activity);
		hooker.invoke(this, 1, activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i("ActivityManage:", this.getClass().getName());
		Log.d(getClass().getSimpleName(), "onCreate");
		hooker.invoke(this, 22);
		super.onCreate(savedInstanceState);
		hooker.invoke(this, 2);
		/**
		 * onCreate就实现创建该fragment对应的订阅者，即注册EvencBus的订阅者（也就是该fragment自己）
		 */
		EventBus.getInstance().register(this);
	}

	/**
	 * 如果要自己定制一个view一定要通过viewholder来管理组件，这样初始化就自动帮你做
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(getClass().getSimpleName(), "onCreateView");
		// Hook 23 runs before the holder exists, while hook 3 runs only once a holder and its root
		// view are ready.
		hooker.invoke(this, 23, savedInstanceState);
		ViewHolder vh = ReflectionUtils.createViewHolder(getHolderClass(), this, inflater, container, savedInstanceState);
		@SuppressWarnings("unchecked")
		View view = (vh != null) ? (viewHolder = (T) vh).getRootView() : null;
		if (vh == null) {
			Log.d(tag, "Not Found Valid ViewHolder.");
		} else {
			hooker.invoke(this, 3, savedInstanceState);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.d(getClass().getSimpleName(), "onActivityCreated");
		hooker.invoke(this, 24, savedInstanceState);
		super.onActivityCreated(savedInstanceState);
		hooker.invoke(this, 4, savedInstanceState);
	}

	@Override
	public void onStart() {
		Log.d(getClass().getSimpleName(), "onStart");
		hooker.invoke(this, 25);
		super.onStart();
		hooker.invoke(this, 5);
	}

	@Override
	public void onResume() {
		Log.d(getClass().getSimpleName(), "onResume");
		hooker.invoke(this, 26);
		super.onResume();
		hooker.invoke(this, 6);
		// Pending events are delivered after the after-resume hook, so that hook runs before
		// onEvent sees them.
		EventBus.getInstance().deliverPending(this);
	}

	@Override
	public void onPause() {
		Log.d(getClass().getSimpleName(), "onPause");
		hooker.invoke(this, 27);
		super.onPause();
		hooker.invoke(this, 7);
	}

	@Override
	public void onStop() {
		Log.d(getClass().getSimpleName(), "onStop");
		hooker.invoke(this, 28);
		super.onStop();
		hooker.invoke(this, 8);
	}

	@Override
	public void onDestroyView() {
		Log.d(getClass().getSimpleName(), "onDestroyView");
		hooker.invoke(this, 29);
		super.onDestroyView();
		hooker.invoke(this, 9);
	}

	@Override
	public void onDestroy() {
		Log.d(getClass().getSimpleName(), "onDestroy");
		hooker.invoke(this, 30);
		super.onDestroy();
		hooker.invoke(this, 10);
		// Unregistering after the hooks and the super call also drops any events still queued for
		// this fragment.
		EventBus.getInstance().unregister(this);
	}

	@Override
	public void onDetach() {
		Log.d(getClass().getSimpleName(), "onDetach");
		hooker.invoke(this, 31);
		super.onDetach();
		hooker.invoke(this, 11);
	}

	@Override
	public void onEvent(Object event) {
	}
}
