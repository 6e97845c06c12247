/*
 * A two-step state held in firstPattern: null means the first drawing is awaited, and a string
 * means the confirmation is awaited. Patterns go from the pad's onPatternDetected to
 * onPatternDrawn and are turned into PatternUtils strings, so matching is a string comparison.
 * Only a matching second drawing reaches LockManager.savePattern.
 */
package com.rd.app.lock;

import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_locksetup;

import java.util.List;

/**
 * Sets the gesture lock: the pattern is drawn twice (at least four dots); when both match it is
 * stored with LockManager and the screen closes, otherwise the user starts again.
 * locksetup_tv_forget ("重新绘制") drops the first drawing.
 */
public class LockSetupFrag extends BasicFragment<Frag_locksetup> implements View.OnClickListener {
	private static final int MIN_CELLS = 4;
	private String firstPattern;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 0 when the extra is missing, which selects the change-lock title.
		int lockSetup = getActivity().getIntent().getIntExtra("lock_setup", 0);
		setTitleBar(true, lockSetup == 0 ? "修改手势密码" : "设置手势密码", null);
		viewHolder.locksetup_tv_forget.setText("重新绘制");
		viewHolder.locksetup_tv_forget.setOnClickListener(this);
		showFirstStep("请绘制手势密码");
		viewHolder.locksetup_pattern.setOnPatternListener(new LockPatternView.OnPatternListener() {
			@Override
			public void onPatternStart() {
			}

			@Override
			public void onPatternCleared() {
			}

			@Override
			public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
			}

			@Override
			public void onPatternDetected(List<LockPatternView.Cell> pattern) {
				onPatternDrawn(pattern);
			}
		});
	}

	private void showFirstStep(String hint) {
		// Forgets the first drawing, so the next valid pattern counts as a first one again.
		firstPattern = null;
		viewHolder.locksetup_tv_hint.setText(hint);
		viewHolder.locksetup_tv_forget.setVisibility(View.INVISIBLE);
	}

	private void onPatternDrawn(List<LockPatternView.Cell> pattern) {
		// A pattern that is too short is shown in red and ignored; the step does not change, so a
		// short second drawing keeps the first one.
		if (pattern.size() < MIN_CELLS) {
			viewHolder.locksetup_pattern.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			viewHolder.locksetup_tv_hint.setText("至少连接" + MIN_CELLS + "个点，请重新绘制");
			return;
		}
		String drawn = PatternUtils.patternToString(pattern);
		if (firstPattern == null) {
			firstPattern = drawn;
			// The pad is cleared for the confirmation drawing.
			viewHolder.locksetup_pattern.clearPattern();
			viewHolder.locksetup_tv_hint.setText("请再次绘制手势密码");
			viewHolder.locksetup_tv_forget.setVisibility(View.VISIBLE);
		} else if (firstPattern.equals(drawn)) {
			LockManager.getInstance().savePattern(drawn);
			ToastUtil.show("手势密码设置成功");
			ActivityUtils.finishActivity(getActivity());
		} else {
			viewHolder.locksetup_pattern.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			// A mismatch drops both drawings; the wrong one stays red until the next touch resets
			// the pad.
			showFirstStep("两次绘制不一致，请重新绘制");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == viewHolder.locksetup_tv_forget) {
			viewHolder.locksetup_pattern.clearPattern();
			showFirstStep("请绘制手势密码");
		}
	}
}
