package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * A single keyframe of an animation.
 */
public class Keyframe<T> {
  /**
   * Null for static keyframes built from a single value, which then report progress from 0 to 1.
   */
  @Nullable private final LottieComposition composition;
  public PointF controlPoint1 = null;
  public PointF controlPoint2 = null;
  // values for this keyframe
  public final @Nullable T startValue;
  public @Nullable T endValue;

  // timing values for this keyframe
  public final float startFrame;
  public @Nullable Float endFrame;
  // The normalized progress into the animation, cached once computed.
  private float startProgressCache = Float.MIN_VALUE;
  private float endProgressCache = Float.MIN_VALUE;

  // Precomputed values for simple animations; the initial values mark them as not yet computed.
  private float startValueFloatCache = -3.9876458E06F;
  private float endValueFloatCache = -3.9876458E06F;
  private int startValueIntCache = 784923401;
  private int endValueIntCache = 784923401;

  // Used to store the two interpolators for separate x/y value interpolation.
  @Nullable public final Interpolator xInterpolator;
  /**
   * Constructors set either the single interpolator or the x/y pair; only the protected one can
   * set all three.
   */
  @Nullable public final Interpolator yInterpolator;

  // Single interpolator for the whole value.
  @Nullable public final Interpolator interpolator;

  /**
   * Constructor with a single interpolator.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constructor with separate x/y interpolators.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame,
      @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  @SuppressWarnings("WeakerAccess")
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    // Static keyframe: the frames span the widest float range, and with no composition, progress
    // covers 0 to 1.
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Half-open range: the start is included and the end excluded, so a shared boundary belongs to
   * the later keyframe. For a static keyframe, progress 1.0 falls outside.
   */
  public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  /**
   * @return The progress into the animation at which this keyframe starts.
   */
  @SuppressWarnings("WeakerAccess") public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    // Float.MIN_VALUE marks an empty cache; a computed value equal to it is recomputed on each
    // call, which is still correct. Example: startFrame 30 in a composition that starts at frame
    // 10 and lasts 40 frames gives (30 - 10) / 40 = 0.5.
    if (startProgressCache == Float.MIN_VALUE) {
      startProgressCache =
          (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgressCache;
  }

  /**
   * @return The progress into the animation at which this keyframe ends.
   */
  @SuppressWarnings("WeakerAccess") public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgressCache == Float.MIN_VALUE) {
      // Without an end frame, end progress is 1.
      if (endFrame == null) {
        endProgressCache = 1f;
      } else {
        // Example: start progress 0.5, endFrame 50, startFrame 30 and 40 duration frames give
        // 0.5 + 20 / 40 = 1.0.
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        endProgressCache = startProgress + durationProgress;
      }
    }
    return endProgressCache;
  }

  /**
   * Any one interpolator, even only xInterpolator, makes this false.
   */
  @SuppressWarnings("WeakerAccess") public boolean isHold() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @SuppressWarnings("WeakerAccess")
  public float getStartValueFloat() {
    // The initial value is a sentinel; a real value equal to it is unboxed again on each call.
    // Throws ClassCastException unless T is Float, and NullPointerException when the value is
    // null.
    if (startValueFloatCache == -3.9876458E06F) {
      startValueFloatCache = (Float) startValue;
    }
    return startValueFloatCache;
  }

  @SuppressWarnings("WeakerAccess")
  public float getEndValueFloat() {
    if (endValueFloatCache == -3.9876458E06F) {
      endValueFloatCache = (Float) endValue;
    }
    return endValueFloatCache;
  }

  @SuppressWarnings("WeakerAccess")
  public int getStartValueInt() {
    // Same sentinel scheme for ints; needs T to be Integer and the value to be non-null.
    if (startValueIntCache == 784923401) {
      startValueIntCache = (Integer) startValue;
    }
    return startValueIntCache;
  }

  @SuppressWarnings("WeakerAccess")
  public int getEndValueInt() {
    if (endValueIntCache == 784923401) {
      endValueIntCache = (Integer) endValue;
    }
    return endValueIntCache;
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
