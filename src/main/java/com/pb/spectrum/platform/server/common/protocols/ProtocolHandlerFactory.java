package com.pb.spectrum.platform.server.common.protocols;

import java.net.URLStreamHandler;

/**
 * Registry of URLStreamHandler instances keyed by protocol name, changeable at runtime.
 */
public interface ProtocolHandlerFactory {

	public void addHandler(String name, URLStreamHandler urlStreamHandler);

	public void removeHandler(String name);
	
}
