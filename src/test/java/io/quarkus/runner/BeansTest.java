/*
 * After Booted has started the application, checks that each synthetic bean in the Arc container
 * matches what its recorder left in the startup context. It also checks that the data source opens
 * a working H2 connection, that readiness reports it, and how the security-check storage, the
 * identity association and the managed executor behave. Every test goes through Booted, so the
 * boot happens once however many tests run.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Annotation;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.interceptor.InvocationContext;
import jakarta.servlet.ServletContext;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.scheduler.common.runtime.ScheduledMethod;
import io.quarkus.scheduler.common.runtime.SchedulerContext;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.smallrye.mutiny.Uni;

class BeansTest {

    @BeforeAll
    static void boot() {
        // Reading Booted.CONTEXT loads Booted, whose static block boots the application before any
        // test needs the container.
        assertNotNull(Booted.CONTEXT);
    }

    static Object bean(Class<?> type, Annotation... qualifiers) {
        // Asks the running container for the bean, so this only works once Booted has started the
        // application.
        return Arc.container().instance(type, qualifiers).get();
    }

    /** What the recorder made under a key: a supplier's or runtime value's value, or the value itself. */
    static Object made(String key) {
        // Unwraps one level only: a Supplier is called, which may build a fresh instance, a
        // RuntimeValue is read, and any other value is returned as it is.
        Object value = Booted.CONTEXT.getValue(key);
        return value instanceof Supplier ? ((Supplier<?>) value).get()
                : value instanceof RuntimeValue ? ((RuntimeValue<?>) value).getValue() : value;
    }

    @Test
    void eachSyntheticBeanIsWhatItsRecorderMade() throws Exception {
        // Each row holds the bean type and the context key whose recorded value should back that
        // bean. The two EventLoopGroup rows add a third element, the qualifier that tells the main
        // group from the boss group.
        Object[][] beans = {
                { io.vertx.core.Vertx.class, "proxykey55" },
                { io.netty.channel.EventLoopGroup.class, "proxykey72", io.quarkus.netty.MainEventLoopGroup.Literal.INSTANCE },
                { io.netty.channel.EventLoopGroup.class, "proxykey73", io.quarkus.netty.BossEventLoopGroup.Literal.INSTANCE },
                { io.vertx.ext.web.Router.class, "proxykey89" },
                { io.vertx.mutiny.ext.web.Router.class, "proxykey90" },
                { ScheduledExecutorService.class, "proxykey52" },
                { io.smallrye.context.SmallRyeManagedExecutor.class, "proxykey69" },
                { io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism.class, "proxykey17" },
                { io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class, "proxykey36" },
                { io.quarkus.oidc.runtime.TenantConfigBean.class, "proxykey81" },
                { io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache.class, "proxykey87" },
                { AgroalDataSource.class, "proxykey107" },
                { io.quarkus.agroal.runtime.DataSourceSupport.class, "proxykey83" },
                { io.quarkus.datasource.runtime.DataSourcesHealthSupport.class, "proxykey57" },
                { io.quarkus.jackson.runtime.JacksonSupport.class, "proxykey103" },
                { ServletContext.class, "proxykey105" },
                { SchedulerContext.class, "proxykey126" } };
        for (Object[] row : beans) {
            // A row longer than two entries passes its qualifier; every other row looks the bean
            // up with no qualifiers.
            Object bean = bean((Class<?>) row[0], row.length > 2 ? new Annotation[] { (Annotation) row[2] } : new Annotation[0]);
            Object made = made((String) row[1]);
            assertInstanceOf((Class<?>) row[0], bean);
            // a supplier that makes a new instance at each call made one of the same class
            assertTrue(bean == made || bean.getClass() == made.getClass(), row[1] + ": " + bean);
        }
        // The executor is stored unwrapped, so the raw context value is compared with the bean by
        // identity.
        assertSame(Booted.CONTEXT.getValue("proxykey52"), bean(ScheduledExecutorService.class));
        // Identity here shows that the Vert.x supplier hands out one shared instance rather than a
        // new one per call.
        assertSame(made("proxykey55"), bean(io.vertx.core.Vertx.class));
        assertEquals(List.of("checkLogLevel", "run", "run", "run"), ((SchedulerContext) bean(SchedulerContext.class))
                .getScheduledMethods().stream().map(ScheduledMethod::getMethodName).toList());
        // The arguments Booted passed to start come back as the String[] bean qualified with
        // CommandLineArguments, with the same elements in the same order: "--first", "second".
        assertArrayEquals(Booted.ARGS, (String[]) bean(String[].class, new AnnotationLiteral<CommandLineArguments>() {
        }));
        AgroalDataSource dataSource = (AgroalDataSource) bean(AgroalDataSource.class);
        // transactions are not XA: the plain driver that quarkus-jdbc-h2 registers, not its XA data source
        assertEquals(org.h2.Driver.class, dataSource.getConfiguration().connectionPoolConfiguration()
                .connectionFactoryConfiguration().connectionProviderClass());
        // SELECT 1 must return exactly one row holding 1. Try-with-resources closes the result,
        // the statement and the connection in reverse order.
        try (Connection connection = dataSource.getConnection();
                Statement statement = connection.createStatement();
                ResultSet result = statement.executeQuery("SELECT 1")) {
            assertTrue(result.next());
            assertEquals(1, result.getInt(1));
        }
    }

    @Test
    void readinessListsTheDataSourceCheck() throws Exception {
        // The readiness JSON must name the data-source check and report the unnamed data source,
        // keyed "<default>", as UP.
        String body = Booted.send("GET", "/health/ready").body();
        assertTrue(body.contains("\"name\": \"Database connections health check\"") && body.contains("\"<default>\": \"UP\""),
                body);
    }

    @Test
    void securityStorageAnswersForTheInterceptorMethodsItWasGiven() throws Exception {
        // The storage is keyed by Method: the interceptor's own intercept method maps to a
        // RolesAllowedCheck, while a method it never received, Object.toString, gives null.
        assertInstanceOf(RolesAllowedCheck.class, SecurityCheckRecorder.getStorage()
                .getSecurityCheck(RolesAllowedInterceptor.class.getMethod("intercept", InvocationContext.class)));
        assertNull(SecurityCheckRecorder.getStorage().getSecurityCheck(Object.class.getMethod("toString")));
    }

    @Test
    void identityProxyThrowsWhatTheRequestsAssociationThrows() {
        CurrentIdentityAssociation association = (CurrentIdentityAssociation) bean(CurrentIdentityAssociation.class);
        ManagedContext requestContext = Arc.container().requestContext();
        // The association works per request, so the request context must be active. It is
        // terminated in finally so a failed assertion cannot leave it active for later tests on
        // this thread.
        requestContext.activate();
        try {
            // A failed Uni stands for a failed authentication; getIdentity must rethrow that same
            // exception type instead of returning an identity.
            association.setIdentity(Uni.createFrom().failure(new AuthenticationFailedException()));
            assertThrows(AuthenticationFailedException.class, association::getIdentity);
        } finally {
            requestContext.terminate();
        }
    }

    @Test
    void managedExecutorPropagatesTheRequestContext() throws Exception {
        ManagedExecutor executor = (ManagedExecutor) bean(ManagedExecutor.class);
        ManagedContext requestContext = Arc.container().requestContext();
        requestContext.activate();
        try {
            ((CurrentVertxRequest) bean(CurrentVertxRequest.class)).setOtherHttpContextObject("from the caller");
            assertEquals("from the caller", executor.supplyAsync(
                    () -> ((CurrentVertxRequest) bean(CurrentVertxRequest.class)).getOtherHttpContextObject()).get());
        } finally {
            requestContext.terminate();
        }
    }
}
