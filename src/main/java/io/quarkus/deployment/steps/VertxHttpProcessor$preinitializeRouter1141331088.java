/*
 * Creates the main router from the Vert.x supplier under "proxykey55" and stores it under
 * "proxykey90"'s sibling key "proxykey89". It then builds a Mutiny router from that value and
 * stores it under "proxykey90". initializeRouter and finalizeRouter both read these keys, so this
 * step must run before them, and after the core build step that writes "proxykey55".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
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
        java.util.function.Supplier vertxSupplier_1 = (java.util.function.Supplier) startupContext
                .getValue("proxykey55");
        // initializeRouter returns a RuntimeValue, which is stored unchanged under "proxykey89".
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_2 = recorder
                .initializeRouter(vertxSupplier_1);
        startupContext.putValue("proxykey89",
                httpRouterRuntimeValue_2);
        // Reading "proxykey89" right after putting it gives back the object just stored, so
        // createMutinyRouter wraps the router created above.
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_3 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.runtime.RuntimeValue createMutinyRouter_4 = recorder.createMutinyRouter(httpRouterRuntimeValue_3);
        startupContext.putValue("proxykey90", createMutinyRouter_4);
    }

    /**
     * Always returns a zero-length array; deploy_0 ignores its parameters argument.
     */
    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
}
