/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorrafen.driver.gateway.gcm;

public final class AppInstanceIDListenerService {
}
