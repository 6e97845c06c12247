/*
 * Shows a front card over a back card and expands them on the first tap: the front slides up by a
 * quarter of its height, and the back scales to 1.2 from its top edge. A tap while expanded goes
 * to the hosting activity, which onAttach requires to implement OnExpandingClickListener.
 * Releasing a touch below its start point collapses the card by reversing the animators.
 * isCardExpanded reads the back card's scale, so the views themselves hold the expansion state.
 * Subclasses supply the inner fragment through createContentFragment.
 */
package com.alsanex.main.custom;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alsanex.main.R;

public abstract class ExpandingFragment extends Fragment {

    /**
     * Animators of the current expansion. They are null when the card is collapsed or was never
     * expanded, and collapseCard uses that to skip reversing.
     */
    private ObjectAnimator frontAnimator;
    private ObjectAnimator backAnimator;
    Fragment contentFragment;
    private CardView frontCard;
    private CardView backCard;
    private CardView bottomCard;
    private float touchStartY;
    private OnExpandingClickListener clickListener;

    /**
     * Front card elevation captured at view creation; collapseCard restores it after expandCard
     * raised it to 40.
     */
    float defaultElevation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expanding_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // Called once per view creation, with the result kept in the package-visible
        // contentFragment.
        contentFragment = createContentFragment();

        backCard = (CardView)view.findViewById(R.id.back);
        frontCard = (CardView)view.findViewById(R.id.front);
        bottomCard = (CardView)view.findViewById(R.id.bottomLayout);

        view.setOnClickListener(new CardClickListener());

        setupTouchListener(view);

        defaultElevation = frontCard.getCardElevation();
    }

    private void setupTouchListener(View view){
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start point for the drag direction checked on ACTION_UP.
                        touchStartY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Y grows downward, so a positive difference means the finger moved down:
                        // down at 100 and up at 180 gives 80 and collapses. Returning true
                        // consumes the release. Every other case returns false, so the click
                        // listener still runs.
                        if(isCardExpanded() && motionEvent.getY() - touchStartY > 0) {
                            collapseCard();
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Throws at once if the host context lacks OnExpandingClickListener, so clickListener is
        // set before the view exists.
        if(!(context instanceof OnExpandingClickListener)){
            throw new RuntimeException(context.toString() +
                    "ExpandingFragment must implement OnExpandingClickListener");
        }
        clickListener = (OnExpandingClickListener) context;
    }

    public boolean isCardExpanded(){
        // Exact float comparison: true only once the back card's scaleX has reached the
        // animation's end value of 1.2, so during the animation it still reports collapsed.
        return ViewCompat.getScaleX(backCard) == 1.2f;
    }

    public void expandCard(){
        //Resize
        ViewGroup.LayoutParams params = bottomCard.getLayoutParams();
        // Bottom card height derived from the front height, e.g. 400 px gives 400 × 1.2 / 4 × 1.2
        // = 144.
        params.height = (int) (frontCard.getHeight() *1.2f / 4 * 1.2f);
        bottomCard.setLayoutParams(params);

        ViewCompat.setPivotY(backCard, 0);

        // getHeight() is an int, so the quarter uses integer division: both 400 and 402 give -100.
        PropertyValuesHolder animateBottom = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                0, -frontCard.getHeight() / 4);

        // Scales X from 1 to 1, which keeps the front card's width unchanged during the slide.
        PropertyValuesHolder animateXScale = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1f);

        PropertyValuesHolder animateBackXScale = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f);
        PropertyValuesHolder animateBackYScale = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f);

        frontAnimator = ObjectAnimator.ofPropertyValuesHolder(
                frontCard,
                animateBottom, animateXScale);

        backAnimator = ObjectAnimator.ofPropertyValuesHolder(
                backCard,
                animateBackXScale, animateBackYScale);

        // A pivot at the top edge makes the back card grow downward while its top stays in place.
        backCard.setPivotY(0);
        frontAnimator.start();
        backAnimator.start();

        frontCard.setCardElevation(40f);
    }

    public void collapseCard(){
        if(frontAnimator != null) {
            frontAnimator.reverse();
            backAnimator.reverse();
            // Nulled after reversing, so a second collapse does not reverse them back to the
            // expanded state.
            backAnimator = null;
            frontAnimator = null;
        }
        frontCard.setCardElevation(defaultElevation);
    }

    public abstract Fragment createContentFragment();

    class CardClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // The first tap expands; only taps while expanded reach the host's onCardClick.
            if(isCardExpanded()) {

                if(clickListener != null) {
                    clickListener.onCardClick(view);
                }
            } else {
            expandCard();
            }
        }
    }

    public interface OnExpandingClickListener{
        void onCardClick(View view);
    }
}
