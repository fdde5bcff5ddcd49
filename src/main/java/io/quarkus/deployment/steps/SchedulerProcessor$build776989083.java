/*
 * Builds the scheduler's run-time context from four fixed job descriptions and publishes it in the
 * startup context under proxykey126. deploy records the step name and passes an empty array to
 * deploy_0. deploy_0 creates a SchedulerRecorder and fills one MutableScheduledMethod per job with
 * a one-element schedule list, an invoker class name, a method name and a declaring class. It then
 * hands the list and SchedulerConfig to createContext.
 * SyntheticBeansProcessor$initRuntime975230615 reads proxykey126 later, so this task has to run
 * before that one.
 */
package io.quarkus.deployment.steps;

public class SchedulerProcessor$build776989083 implements io.quarkus.runtime.StartupTask {

    
    /**
     * The step name is set on the context before deploy_0 runs, so it is already in place while
     * the recorder calls below execute.
     */
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }
    
    @SuppressWarnings("unused")
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxyParameters) {
        // The whole body is one try block, so checked exceptions from Class.forName can escape
        // without a throws clause; the catch passes every Throwable to rethrow$ instead of
        // wrapping it.
        try {
            io.quarkus.scheduler.runtime.SchedulerRecorder recorder_A519A1 = new io.quarkus.scheduler.runtime.SchedulerRecorder();
            
            io.quarkus.scheduler.runtime.SchedulerConfig schedulerConfig_B1 = io.quarkus.runtime.generated.Config.SchedulerConfig;
            
            // Capacity 4 matches the four MutableScheduledMethod objects added below, and the add
            // order is the order of the list that createContext receives.
            java.util.List scheduledMethods_B2 = new java.util.ArrayList(4);
            io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod_B3 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            java.util.List schedules_B4 = new java.util.ArrayList(1);
            // SKIP is the scheduler policy that skips a run while the previous run of the same
            // method is still executing; all four jobs use it.
            io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution_C6 = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
            java.util.concurrent.TimeUnit timeUnit_C7 = java.util.concurrent.TimeUnit.MINUTES;
            // The thread context class loader is read once here and reused for all four
            // Class.forName calls.
            java.lang.ClassLoader cl = java.lang.Thread.currentThread().getContextClassLoader();
            // Passing false for initialize resolves the Scheduled$Never class object without
            // running its static initializer; a missing class throws ClassNotFoundException, which
            // the catch rethrows unchanged.
            Class class$ = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, cl);
            // The brace-wrapped strings are configuration property expressions, not literal
            // intervals; this first job is the only one that also fills the argument before the
            // every expression, with {registry.logconfigjob.delayed}.
            io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_0 = 
                new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution_C6, "", 0L, timeUnit_C7, "{registry.logconfigjob.delayed}", "{registry.logconfigjob.every}", "", "", class$, "<<default timezone>>");
    
            schedules_B4.add(scheduled_Proxy_0);
            // The list is handed over after its single literal was added and is not touched again
            // in this method.
            mutableScheduledMethod_B3.setSchedules(schedules_B4);
            // Only the class name string is stored here; nothing in this method loads the class or
            // checks that it exists.
            mutableScheduledMethod_B3.setInvokerClassName("io.apicurio.registry.services.LogConfigurationService_ScheduledInvoker_checkLogLevel_b78f9bb62877b2a9710d1be42f3febc6d0e16bd9");
            mutableScheduledMethod_B3.setMethodName("checkLogLevel");
            mutableScheduledMethod_B3.setDeclaringClassName("io.apicurio.registry.services.LogConfigurationService");
            scheduledMethods_B2.add(mutableScheduledMethod_B3);

            // The second job repeats the same steps with its own list and literal; it leaves the
            // argument before the every expression empty and sets only
            // {registry.config.refresh.every}.
            io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod_168B = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            java.util.List schedules_169B = new java.util.ArrayList(1);
            io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution_16CC = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
            java.util.concurrent.TimeUnit timeUnit_16CD = java.util.concurrent.TimeUnit.MINUTES;
            // Class.forName is called again with the same name and loader, so every literal
            // receives the same Class object.
            Class class$_16D5 = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, cl);
            io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_7BA = 
                new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution_16CC, "", 0L, timeUnit_16CD, "", "{registry.config.refresh.every}", "", "", class$_16D5, "<<default timezone>>");
    
            schedules_169B.add(scheduled_Proxy_7BA);
            mutableScheduledMethod_168B.setSchedules(schedules_169B);
            mutableScheduledMethod_168B.setInvokerClassName("io.apicurio.registry.config.RegistryStorageConfigCache_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            mutableScheduledMethod_168B.setMethodName("run");
            mutableScheduledMethod_168B.setDeclaringClassName("io.apicurio.registry.config.RegistryStorageConfigCache");
            scheduledMethods_B2.add(mutableScheduledMethod_168B);

            io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod_16D7 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            java.util.List schedules_16D8 = new java.util.ArrayList(1);
            io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution_16D9 = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
            java.util.concurrent.TimeUnit timeUnit_16DA = java.util.concurrent.TimeUnit.MINUTES;
            Class class$_16DC = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, cl);
            // This literal passes 2L next to TimeUnit.MINUTES where the other three pass 0L; that
            // is the only numeric difference between the four schedules.
            io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_16DD = 
                new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution_16D9, "", 2L, timeUnit_16DA, "", "{registry.downloads.reaper.every}", "", "", class$_16DC, "<<default timezone>>");
    
            schedules_16D8.add(scheduled_Proxy_16DD);
            mutableScheduledMethod_16D7.setSchedules(schedules_16D8);
            // Three of the jobs call a method named run, so the declaring class name set next is
            // what tells them apart.
            mutableScheduledMethod_16D7.setInvokerClassName("io.apicurio.registry.downloads.DownloadReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            mutableScheduledMethod_16D7.setMethodName("run");
            mutableScheduledMethod_16D7.setDeclaringClassName("io.apicurio.registry.downloads.DownloadReaper");
            scheduledMethods_B2.add(mutableScheduledMethod_16D7);

            io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod_16DF = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            java.util.List schedules_16E0 = new java.util.ArrayList(1);
            io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution_16E1 = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
            java.util.concurrent.TimeUnit timeUnit_16E2 = java.util.concurrent.TimeUnit.MINUTES;
            Class class$_16EE = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, cl);
            // The fourth job has the same shape as the second, with only
            // {registry.multitenancy.reaper.every} set.
            io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_16EF = 
                new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution_16E1, "", 0L, timeUnit_16E2, "", "{registry.multitenancy.reaper.every}", "", "", class$_16EE, "<<default timezone>>");
    
            schedules_16E0.add(scheduled_Proxy_16EF);
            mutableScheduledMethod_16DF.setSchedules(schedules_16E0);
            mutableScheduledMethod_16DF.setInvokerClassName("io.apicurio.registry.mt.TenantReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
            mutableScheduledMethod_16DF.setMethodName("run");
            mutableScheduledMethod_16DF.setDeclaringClassName("io.apicurio.registry.mt.TenantReaper");
            scheduledMethods_B2.add(mutableScheduledMethod_16DF);
            
            // createContext receives the config and all four methods. Its result, stored under
            // proxykey126, is later wrapped by ArcRecorder.createFunction and becomes the
            // SchedulerContext synthetic bean entry.
            context.putValue("proxykey126", recorder_A519A1.createContext(schedulerConfig_B1, scheduledMethods_B2));
            
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }
    @SuppressWarnings("unused")
    public java.lang.Object[] $quarkus$createArray() {
        // The array is always empty, and deploy_0 never reads proxyParameters.
        return new java.lang.Object[]{};
    }
    /**
     * The cast to T is erased at run time, so it never fails and the original Throwable is thrown
     * as it is. The RuntimeException return type only lets callers write throw rethrow$(t); the
     * method never returns.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable t) throws T {
        throw (T) t; // This is just to fool the compiler
    }
}
