/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the Vert.x supplier that
 * the core build step stored under "proxykey55", the shutdown context, a fixed NORMAL launch mode
 * and the event-loop count supplier that the eventLoopCount step stored under "proxykey38". Both
 * of those steps must have run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

public class VertxHttpProcessor$openSocket189362710 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        final Object[] parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfigValue = Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfigValue = Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfigurationValue = Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementRuntimeConfigValue = Config.ManagementInterfaceConfiguration;
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                buildTimeConfigValue, managementBuildTimeConfigValue, new io.quarkus.runtime.RuntimeValue(
                        httpConfigurationValue),
                new io.quarkus.runtime.RuntimeValue(managementRuntimeConfigValue));
        // The WebSocket sub-protocol list is created empty and passed to startServer as it is.
        ArrayList websocketSubProtocols_1_3 = new java.util.ArrayList();
        java.util.function.Supplier vertxSupplier_1_5 = (java.util.function.Supplier) startupContext
                .getValue("proxykey55");
        io.quarkus.runtime.ShutdownContext shutdownContextValue_6 = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode executionModeValue_7 = LaunchMode.valueOf("NORMAL");
        // The event-loop count is passed as a Supplier, not a resolved number.
        java.util.function.Supplier eventLoopCount_8 = (java.util.function.Supplier) startupContext
                .getValue("proxykey38");
        // Arguments are positional: the booleans go in as false, true, then false, true, split by
        // the supplier and the list. Reordering them would still compile but would change which
        // option gets which value.
        try {
        recorder.startServer(vertxSupplier_1_5, shutdownContextValue_6, executionModeValue_7, false, true,
                eventLoopCount_8, websocketSubProtocols_1_3, false, true);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Always returns a zero-length array; deploy_0 ignores its parameters argument.
     */
    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable t) throws T {
        throw (T) t;
    }
}
