/*
 * Spring bean post-processor that registers each bean annotated with StreamProtocolHandler that is
 * also a URLStreamHandler in the injected factory after initialization, and removes its protocol
 * from that factory before the bean is destroyed. The factory must be set through the setter
 * before any annotated bean is processed, since every call path here uses it.
 */
package com.pb.spectrum.platform.server.common.protocols;

import com.pb.spectrum.api.protocolhandler.StreamProtocolHandler;

import java.net.URLStreamHandler;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.DestructionAwareBeanPostProcessor;

public class StreamProtocolHandlerPostProcessor implements DestructionAwareBeanPostProcessor {

	private ProtocolHandlerFactory protocolHandlerFactory;
	
	public void setProtocolHandlerFactory(ProtocolHandlerFactory factory) {
		this.protocolHandlerFactory = factory;
	}
	
	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
		return bean;
	}

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
		// The annotation is read from the bean's runtime class, and beans without it are returned
		// unchanged.
		StreamProtocolHandler protocolHandler = bean.getClass().getAnnotation(StreamProtocolHandler.class);
		if(protocolHandler != null) {
			if(bean instanceof URLStreamHandler) {
				String protocol = protocolHandler.protocol();
				URLStreamHandler handler = (URLStreamHandler)bean;
				protocolHandlerFactory.addHandler(protocol, handler);
			} else {
				// An annotated bean of any other type is rejected with an exception rather than
				// ignored.
				throw new IllegalArgumentException("Only beans of type java.net.URLStreamHandler can be annotated with @StreamProtocolHandler");
			}
		}
		return bean;
	}

	@Override
	public void postProcessBeforeDestruction(Object bean, String beanName) throws BeansException {
		StreamProtocolHandler  protocolHandler = bean.getClass().getAnnotation(StreamProtocolHandler.class);
		if(protocolHandler != null) {
			// Removal goes by protocol name alone, so it also drops a handler later registered
			// under the same protocol by another bean.
			protocolHandlerFactory.removeHandler(protocolHandler.protocol());
		}
	}

	@Override
	public boolean requiresDestruction(Object bean) {
		// Destruction callbacks are requested only for annotated beans, the same test that
		// postProcessBeforeDestruction applies.
		StreamProtocolHandler  protocolHandler = bean.getClass().getAnnotation(StreamProtocolHandler.class);
		return (protocolHandler != null);
	}

}
