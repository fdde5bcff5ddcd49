/*
 * Computes the event-loop thread count supplier from the Vert.x configuration and stores it under
 * "proxykey38". The openSocket step reads that key when starting the server, so this step must run
 * before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        final Object[] parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfigurationValue = Config.VertxConfiguration;
        // The recorder returns a Supplier rather than a number, so whoever reads "proxykey38" gets
        // the count only when calling get().
        Supplier calculateEventLoopThreads_1 = recorder.calculateEventLoopThreads(vertxConfigurationValue);
        startupContext.putValue("proxykey38", calculateEventLoopThreads_1);
    }

    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
}
