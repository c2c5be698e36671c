/*
 * Runs an Action and returns its parsed reply as an ActionResponse.
 */
package com.alririx.maldives.service;

public interface AlririxService {
    <T extends ActionResponse> ActionResponse execute(Action<T> pAction);

    <T extends ActionResponse> ActionResponse executeBitmap(Action<T> pAction);
}
