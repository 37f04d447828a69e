package ica.islamic.qurbanisunnat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * A server on service_url's port for a test: it answers each request with the test's reply (an
 * image under img/) and keeps each request's path and query, with " headers" where it had
 * api_email and api_password.
 */
final class TestService implements AutoCloseable {

	final List<String> requests = new CopyOnWriteArrayList<String>();
	volatile String reply;
	private final HttpServer server;

	TestService(String reply) throws IOException {
		this.reply = reply;
		int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.service_url)).getPort();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", ex -> {
			String uri = ex.getRequestURI().toString();
			boolean image = uri.startsWith("/img/");
			if (!image) {
				boolean headers = ex.getRequestHeaders().containsKey("api_email") && ex.getRequestHeaders().containsKey("api_password");
				requests.add(uri + (headers ? " headers" : ""));
			}
			byte[] body = image ? Files.readAllBytes(Path.of("stubs/service/img/green.png")) : this.reply.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** An image URL on this server. */
	static String image(String name) {
		return RuntimeEnvironment.getApplication().getString(R.string.service_url) + "img/" + name;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void await(BooleanSupplier condition) {
		long end = System.nanoTime() + 10_000_000_000L;
		while (!condition.getAsBoolean() && System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
