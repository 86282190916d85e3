/*
 * Non-instantiable class with a private constructor and no members.
 */
package com.valratix.pingan.component;

public final class PingAnHttpClient {

    private PingAnHttpClient() {
    }

}
