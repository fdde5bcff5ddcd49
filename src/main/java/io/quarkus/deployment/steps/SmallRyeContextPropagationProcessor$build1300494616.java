/*
 * Passes the shared executor from proxykey52 and the ShutdownContext to the context propagation
 * recorder, then publishes a managed executor built on the same executor under proxykey69.
 * ThreadPoolSetup$createExecutor2117483448 must run first to fill proxykey52, and
 * SyntheticBeansProcessor$initRuntime975230615 reads proxykey69 afterwards.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {

    
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }
    
    @SuppressWarnings("unused")
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxyParameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder_167 = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        
        // The ShutdownContext is looked up under its class name as the key.
        recorder_167.configureRuntime((java.util.concurrent.ExecutorService)context.getValue("proxykey52"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        
        context.putValue("proxykey69", recorder_167.initializeManagedExecutor((java.util.concurrent.ExecutorService)context.getValue("proxykey52")));
        
    }
    @SuppressWarnings("unused")
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
