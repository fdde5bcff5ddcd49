/*
 * Starts the application once, when the class is first loaded, and keeps the arguments, the
 * startup context and the HTTP port for the tests. send() builds a bodiless request to that port
 * and returns the response body as a string.
 */
package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import io.quarkus.runtime.StartupContext;

/** Boots the program once in the test JVM (port 0: a free one), and sends requests to it. */
final class Booted {

    static final String[] ARGS = { "--first", "second" };
    static final StartupContext CONTEXT;
    static final int PORT;
    static final HttpClient CLIENT = HttpClient.newHttpClient();
    static {
        // start must return before STARTUP_CONTEXT and the port property are read on the next
        // lines.
        new ApplicationImpl().start(ARGS);
        CONTEXT = ApplicationImpl.STARTUP_CONTEXT;
        // The port is read back from the system property after start, since a configured port of 0
        // lets the server pick a free one.
        PORT = Integer.getInteger("quarkus.http.port");
    }

    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // Headers come as name, value pairs, such as "Accept", "text/plain"; an odd count makes
        // HttpRequest.Builder.headers throw.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
