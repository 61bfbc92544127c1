/*
 * Animates a view during a predictive back gesture. It shrinks the view towards 90% scale, shifts
 * it along X by the swipe edge and along Y with the finger, and interpolates its corner radius
 * when it is a ClippableRoundedCornerLayout. onBackStarted records the starting bounds and touch
 * Y, then onBackProgressed hides the view below and applies each progress step through
 * applyProgress. finishBackAnimation or cancelBackAnimation then animates scale and translation
 * back to identity, makes the top view visible when the reset ends and clears the recorded state.
 * The resting corner radius is the screen's largest rounded corner when the view sits at the top
 * of the screen, computed on first use and cached.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.motion.MaterialBackAnimationHelper;

public class CornerBackAnimation extends MaterialBackAnimationHelper<View> {

  /**
   * Upper limit in pixels for the vertical shift, read from a Material dimension.
   */
  private final float maxTranslationY;
  /**
   * Gap kept between the scaled view and its unscaled edges; it is subtracted from both
   * translation ranges.
   */
  private final float minMargin;
  /**
   * Filled lazily by getCornerRadiusTarget and never cleared, so it reflects where the view was at
   * the first call.
   */
  private Integer cornerRadiusTarget;
  /**
   * Touch Y at gesture start; the vertical shift follows the finger's distance from it.
   */
  private float startY;

  @Nullable private Rect initialBounds;
  @Nullable private Rect targetBounds;

  public CornerBackAnimation(View view) {
    super(view);
    Resources res = view.getResources();
    minMargin = res.getDimension(R.dimen.m3_back_progress_main_container_min_edge_gap);
    maxTranslationY = res.getDimension(R.dimen.m3_back_progress_main_container_max_translation_y);
  }

  @NonNull
  private ValueAnimator createCornerAnimator(ClippableRoundedCornerLayout childRoot) {
    // Runs from the layout's current radius back to the radius that applyProgress uses at zero
    // progress.
    ValueAnimator animator = ValueAnimator.ofFloat(childRoot.getCornerRadius(), getCornerRadiusTarget());
    animator.addUpdateListener(animation -> updateCornerRadius(childRoot, animation));
    return animator;
  }

  @NonNull
  private AnimatorSet createResetAnimator(@Nullable View topView) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Returns every transform that applyProgress sets to its identity value.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1),
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0),
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0));
    animatorSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // topView may be null; when given, it is shown only after the reset has finished.
            if (topView != null) {
              topView.setVisibility(View.VISIBLE);
            }
          }
        });
    return animatorSet;
  }

  private int getScreenCornerRadius() {
    // RoundedCorner insets exist only from API 31, so earlier versions use square corners.
    if (VERSION.SDK_INT < VERSION_CODES.S) {
      return 0;
    }
    WindowInsets insets = view.getRootWindowInsets();
    // Insets are null while the view is not attached to a window.
    if (insets == null) {
      return 0;
    }
    // Takes the largest of the four corners, e.g. radii 0, 40, 40 and 0 give 40.
    return Math.max(
        Math.max(
            getCornerRadius(insets, RoundedCorner.POSITION_TOP_LEFT),
            getCornerRadius(insets, RoundedCorner.POSITION_TOP_RIGHT)),
        Math.max(
            getCornerRadius(insets, RoundedCorner.POSITION_BOTTOM_LEFT),
            getCornerRadius(insets, RoundedCorner.POSITION_BOTTOM_RIGHT)));
  }

  @RequiresApi(VERSION_CODES.S)
  private int getCornerRadius(WindowInsets insets, int position) {
    RoundedCorner corner = insets.getRoundedCorner(position);
    // A corner the display does not report counts as 0.
    return corner != null ? corner.getRadius() : 0;
  }

  private boolean isViewAtTop() {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    // Only a screen Y of exactly 0 counts as at the top; any other position makes the corner
    // target 0.
    return location[1] == 0;
  }

  private static void updateCornerRadius(ClippableRoundedCornerLayout childRoot, ValueAnimator animation) {
    float radius = (float) animation.getAnimatedValue();
    childRoot.updateCornerRadius(radius);
  }

  /**
   * cornerRadiusTarget is deliberately left as it is here.
   */
  private void resetState() {
    startY = 0;
    initialBounds = null;
    targetBounds = null;
  }

  public void finishBackAnimation(View topView) {
    // A null return from the base class ends the call without animating or clearing state.
    if (super.onHandleBackInvoked() == null) {
      return;
    }
    AnimatorSet animatorSet = createResetAnimator(topView);
    if (view instanceof ClippableRoundedCornerLayout) {
      ClippableRoundedCornerLayout childRoot = (ClippableRoundedCornerLayout) view;
      ValueAnimator cornerAnimator = createCornerAnimator(childRoot);
      // Adds the corner animator to the same set, so the corners and transforms run with one
      // duration.
      animatorSet.playTogether(cornerAnimator);
    }
    animatorSet.setDuration(cancelDuration);
    animatorSet.start();
    // This runs right after start; the animators already built do not read startY or the bounds.
    resetState();
  }

  /**
   * Unlike finishBackAnimation, this does not restore the corner radius and does not check the
   * base-class state first.
   */
  public void cancelBackAnimation(long duration, View topView) {
    AnimatorSet animatorSet = createResetAnimator(topView);
    animatorSet.setDuration(duration);
    animatorSet.start();
    resetState();
  }

  /**
   * The first call fixes the value, e.g. a view at Y 0 on a display with 40 px corners yields 40
   * for the rest of the object's life.
   */
  public int getCornerRadiusTarget() {
    if (cornerRadiusTarget == null) {
      cornerRadiusTarget = isViewAtTop() ? getScreenCornerRadius() : 0;
    }
    return cornerRadiusTarget;
  }

  @Nullable
  public Rect getTargetBounds() {
    return targetBounds;
  }

  @Nullable
  public Rect getInitialBounds() {
    return initialBounds;
  }

  /**
   * When bottomView is null, targetBounds keeps whatever it held before; resetState is what clears
   * it.
   */
  public void captureBounds(float startY, @Nullable View bottomView) {
    this.initialBounds = ViewUtils.calculateRectFromBounds(view);

    if (bottomView != null) {
      targetBounds = ViewUtils.calculateOffsetRectFromBounds(view, bottomView);
    }

    this.startY = startY;
  }

  public void onBackStarted(BackEventCompat backEvent, View bottomView) {
    super.onStartBackProgress(backEvent);
    captureBounds(backEvent.getTouchY(), bottomView);
  }

  /**
   * Example with width 1000, minMargin 24 and interpolated progress 1: scale is 0.9 and the X
   * range is max(0, 50 - 24) = 26, so translationX is 26 when isSwipeToLeft and -26 otherwise. The
   * vertical shift is the range times |touchY - startY| / height, signed by the drag direction.
   */
  public void applyProgress(float progress, boolean isSwipeToLeft, float touchY, float cornerRadiusTarget) {
    progress = interpolateProgress(progress);

    float width = view.getWidth();
    float height = view.getHeight();
    // Before layout the size is 0; returning early avoids the division by height below.
    if (width <= 0 || height <= 0) {
      return;
    }

    float scale = AnimationUtils.lerp(1f, 0.9f, progress);
    float translationXRange = Math.max(0, (width - (0.9f * width)) / 2 - minMargin);
    float translationX = isSwipeToLeft ? translationXRange : -translationXRange;
    float translationXProgress = AnimationUtils.lerp(0f, translationX, progress);
    // This range uses the current scale and is capped at maxTranslationY. At scale 1 it is 0.
    float translationYRange = Math.max(0, (height - (scale * height)) / 2 - minMargin);
    translationYRange = Math.min(translationYRange, maxTranslationY);
    // signum gives -1, 0 or 1, so the view moves the way the finger moved, and with no drag it
    // keeps its vertical position.
    float translationYDirection = Math.signum((touchY - startY));
    // Fraction of the view height the finger has moved, e.g. 200 px on a 1000 px view gives 0.2;
    // it is not clamped to 1.
    float translationYProgress = Math.abs(touchY - startY) / height;
    float translationY = AnimationUtils.lerp(0f, translationYRange, translationYProgress);
    translationY = translationY * translationYDirection;

    view.setScaleX(scale);
    view.setScaleY(scale);
    view.setTranslationX(translationXProgress);
    view.setTranslationY(translationY);

    if (view instanceof ClippableRoundedCornerLayout) {
      ClippableRoundedCornerLayout childRoot = ((ClippableRoundedCornerLayout) view);
      int currentCornerRadius = getCornerRadiusTarget();
      // The radius runs from the cached screen radius at progress 0 to the caller's
      // cornerRadiusTarget at progress 1; the parameter shadows the field of the same name.
      float cornerRadius = AnimationUtils.lerp(currentCornerRadius, cornerRadiusTarget, progress);
      childRoot.updateCornerRadius(cornerRadius);
    }
  }

  public void onBackProgressed(BackEventCompat backEvent, View bottomView, float cornerRadiusTarget) {
    // Null from the base class means the event is ignored.
    if (super.onUpdateBackProgress(backEvent) == null) {
      return;
    }
    // Hides the view behind for the length of the gesture, setting visibility only when it is not
    // already INVISIBLE.
    if (bottomView != null && bottomView.getVisibility() != View.INVISIBLE) {
      bottomView.setVisibility(View.INVISIBLE);
    }
    // Any edge other than EDGE_LEFT is treated as a swipe from the right.
    boolean isSwipeToLeft = backEvent.getSwipeEdge() == BackEventCompat.EDGE_LEFT;
    applyProgress(backEvent.getProgress(), isSwipeToLeft, backEvent.getTouchY(), cornerRadiusTarget);
  }
}
