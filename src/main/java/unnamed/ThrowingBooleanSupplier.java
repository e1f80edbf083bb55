package unnamed;

/**
 * Supplies a boolean value and may throw while doing so.
 */
public interface ThrowingBooleanSupplier {
    /**
     * Callers must handle the checked Exception this may throw.
     */
    boolean getAsBoolean() throws Exception;
}
