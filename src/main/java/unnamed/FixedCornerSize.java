package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

/** A {@link CornerSize} that returns the size given in the constructor. */
public final class FixedCornerSize implements CornerSize {
  private final float cornerSize;

  /**
   * Constructs a {@link CornerSize} with a fixed size for all corners.
   *
   * @param cornerSize the fixed size for a corner.
   */
  public FixedCornerSize(float cornerSize) {
    this.cornerSize = cornerSize;
  }

  public float getCornerSize() {
    return cornerSize;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    return cornerSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof FixedCornerSize)) {
      return false;
    }
    FixedCornerSize that = (FixedCornerSize) o;

    // Exact float comparison: two separate instances that both hold NaN are never equal.
    return cornerSize == that.cornerSize;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {cornerSize});
  }
}
