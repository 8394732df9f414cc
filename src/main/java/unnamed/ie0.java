package unnamed;

/**
 * The code's name for Kotlin's {@code (P) -> R}: Java callers implement it, Kotlin takes it as a function.
 */
public interface ie0<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
