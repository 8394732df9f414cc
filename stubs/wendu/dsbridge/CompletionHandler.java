/*
 * Stand-in for DSBridge's CompletionHandler (DSBridge-Android is not served by the registry):
 * the answer channel of an asynchronous JS-bridge call, written from the project's callers.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Answers the call with [retValue] and ends it. */
    void complete(T retValue);

    /** Ends the call without a value. */
    void complete();

    /** Sends an intermediate value; the call stays open. */
    void setProgressData(T value);
}
