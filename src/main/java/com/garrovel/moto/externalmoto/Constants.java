/*
 * Preferences key under which the splash screen reads the binding status.
 */
package com.garrovel.moto.externalmoto;

public class Constants {
    public static final String BIND_STATUS = "bindingStatus";
}
