/*
 * Declares a runtime-retained class annotation naming the URL protocol that a handler bean serves.
 */
package com.pb.spectrum.api.protocolhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a java.net.URLStreamHandler bean to be registered for the protocol it names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StreamProtocolHandler {

	/**
	 * Has no default, so every use must name a protocol.
	 */
	public String protocol();

}
