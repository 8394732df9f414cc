package unnamed;

/** Turns a request's raw answer into the value its caller wants. */
public interface ResponseParser<T, R> {
    T parse(R response);
}
