package com.alririx.maldives.presenter;

/**
 * Common type for presenters so callers can trigger bind() the same way on each.
 */
public interface BasePresenter {

    /**
     * Presenter binding operations:
     * <p/>
     * - Update the UI using the model data (if available)
     * - Set up subscriptions or manual data retrieval for out-of-date data
     */
    void bind();

}
