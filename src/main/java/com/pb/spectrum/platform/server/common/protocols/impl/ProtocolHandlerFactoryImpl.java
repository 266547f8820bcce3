/*
 * Keeps the protocol-to-handler map that the JDK consults when it resolves URL protocols, once
 * start installs this object as the process-wide URL stream handler factory.
 */
package com.pb.spectrum.platform.server.common.protocols.impl;

import com.pb.spectrum.platform.server.common.protocols.ProtocolHandlerFactory;

import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolHandlerFactoryImpl implements ProtocolHandlerFactory, URLStreamHandlerFactory {

	private static final Logger logger = LoggerFactory.getLogger(ProtocolHandlerFactoryImpl.class);
	
	/**
	 * Synchronized so that registrations and lookups made from different threads see one
	 * consistent map.
	 */
	private Map<String, URLStreamHandler> handlers = Collections.synchronizedMap(new HashMap<String, URLStreamHandler>());

	public void start() {
		// The JDK permits this only once per JVM, and a second call throws an Error.
		URL.setURLStreamHandlerFactory(this);
	}
	
	@Override
	public void addHandler(String protocol, URLStreamHandler handler) {
		logger.debug("addHandler({}, {})", protocol, handler);
		handlers.put(protocol, handler);
	}

	@Override
	public URLStreamHandler createURLStreamHandler(String protocol) {
		logger.debug("createURLStreamHandler({})", protocol);
		// Returns null for unregistered protocols, which lets the JDK fall back to its built-in
		// handlers.
		return handlers.get(protocol);
	}

	@Override
	public void removeHandler(String protocol) {
		logger.debug("remoteHandler({})", protocol);
		handlers.remove(protocol);
	}

}
