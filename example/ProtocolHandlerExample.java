/*
 * Starts a Spring context from protocol-handlers.xml plus one extra handler bean, so java.net.URL
 * can open classpath: URLs, then prints the content of each argument read as a URL. The handler is
 * only reachable between refresh and close, so every URL is built inside that window.
 */
import com.pb.spectrum.api.protocolhandler.StreamProtocolHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.springframework.context.support.GenericXmlApplicationContext;

/**
 * A server application's part: loads protocol-handlers.xml with a handler bean of its own for
 * classpath: URLs, then prints the text of each URL given as an argument.
 */
public class ProtocolHandlerExample {

	@StreamProtocolHandler(protocol = "classpath")
	public static class ClasspathHandler extends URLStreamHandler {

		@Override
		protected URLConnection openConnection(URL url) throws IOException {
			// The URL's path is looked up as a class loader resource, e.g. classpath:a/b.txt looks
			// up resource a/b.txt.
			URL resource = ClasspathHandler.class.getClassLoader().getResource(url.getPath());
			if(resource == null) {
				// A missing resource becomes FileNotFoundException, which main prints like any
				// other IOException.
				throw new FileNotFoundException(url.toString());
			}
			return resource.openConnection();
		}

	}

	public static void main(String[] args) {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.load("classpath:com/pb/spectrum/platform/server/common/protocols/protocol-handlers.xml");
		// Registered before refresh so the context processes the annotated handler together with
		// the beans from the XML.
		context.registerBean(ClasspathHandler.class);
		context.refresh();
		for(String arg : args) {
			try(InputStream in = new URL(arg).openStream()) {
				System.out.println(new String(in.readAllBytes()));
			} catch(IOException e) {
				// A failing URL only prints its exception, and the loop goes on with the next
				// argument.
				System.out.println(e);
			}
		}
		context.close();
	}

}
