/*
 * Runs the scheduler's deploy step on a fresh StartupContext and reads back the SchedulerContext
 * it stores under proxykey126. The test checks the four scheduled methods in their order, their
 * declaring classes and the every, delayed and delay members of each method's first schedule. It
 * then checks that every method has an invoker class named after it and shares the same
 * concurrency, delay unit and skip-predicate values.
 */
package io.quarkus.deployment.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import io.quarkus.runtime.StartupContext;
import io.quarkus.scheduler.Scheduled;
import io.quarkus.scheduler.common.runtime.ScheduledMethod;
import io.quarkus.scheduler.common.runtime.SchedulerContext;

class SchedulerProcessorTest {

    @Test
    void contextListsTheFourScheduledMethodsInOrder() {
        StartupContext context = new StartupContext();
        // deploy fills the context given to it, and the test reads the result by its key, so
        // renaming the key breaks the lookup below.
        new SchedulerProcessor$build776989083().deploy(context);

        List<ScheduledMethod> methods = ((SchedulerContext) ((Supplier<?>) context.getValue("proxykey126")).get())
                .getScheduledMethods();
        assertEquals(List.of("checkLogLevel", "run", "run", "run"), methods.stream().map(ScheduledMethod::getMethodName).toList());
        // Only the simple names are compared, taken after the last dot, so moving a class to
        // another package leaves this check passing.
        assertEquals(List.of("LogConfigurationService", "RegistryStorageConfigCache", "DownloadReaper", "TenantReaper"),
                methods.stream().map(m -> m.getDeclaringClassName().substring(m.getDeclaringClassName().lastIndexOf('.') + 1))
                        .toList());
        // The braces are kept as written: the schedules hold the config expressions themselves,
        // not the values they would resolve to.
        assertEquals(List.of("{registry.logconfigjob.every}", "{registry.config.refresh.every}",
                "{registry.downloads.reaper.every}", "{registry.multitenancy.reaper.every}"),
                methods.stream().map(m -> m.getSchedules().get(0).every()).toList());
        // Only the first method sets delayed; the other three carry the empty string.
        assertEquals(List.of("{registry.logconfigjob.delayed}", "", "", ""),
                methods.stream().map(m -> m.getSchedules().get(0).delayed()).toList());
        assertEquals(List.of(0L, 0L, 2L, 0L), methods.stream().map(m -> m.getSchedules().get(0).delay()).toList());
        for (ScheduledMethod method : methods) {
            // The invoker's name is the declaring class, "_ScheduledInvoker_", the method name and
            // an underscore, followed by a suffix this check leaves open, which is why startsWith
            // is used.
            assertTrue(method.getInvokerClassName()
                    .startsWith(method.getDeclaringClassName() + "_ScheduledInvoker_" + method.getMethodName() + "_"));
            Scheduled schedule = method.getSchedules().get(0);
            assertEquals(Scheduled.ConcurrentExecution.SKIP, schedule.concurrentExecution());
            assertEquals(java.util.concurrent.TimeUnit.MINUTES, schedule.delayUnit());
            assertEquals(Scheduled.Never.class, schedule.skipExecutionIf());
        }
    }
}
