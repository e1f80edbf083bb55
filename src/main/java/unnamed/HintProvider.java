package unnamed;

/** An object that can provide a hint. */
public interface HintProvider {
  /** Return the hint. */
  CharSequence getHint();
}
