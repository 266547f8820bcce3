/*
 * Checks that a handler bean annotated with StreamProtocolHandler is served to java.net.URL
 * through ProtocolHandlerFactoryImpl only while its context is open. The test refreshes a context
 * holding a test handler, builds a URL with its protocol, and compares the factory's answer with
 * the bean. It then checks that an unknown protocol yields null, and that after close the factory
 * no longer returns the handler.
 */
package com.pb.spectrum.platform.server.common.protocols;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.pb.spectrum.api.protocolhandler.StreamProtocolHandler;
import com.pb.spectrum.platform.server.common.protocols.impl.ProtocolHandlerFactoryImpl;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericXmlApplicationContext;

/**
 * The only test that loads protocol-handlers.xml: the JVM accepts its URLStreamHandlerFactory once.
 */
public class ProtocolHandlersContextTest {

	@StreamProtocolHandler(protocol = "testproto")
	public static class TestHandler extends URLStreamHandler {

		@Override
		protected URLConnection openConnection(URL url) {
			// Never actually called, since the test only builds URLs and never opens a connection.
			return null;
		}

	}

	@Test
	public void registersHandlerBeansWhileTheContextLives() throws Exception {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.load("classpath:com/pb/spectrum/platform/server/common/protocols/protocol-handlers.xml");
		context.registerBean(TestHandler.class);
		context.refresh();
		// The factory is a bean defined by the XML, fetched here by its class.
		ProtocolHandlerFactoryImpl factory = context.getBean(ProtocolHandlerFactoryImpl.class);
		// Without the registered handler, new URL throws MalformedURLException.
		new URL("testproto:x");
		assertSame(context.getBean(TestHandler.class), factory.createURLStreamHandler("testproto"));
		// A protocol the registry lacks gets the JDK's handler.
		new URL("http://localhost/");
		assertNull(factory.createURLStreamHandler("http"));
		context.close();
		// Closing the context ends the registration, so the same protocol now yields null.
		assertNull(factory.createURLStreamHandler("testproto"));
	}

}
