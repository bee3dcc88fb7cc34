// Stand-in for the Pushwoosh SDK (push service, not reachable here): answers on the main looper from state kept in the process.
package com.pushwoosh.function;

public class Result<T, E extends Exception> {
    private final T data;
    private final E exception;

    private Result(T data, E exception) { this.data = data; this.exception = exception; }

    public static <T, E extends Exception> Result<T, E> fromData(T data) { return new Result<>(data, null); }

    public boolean isSuccess() { return exception == null; }

    public T getData() { return data; }
}
