/*
 * Marker type for the parsed replies that Action implementations return.
 */
package com.alririx.maldives.service;

public interface ActionResponse {
}
