package com.prilevex.task;

/**
 * Work a DispatchTask runs on its pool's thread; the value returned goes to the DispatchComplete.
 */
public interface DispatchAction<T> {
    T run();
}
