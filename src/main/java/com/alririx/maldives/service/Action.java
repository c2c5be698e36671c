/*
 * Defines one web request: its name, its request data and its reply parser.
 */
package com.alririx.maldives.service;

public interface Action<R extends ActionResponse> {
    String getRequestData();

    R parseResponse(String pResult);

    String getWebServiceName();
}
