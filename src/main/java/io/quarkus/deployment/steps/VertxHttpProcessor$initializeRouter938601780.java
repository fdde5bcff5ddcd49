/*
 * Registers fixed routes on the router that preinitializeRouter stored under "proxykey89". The
 * routes cover a security-check path, two metrics paths and several health paths. Each
 * registration builds a BasicRoute with a path and, for metrics, a customizer Consumer from the
 * context. It then calls VertxHttpRecorder.addRoute with the router, the route, a handler and a
 * HandlerType. Security and metrics handlers come from keys written by other steps, while the
 * health handlers are created here. Because every call reads "proxykey89", preinitializeRouter
 * must have run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.function.Consumer;

public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        final Object[] parameters = $quarkus$createArray();
        deploy_0(startupContext, parameters);
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfigValue = Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfigValue = Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfigurationValue = Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementRuntimeConfigValue = Config.ManagementInterfaceConfiguration;
        // The recorder is given the build-time configuration directly and the runtime
        // configuration wrapped in RuntimeValue; the same construction is repeated in the other
        // VertxHttpProcessor steps.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                buildTimeConfigValue, managementBuildTimeConfigValue, new io.quarkus.runtime.RuntimeValue(
                        httpConfigurationValue),
                new io.quarkus.runtime.RuntimeValue(managementRuntimeConfigValue));
        // Each registration uses its own BasicRoute, set up with a path and, for metrics, a
        // customizer before addRoute is called.
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_1_3 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_1_3.setPath("/j_security_check");
        // "proxykey89" is read again before every addRoute; nothing in this method writes that
        // key, so every call gets the same router value.
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_4 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        Handler formAuthPostHandler_6 = (Handler) startupContext
                .getValue("proxykey21");
        // HandlerType is looked up by name, and valueOf throws IllegalArgumentException on an
        // unknown name. This route uses NORMAL, while the first metrics pair and all health routes
        // use BLOCKING.
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeNormal_7 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(httpRouterRuntimeValue_4, addRoute_1_3,
                formAuthPostHandler_6,
                handlerTypeNormal_7);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_8_9 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_8_9.setPath("/metrics");
        Consumer metricsRouteCustomizer_10 = (java.util.function.Consumer) startupContext
                .getValue("proxykey44");
        // The customizer is attached to the route before addRoute is called, so it is already set
        // when the route is registered.
        addRoute_8_9.setCustomizer(metricsRouteCustomizer_10);
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_11 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        Handler metricsHandler_13 = (Handler) startupContext
                .getValue("proxykey50");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_14 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_11, addRoute_8_9,
                metricsHandler_13,
                handlerTypeBlocking_14);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_15_16 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_15_16.setPath("/metrics/*");
        Consumer metricsRouteCustomizer_17 = (java.util.function.Consumer) startupContext
                .getValue("proxykey59");
        addRoute_15_16.setCustomizer(metricsRouteCustomizer_17);
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_18 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        Handler metricsHandler_20 = (Handler) startupContext
                .getValue("proxykey60");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_21 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_18, addRoute_15_16,
                metricsHandler_20,
                handlerTypeBlocking_21);
        // Second /metrics registration: its customizer ("proxykey61"), its handler ("proxykey63")
        // and its handler type, NORMAL, all differ from the first.
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_22_23 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_22_23.setPath("/metrics");
        Consumer fallbackRouteCustomizer_24 = (java.util.function.Consumer) startupContext
                .getValue("proxykey61");
        addRoute_22_23.setCustomizer(fallbackRouteCustomizer_24);
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_25 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        Handler fallbackHandler_27 = (Handler) startupContext
                .getValue("proxykey63");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeNormal_28 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(httpRouterRuntimeValue_25, addRoute_22_23,
                fallbackHandler_27, handlerTypeNormal_28);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_29_30 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_29_30.setPath("/metrics/*");
        Consumer fallbackRouteCustomizer_31 = (java.util.function.Consumer) startupContext
                .getValue("proxykey64");
        addRoute_29_30.setCustomizer(fallbackRouteCustomizer_31);
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_32 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        Handler fallbackHandler_34 = (Handler) startupContext
                .getValue("proxykey71");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeNormal_35 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(httpRouterRuntimeValue_32, addRoute_29_30,
                fallbackHandler_34, handlerTypeNormal_35);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_36_37 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_36_37.setPath("/health");
        // The health handlers are created here instead of read from the context, one new instance
        // per path, and each is registered as BLOCKING with no customizer.
        Handler healthHandler_39 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_40 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_41 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_40, addRoute_36_37,
                healthHandler_39, handlerTypeBlocking_41);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_42_43 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_42_43.setPath("/health/live");
        Handler livenessHandler_45 = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_46 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_47 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_46, addRoute_42_43,
                livenessHandler_45, handlerTypeBlocking_47);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_48_49 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_48_49.setPath("/health/ready");
        Handler readinessHandler_51 = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_52 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_53 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_52, addRoute_48_49,
                readinessHandler_51, handlerTypeBlocking_53);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_54_55 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_54_55.setPath("/health/group");
        Handler healthGroupHandler_57 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_58 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_59 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_58, addRoute_54_55,
                healthGroupHandler_57, handlerTypeBlocking_59);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_60_61 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The trailing wildcard matches any subpath under /health/group, alongside the exact
        // /health/group route registered just before.
        addRoute_60_61.setPath("/health/group/*");
        Handler individualHealthGroupHandler_63 = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_64 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_65 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_64, addRoute_60_61,
                individualHealthGroupHandler_63, handlerTypeBlocking_65);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_66_67 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_66_67.setPath("/health/well");
        Handler wellnessHandler_69 = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_70 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_71 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_70, addRoute_66_67,
                wellnessHandler_69, handlerTypeBlocking_71);
        io.quarkus.vertx.http.runtime.BasicRoute addRoute_72_73 = new io.quarkus.vertx.http.runtime.BasicRoute();
        addRoute_72_73.setPath("/health/started");
        Handler startupHandler_75 = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        io.quarkus.runtime.RuntimeValue httpRouterRuntimeValue_76 = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey89");
        io.quarkus.vertx.http.runtime.HandlerType handlerTypeBlocking_77 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(httpRouterRuntimeValue_76, addRoute_72_73,
                startupHandler_75, handlerTypeBlocking_77);
    }

    /**
     * Always returns a zero-length array; deploy_0 ignores its parameters argument.
     */
    public Object[] $quarkus$createArray() {
        ArrayList all = new ArrayList();
        return all.toArray();
    }
}
