/*
 * Completes the main HTTP router by collecting handlers, filters and routers that earlier steps
 * stored in the StartupContext and passing them to VertxHttpRecorder.finalizeRouter in a single
 * call. It first creates a graceful-shutdown filter and stores it under "proxykey254", then wraps
 * the router handler from "proxykey252" in a HandlerConsumer. Four SimpleFilters are built from
 * handlers stored by other steps, each with a fixed priority. It reads "proxykey55" from the core
 * build step, "proxykey89" and "proxykey90" from preinitializeRouter, and "proxykey66" from the
 * cors step, so all of those steps must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Consumer;

public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        // The filter is stored under "proxykey254" and read back from that key further down for
        // finalizeRouter, so both references are the same object.
        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter createGracefulShutdownHandler_2 = recorder
                .createGracefulShutdownHandler();
        startupContext.putValue("proxykey254", createGracefulShutdownHandler_2);
        // HandlerConsumer wraps the handler from "proxykey252"; finalizeRouter receives it only as
        // a plain Consumer.
        Consumer finalizer_3 = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        Handler routerHandler_4 = (Handler) startupContext
                .getValue("proxykey252");
        ((io.quarkus.vertx.http.runtime.HandlerConsumer) finalizer_3)
                .setHandler(routerHandler_4);
        // Capacity 4 matches the four filters added below. Each filter gets a handler from the
        // context, has its failure-handler flag turned off, and gets a priority. They are added in
        // the order 199, 300, 200, 100, so list position does not follow priority.
        ArrayList filterList_5_2 = new java.util.ArrayList(4);
        Filters.SimpleFilter vertxHttpFormFilterHandlerPriority199_6 = new Filters.SimpleFilter();
        vertxHttpFormFilterHandlerPriority199_6.setFailureHandler(false);
        Handler formFilterHandler_7 = (Handler) startupContext
                .getValue("proxykey24");
        vertxHttpFormFilterHandlerPriority199_6
                .setHandler(formFilterHandler_7);
        vertxHttpFormFilterHandlerPriority199_6.setPriority(199);
        filterList_5_2.add(vertxHttpFormFilterHandlerPriority199_6);
        Filters.SimpleFilter corsHandlerPriority300Handler_8 = new Filters.SimpleFilter();
        corsHandlerPriority300Handler_8.setFailureHandler(false);
        // "proxykey66" is written by the cors step; if that step has not run, this filter gets
        // whatever the context holds for a missing key.
        Handler corsHandler_9 = (Handler) startupContext
                .getValue("proxykey66");
        corsHandlerPriority300Handler_8
                .setHandler(corsHandler_9);
        corsHandlerPriority300Handler_8.setPriority(300);
        filterList_5_2.add(corsHandlerPriority300Handler_8);
        Filters.SimpleFilter authenticationFilterPriority200_10 = new Filters.SimpleFilter();
        authenticationFilterPriority200_10.setFailureHandler(false);
        Handler authenticationHandler_11 = (Handler) startupContext
                .getValue("proxykey97");
        authenticationFilterPriority200_10
                .setHandler(authenticationHandler_11);
        authenticationFilterPriority200_10.setPriority(200);
        filterList_5_2.add(authenticationFilterPriority200_10);
        Filters.SimpleFilter authorizationFilterPriority100_12 = new Filters.SimpleFilter();
        authorizationFilterPriority100_12.setFailureHandler(false);
        Handler authorizationHandler_13 = (Handler) startupContext.getValue("proxykey99");
        authorizationFilterPriority100_12.setHandler(authorizationHandler_13);
        authorizationFilterPriority100_12.setPriority(100);
        filterList_5_2.add(authorizationFilterPriority100_12);
        // emptyList_14 and empty_16 fill finalizeRouter slots with an empty list and
        // Optional.empty().
        ArrayList emptyList_14 = new ArrayList();
        LiveReloadConfig liveReloadConfig_15 = Config.LiveReloadConfig_2;
        Optional empty_16 = java.util.Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig_17 = Config.ShutdownConfig;
        BeanContainer beanContainer_18 = (BeanContainer) startupContext
                .getValue("proxykey217");
        java.util.function.Supplier vertxSupplier_19 = (java.util.function.Supplier) startupContext
                .getValue("proxykey55");
        // Both router values were stored by preinitializeRouter, the main router under
        // "proxykey89" and the Mutiny router under "proxykey90".
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_20 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.runtime.RuntimeValue mutinyRouterRuntimeValue_21 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey90");
        LaunchMode executionModeValue = LaunchMode.valueOf("NORMAL");
        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter_23 = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) startupContext
                .getValue("proxykey254");
        // The core build step reads the same "proxykey52" object as an ExecutorService; the cast
        // to Executor also succeeds because ExecutorService extends Executor.
        java.util.concurrent.Executor executor_24 = (java.util.concurrent.Executor) startupContext
                .getValue("proxykey52");
        // Arguments are positional and several are bare literals (two nulls, the two "/" strings,
        // false, another null). Both "/" strings are accepted in their slots, so swapping them
        // would still compile.
        recorder.finalizeRouter(beanContainer_18,
                finalizer_3, filterList_5_2, emptyList_14,
                vertxSupplier_19,
                liveReloadConfig_15, empty_16, httpRouterRuntimeValue_20,
                mutinyRouterRuntimeValue_21, null, null, "/", "/", executionModeValue, false, null,
                gracefulShutdownFilter_23, shutdownConfig_17,
                executor_24);
    }

    /**
     * Always returns a zero-length array; deploy_0 ignores its parameters argument.
     */
    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
}
