package app.animation.keyframe;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import animation.KeyframeAnimation;

/**
 * Callback that supplies the value for a {@link KeyframeAnimation}.
 */
public class ValueCallback2<T> {
  @Nullable protected T value;
  /**
   * One instance is refilled on every getValueInternal call instead of allocating one per frame.
   */
  private final ListChecker<T> frameInfo = new ListChecker<>();
  @Nullable private KeyframeAnimation<?, ?> animation;


  /**
   * The value may be null; the base getValue returns it whatever the frame info.
   */
  public ValueCallback2(@Nullable T value) {
    this.value = value;
  }


  /**
   * Returns the stored value; subclasses can override this for finer control over the value.
   */
  @Nullable public T getValue(ListChecker<T> frameInfo) {
    return value;
  }

  /**
   * Fills the frame info and passes it to {@link #getValue(ListChecker)}.
   */
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
      float linearProgress, float interpolatedProgress, float overallProgress) {
    return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearProgress,
        interpolatedProgress, overallProgress));
  }

  /**
   * Passing null clears the stored animation.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable KeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }
}
