/*
 * Uses Booted to start the application once, then checks what the boot left in the startup
 * context: the executor under its key, a Vert.x supplier, a handler, and the router with its
 * paths. It also checks over the socket that a path no route serves gets a 404.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import io.quarkus.runtime.RuntimeValue;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;

class ApplicationImplTest {

    @Test
    void bootPublishesEachTasksValuesAndOpensTheSocket() throws Exception {
        assertInstanceOf(ScheduledExecutorService.class, Booted.CONTEXT.getValue("proxykey52"));
        assertInstanceOf(Vertx.class, ((Supplier<?>) Booted.CONTEXT.getValue("proxykey55")).get());
        assertInstanceOf(Handler.class, Booted.CONTEXT.getValue("proxykey252"));
        Router router = (Router) ((RuntimeValue<?>) Booted.CONTEXT.getValue("proxykey89")).getValue();
        List<String> paths = router.getRoutes().stream().map(Route::getPath).toList();
        // Null paths and "/" are dropped, and distinct() keeps the first occurrence of each
        // remaining path in route order; "/metrics" and "/metrics/" count as separate entries.
        assertEquals(List.of("/j_security_check", "/metrics", "/metrics/", "/health", "/health/live", "/health/ready", "/health/group",
                "/health/group/", "/health/well", "/health/started"),
                paths.stream().filter(p -> p != null && !p.equals("/")).distinct().toList());
        // the servlet container answers a path no route serves
        assertEquals(404, Booted.send("GET", "/unknown").statusCode());
    }
}
