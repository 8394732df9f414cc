package unnamed;

/** A content-SDK module: the same contract as {@link AppCodeProvider} (its {@code TimedCodeProvider} base included). */
public interface BaseContent extends AppCodeProvider {
}
