/*
 * Configures the core Vert.x instance and publishes the resulting suppliers into the shared
 * StartupContext for later startup steps. deploy records the step name, builds a parameter array
 * and hands off to deploy_0, which does all the work. deploy_0 gathers the Vert.x configuration,
 * one customizer object from "proxykey5", the shutdown context and an executor from "proxykey52",
 * then calls configureVertx. The returned supplier and two further suppliers from the same
 * recorder are stored under "proxykey55", "proxykey72" and "proxykey73". Other steps in this set
 * read "proxykey55", so they rely on this step having run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        final Object[] parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfigurationValue = Config.VertxConfiguration;
        // Capacity 1 because exactly one element, the object stored under "proxykey5", is added
        // before the list goes to configureVertx.
        ArrayList vertxOptionsCustomizers_1_2 = new java.util.ArrayList(1);
        Object vertxOptionsCustomizer_2 = startupContext.getValue("proxykey5");
        vertxOptionsCustomizers_1_2.add(vertxOptionsCustomizer_2);
        // The launch mode is fixed by name; Enum.valueOf throws IllegalArgumentException if the
        // name no longer matches a LaunchMode constant, which would abort this step.
        LaunchMode executionModeValue = LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContextValue = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        java.util.concurrent.ExecutorService executor_3 = (java.util.concurrent.ExecutorService) startupContext
                .getValue("proxykey52");
        java.util.function.Supplier vertxSupplier_4 = recorder.configureVertx(vertxConfigurationValue,
                executionModeValue, shutdownContextValue, vertxOptionsCustomizers_1_2,
                executor_3);
        startupContext.putValue("proxykey55", vertxSupplier_4);
        // mainSupplier and bossSupplier are taken from the same recorder instance after
        // configureVertx has been called on it.
        java.util.function.Supplier mainSupplier_5 = recorder.mainSupplier();
        startupContext.putValue("proxykey72", mainSupplier_5);
        java.util.function.Supplier bossSupplier_6 = recorder.bossSupplier();
        startupContext.putValue("proxykey73", bossSupplier_6);
    }

    /**
     * Always returns a zero-length array; deploy_0 never reads its parameters argument.
     */
    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
}
