// Stand-in for the Pushwoosh SDK (push service, not reachable here): answers on the main looper from state kept in the process.
package com.pushwoosh.function;

public interface Callback<T, E extends Exception> {
    void process(Result<T, E> result);
}
