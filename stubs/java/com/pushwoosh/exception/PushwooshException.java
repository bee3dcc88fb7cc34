// Stand-in for the Pushwoosh SDK (push service, not reachable here): answers on the main looper from state kept in the process.
package com.pushwoosh.exception;

public class PushwooshException extends Exception {
    public PushwooshException(String message) { super(message); }
}
