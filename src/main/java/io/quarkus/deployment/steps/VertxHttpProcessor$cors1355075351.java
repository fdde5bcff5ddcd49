/*
 * Builds the CORS handler from the runtime HTTP configuration and stores it under "proxykey66".
 * The finalizeRouter step reads that key and wraps the handler in a priority-300 filter, so this
 * step must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        final Object[] parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfigurationValue = Config.HttpConfiguration_2;
        // The recorder takes the HTTP configuration through its constructor, so corsHandler()
        // needs no arguments.
        io.quarkus.vertx.http.runtime.cors.CORSRecorder recorder = new io.quarkus.vertx.http.runtime.cors.CORSRecorder(
                httpConfigurationValue);
        io.vertx.core.Handler corsHandler_1 = recorder.corsHandler();
        startupContext.putValue("proxykey66", corsHandler_1);
    }

    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
}
