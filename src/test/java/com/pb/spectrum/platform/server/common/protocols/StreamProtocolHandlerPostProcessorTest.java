/*
 * Checks that the post-processor refuses a bean carrying StreamProtocolHandler whose class is not
 * a URLStreamHandler.
 */
package com.pb.spectrum.platform.server.common.protocols;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pb.spectrum.api.protocolhandler.StreamProtocolHandler;

import org.junit.jupiter.api.Test;

public class StreamProtocolHandlerPostProcessorTest {

	@StreamProtocolHandler(protocol = "nothandler")
	static class NotAHandler {
	}

	@Test
	public void refusesAnnotatedBeanThatIsNotAHandler() {
		StreamProtocolHandlerPostProcessor postProcessor = new StreamProtocolHandlerPostProcessor();
		// The post-processor is called directly on a plain object, with no Spring context
		// involved.
		assertThrows(IllegalArgumentException.class, () -> postProcessor.postProcessAfterInitialization(new NotAHandler(), "bean"));
	}

}
