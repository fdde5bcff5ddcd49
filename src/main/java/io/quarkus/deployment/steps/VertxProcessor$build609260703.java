/*
 * Applies VertxRecorder settings to the Vert.x instance reached through "proxykey55" and then
 * forces it to start. It passes empty message-consumer and codec maps, a fixed NORMAL launch mode and
 * the shutdown context to configureVertx. It then calls forceStart with the same supplier and
 * stores the result under "proxykey120". The core build step must have run first so that
 * "proxykey55" holds the supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Map;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        final Object[] parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.runtime.VertxRecorder recorder = new io.quarkus.vertx.runtime.VertxRecorder();
        // Both maps are new and empty when passed to configureVertx; nothing is ever put into
        // them.
        Map messageConsumerConfigurations_1_2 = new java.util.HashMap();
        Map codecs_1_3 = new java.util.HashMap();
        java.util.function.Supplier vertxSupplier_4 = (java.util.function.Supplier) startupContext
                .getValue("proxykey55");
        LaunchMode executionModeValue_5 = LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContextValue_6 = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx(vertxSupplier_4, messageConsumerConfigurations_1_2, executionModeValue_5, shutdownContextValue_6,
                codecs_1_3);
        // configureVertx is called before forceStart. "proxykey55" is read a second time here,
        // which gives the same supplier as above because nothing writes that key in between.
        io.quarkus.runtime.RuntimeValue vertxRuntimeValue_8 = recorder
                .forceStart(
                        (java.util.function.Supplier) startupContext
                                .getValue("proxykey55"));
        startupContext.putValue("proxykey120",
                vertxRuntimeValue_8);
    }

    /**
     * Always returns a zero-length array; deploy_0 ignores its parameters argument.
     */
    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
}
