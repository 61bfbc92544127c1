/*
 * Animates a view during a predictive back gesture by shrinking it by fixed pixel distances,
 * pinned to its bottom edge, while counter-scaling its children vertically so their content keeps
 * its proportions. onBackProgressed feeds each event into setProgress, and start returns the scale
 * to 1 after the gesture commits. animateCancel slides the view down by its scaled height and then
 * resets it, and animateCommit scales it back to 1. Both use a duration that gets shorter as the
 * gesture's progress grows.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MaterialBackAnimationHelper;

public class ScaleBackAnimation extends MaterialBackAnimationHelper<View> {

  /**
   * These are pixel amounts, not ratios; setProgress divides them by the view's size.
   */
  private final float maxScaleXDistance;
  private final float maxScaleYDistance;

  public ScaleBackAnimation(View view) {
    super(view);
    Resources res = view.getResources();
    maxScaleXDistance = res.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
    maxScaleYDistance = res.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
  }

  private Animator createScaleAnimator() {
    AnimatorSet scaleSet = new AnimatorSet();
    scaleSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));

    // Each direct child is scaled back along Y too, undoing the counter-scale that setProgress
    // applies.
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        scaleSet.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1));
      }
    }

    scaleSet.setInterpolator(new FastOutSlowInInterpolator());

    return scaleSet;
  }

  public void start() {
    if (super.onHandleBackInvoked() == null) {
      return;
    }
    Animator scaleAnimator = createScaleAnimator();
    scaleAnimator.setDuration(cancelDuration);
    scaleAnimator.start();
  }

  public void animateCancel(BackEventCompat backEvent, Animator.AnimatorListener listener) {
    // Moves the view down by its visible height, e.g. 400 px at scaleY 0.95 gives 380.
    float endTranslationY = view.getHeight() * view.getScaleY();

    ObjectAnimator translationAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, endTranslationY);
    translationAnimator.setInterpolator(new FastOutSlowInInterpolator());
    // Higher progress gives a shorter run: progress 0 uses hideDurationMax and progress 1 uses
    // hideDurationMin.
    translationAnimator.setDuration(
        AnimationUtils.lerp(hideDurationMax, hideDurationMin, backEvent.getProgress()));
    translationAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Once the slide ends, translation and progress are cleared, so the view ends
            // untranslated at scale 1.
            view.setTranslationY(0f);
            setProgress(0f);
          }
        });

    // The caller's listener is added after the internal one.
    if (listener != null) {
      translationAnimator.addListener(listener);
    }

    translationAnimator.start();
  }

  public void animateCommit(BackEventCompat backEvent, Animator.AnimatorListener listener) {
    Animator scaleAnimator = createScaleAnimator();
    scaleAnimator.setDuration(AnimationUtils.lerp(hideDurationMax, hideDurationMin, backEvent.getProgress()));
    if (listener != null) {
      scaleAnimator.addListener(listener);
    }
    scaleAnimator.start();
  }

  public void onBackStarted(BackEventCompat backEvent) {
    super.onStartBackProgress(backEvent);
  }

  /**
   * Example with width 400, maxScaleXDistance 48 and interpolated progress 1: scaleX is 1 - 48/400
   * = 0.88. scaleY is worked out the same way from height.
   */
  public void setProgress(float progress) {
    progress = interpolateProgress(progress);

    float width = view.getWidth();
    float height = view.getHeight();
    if (width <= 0 || height <= 0) {
      return;
    }

    float maxScaleXRatio = maxScaleXDistance / width;
    float scaleX = AnimationUtils.lerp(0f, maxScaleXRatio, progress);

    float maxScaleYRatio = maxScaleYDistance / height;
    float scaleY = AnimationUtils.lerp(0f, maxScaleYRatio, progress);

    scaleX = 1 - scaleX;
    scaleY = 1 - scaleY;

    view.setScaleX(scaleX);
    // With the pivot on the bottom edge, the bottom stays fixed while the top moves down.
    view.setPivotY(height);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // Each child's scale of scaleX / scaleY combines with the parent's scaleY to give an
        // overall vertical factor of scaleX, so content shrinks evenly, e.g. 0.88 / 0.95 ≈ 0.926;
        // the zero check prevents division by zero.
        child.setPivotY(-child.getTop());
        child.setScaleY(scaleY == 0 ? 1f : scaleX / scaleY);
      }
    }
  }

  public void onBackProgressed(BackEventCompat backEvent) {
    // Null from the base class means no update is applied.
    if (super.onUpdateBackProgress(backEvent) == null) {
      return;
    }
    setProgress(backEvent.getProgress());
  }
}
