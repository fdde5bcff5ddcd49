package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class RoutesTest {

    @Test
    void healthRoutesAnswerWithTheReportersJson() throws Exception {
        HttpResponse<String> health = Booted.send("GET", "/health");
        assertEquals(200, health.statusCode());
        assertTrue(health.body().contains("\"status\": \"UP\"") && health.body().contains("\"checks\""), health.body());
        HttpResponse<String> group = Booted.send("GET", "/health/group/some-group");
        assertEquals(200, group.statusCode());
        assertTrue(group.body().contains("\"checks\": ["), group.body());
    }

    @Test
    void metricsScrapeCountsAnEarlierRequest() throws Exception {
        assertEquals(200, Booted.send("GET", "/health/live").statusCode());
        String scrape = "";
        // the request is recorded when its response ends, which may follow the client's read
        for (int i = 0; i < 50 && !counted(scrape); i++, Thread.sleep(100)) {
            scrape = Booted.send("GET", "/metrics", "Accept", "text/plain").body();
        }
        assertTrue(counted(scrape), scrape);
        assertEquals(406, Booted.send("GET", "/metrics", "Accept", "application/json").statusCode());
    }

    static boolean counted(String scrape) {
        return scrape.lines().anyMatch(line -> line.startsWith("http_server_requests_seconds_count{")
                && line.contains("status=\"200\"") && line.contains("uri=\"/health/live\""));
    }

    @Test
    void formPostIsAnsweredAfterTheAuthenticationFilter() throws Exception {
        // the form-post handler waits for the identity the authentication filter set, then passes the
        // request on to the servlet container, whose default servlet takes no POST
        assertEquals(405, Booted.send("POST", "/j_security_check").statusCode());
    }

    @Test
    void corsPreflightFromAnAllowedOriginOnly() throws Exception {
        HttpResponse<String> allowed = Booted.send("OPTIONS", "/health", "Origin", "http://localhost:3000",
                "Access-Control-Request-Method", "GET");
        assertEquals(200, allowed.statusCode());
        assertEquals(Optional.of("http://localhost:3000"), allowed.headers().firstValue("access-control-allow-origin"));
        HttpResponse<String> refused = Booted.send("OPTIONS", "/health", "Origin", "http://elsewhere.test",
                "Access-Control-Request-Method", "GET");
        assertEquals(403, refused.statusCode());
        assertEquals(Optional.empty(), refused.headers().firstValue("access-control-allow-origin"));
    }

    @Test
    void permissionDeniesItsPathsAndLetsOthersPass() throws Exception {
        assertEquals(403, Booted.send("GET", "/closed/thing").statusCode());
        // a role policy: no mechanism can ask the anonymous caller for credentials
        assertEquals(403, Booted.send("GET", "/admin/thing").statusCode());
        assertEquals(200, Booted.send("GET", "/health/started").statusCode());
        // Basic credentials are not checked: no identity provider serves them, so the mechanism is out
        assertEquals(200, Booted.send("GET", "/health/well", "Authorization", "Basic dXNlcjp3cm9uZw==").statusCode());
    }
}
