/*
 * Creates the checks for the standard security annotation interceptors and ties each interceptor
 * method to one check. deploy_0 makes the permitAll, authenticated and denyAll checks twice each
 * and one rolesAllowed check, storing every check under its own proxykey. It then opens a builder
 * under proxykey118 and reads the checks back for eight addMethod calls. The reads depend on the
 * puts above them, and create must come last so that all eight methods are in the builder.
 */
package io.quarkus.deployment.steps;

public class SecurityProcessor$gatherSecurityChecks1067019320 implements io.quarkus.runtime.StartupTask {

    
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }
    
    @SuppressWarnings("unused")
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxyParameters) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder_43 = new io.quarkus.security.runtime.SecurityCheckRecorder();
        
        // Keys pair up by kind: 110 and 111 both come from permitAll. Below, 110 goes to the
        // PermitAllInterceptor constructor and 111 to its intercept method, and the same split
        // holds for 112/113 and 114/115.
        io.quarkus.security.spi.runtime.SecurityCheck permitAll_C6 = recorder_43.permitAll();
        
        context.putValue("proxykey110", permitAll_C6);
        
        io.quarkus.security.spi.runtime.SecurityCheck permitAll_5A2 = recorder_43.permitAll();
        
        context.putValue("proxykey111", permitAll_5A2);
        
        io.quarkus.security.spi.runtime.SecurityCheck authenticated_CC = recorder_43.authenticated();
        
        context.putValue("proxykey112", authenticated_CC);
        
        io.quarkus.security.spi.runtime.SecurityCheck authenticated_5A4 = recorder_43.authenticated();
        
        context.putValue("proxykey113", authenticated_5A4);
        
        io.quarkus.security.spi.runtime.SecurityCheck denyAll_10E = recorder_43.denyAll();
        
        context.putValue("proxykey114", denyAll_10E);
        
        io.quarkus.security.spi.runtime.SecurityCheck denyAll_5A7 = recorder_43.denyAll();
        
        context.putValue("proxykey115", denyAll_5A7);
        
        // rolesAllowed gets an array with a single empty role name, and this one check at
        // proxykey116 is shared by both RolesAllowedInterceptor methods.
        io.quarkus.security.spi.runtime.SecurityCheck rolesAllowed_17A = recorder_43.rolesAllowed(new java.lang.String[]{""});
        
        context.putValue("proxykey116", rolesAllowed_17A);
        
        // The builder is put into the context and fetched back for every addMethod call rather
        // than kept in a local, so each call sees the same RuntimeValue.
        context.putValue("proxykey118", recorder_43.newBuilder());
        
        // A method is identified by class name, method name and parameter type names: <init> with
        // an empty array for the constructor, and intercept with
        // jakarta.interceptor.InvocationContext.
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", new java.lang.String[]{}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey116"));
        
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", new java.lang.String[]{"jakarta.interceptor.InvocationContext"}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey116"));
        
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", new java.lang.String[]{}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey114"));
        
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", new java.lang.String[]{"jakarta.interceptor.InvocationContext"}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey111"));
        
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", new java.lang.String[]{}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey110"));
        
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", new java.lang.String[]{}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey112"));
        
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", new java.lang.String[]{"jakarta.interceptor.InvocationContext"}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey113"));
        
        recorder_43.addMethod((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", new java.lang.String[]{"jakarta.interceptor.InvocationContext"}, (io.quarkus.security.spi.runtime.SecurityCheck)context.getValue("proxykey115"));
        
        // No try block wraps this method, so an exception from any recorder call leaves deploy
        // directly.
        recorder_43.create((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118"));
        
    }
    @SuppressWarnings("unused")
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
