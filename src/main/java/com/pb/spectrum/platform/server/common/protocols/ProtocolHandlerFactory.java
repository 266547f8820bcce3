/*
 * Contract for a registry that maps a URL protocol name to its stream handler.
 */
package com.pb.spectrum.platform.server.common.protocols;

import java.net.URLStreamHandler;

public interface ProtocolHandlerFactory {

	public void addHandler(String protocol, URLStreamHandler handler);

	public void removeHandler(String protocol);
	
}
