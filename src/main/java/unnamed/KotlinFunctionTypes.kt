package unnamed

/**
 * Names the code uses for the Kotlin function types (Kotlin callers implement them or pass lambdas).
 */
typealias ZeroArgFunction<R> = () -> R

typealias OneArgFunction<P1, R> = (P1) -> R

typealias TwoArgFunction<P1, P2, R> = (P1, P2) -> R

typealias ThreeArgFunction<P1, P2, P3, R> = (P1, P2, P3) -> R
