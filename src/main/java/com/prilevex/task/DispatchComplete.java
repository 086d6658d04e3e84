package com.prilevex.task;

/**
 * Receives the value of a DispatchAction once its task has succeeded, on the main thread.
 */
public interface DispatchComplete<T> {
    void handle(T result);
}
