/*
 * Creates the main executor from ThreadPoolConfig and publishes it under proxykey52, where the
 * context propagation, synthetic bean and Undertow tasks read it. The ShutdownContext, the thread
 * factory at proxykey13 and the context handler at proxykey7 must already be in the context.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

    
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }
    
    @SuppressWarnings("unused")
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxyParameters) {
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig_43 = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        
        io.quarkus.runtime.ExecutorRecorder executorRecorder_17 = new io.quarkus.runtime.ExecutorRecorder(threadPoolConfig_43);
        
        // The launch mode is a fixed string that valueOf turns into LaunchMode.NORMAL; a name with
        // no matching constant would throw IllegalArgumentException.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey52", executorRecorder_17.setupRunTime((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), launchMode, (java.util.concurrent.ThreadFactory)context.getValue("proxykey13"), (org.jboss.threads.ContextHandler)context.getValue("proxykey7")));
        
    }
    @SuppressWarnings("unused")
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
