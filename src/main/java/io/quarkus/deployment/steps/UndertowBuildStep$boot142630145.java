/*
 * Starts the Undertow servlet deployment found under proxykey250 and publishes the result of
 * startUndertow under proxykey252. The recorder is built around the HTTP run-time configuration
 * wrapped in a RuntimeValue. setupSecurity is applied to the deployment manager first;
 * startUndertow then receives the same manager along with the ShutdownContext, the executor from
 * proxykey52, an empty list, and the servlet and HTTP build-time configuration.
 */
package io.quarkus.deployment.steps;

public class UndertowBuildStep$boot142630145 implements io.quarkus.runtime.StartupTask {

    
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }
    
    @SuppressWarnings("unused")
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxyParameters) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration_6 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        
        io.quarkus.runtime.RuntimeValue httpConfigurationRuntimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration_6);
        
        io.quarkus.undertow.runtime.UndertowDeploymentRecorder undertowDeploymentRecorder_29 = new io.quarkus.undertow.runtime.UndertowDeploymentRecorder(httpConfigurationRuntimeValue);
        
        // setupSecurity must run before startUndertow on the same DeploymentManager, which is read
        // from proxykey250 twice.
        undertowDeploymentRecorder_29.setupSecurity((io.undertow.servlet.api.DeploymentManager)context.getValue("proxykey250"));
        
        // A new empty ArrayList is passed as the list argument of startUndertow; nothing is added
        // to it here.
        java.util.List emptyList_27 = new java.util.ArrayList();
        
        io.quarkus.undertow.runtime.ServletRuntimeConfig servletRuntimeConfig_6 = io.quarkus.runtime.generated.Config.ServletRuntimeConfig_2;
        
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig_2 = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        
        io.quarkus.runtime.ShutdownContext shutdownContext_44 = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
        
        // proxykey52 is filled by the thread pool task, so that task has to run before this one.
        java.util.concurrent.ExecutorService executorService_45 = (java.util.concurrent.ExecutorService)context.getValue("proxykey52");
        
        io.undertow.servlet.api.DeploymentManager deploymentManager_1B = (io.undertow.servlet.api.DeploymentManager)context.getValue("proxykey250");
        
        try {
        context.putValue("proxykey252", undertowDeploymentRecorder_29.startUndertow(shutdownContext_44, executorService_45, deploymentManager_1B, emptyList_27, servletRuntimeConfig_6, httpBuildTimeConfig_2));
        } catch (Throwable t) {
            throw rethrow$(t);
        }
        
    }
    @SuppressWarnings("unused")
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable t) throws T {
        throw (T) t;
    }
}
