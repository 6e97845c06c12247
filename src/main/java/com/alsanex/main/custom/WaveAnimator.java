/*
 * Drives a WaveView through three ObjectAnimators played together. Each reaches the view through
 * the setter matching its property name, such as setWaveShiftRatio for "waveShiftRatio". The set
 * is built once in the constructor, so start() replays it from the first values, and cancel()
 * leaves the view where the values stopped.
 */
package com.alsanex.main.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a WaveView: the waves move sideways without end, the water rises to its level once,
 * and the waves swell and calm down in turn. start() begins (or restarts) it, cancel() stops it.
 */
public class WaveAnimator {
    private final WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
        initAnimation();
    }

    private void initAnimation() {
        List<Animator> animators = new ArrayList<Animator>();

        // Moves one wave length per second, with no visible jump from 1 back to 0 on each repeat
        // because the phase 2π·shift gives the same wave at both ends.
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        animators.add(shift);

        // Runs once, so the water starts at the bottom and slows as it nears the half-full mark at
        // ten seconds.
        ObjectAnimator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, 0.5f);
        level.setDuration(10000);
        level.setInterpolator(new DecelerateInterpolator());
        animators.add(level);

        // Five seconds up to 5% of the view height, then five seconds back, repeating.
        ObjectAnimator amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());
        animators.add(amplitude);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void start() {
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
