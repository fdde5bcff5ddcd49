/*
 * Turns fifteen run-time values already in the startup context into bean creation functions and
 * hands them to ArC, keyed by synthetic bean identifier. deploy_0 first wraps each source value
 * with createFunction and stores the results under proxykey133 through proxykey147. It then builds
 * a HashMap from bean identifiers to those stored functions and passes it to
 * initRuntimeSupplierBeans. Every source key, including proxykey52, proxykey69 and proxykey126
 * from the thread pool, context propagation and scheduler tasks, must be filled before this task
 * runs.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {

    
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }
    
    @SuppressWarnings("unused")
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxyParameters) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder_14 = new io.quarkus.arc.runtime.ArcRecorder();
        
        // The cast on each getValue selects the createFunction overload (Supplier, RuntimeValue or
        // Object); if the stored value has another type, the cast throws ClassCastException.
        context.putValue("proxykey133", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        
        context.putValue("proxykey134", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey17")));
        
        // proxykey36 is read as a RuntimeValue; its function later becomes the
        // HttpBinderConfiguration bean entry.
        context.putValue("proxykey135", arcRecorder_14.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey36")));
        
        // proxykey52 holds the executor from the thread pool task and is cast to Object, so the
        // Object overload is used; its function is mapped to the ScheduledExecutorService bean.
        context.putValue("proxykey136", arcRecorder_14.createFunction((java.lang.Object)context.getValue("proxykey52")));
        
        // proxykey69 is the managed executor from the context propagation task; its function
        // becomes the SmallRyeManagedExecutor bean entry.
        context.putValue("proxykey137", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey69")));
        
        context.putValue("proxykey138", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey55")));
        
        context.putValue("proxykey139", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey73")));
        
        context.putValue("proxykey140", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey72")));
        
        context.putValue("proxykey141", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey81")));
        
        context.putValue("proxykey142", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey87")));
        
        context.putValue("proxykey143", arcRecorder_14.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey89")));
        
        context.putValue("proxykey144", arcRecorder_14.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey90")));
        
        context.putValue("proxykey145", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey107")));
        
        context.putValue("proxykey146", arcRecorder_14.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey123")));
        
        // proxykey126 is the scheduler context from the scheduler task; its function becomes the
        // SchedulerContext bean entry.
        context.putValue("proxykey147", arcRecorder_14.createFunction((java.util.function.Supplier)context.getValue("proxykey126")));
        
        // Each key is a bean identifier with a long suffix, so the two EventLoopGroup beans get
        // separate entries. A repeated key would silently replace the earlier function, and the
        // insertion order below has no effect because a HashMap keeps none.
        java.util.Map initRuntimeSupplierBeans_8B = new java.util.HashMap();
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732", context.getValue("proxykey135"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0", context.getValue("proxykey142"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", context.getValue("proxykey139"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", context.getValue("proxykey133"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", context.getValue("proxykey143"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", context.getValue("proxykey145"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", context.getValue("proxykey134"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", context.getValue("proxykey137"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", context.getValue("proxykey140"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", context.getValue("proxykey136"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_apicurio_common_apps_config_DynamicConfigPropertyList_20661dfdec255e91ef4b16be0d5c405436e3085e", context.getValue("proxykey146"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", context.getValue("proxykey141"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", context.getValue("proxykey144"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", context.getValue("proxykey138"));
        
        ((java.util.Map)initRuntimeSupplierBeans_8B).put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5", context.getValue("proxykey147"));
        
        // This is called once, after every put, so the recorder receives all fifteen entries
        // together.
        arcRecorder_14.initRuntimeSupplierBeans(initRuntimeSupplierBeans_8B);
        
    }
    @SuppressWarnings("unused")
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
